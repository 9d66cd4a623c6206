package BrasaTra;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class BrasaTra_2 {
    
    /**
     * Created with each instance; the static methods below open their own DbConn or DbConMysql
     * instead of using this one.
     */
    DbConn   con        = new DbConn();

    /**
     * Used by set_tbl_Reports as the background of the report viewport and table header.
     */
    public static Color   light_blue = new Color(205, 235, 255);
    public static ResultSet Rset;
    public static String DatabaseName, localhost, DatabaseName_MySql, localhost_MySql;
    public static String DUName,DPwd,UName,UPwd;
    /**
     * Integer form of the company type, set by every registration check once its type text parses,
     * including the variants that otherwise work on local copies.
     */
    public static int Com_Type_Id;
    /**
     * Written by validate_RegNo and Com_validate_RegNo; validate_RegNo_CReg and its MySql variant
     * declare locals with these names, so those two calls leave these statics as they were.
     */
    public static String GenCode, RegNo, Destination, CompanyName, Com_Type, Dest_Com, GenCode_Md5;
    /**
     * SourceRegCode receives the fingerprint hash from validate_RegNo_CReg and
     * Generate_RegDetails; DesinationRegCode is set only when validate_RegNo_CReg succeeds.
     */
    public static String SourceRegCode = "",DesinationRegCode ="";
    // FONT
    public static Font Font_Select;
    /**
     * One renderer instance serves every column it is installed on, so an alignment set on it
     * through any helper applies to all tables sharing it.
     */
    public static DefaultTableCellRenderer tbl_RightRenderer = new DefaultTableCellRenderer();
    public static DefaultTableCellRenderer tbl_CenterRenderer = new DefaultTableCellRenderer();
    
    // IMAGE
    public static byte[] fileBytes;
    /**
     * Holds the last file chosen in Choose_Images or opened in getIMG_FIS.
     */
    public static File file;
    /**
     * Byte length from getIMG_FIS, cast to int, so lengths beyond the int range do not survive the
     * cast intact.
     */
    public static int Len;
    /**
     * Opened by getIMG_FIS and not closed here; whoever reads the stream owns closing it.
     */
    public static FileInputStream fis;
    /**
     * Reused by getImageData, setImageData_WH and getImageIcon, each of which closes it after a
     * successful write.
     */
    public static OutputStream targetFile;
    /**
     * FilePath names the last image file written; ComId is overwritten by validate_RegNo and
     * Generate_RegDetails.
     */
    public static String FilePath, ComId, sql;
    
    /**
     * Scans the items in order, casts each to ComboItem, parses its id as an int and selects the
     * first match, for example ids "0", "3", "7" with value 7 select index 2. With no match the
     * selection is left as it was.
     */
    public static void setSelectedValue(JComboBox comboBox, int value) {
        try {
            for (int i = 0; i < comboBox.getItemCount(); i++) {
                ComboItem item = (ComboItem) comboBox.getItemAt(i);
                System.out.println(item.getid() + "-" + value + "-" + i);
                int a = Integer.parseInt(item.getid());
                if (a == value) {
                    comboBox.setSelectedIndex(i);
                    System.out.println("GotID");
                    return;
                }
            }
        } catch (Exception ex) {
            // A non-ComboItem entry or a non-numeric id throws inside the loop, so one bad item
            // ends the search and only a message dialog is shown.
            JOptionPane.showMessageDialog(comboBox, ex.getMessage());
        }
    }
    
    /**
     * Compares each item's trimmed name with name exactly and case-sensitively; name itself is not
     * trimmed, so a caller's trailing space prevents a match, and a null name simply matches
     * nothing.
     */
    public static void setSelectedValue_Name(JComboBox comboBox, String name) {
        String a = "";
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            ComboItem item = (ComboItem) comboBox.getItemAt(i);
            a = item.getName().trim();
            item.getid().trim();
            if (a.equals(name)) {
                comboBox.setSelectedIndex(i);
                break;
            }
        }
    }
    
    /**
     * The ResultSet must be scrollable, because last() and absolute() throw SQLException on a
     * forward-only set. The cursor is moved to the end to read the count and then put back. For
     * example, with the cursor on row 2 of 5, last() reports 5 and absolute(2) restores the
     * position.
     */
    public static int getRowCount(ResultSet set) throws SQLException {
        int rowCount;
        int currentRow = set.getRow(); // Get current row
        // On an empty set last() returns false, so the count is 0.
        rowCount = set.last() ? set.getRow() : 0; // Determine number of rows
        // getRow returns 0 both before the first row and after the last, and in both cases the
        // cursor is reset to before the first row.
        if (currentRow == 0) // If there was no current row
        {
            set.beforeFirst(); // We want next() to go to first row
        } else // If there WAS a current row
        {
            set.absolute(currentRow); // Restore it
        }
        return rowCount;
    }
    
    /**
     * Formats to two decimals in the default locale and left-pads to eight characters: 12.5
     * becomes "12.50", five characters, so three spaces are added to give "   12.50". Results
     * already eight or more characters long get no padding.
     */
    public static String printDouble(Double number) {
        String numberString = String.format("%3.2f", number);
        int empty = Math.max(0, 8 - numberString.length());
        // A new char array is filled with '\0', which is then swapped for spaces to make the
        // padding.
        String emptyString = new String(new char[empty]).replace('\0', ' ');
        return emptyString + numberString;
    }
    
    /**
     * Column names come from getColumnName, not the column label, and cell values are the raw JDBC
     * objects. The returned DefaultTableModel leaves every cell editable.
     */
    public static DefaultTableModel buildTableModel(ResultSet rs) throws SQLException {
        ResultSetMetaData metaData = rs.getMetaData();
        // names of columns
        Vector<String> columnNames = new Vector<String>();
        int columnCount = metaData.getColumnCount();
        for (int column = 1; column <= columnCount; column++) {
            columnNames.add(metaData.getColumnName(column));
        }
        // data of the table
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        // Reads from the cursor's current position to the end, so rows already passed are left out
        // and the set is exhausted afterwards.
        while (rs.next()) {
            Vector<Object> vector = new Vector<Object>();
            for (int columnIndex = 1; columnIndex <= columnCount; columnIndex++) {
                vector.add(rs.getObject(columnIndex));
            }
            data.add(vector);
        }
        return new DefaultTableModel(data, columnNames);
    }
    
    /**
     * Turns a space into a newline about every five characters by searching backwards from i + 5
     * for the nearest space. For "ab cd ef gh" the spaces at 5 and then 8 are replaced, giving "ab
     * cd", "ef" and "gh" on separate lines, while the space at 2 stays.
     */
    public static String wrapWord(String line) {
        StringBuilder sb = new StringBuilder(line);
        final int wrapLength = 5;
        int i = 0;
        // Each pass changes one space, so the loop ends once no space lies at or before i + 5, or
        // once i + 5 reaches the end of the text.
        while (i + wrapLength < sb.length() && (i = sb.lastIndexOf(" ", i + wrapLength)) != -1) {
            sb.replace(i, i + 1, "\n");
        }
        return sb.toString();
    }
    
    /**
     * Word-wraps s inside a strip width pixels wide starting at x, with y as the first baseline.
     * Each word is measured with a trailing space. With x 0, width 100 and words 40 pixels wide,
     * the first two words fit at 0 and 40, and the third would end at 120 so it moves to y + 10.
     */
    public static void drawString(Graphics g, String s, int x, int y, int width) {
        FontMetrics fm = g.getFontMetrics();
        // Fixed at 10 pixels whatever the font, so larger fonts overlap between lines; fm is used
        // only for widths.
        int lineHeight = 10;
        System.out.println("lineHeight" + lineHeight);
        int curX = x;
        int curY = y;
        String[] words = s.split(" ");
        for (String word : words) {
            int wordWidth = fm.stringWidth(word + " ");
            // A word wider than the strip still goes on its own line and runs past the right edge,
            // and an over-wide first word starts one line lower.
            if (curX + wordWidth >= x + width) {
                curY += lineHeight;
                curX = x;
            }
            g.drawString(word, curX, curY);
            curX += wordWidth;
        }
    }

    ///// TABLE
    public static JTable setNewRenderedTable(JTable table, final int Col) {
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                            boolean hasFocus, int row, int col) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                // A null cell becomes a null status, which falls through to the final branch.
                String status = Objects.toString(table.getModel().getValueAt(row, Col), null);
                Double number = null;
                // Double.valueOf throws NumberFormatException for text and NullPointerException
                // for null; catching RuntimeException covers both.
                try {
                    number = Double.valueOf(status);
                } catch (RuntimeException notNumber) {
                    // empty or other text: coloured by the last two branches
                }
                // The fixed words are tested before any number, so a cell reading "Open" never
                // reaches the numeric branches. Tinting replaces the selection highlight on these
                // rows.
                if ("Open".equals(status)) {
                    setBackground(new Color(255, 255, 204));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("Closed".equals(status)) {
                    setBackground(new Color(76, 153, 0));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("Return".equals(status)) {
                    setBackground(new Color(255, 102, 102));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("Present".equals(status)) {
                    setBackground(Color.green);
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("Absent".equals(status)) {
                    setBackground(Color.red);
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("SAVE".equals(status)) {
                    setBackground(Color.GREEN);
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("UPDATE".equals(status)) {
                    setBackground(Color.CYAN);
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if ("DELETE".equals(status)) {
                    setBackground(Color.RED);
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if (number != null && number > 0) {
                    setBackground(new Color(76, 153, 0));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if (number != null && number <= 0) {
                    setBackground(new Color(255, 102, 102));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if (status != null && !status.isEmpty()) {
                    setBackground(table.getBackground());
                    setForeground(table.getForeground());
                } else {
                    setBackground(new Color(255, 102, 102));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                }
                return this;
            }
        });
        return table;
    }
    
    /**
     * Replaces the header renderer with a dark brown, white-text, raised-bevel label.
     * DefaultTableCellRenderer is an opaque JLabel, which makes the cast hold and lets the
     * background show. The same table is returned so calls can be chained.
     */
    public static JTable setNewTableHead(final JTable table) {
        table.getTableHeader().setDefaultRenderer(new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                            boolean hasFocus, int row, int column) {
                JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                                column);
                l.setBorder(BorderFactory.createRaisedBevelBorder());
                l.setBackground(new Color(102, 51, 0));
                l.setForeground(Color.WHITE);
                return l;
            }
        });
        return table;
    }
    
    public static JTable HeaderRenderer_Align(final JTable table) {
        // The cast fails with ClassCastException if the current header renderer is not a
        // DefaultTableCellRenderer; set_tbl_Reports calls setNewTableHead first so it always is
        // there.
        DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        return table;
    }

    //// TABLE
    public static JTable setNewRenderedTable_Stock(JTable table, final int Col) {
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                            boolean hasFocus, int row, int col) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                String BQty = Objects.toString(table.getModel().getValueAt(row, Col), null);
                String MLevel = Objects.toString(table.getModel().getValueAt(row, Col + 1), null);
                // A null cell makes parseDouble throw NullPointerException and non-numeric text
                // throws NumberFormatException, both escaping from the renderer during painting.
                if (Double.parseDouble(BQty) > Double.parseDouble(MLevel)) {
                    setBackground(new Color(76, 153, 0));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if (Double.parseDouble(BQty) <= 0) {
                    setBackground(new Color(255, 102, 102));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else {
                    setBackground(new Color(255, 255, 204));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                }
                return this;
            }
        });
        return table;
    }

    //// TABLE
    ////
    public static JTable setNewRenderedTable_Color(JTable table, final int Col, final float Value) {
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                            boolean hasFocus, int row, int col) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                String ColValue = Objects.toString(table.getModel().getValueAt(row, Col), null);
                // Value is a float widened to double, so 0.1f compares as about 0.10000000149. A
                // cell holding "0.1" therefore counts as below it and shows red, not yellow.
                if (Double.parseDouble(ColValue) > Value) {
                    setBackground(new Color(76, 153, 0));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else if (Double.parseDouble(ColValue) < Value) {
                    setBackground(new Color(255, 102, 102));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                } else {
                    setBackground(new Color(255, 255, 204));
                    setForeground(Color.black);
                    setBorder(BorderFactory.createRaisedBevelBorder());
                }
                return this;
            }
        });
        return table;
    }
    
    public static void drawCenteredString(String s, int w, int h, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // Centres within a box whose top-left is 0,0; text wider than w gives a negative x and is
        // clipped on the left.
        int x = (w - fm.stringWidth(s)) / 2;
        // The text block of ascent plus descent is centred vertically, then the ascent is added to
        // get the baseline. With h 30, ascent 12 and descent 3 this is 12 + 15 / 2 = 19 after
        // integer division.
        int y = fm.getAscent() + (h - (fm.getAscent() + fm.getDescent())) / 2;
        g.drawString(s, x, y);
    }
    
    //// CENTER ALIGNED
    public static void drawRect_CenteredString(Graphics g, String text, Rectangle rect, Font font) {
        // Get the FontMetrics
        FontMetrics metrics = g.getFontMetrics(font);
        // Determine the X coordinate for the text
        int x = rect.x + (rect.width - metrics.stringWidth(text)) / 2;
        // Determine the Y coordinate for the text (note we add the ascent, as in java 2d 0 is top of the screen)
        int y = rect.y + (rect.height - metrics.getHeight()) / 2 + metrics.getAscent();
        // Set the font
        g.setFont(font);
        // Draw the String
        g.drawString(text, x, y);
    }
    
    ///// TEXTFIELD COLOR
    public static FocusListener highlighter = new FocusListener() {
        // One shared listener instance may be added to any number of components, since it acts
        // only on the component in the event.
        public void focusGained(FocusEvent e) {
            e.getComponent().setBackground(new Color(217, 255, 179));
        }
        
        public void focusLost(FocusEvent e) {
            // Restores the look-and-feel text field background, so on other component types it
            // leaves a text field colour rather than their own.
            e.getComponent().setBackground(UIManager.getColor("TextField.background"));
        }
    };

    ///// URL BROWSE
    //////
    public static MouseListener MouseLinkListener = new MouseAdapter() {
        // Opens a fixed web address in the default browser on any click count. Desktop browsing
        // errors and malformed URIs are swallowed with no message.
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() > 0) {
                if (Desktop.isDesktopSupported()) {
                    Desktop desktop = Desktop.getDesktop();
                    try {
                        URI uri = new URI("http://www.acmesoftworks.example");
                        desktop.browse(uri);
                    } catch (IOException | URISyntaxException ex) {
                    }
                }
            }
        }
    };
    
    /**
     * Meant to be driven by a javax.swing.Timer: each event alternates the label's foreground.
     * count starts at 0, so the first event applies the first colour.
     */
    public static class LbBlink implements ActionListener {
        private JLabel label;
        private int    count;
        private Color  pcor1;
        private Color  pcor2;
        
        public LbBlink(JLabel label, Color cor1, Color cor2) {
            this.label = label;
            pcor1 = cor1;
            pcor2 = cor2;
        }
        
        public void actionPerformed(ActionEvent e) {
            if (count % 2 == 0) {
                label.setForeground(pcor1);
            } else {
                label.setForeground(pcor2);
            }
            count++;
        }
    }

    //// NUMERIC VALIDATION*******
    //// 
    public static boolean NumericCheck(JTextField text) {
        // Only whole numbers within the int range pass. "12.5", " 12" with a space, an empty field
        // and "3000000000" all fail, show the dialog and return focus to the field.
        try {
            Integer.parseInt(text.getText());
            System.out.println("An integer");
            return true;
        } catch (final NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Please enter numbers only", "Acme Softworks",
                            JOptionPane.INFORMATION_MESSAGE);
            text.requestFocus();
            return false;
        }
    }
    
    public static boolean Numeric_Check(String text) {
        try {
            // Same rule as NumericCheck without moving focus; Integer.parseInt(null) throws
            // NumberFormatException, so null also gives the dialog and false.
            Integer.parseInt(text);
            System.out.println("An integer");
            return true;
        } catch (final NumberFormatException e) { // Handle number format exception here
            JOptionPane.showMessageDialog(null, "Please enter numbers only", "Acme Softworks",
                            JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
    }

    //// NUMERIC VALIDATION*******
    ////
    public static boolean FloatCheck(JTextField text) {
        try {
            // Float.parseFloat trims surrounding whitespace itself and accepts forms such as
            // "1e3", "3f", "NaN" and "Infinity", so these all pass.
            Float.parseFloat(text.getText());
            System.out.println("An integer");
            return true;
        } catch (final NumberFormatException e) {
            // Handle number format exception here
            JOptionPane.showMessageDialog(null, "Please enter numbers only", "Acme Softworks",
                            JOptionPane.INFORMATION_MESSAGE);
            text.requestFocus();
            return false;
        }
    }
    
    //// NUMERIC VALIDATION*******
    ////
    public static boolean FloatCheck_String(String text) {
        try {
            // The text is trimmed first, so a null argument throws NullPointerException, which the
            // NumberFormatException handler does not catch.
            Float.parseFloat(text.trim());
            System.out.println("An integer");
            return true;
        } catch (final NumberFormatException e) {
            // Handle number format exception here
            JOptionPane.showMessageDialog(null, "Please enter numbers only", "Acme Softworks",
                            JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
    }

    //// SPECIAL CHARACERS VALIDATION
    ////
    public static boolean String_SpecialCharacter(JTextField text) {
        // Returns true when the text contains any character outside ASCII letters and digits. "AB
        // 12" returns true because of the space, accented letters also count, and an empty field
        // returns false. Callers treat true as the invalid case.
        try {
            String s = text.getText();
            Pattern p = Pattern.compile("[^A-Za-z0-9]");
            Matcher m = p.matcher(s);
            boolean b = m.find();
            if (b) System.out.println("There is a special character in my string ");
            return b;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(text, ex);
            System.out.println("There is no special char.");
        }
        return false;
    }
    
    /**
     * Runs in two stages. First it hashes a hardware and OS fingerprint into GenCode_Md5. It then
     * loads the company by id and builds Destination from that hash, the company name and type.
     * Finally it checks the stored RegNo against the MD5 of Destination. Every intermediate value
     * is left in the statics for other classes to read.
     */
    public static boolean validate_RegNo(String Companyid) {
        ComId = Companyid;
        DiskUtils.getSerialNumber("C");
        DiskUtils.getSerialNumber("D");
        String ProID = DiskUtils.getMotherboardProduct();
        String Manu_Name = DiskUtils.getMotherboard_Manufacturer();
        String DiskDrive = DiskUtils.getDiskDrive_SN();
        DiskUtils.getMotherboardSN();
        String nameOS = System.getProperty("os.name");
        String osType = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        System.out.println("nameOS" + nameOS + "osType" + osType + "osVersion" + osVersion);
        // Everything in this block depends on the machine, so renaming the host, changing the OS
        // version or replacing the disk or motherboard changes GenCode_Md5 and therefore the
        // expected code.
        try {
            InetAddress ip    = InetAddress.getLocalHost();
            String      Ip_Char = ip.getHostName();
            String Os_Char = nameOS.substring(0, Math.min(nameOS.length(), 3));
            // Takes characters 1 to 4 of the manufacturer, skipping the first; a value shorter
            // than two characters gives a begin index past the end and throws.
            String Manu_Char = Manu_Name.substring(1, Math.min(Manu_Name.length(), 5));
            final int length = DiskDrive.length();
            // For a serial of at least four characters this takes the last four, for example
            // "WD12345678" gives "5678"; a shorter serial makes the begin index negative and
            // throws.
            String DiskDrive_Char = DiskDrive.substring(length - 4, Math.max(DiskDrive.length(), 4));
            String ProID_Char = ProID.substring(0, Math.min(ProID.length(), 4));
            GenCode = "Acme" + Ip_Char + Manu_Char + DiskDrive_Char + ProID_Char + osType + osVersion + Os_Char;
            GenCode_Md5 = MD5Hash.md5(GenCode).trim();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
        try {
            String sql = "Select CompanyId,ComName,CompanyType,RegNo from Company  where companyid= ? ";
            DbConn con = new DbConn();
            PreparedStatement pst = con.stmt.getConnection().prepareStatement(sql);
            pst.setString(1, ComId);
            ResultSet rs = pst.executeQuery();
            // If no company row matches, RegNo, CompanyName and Com_Type keep earlier values. On a
            // first call Com_Type is null, so the parseInt below throws and the method returns
            // false.
            if (rs.next()) {
                // A null column value makes trim throw NullPointerException, which ends in the
                // catch below with false.
                RegNo       = rs.getString("RegNo").trim();
                ComId       = rs.getString("CompanyId").trim();
                CompanyName = rs.getString("ComName").trim();
                Com_Type    = rs.getString("CompanyType").trim();
            }
            Dest_Com = GenCode_Md5 + "-" + CompanyName + Com_Type;
            // The lookbehind on \G splits after every third character, and Arrays.toString joins
            // the parts in brackets. "abcdefg" becomes "[abc, def, g]", and a fixed prefix is put
            // in front before hashing.
            Destination = "Larkspur" + Arrays.toString(Dest_Com.split("(?<=\\G.{3})"));
            // Company type text must be a plain integer; anything else throws and the method
            // returns false.
            Com_Type_Id = Integer.parseInt(Com_Type);
            // matches uses the expected hash as a regular expression that must cover the whole of
            // RegNo.
            if (RegNo.matches(MD5Hash.md5(Destination).trim()) == true) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Registration Error...! Please Contact Vendor... Mob: +00-0000-00-0000 Email:- info@acmesoftworks.example", "Registration", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /////////////////////////////
    ///// COMPANY REGISTRATION///
    /////////////////////////////
    public static boolean validate_RegNo_CReg(String Companyid) {
        // These locals hide the static fields of the same names, so this check does not update
        // RegNo, CompanyName, GenCode_Md5 or the others.
        String RegNo        = "";
        String Destination  = "";
        String CompanyName  = "";
        String Com_Type     = "";
        String Dest_Com     = "";
        String GenCode_Md5  = "";
        String ComId        = Companyid;
        DiskUtils.getSerialNumber("C");
        DiskUtils.getSerialNumber("D");
        String ProID       = DiskUtils.getMotherboardProduct();
        String Manu_Name   = DiskUtils.getMotherboard_Manufacturer();
        String DiskDrive   = DiskUtils.getDiskDrive_SN();
        DiskUtils.getMotherboardSN();
        String nameOS    = System.getProperty("os.name");
        String osType    = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        System.out.println("nameOS" + nameOS + "osType" + osType + "osVersion" + osVersion);
        try {
            InetAddress ip        = InetAddress.getLocalHost();
            String      Ip_Char   = ip.getHostName();
            String      Os_Char   = nameOS.substring(0, Math.min(nameOS.length(), 3));
            String      Manu_Char = Manu_Name.substring(1, Math.min(Manu_Name.length(), 5));
            final int length = DiskDrive.length();
            String DiskDrive_Char = DiskDrive.substring(length - 4, Math.max(DiskDrive.length(), 4));
            String ProID_Char = ProID.substring(0, Math.min(ProID.length(), 4));
            String GenCode    = "Acme" + Ip_Char + Manu_Char + DiskDrive_Char + ProID_Char + osType + osVersion + Os_Char;
            // SourceRegCode is set here even if the registration check below later fails.
            SourceRegCode = GenCode_Md5 = MD5Hash.md5(GenCode).trim();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
        try {
            String sql = "Select CompanyId,ComName,CompanyType,RegNo from Company  where companyid= ? ";
            DbConn con = new DbConn();
            PreparedStatement pst = con.stmt.getConnection().prepareStatement(sql);
            pst.setString(1, ComId);
            ResultSet rs = pst.executeQuery();
            // Only id, name and type are read; the codes to test come from Company_Reg instead of
            // the Company row.
            if (rs.next()) {
                ComId       = rs.getString("CompanyId").trim();
                CompanyName = rs.getString("ComName").trim();
                Com_Type    = rs.getString("CompanyType").trim();
            }
            Dest_Com = GenCode_Md5 + "-" + CompanyName + Com_Type;
            Destination = "Larkspur" + Arrays.toString(Dest_Com.split("(?<=\\G.{3})"));
            Com_Type_Id = Integer.parseInt(Com_Type);
            System.out.println("CompanyName= " + CompanyName);
            // Several codes may be stored per company. The loop stops at the first matching one,
            // otherwise RegNo ends up as the last row's code, or "" with no rows, and fails the
            // test below.
            sql = "SELECT RegCode FROM Company_Reg WHERE Companyid = ? ";
            System.out.println("sql" + sql);
            PreparedStatement pst1 = con.stmt.getConnection().prepareStatement(sql);
            pst1.setString(1, ComId);
            ResultSet rs1 = pst1.executeQuery();
            while (rs1.next()) {
                RegNo = rs1.getString("RegCode").trim();
                System.out.println("RegCode= " + RegNo);
                if (RegNo.matches(MD5Hash.md5(Destination).trim()) == true) {
                    break;
                }
            }
            /////// DEMO
            if (CompanyName.matches("Acme Softworks Demo".trim()) == true) {
                DesinationRegCode = "Acme Softworks Demo";
                System.out.println("CompanyName.matches( Acme Softworks Demo.trim())" + DesinationRegCode);
                return true;
            }/////// DEMO
            else if(CompanyName.matches("Zenith Softworks Demo".trim()) == true)
            {
                DesinationRegCode = "Zenith Softworks Demo";
                return true;
            }
            else if (RegNo.matches(MD5Hash.md5(Destination).trim()) == true) {
                // On a real match DesinationRegCode receives the expected hash, which equals the
                // matched stored code.
                DesinationRegCode = MD5Hash.md5(Destination).trim();
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Registration Error...! Please Contact Vendor... ", "Registration", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Same steps as validate_RegNo_CReg but through DbConMysql, without the demo-name branch, and
     * without touching SourceRegCode or DesinationRegCode; of the statics only Com_Type_Id
     * changes.
     */
    public static boolean validate_RegNo_CReg_MySql(String Companyid) {
        String RegNo        = "";
        String Destination  = "";
        String CompanyName  = "";
        String Com_Type     = "";
        String Dest_Com     = "";
        String GenCode_Md5  = "";
        String ComId        = Companyid;
        DiskUtils.getSerialNumber("C");
        DiskUtils.getSerialNumber("D");
        String ProID       = DiskUtils.getMotherboardProduct();
        String Manu_Name   = DiskUtils.getMotherboard_Manufacturer();
        String DiskDrive   = DiskUtils.getDiskDrive_SN();
        DiskUtils.getMotherboardSN();
        String nameOS    = System.getProperty("os.name");
        String osType    = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        System.out.println("nameOS" + nameOS + "osType" + osType + "osVersion" + osVersion);
        try {
            InetAddress ip    = InetAddress.getLocalHost();
            String Ip_Char    = ip.getHostName();
            String Os_Char    = nameOS.substring(0, Math.min(nameOS.length(), 3));
            String Manu_Char  = Manu_Name.substring(1, Math.min(Manu_Name.length(), 5));
            final int length  = DiskDrive.length();
            String DiskDrive_Char = DiskDrive.substring(length - 4, Math.max(DiskDrive.length(), 4));
            String ProID_Char = ProID.substring(0, Math.min(ProID.length(), 4));
            String GenCode    = "Acme" + Ip_Char + Manu_Char + DiskDrive_Char + ProID_Char + osType + osVersion + Os_Char;
            GenCode_Md5 = MD5Hash.md5(GenCode).trim();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
        try {
            String sql = "Select CompanyId,ComName,CompanyType,RegNo from Company  where companyid= ? ";
            DbConMysql con = new DbConMysql();
            PreparedStatement pst = con.stmt.getConnection().prepareStatement(sql);
            pst.setString(1, ComId);
            ResultSet rs = pst.executeQuery();
            if (rs.next()) {
                ComId       = rs.getString("CompanyId").trim();
                CompanyName = rs.getString("ComName").trim();
                Com_Type    = rs.getString("CompanyType").trim();
            }
            Dest_Com = GenCode_Md5 + "-" + CompanyName + Com_Type;
            Destination = "Larkspur" + Arrays.toString(Dest_Com.split("(?<=\\G.{3})"));
            Com_Type_Id = Integer.parseInt(Com_Type);
            sql = "SELECT RegCode FROM Company_Reg WHERE Companyid = ? ";
            System.out.println("sql" + sql);
            PreparedStatement pst1 = con.stmt.getConnection().prepareStatement(sql);
            pst1.setString(1, ComId);
            ResultSet rs1 = pst1.executeQuery();
            while (rs1.next()) {
                RegNo = rs1.getString("RegCode").trim();
                System.out.println("RegCode" + RegNo);
                if (RegNo.matches(MD5Hash.md5(Destination).trim()) == true) {
                    break;
                }
            }
            // The match is tested again after the loop because the loop can also end without a
            // break.
            if (RegNo.matches(MD5Hash.md5(Destination).trim()) == true) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Registration Error...! Please Contact Vendor... Mob: +00-0000-00-0000 Email:- info@acmesoftworks.example", "Registration", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Checks a code supplied by the caller against the given name and type without any database
     * access, writing the shared statics as validate_RegNo does. An int type of 2 is appended as
     * "2", the same text a stored type "2" contributes.
     */
    public static boolean Com_validate_RegNo(String RegNo, String CompanyName, int Com_Type) {
        DiskUtils.getSerialNumber("C");
        DiskUtils.getSerialNumber("D");
        String ProID     = DiskUtils.getMotherboardProduct();
        String Manu_Name = DiskUtils.getMotherboard_Manufacturer();
        String DiskDrive = DiskUtils.getDiskDrive_SN();
        DiskUtils.getMotherboardSN();
        String nameOS    = System.getProperty("os.name");
        String osType    = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        try {
            InetAddress ip = InetAddress.getLocalHost();
            String Ip_Char    = ip.getHostName();
            String Os_Char    = nameOS.substring(0, Math.min(nameOS.length(), 3));
            String Manu_Char  = Manu_Name.substring(1, Math.min(Manu_Name.length(), 5));
            final int length  = DiskDrive.length();
            String DiskDrive_Char = DiskDrive.substring(length - 4, Math.max(DiskDrive.length(), 4));
            String ProID_Char    = ProID.substring(0, Math.min(ProID.length(), 4));
            GenCode = "Acme" + Ip_Char + Manu_Char + DiskDrive_Char + ProID_Char + osType + osVersion + Os_Char;
            GenCode_Md5 = MD5Hash.md5(GenCode).trim();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
        try {
            Dest_Com = GenCode_Md5 + "-" + CompanyName + Com_Type;
            Destination = "Larkspur" + Arrays.toString(Dest_Com.split("(?<=\\G.{3})"));
            Com_Type_Id = Com_Type;
            // A null RegNo throws NullPointerException here, which leads to false without a
            // dialog.
            if (RegNo.matches(MD5Hash.md5(Destination).trim()) == true) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Registration Error...! Please Contact Vendor... Mob: +00-0000-00-0000  Email:- info@acmesoftworks.example", "Registration", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Builds the same fingerprint as the checks, then writes the company details, the fingerprint
     * hash and the raw hardware values to a text file. That file is meant to be sent off for a
     * registration code. The path is txt_Path's text joined directly with VendorName, so the
     * folder text must end with a separator.
     */
    public static void Generate_RegDetails(JTextField txt_Code, JTextField txt_Path, JComboBox Cbo_ComName,
                    String ComName, String Add1, String Add2, String Add3, String PinCode, String District, String Mobile,
                    String PhOff, String Email, String AuthPerson, String TinNo, String Website, String CompanyType,
                    String VendorName) {
        DiskUtils.getSerialNumber("C");
        DiskUtils.getSerialNumber("D");
        String ProID       = DiskUtils.getMotherboardProduct();
        String Manu_Name   = DiskUtils.getMotherboard_Manufacturer();
        String DiskDrive   = DiskUtils.getDiskDrive_SN();
        DiskUtils.getMotherboardSN();
        String nameOS    = System.getProperty("os.name");
        String osType    = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        
        try {
            InetAddress ip       = InetAddress.getLocalHost();
            String Ip_Char       = ip.getHostName();
            // A second set of untruncated hardware and OS values, used only for GenCode1 and the
            // System Details section of the file.
            String ProID_g       = DiskUtils.getMotherboardProduct();
            String Manu_Name_g   = DiskUtils.getMotherboard_Manufacturer();
            System.out.println("Manu_Name_g " + Manu_Name_g);
            String DiskDrive_g   = DiskUtils.getDiskDrive_SN();
            String cpuId_g       = DiskUtils.getMotherboardSN();
            String nameOS_g      = System.getProperty("os.name");
            String osType_g      = System.getProperty("os.arch");
            String osVersion_g   = System.getProperty("os.version");
            DiskUtils.getSerialNumber("C");
            String Os_Char    = nameOS.substring(0, Math.min(nameOS.length(), 3));
            String Manu_Char  = Manu_Name.substring(1, Math.min(Manu_Name.length(), 5));
            final int length  = DiskDrive.length();
            String DiskDrive_Char = DiskDrive.substring(length - 4, Math.max(DiskDrive.length(), 4));
            String ProID_Char = ProID.substring(0, Math.min(ProID.length(), 4));
            String GenCode    = "Acme" + Ip_Char + Manu_Char + DiskDrive_Char + ProID_Char + osType + osVersion + Os_Char;
            // Trimmed, unlike the MD5Hash.md5(GenCode) written into the file further down.
            SourceRegCode = MD5Hash.md5(GenCode).trim();
            System.out.println("BrasaTra.SourceRegCode=" + SourceRegCode);
            String GenCode1 = Ip_Char + Manu_Name_g + ProID_g + DiskDrive_g + cpuId_g + nameOS_g + osType_g + osVersion_g;
            // The selected item must be a ComboItem; with nothing selected getid throws and the
            // catch shows the message.
            ComboItem cbo_Com = (ComboItem) Cbo_ComName.getSelectedItem();
            ComId = cbo_Com.getid();
            System.out.println("ComId-" + ComId);
            // An id of 0 is treated as no company chosen and stops before any file is touched.
            if (Integer.parseInt(ComId) == 0) {
                JOptionPane.showMessageDialog(null, "Please select Company", "Registration", JOptionPane.ERROR_MESSAGE);
                return;
            }
            String FpathNew = txt_Path.getText();
            File file = new File(FpathNew + VendorName + "_RegistrationDetails.txt");
            // Any earlier file is deleted first, so createNewFile normally succeeds; the else
            // branch is reached only when that deletion failed.
            file.delete();
            if (file.createNewFile()) {
                FileOutputStream os = new FileOutputStream(FpathNew + VendorName + "_RegistrationDetails.txt");
                PrintStream ps = new PrintStream(os);
                // Each value is followed by a line break. From the plain fingerprint onwards, a
                // printf ending in a newline followed by println leaves a blank line between
                // entries.
                ps.println();
                ps.printf(ComName);
                ps.println();
                ps.printf(Add1);
                ps.println();
                ps.printf(Add2);
                ps.println();
                ps.printf(Add3);
                ps.println();
                ps.printf(PinCode);
                ps.println();
                ps.printf(District);
                ps.println();
                ps.printf(Mobile);
                ps.println();
                ps.printf(PhOff);
                ps.println();
                ps.printf(Email);
                ps.println();
                ps.printf(AuthPerson);
                ps.println();
                ps.printf(TinNo);
                ps.println();
                ps.printf(Website);
                ps.println();
                ps.printf(CompanyType);
                ps.println();
                ps.printf(MD5Hash.md5(GenCode));
                ps.println();
                ps.printf("%s\n", GenCode1);
                ps.println();
                ps.println();
                ps.printf("%s\n", "System Details");
                ps.println();
                ps.printf("%s\n", Manu_Name_g);
                ps.println();
                ps.printf("%s\n", ProID_g);
                ps.println();
                ps.printf("%s\n", DiskDrive_g);
                ps.println();
                ps.printf("%s\n", cpuId_g);
                ps.println();
                ps.printf("%s\n", nameOS_g);
                ps.println();
                ps.printf("%s\n", osType_g);
                ps.println();
                ps.printf("%s\n", osVersion_g);
                ps.println();
                System.out.println("File is created!");
                JOptionPane.showMessageDialog(null, "<html><body><p style='width: 300px;'>File Generated....! &nbsp;&nbsp;File path &nbsp;: &nbsp;&nbsp; " + FpathNew + VendorName + "_RegistrationDetails.txt</p>" +
                        "<p style='width: 300px;'>Send &nbsp;&nbsp; <a style=\"color:#0C0\">\"RegistrationDetails.txt\"</a>&nbsp;&nbsp; files to " +
                        "<a href=\"mailto:info@acmesoftworks.example?Subject=Registration Request&Body=\" title=\"Registration\">info@acmesoftworks.example" +
                        "</a>" + "</p>" + "</body></html>");
            } else {
                System.out.println("File already exists.");
                JOptionPane.showMessageDialog(null, "File already exists. File Path :" + FpathNew + VendorName + "_RegistrationDetails.txt");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
    /**
     * Sends one SMS with a plain HTTP GET to a fixed gateway, using route "4"; this route value is
     * the only difference from send_sms_Promotional.
     */
    public static void send_sms_Transactional(String mobiles, String message, String authkey, String senderId) {
        String route     = "4"; 
        URLConnection myURLConnection = null;
        URL myURL = null;
        BufferedReader reader = null;
        System.out.println("mobiles-" + mobiles +"-message-"+ message);
        // Only the message is URL-encoded, using the platform default charset; authkey, mobiles
        // and senderId are appended as given and must already be URL-safe.
        String encoded_message = URLEncoder.encode(message);
        String mainUrl = "http://sms.bulksmsserviceproviders.com/api/send_http.php?";
        StringBuilder sbPostData = new StringBuilder(mainUrl);
        sbPostData.append("authkey=" + authkey);
        sbPostData.append("&mobiles=" + mobiles);
        sbPostData.append("&message=" + encoded_message);
        sbPostData.append("&route=" + route);
        sbPostData.append("&sender=" + senderId);
        mainUrl = sbPostData.toString();
        try {
            myURL = new URL(mainUrl);
            myURLConnection = myURL.openConnection();
            myURLConnection.connect();
            // Opening the input stream is what performs the request; the reply body is closed
            // without being read, so gateway error replies go unnoticed. MalformedURLException is
            // an IOException and ends in the dialog too.
            reader = new BufferedReader(new InputStreamReader(myURLConnection.getInputStream()));
            reader.close();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
    /**
     * Same request as send_sms_Transactional with route "1".
     */
    public static void send_sms_Promotional(String mobiles, String message,String authkey,String senderId) {
        String route = "1";
        
        URLConnection myURLConnection = null;
        URL myURL  = null;
        BufferedReader reader = null;
        System.out.println("mobiles-" + mobiles +"-message-"+ message);
        String encoded_message = URLEncoder.encode(message);
        String mainUrl = "http://sms.bulksmsserviceproviders.com/api/send_http.php?";
        StringBuilder sbPostData = new StringBuilder(mainUrl);
        sbPostData.append("authkey=" + authkey);
        sbPostData.append("&mobiles=" + mobiles);
        sbPostData.append("&message=" + encoded_message);
        sbPostData.append("&route=" + route);
        sbPostData.append("&sender=" + senderId);
        mainUrl = sbPostData.toString();
        try {
            myURL = new URL(mainUrl);
            myURLConnection = myURL.openConnection();
            myURLConnection.connect();
            reader = new BufferedReader(new InputStreamReader(myURLConnection.getInputStream()));
            reader.close();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
    ///// REPORT TABLE WITH LOGO BACKGROUND AND SERIAL NUMBER COLUMN
    public static void set_tbl_Reports(JTable tbl, JScrollPane span, String Query) {
        try {
            // The new viewport must be installed before setViewportView, otherwise the table would
            // sit in the old viewport without the logo.
            span.setViewport(new tbl_BackGround_ImageViewport());
            // A fully transparent background plus setOpaque(false) lets the viewport's colour and
            // logo show through the cells.
            tbl.setBackground(new Color(0, 0, 0, 0));
            tbl.setOpaque(false);
            tbl.setFillsViewportHeight(true);
            span.setViewportView(tbl);
            span.getViewport().setBackground(light_blue);
            span.setBorder(new LineBorder(Color.WHITE, 1));
            tbl.getTableHeader().setBackground(light_blue);
            tbl.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
            DbConn con = new DbConn();
            int rowCount = 1;
            ResultSet rs = con.stmt.executeQuery(Query);
            DefaultTableModel dm = (DefaultTableModel) tbl.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from the last index down so earlier indices do not shift during
            // removal.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                // Capacity is only a starting size; each row grows to cols + 1 entries with the
                // serial number in front.
                Vector<Object> row = new Vector<Object>(cols);
                // Serials start at 1 and follow result order.
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    // Every value is read as text, so renderers that parse cell text, such as the
                    // colour helpers, see strings.
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            // setDataVector replaces the column identifiers, and with the default auto-create
            // setting JTable rebuilds its columns. Column renderers and widths set earlier are
            // lost, so alignment helpers must be applied after this call.
            dm.setDataVector(data, columnNames);
            setNewTableHead(tbl);
            HeaderRenderer_Align(tbl);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
    /**
     * Viewport that paints a classpath logo, scaled to 200 by 200, in its centre behind the view.
     */
    public static class tbl_BackGround_ImageViewport extends JViewport {
        private Image img;
        
        public tbl_BackGround_ImageViewport() {
            try {
                // A missing resource makes getResource return null and the ImageIcon constructor
                // throw, leaving img null so painting falls back to text.
                ImageIcon image = new ImageIcon(getClass().getResource("/Images/LogoTransparent.png"));
                img = image.getImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        /**
         * The viewport paints before its child, so the image sits under the transparent table. Its
         * top-left is half the viewport size minus 100: an 800 by 600 viewport puts it at 300,
         * 200. The screen size is only printed.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (img != null) {
                Graphics2D g2d = (Graphics2D) g;
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                System.out.println("dim.width-" + dim.width + " - this.getSize().width-" + this.getSize().width + " ");
                System.out.println("dim.height-" + dim.height + " - this.getSize().height-" + this.getSize().height);
                System.out.println("w" + (dim.width / 2 - this.getSize().width / 2));
                System.out.println("H" + (dim.height / 2 - this.getSize().height / 2));
                g2d.drawImage(img, this.getSize().width / 2 - 100, this.getSize().height / 2 - 100, 200, 200, null);
            } else {
                // Fallback text at a fixed position that lies outside viewports smaller than 400
                // pixels in either direction.
                g.drawString("ACME SOFTWORKS", 400, 400);
            }
        }
    }
    
    /**
     * Rotates the label text one character to the left every 200 ms: "abc" becomes "bca", then
     * "cab". The timer is not returned, so the caller cannot stop it. A second call on the same
     * label adds another timer and the text then moves two steps per tick.
     */
    public static void MovingText(final JLabel lbl, String txt) {
        lbl.setText(txt);
        ActionListener timerListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String oldText = lbl.getText();
                // Empty label text makes substring(1) throw on every tick.
                String newText = oldText.substring(1) + oldText.substring(0, 1);
                lbl.setText(newText);
            }
        };
        Timer timer = new Timer(200, timerListener);
        timer.setInitialDelay(0);
        timer.start();
    }
    
    public static boolean TabCount_GreaterThan_7(JTabbedPane tabbedPane) {
        // True once seven or more tabs are open, that is a count above 6, after showing the
        // notice.
        if (tabbedPane.getTabCount() > 6) {
            JOptionPane.showMessageDialog(null, "Maximum 6 tab allowed....", "Tab Status", JOptionPane.INFORMATION_MESSAGE);
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean IsDateBetween(String DateToCheck, String From, String To) {
        // Date.parse reads the text in the local time zone and throws IllegalArgumentException for
        // text it cannot parse.
        long from = Date.parse(From);
        long to = Date.parse(To);
        long check = Date.parse(DateToCheck);
        // Both ends are excluded: a date equal to From or To gives false.
        return (check - from > 0) && (to - check > 0);
    }
    
    public static boolean isValidEmailAddress(String email) {
        try {
            // The constructor parses the address and validate applies the stricter checks; either
            // one throws AddressException, which becomes false.
            InternetAddress emailAddr = new InternetAddress(email);
            emailAddr.validate();
            System.out.println("email : " + email);
        } catch (AddressException ex) {
            System.out.println("email false");
            return false;
        }
        System.out.println("email true");
        return true;
    }
    
    /**
     * An instance method that loads a TrueType font from a fixed absolute path, sizes it to 20
     * point plain and registers it. Its result goes into the static Font_Select, so static callers
     * see the font only after some instance has run this. Failures show a dialog.
     */
    public void Font_List() {
        try {
            File myFile = new File("D://AcmeSoftworks_FX/Fonts/ML_Kairali.TTF");
            System.out.println("file " + myFile);
            URL myUrl = myFile.toURI().toURL();
            Font_Select = Font.createFont(Font.TRUETYPE_FONT, myUrl.openStream());
            Font_Select = Font_Select.deriveFont(Font.PLAIN, 20F);
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            ge.registerFont(Font_Select);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    ///// Date Format
    public static String formatDate_String(String date, String initDateFormat, String endDateFormat)
                    throws ParseException {
        // Parses with initDateFormat and re-renders with endDateFormat, for example from
        // "dd-MM-yyyy" to "yyyy-MM-dd". SimpleDateFormat is lenient by default, so a day past the
        // month's end rolls into the next month, and text after the pattern is ignored.
        Date initDate = new SimpleDateFormat(initDateFormat).parse(date);
        SimpleDateFormat formatter = new SimpleDateFormat(endDateFormat);
        String parsedDate = formatter.format(initDate);
        return parsedDate;
    }
    
    ///// Date Format
    public static Date formatDate_Date(String date, String initDateFormat, String endDateFormat)
                    throws ParseException {
        // Round-trips through endDateFormat, so fields that pattern lacks are reset: with
        // "yyyy-MM-dd" the time becomes local midnight.
        Date initDate = new SimpleDateFormat(initDateFormat).parse(date);
        SimpleDateFormat formatter = new SimpleDateFormat(endDateFormat);
        String StringDate = formatter.format(initDate);
        Date parsedDate = formatter.parse(StringDate);
        return parsedDate;
    }

    //// ALIGNMENT :-- Right
    public static JTable tbl_Align_Column_Right(JTable tbl, Integer Column) {
        // Column is an index into the column model, which is the view order; out-of-range or null
        // indexes end in a dialog. The column must already exist in its final form, because
        // set_tbl_Reports rebuilds the columns.
        try {
            tbl_RightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            tbl.getColumnModel().getColumn(Column).setCellRenderer(tbl_RightRenderer);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(tbl, ex.getMessage());
        }
        return tbl;
    }

    //// ALIGNMENT :-- Center
    public static JTable tbl_Align_Column_Center(JTable tbl, Integer Column) {
        // Same as the right-alignment helper with the shared centre renderer.
        try {
            tbl_CenterRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            tbl.getColumnModel().getColumn(Column).setCellRenderer(tbl_CenterRenderer);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(tbl, ex.getMessage());
        }
        return tbl;
    }

    ///// TABLE CENTER ALIGN
    public static JTable tbl_Align_Column_Row_Center(JTable tbl) {
        // A per-column renderer takes precedence over a table default renderer, so this replaces
        // the status tints from setNewRenderedTable and any right alignment on every column.
        try {
            tbl_CenterRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            int Column = tbl.getColumnCount();
            for (int i = 0; i < Column; i++) {
                tbl.getColumnModel().getColumn(i).setCellRenderer(tbl_CenterRenderer);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(tbl, ex.getMessage());
        }
        return tbl;
    }

    //// TABLE ROW HEIGHT
    ////
    public static JTable tbl_Design(JTable tbl, Integer Height) {
        // setRowHeight throws IllegalArgumentException below 1 pixel, which ends in the dialog;
        // the font is always set to 15 point Arial.
        try {
            tbl.setRowHeight(Height);
            tbl.setFont(new Font("Arial", Font.PLAIN, 15));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(tbl, ex.getMessage());
        }
        return tbl;
    }
    
    ///// SUNDAYS IS HOLIDAY
    
    public static int getWorkingDaysBetweenTwoDates(Date startDate, Date endDate) {
        // Counts the days after the earlier date up to the later one, leaving out Sundays. From a
        // Monday to the following Monday at the same time gives 7 steps minus one Sunday, which is
        // 6. Reversed arguments are swapped, so the result is never negative.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        
        int workDays = 0;
        
        //Return 0 if start and end are the same
        if (startCal.getTimeInMillis() == endCal.getTimeInMillis()) {
            return 0;
        }
        
        if (startCal.getTimeInMillis() > endCal.getTimeInMillis()) {
            startCal.setTime(endDate);
            endCal.setTime(startDate);
        }
        
        // The loop compares full timestamps: from Monday 10:00 to Wednesday 09:00 it steps to
        // Tuesday 10:00, then Wednesday 10:00, and counts 2.
        do {
            //excluding start date
            startCal.add(Calendar.DAY_OF_MONTH, 1);
            if (startCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                ++workDays;
            }
        } while (startCal.getTimeInMillis() < endCal.getTimeInMillis());
        
        return workDays;
    }
    
    /**
     * Adds right-click row selection and a red Delete popup item that removes the selected row
     * from a DefaultTableModel. Each call creates its own listener and menu, so calling twice on
     * one table stacks them.
     */
    public static void delete_Row(final JTable tbl) {
        JPopupMenu popup = new JPopupMenu();
        JMenuItem deleteItem = new JMenuItem("Delete");
        tbl.addMouseListener(new MouseAdapter() {
            // Platforms raise the popup trigger on press or on release, so both go through the
            // same handler.
            public void mousePressed(MouseEvent e) {
                mouseReleased(e);
            }
            public void mouseReleased(MouseEvent e) {
                int r = tbl.rowAtPoint(e.getPoint());
                if (r >= 0 && r < tbl.getRowCount()) {
                    tbl.setRowSelectionInterval(r, r);
                } else {
                    tbl.clearSelection();
                }
                int rowindex = tbl.getSelectedRow();
                // A click outside any row clears the selection and stops before the menu is
                // touched.
                if (rowindex < 0) return;
                if (e.isPopupTrigger() && e.getComponent() instanceof JTable) {
                    // Adding the same item again first removes it from the menu, so it stays a
                    // single entry, and the component popup stays attached for later clicks.
                    popup.add(deleteItem);
                    tbl.setComponentPopupMenu(popup);
                }
            }
        });
        
        deleteItem.setForeground(Color.RED);
        deleteItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int viewIndex = tbl.getSelectedRow();
                System.out.println("viewIndex" + viewIndex);
                if (viewIndex != -1)
                {
                    // The view index is converted so the right model row is removed when the table
                    // is sorted or filtered.
                    int modelIndex = tbl.convertRowIndexToModel(viewIndex);
                    DefaultTableModel model = (DefaultTableModel) tbl.getModel();
                    model.removeRow(modelIndex);
                }
            }
        });
    }
    
    /**
     * Lets the user pick one image, rejects files over 50 MB, and shows the picture scaled to the
     * label's current size. The file is stored in the static file field and its path is written
     * into lbl_path for getIMG_FIS.
     */
    public static void Choose_Images(JLabel lbl_img, JLabel lbl_path) {
        try {
            FileNameExtensionFilter filter = new FileNameExtensionFilter("Image Files", "jpg", "png", "gif", "jpeg");
            JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(filter);
            chooser.setCurrentDirectory(new File("D:/"));
            chooser.setDialogTitle("Select Photo");
            chooser.setMultiSelectionEnabled(false);
            // The label's text is cleared so that only the icon shows.
            lbl_img.setText(null);
            int result = chooser.showOpenDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
                if (file.exists()) {
                    double bytes = file.length();
                    double kilobytes = (bytes / 1024);
                    double megabytes = (kilobytes / 1024);
                    double gigabytes = (megabytes / 1024);
                    double terabytes = (gigabytes / 1024);
                    double petabytes = (terabytes / 1024);
                    double exabytes = (petabytes / 1024);
                    double zettabytes = (exabytes / 1024);
                    double yottabytes = (zettabytes / 1024);
                    System.out.println("bytes : " + bytes);
                    System.out.println("kilobytes : " + kilobytes);
                    System.out.println("megabytes : " + megabytes);
                    System.out.println("gigabytes : " + gigabytes);
                    System.out.println("terabytes : " + terabytes);
                    System.out.println("petabytes : " + petabytes);
                    System.out.println("exabytes : " + exabytes);
                    System.out.println("zettabytes : " + zettabytes);
                    System.out.println("yottabytes : " + yottabytes);
                    // The limit is in units of 1024 times 1024 bytes: 52428800 bytes is exactly 50
                    // and allowed, one byte more is rejected.
                    if (megabytes > 50) {
                        JOptionPane.showMessageDialog(null, "Size exceeded ! The maximum size 50 MB");
                        return;
                    }
                }
                ImageIcon image = new ImageIcon(file.getAbsolutePath());
                Image im = image.getImage();
                System.out.println("lbl_Stdnt_Image.getWidth()" + lbl_img.getWidth());
                System.out.println("lbl_Stdnt_Image.getHeight()" + lbl_img.getHeight());
                // A label with zero width or height makes getScaledInstance throw
                // IllegalArgumentException, which ends in the dialog.
                Image myImg = im.getScaledInstance(lbl_img.getWidth(), lbl_img.getHeight(), Image.SCALE_SMOOTH);
                ImageIcon newImage = new ImageIcon(myImg);
                lbl_img.setIcon(newImage);
                lbl_path.setText(file.getPath());
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
    /**
     * Writes the bytes to Name plus ".jpg", relative to the working directory and replacing any
     * file of that name. It loads the image back scaled to the label's size and puts the file path
     * in lblPath. Errors are only printed.
     */
    public static void getImageData(byte[] Byte, JLabel lblImage, String Name, JLabel lblPath) {
        try {
            lblImage.setText("");
            FilePath = Name + ".jpg";
            targetFile = new FileOutputStream(FilePath);
            targetFile.write(Byte);
            targetFile.close();
            ImageIcon image = new ImageIcon(FilePath);
            Image im = image.getImage();
            Image myImg = im.getScaledInstance(lblImage.getWidth(), lblImage.getHeight(), Image.SCALE_SMOOTH);
            ImageIcon newImage = new ImageIcon(myImg);
            lblImage.setIcon(newImage);
            lblPath.setText(FilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
 
    /**
     * Same as getImageData but scales to the given Width and Height instead of the label's size.
     */
    public static void setImageData_WH(byte[] Byte, JLabel lblImage, String Name, JLabel lblPath, int Width, int Height) {
        try {
            lblImage.setText("");
            FilePath = Name + ".jpg";
            targetFile = new FileOutputStream(FilePath);
            targetFile.write(Byte);
            targetFile.close();
            ImageIcon image = new ImageIcon(FilePath);
            Image im = image.getImage();
            Image myImg = im.getScaledInstance(Width, Height, Image.SCALE_SMOOTH);
            ImageIcon newImage = new ImageIcon(myImg);
            lblImage.setIcon(newImage);
            lblPath.setText(FilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }

    ////// INSERT IMAGE****************
    ////// 
    public static void getIMG_FIS(JLabel lbl) {
        // Opens the file named by the label's trimmed text, typically the path label filled by
        // Choose_Images, and leaves the stream in fis and its length in Len. If opening fails,
        // file already names the new path while fis and Len keep their earlier values.
        try {
            file = new File(lbl.getText().trim());
            fis = new FileInputStream(file);
            Len = (int) file.length();
            System.out.println("Len" + Len);
            System.out.println("file " + file);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(lbl, ex.getMessage());
        }
    }

    ///// Maps the digits 1-9,0 to the letters of "SUPERLIGHT"; any other character becomes a space
    public static String SUPERLIGHT(String Value) {
        // A null Value throws inside the try and the method returns ""; an empty Value also
        // returns "". For example "1207" gives "SUTI".
        String SUPERLIGHT = "";
        try {
            System.out.println("Value.length" + Value.length());
            StringBuilder ValuePLUS = new StringBuilder();
            for (int i = 0; i < Value.length(); i++) {
                if (String.valueOf(Value.charAt(i)).matches("1")) {
                    System.out.println("S");
                    ValuePLUS.append("S");
                } else if (String.valueOf(Value.charAt(i)).matches("2")) {
                    System.out.println("U");
                    ValuePLUS.append("U");
                } else if (String.valueOf(Value.charAt(i)).matches("3")) {
                    System.out.println("P");
                    ValuePLUS.append("P");
                } else if (String.valueOf(Value.charAt(i)).matches("4")) {
                    System.out.println("E");
                    ValuePLUS.append("E");
                } else if (String.valueOf(Value.charAt(i)).matches("5")) {
                    System.out.println("R");
                    ValuePLUS.append("R");
                } else if (String.valueOf(Value.charAt(i)).matches("6")) {
                    System.out.println("L");
                    ValuePLUS.append("L");
                } else if (String.valueOf(Value.charAt(i)).matches("7")) {
                    System.out.println("I");
                    ValuePLUS.append("I");
                } else if (String.valueOf(Value.charAt(i)).matches("8")) {
                    System.out.println("G");
                    ValuePLUS.append("G");
                } else if (String.valueOf(Value.charAt(i)).matches("9")) {
                    System.out.println("H");
                    ValuePLUS.append("H");
                } else if (String.valueOf(Value.charAt(i)).matches("0")) {
                    System.out.println("T");
                    ValuePLUS.append("T");
                } else if (String.valueOf(Value.charAt(i)).matches(".")) {
                    System.out.println(".");
                    ValuePLUS.append(" ");
                }
                // Updated on every pass, so the result equals the text built once the loop ends.
                SUPERLIGHT = String.valueOf(ValuePLUS);
            }
            System.out.println("ValuePLUS =" + ValuePLUS);
            ValuePLUS = null;
        } catch (Exception ex) {
            System.out.println("" + ex.getMessage());
        }
        return SUPERLIGHT;
    }
    
    protected static Font getAFont() {
        // Family names are matched by prefix in this order of preference, so "Script" also accepts
        // any family whose name merely begins with it.
        String[] desiredFonts = {"French Script", "FrenchScript", "Script"};
        String[] existingFamilyNames = null;
        String fontName = null;
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Get all the font family names from the Graphics Environment
        if (ge != null) existingFamilyNames = ge.getAvailableFontFamilyNames();
        // The first family whose font can display 'A' wins. Each desired name is tried in turn
        // against all installed families before moving on to the next.
        if (existingFamilyNames != null && desiredFonts != null) {
            for (int i = 0; fontName == null && i < desiredFonts.length; i++) {
                for (int j = 0; fontName == null && j < existingFamilyNames.length; j++) {
                    if (existingFamilyNames[j].startsWith(desiredFonts[i])) {
                        // Does this family name support the desired character?
                        Font f = new Font(existingFamilyNames[j], Font.PLAIN, 1);
                        if (f.canDisplay('A')) {
                            fontName = existingFamilyNames[j];
                            System.out.println("Using font: " + fontName);
                        }
                    }
                }
            }
        }
        if (fontName != null) return new Font(fontName, Font.PLAIN, 36);
        // With no suitable family installed, a 36 point italic Serif is returned instead.
        return new Font("Serif", Font.ITALIC, 36);
    }
    
    public static java.sql.Date convertUtilToSql(java.util.Date uDate) {
        // Keeps the full millisecond value, time of day included, even though java.sql.Date prints
        // only the date; a null argument throws NullPointerException.
        java.sql.Date sDate = new java.sql.Date(uDate.getTime());
        return sDate;
    }

    ///// SIMPLE ICON
    /////
    public static ImageIcon getImageIcon(byte[] Byte, int w, int h) {
        // An empty icon is returned when writing or loading fails.
        ImageIcon newImage = new ImageIcon();
        try {
            // Every call overwrites the same "A.jpg" in the working directory and points the
            // shared FilePath at it.
            FilePath = "A.jpg";
            targetFile = new FileOutputStream(FilePath);
            targetFile.write(Byte);
            targetFile.close();
            ImageIcon image = new ImageIcon(FilePath);
            Image im = image.getImage();
            Image myImg = im.getScaledInstance(w, h, Image.SCALE_SMOOTH);
            newImage = new ImageIcon(myImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newImage;
    }
    
}
