/*
 * A modal Swing lookup dialog runs a caller-supplied SQL query and shows the rows in a read-only,
 * sortable table, with a running serial number added as the first column. A double click, Enter or
 * Space on a row copies cells 0, 1, 2 and 4 into public fields and disposes the dialog, so the
 * caller reads those fields after a modal setVisible returns. Column widths, row height and font
 * size passed to setTable_ColumnWidth are kept in fields and applied again after each reload,
 * because loading new data rebuilds the table's columns. Typing in the text field reruns a fixed
 * parameterised item query for the company held in COM_ID.
 */
package BrasaTra;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Modal lookup dialog that lists query results in a table and, on pick, leaves the chosen row's
 * values in IdValue, IdValue1, IdValue2 and FINYEAR_ID, beside the company in COM_ID, for the
 * caller to read after it closes.
 */
public class SearchDlgForm_Find extends JDialog {

    /**
     * Each dialog instance makes its own DbConn; every query here goes through its stmt or that
     * statement's connection.
     */
    DbConn con = new DbConn();
    Color light_blue = BrasaTra_2.light_blue;
    /**
     * Null until a row is picked; a pick fills it from view column 4 of the chosen row.
     */
    public String FINYEAR_ID;
    public String COM_ID;
    /**
     * Holds the text of the last query run, whether passed in or built by the search field.
     */
    String sql = "";
    Vector columnNames = new Vector();
    int tblrowCount = 1;
    /**
     * Serial-number counter for the Slno column: it counts 1, 2, 3 while rows load and is set back
     * to 1 after each load.
     */
    int rowCount = 0;
    /**
     * Row height and font size used by showSearchResult; both stay 0 until setTable_ColumnWidth
     * stores real values.
     */
    int RowHeight = 0;
    int FontSize = 0;

    /**
     * Builds the widgets, adds the Escape and Space key bindings and applies the colours; no query
     * runs until setTable or setTable_Search is called.
     */
    public SearchDlgForm_Find(final Frame parent, boolean modal) {

        super(parent, modal);

        initComponents();

        // Escape works anywhere in the window, so it closes the dialog even while the search field
        // has focus, leaving the Id fields as they were.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Cancel");
        getRootPane().getActionMap().put("Cancel", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        // Space is bound on the table alone, so a space typed in the search field stays text.
        tbl_SearchDlg.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "Space");
        tbl_SearchDlg.getActionMap().put("Space", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {

                try {
                    // With no selected row this is -1, so getValueAt throws and the catch shows
                    // the message instead of closing.
                    int row = tbl_SearchDlg.getSelectedRow();
                    // Column 0 is the added Slno counter, so IdValue gets the row's serial number
                    // and IdValue1 gets the query's first column.
                    IdValue = tbl_SearchDlg.getValueAt(row, 0).toString();
                    IdValue1 = tbl_SearchDlg.getValueAt(row, 1).toString();
                    IdValue2 = tbl_SearchDlg.getValueAt(row, 2).toString();

                    FINYEAR_ID = tbl_SearchDlg.getValueAt(row, 4).toString();
                    // COM_ID keeps the company id passed to setTable.
                    dispose();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        });


        Text_Style();

        setTitle("INFINE SOLUTIONS");



    }
    private static final KeyStroke escapeStroke = KeyStroke.getKeyStroke(
            KeyEvent.VK_ESCAPE, 0);
    public static final String dispatchWindowClosingActionMapKey = "com.spodding.tackline.dispatch:WINDOW_CLOSING";

    // Lets Escape close the given dialog by dispatching a window-closing event to it.
    public static void installEscapeCloseOperation(final JDialog dialog) {
        Action dispatchClosing = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                // Sending WINDOW_CLOSING runs the dialog's window listeners, such as the exit
                // listener in main, which a plain dispose() would skip.
                dialog.dispatchEvent(new WindowEvent(dialog,
                        WindowEvent.WINDOW_CLOSING));
            }
        };
        JRootPane root = dialog.getRootPane();
        // Used on this dialog, it maps Escape to this key in the same root input map, replacing
        // the "Cancel" binding set in the constructor.
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeStroke, dispatchWindowClosingActionMapKey);
        root.getActionMap().put(dispatchWindowClosingActionMapKey,
                dispatchClosing);
    }

    /**
     * Gives the viewport, header, content pane and panel the shared light blue so the empty area
     * below the rows matches the dialog.
     */
    private void Text_Style() {

        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));

        tbl_SearchDlg.getTableHeader().setBackground(light_blue);
        tbl_SearchDlg.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        getContentPane().setBackground(light_blue);
        txt_ItemName.setBorder(new RoundedCornerBorder());
        jPanel1.setBackground(light_blue);




    }

    /**
     * The searchText parameter is not used. The query runs as given with no parameters, so the
     * caller must build a complete SQL string.
     */
    public void setTable(String searchText, String query, String ComID) {

        try {

            COM_ID = ComID;





            sql = query;

            // Rows are read with getString, so every cell is shown as text whatever its SQL type.
            ResultSet rs = con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_SearchDlg.getModel();

            int tbl_rowCount = dm.getRowCount();

            // Rows are removed from the last index down so the indices still to be removed stay
            // valid.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {

                dm.removeRow(i);

            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            Vector<String> columnNames = new Vector<String>();
            // The serial column goes first, so each query column n appears at table column n; a
            // query of six columns gives a table of seven.
            columnNames.add("Slno");

            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }

            // For three result rows the Slno values are 1, 2 and 3 and rowCount ends at 4 before
            // the reset below.
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector(cols);

                row.addElement(rowCount);

                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount = rowCount + 1;
            }

            // setDataVector changes the column structure, and the JTable rebuilds its columns,
            // dropping earlier widths, which is why the widths are set again below.
            dm.setDataVector(data, columnNames);

            rowCount = 1;

            // Focus moves to the table and the first row is selected, so Enter or Space can pick
            // it at once.
            tbl_SearchDlg.requestFocus();
            tbl_SearchDlg.changeSelection(0, 1, false, false);

            BrasaTra_2.setNewTableHead(tbl_SearchDlg);
            BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);

            // Reapplies the widths stored by setTable_ColumnWidth; the query needs at least six
            // columns so columns 0 to 6 exist, otherwise getColumn throws and the catch shows the
            // error after the rows are already loaded.
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(Zero);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(Zero);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(One);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(One);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(Two);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(Three);
            tbl_SearchDlg.getColumnModel().getColumn(4).setMinWidth(Four);
            tbl_SearchDlg.getColumnModel().getColumn(5).setMinWidth(Five);
            tbl_SearchDlg.getColumnModel().getColumn(6).setMinWidth(Six);


        } catch (Exception e) {

            JOptionPane.showMessageDialog(this, e.getMessage());
        }


    }
    /**
     * Runs the query through showSearchResult, which also applies the stored row height and font
     * but neither moves focus nor selects a row; the query text is printed to standard output
     * first.
     */
    public void setTable_Search(String searchText, String query, String ComID) {

        try {

            COM_ID = ComID;
            sql = query;

            System.out.println("sql" + sql);

            showSearchResult(con.stmt.executeQuery(sql));

        } catch (Exception e) {

            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Loads any result set into the table the same way setTable does, so its caller keeps
     * ownership of the statement and closes it after this returns.
     */
    private void showSearchResult(ResultSet rs) {

        try {

            DefaultTableModel dm = (DefaultTableModel) tbl_SearchDlg.getModel();

            int tbl_rowCount = dm.getRowCount();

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

            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector(cols);

                row.addElement(rowCount);

                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount = rowCount + 1;
            }

            dm.setDataVector(data, columnNames);

            rowCount = 1;



            BrasaTra_2.setNewTableHead(tbl_SearchDlg);
            BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);


            // Row height and font are reapplied from the stored fields; while they are still 0,
            // before setTable_ColumnWidth has run, the table gets height 0 and a size 0 font.
            tbl_SearchDlg.setRowHeight(RowHeight);
            tbl_SearchDlg.setFont(new Font("Arial", Font.PLAIN, FontSize));
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(Zero);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(Zero);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(One);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(One);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(Two);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(Three);
            tbl_SearchDlg.getColumnModel().getColumn(4).setMinWidth(Four);
            tbl_SearchDlg.getColumnModel().getColumn(5).setMinWidth(Five);
            tbl_SearchDlg.getColumnModel().getColumn(6).setMinWidth(Six);


        } catch (Exception e) {

            JOptionPane.showMessageDialog(this, e.getMessage());
        }


    }
    /**
     * A fixed preset of column widths: serial column 50 wide, first query column hidden at 0. Like
     * the presets below it leaves the stored widths unchanged, so the next reload goes back to
     * them.
     */
    public void table_ColumnWidth() {
        try {


            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(50);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);


        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * The same as table_ColumnWidth, with column 2 also fixed at 200.
     */
    public void table_ColumnWidth_ItemSearch() {
        try {

            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(50);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(200);


        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Hides both columns 1 and 2 and fixes column 3 at 200, so the visible columns are the serial
     * number, column 3 and any after it.
     */
    public void setTable_Company() {
        try {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(0);

            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMaxWidth(200);


        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Columns 0 and 1 are fixed at 40 and 0; columns 2 and 3 get only minimum widths of 90 and
     * 250, so they can still grow.
     */
    public void setTable_SalesPurchase() {
        try {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(90);

            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(250);


        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Like setTable_Company, but column 2 stays visible at a fixed 50.
     */
    public void setTable_Customer() {
        try {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(50);

            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMaxWidth(200);


        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    /**
     * Stored width of column 0, the Slno column; with the default 0 it is hidden.
     */
    int Zero = 0;

    /**
     * Stores all seven widths, the row height and the font size and applies them now; the first
     * model already has seven columns, so this works before any query. Example: (0, 0, 80, 200,
     * 100, 100, 80, 22, 13) hides the serial and first query columns and gives 22-pixel rows in
     * 13-point Arial.
     */
    public void setTable_ColumnWidth(int intZero, int intOne, int intTwo, int intThree, int intFour, int intFive, int intSix, int Row_Height, int Font_Size) {

        try {

            Zero = intZero;
            One = intOne;

            Two = intTwo;
            Three = intThree;
            Four = intFour;
            Five = intFive;
            Six = intSix;
            // Columns 0 and 1 get equal minimum and maximum, which fixes their width; columns 2 to
            // 6 get only a minimum.
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(Zero);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(Zero);

            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(One);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(One);

            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(Two);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(Three);
            tbl_SearchDlg.getColumnModel().getColumn(4).setMinWidth(Four);
            tbl_SearchDlg.getColumnModel().getColumn(5).setMinWidth(Five);
            tbl_SearchDlg.getColumnModel().getColumn(6).setMinWidth(Six);
            
            FontSize = Font_Size;
            RowHeight = Row_Height;
            tbl_SearchDlg.setRowHeight(RowHeight);
            tbl_SearchDlg.setFont(new Font("Arial", Font.PLAIN, FontSize));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    private JTable tbl_SearchDlg;
    private JScrollPane jScrollPane1;

    /**
     * Builds the table, search field and label and lays them out, with the text field row above
     * the table.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tbl_SearchDlg = new JTable();
        jPanel1 = new JPanel();
        txt_ItemName = new JTextField();
        jLabel1 = new JLabel();

        // Closing from the title bar disposes the dialog without setting any Id field.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // With the row sorter, a header click re-sorts rows; JTable.getValueAt maps view rows to
        // the model, so picks read the row as shown.
        tbl_SearchDlg.setAutoCreateRowSorter(true);
        // Four empty placeholder rows under seven headers are shown until the first query replaces
        // them.
        tbl_SearchDlg.setModel(new DefaultTableModel(
                new Object[][]{
                    {
                        null, null, null, null, null, null, null
                    },
                    {
                        null, null, null, null, null, null, null
                    },
                    {
                        null, null, null, null, null, null, null
                    },
                    {
                        null, null, null, null, null, null, null
                    }
                },
                new String[]{
                    "Sl No", "Id", "Code", "Name", "Add1", "Add2", "Pincode"
                }) {

            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false
            };

            // The index check covers results wider than seven columns: setDataVector keeps this
            // model instance, so columns beyond index 6 also return false and no cell is ever
            // editable.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex < canEdit.length && canEdit[columnIndex];
            }
        });
        tbl_SearchDlg.setCursor(new Cursor(Cursor.HAND_CURSOR));
        tbl_SearchDlg.setGridColor(new Color(102, 102, 102));
        tbl_SearchDlg.setSelectionBackground(new Color(51, 102, 255));
        tbl_SearchDlg.setSelectionForeground(new Color(0, 0, 0));
        tbl_SearchDlg.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                tbl_SearchDlgMouseClicked(evt);
            }
        });
        // Only keyPressed acts; keyReleased calls an empty handler.
        tbl_SearchDlg.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                tbl_SearchDlgKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                tbl_SearchDlgKeyReleased(evt);
            }
        });

        jScrollPane1.setViewportView(tbl_SearchDlg);

        // Key release, not key press, is used so the field's text already includes the typed
        // character when the search runs.
        txt_ItemName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_ItemNameKeyReleased(evt);
            }
        });

        jLabel1.setText("Item Name");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_ItemName, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txt_ItemName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1))
        );

        // The scroll pane starts at 380 by 280 and takes any extra space when the dialog is
        // resized.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }
    /**
     * The three Id fields start at "0" and keep their last values when the dialog closes without a
     * pick.
     */
    public String IdValue = "0";
    public String IdValue1 = "0";
    public String IdValue2 = "0";


    private void tbl_SearchDlgMouseClicked(MouseEvent evt) {
        try {

            // rowAtPoint gives -1 for a click below the last row; a double click there makes
            // getValueAt throw and the catch shows the message.
            int row = tbl_SearchDlg.rowAtPoint(new Point(evt.getX(), evt.getY()));


            // A single click only selects the row; only a double click copies the values and
            // closes.
            if (evt.getClickCount() == 2) {

                IdValue = tbl_SearchDlg.getValueAt(row, 0).toString();
                IdValue1 = tbl_SearchDlg.getValueAt(row, 1).toString();
                IdValue2 = tbl_SearchDlg.getValueAt(row, 2).toString();

                FINYEAR_ID = tbl_SearchDlg.getValueAt(row, 4).toString();





                dispose();

            }



        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }

    }

    /**
     * Key listeners run before the table's own Enter binding, which moves the selection down, so
     * the row read here is the highlighted one.
     */
    private void tbl_SearchDlgKeyPressed(KeyEvent evt) {
        try {
            int row = tbl_SearchDlg.getSelectedRow();

            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

                IdValue = tbl_SearchDlg.getValueAt(row, 0).toString();
                IdValue1 = tbl_SearchDlg.getValueAt(row, 1).toString();
                IdValue2 = tbl_SearchDlg.getValueAt(row, 2).toString();

                FINYEAR_ID = tbl_SearchDlg.getValueAt(row, 4).toString();
                dispose();

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void tbl_SearchDlgKeyReleased(KeyEvent evt) {
    }
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JTextField txt_ItemName;

    /**
     * Each key release runs a new query, so the table follows the text as it is typed.
     */
    private void txt_ItemNameKeyReleased(KeyEvent evt) {
        try {

            // The trailing % makes a prefix match: "par" becomes "par%", and an empty field gives
            // "%", which lists every matching row for the company.
            String strSearch = txt_ItemName.getText() + "%";

            // The same pattern fills all three LIKE placeholders, so a row matches when the item
            // name, batch number or maker code starts with the text; only items with I_Value '1'
            // in company COM_ID are returned.
            sql = "SELECT  IM.Item_MId,IM.BatchNo,I.ItemName as ItemName,IM.ExpiryDate,IM.Qty,IM.OpenDate,IM.P_Rate,IM.SalesRate ,IM.MRPRate  FROM  Item_Medical IM "
                    + "left join item  I on I.itemid =IM.ItemId "
                    + "where   (I.ItemName LIKE ? or IM.BatchNo LIKE ?  or IM.MFGCode LIKE ?)  "
                    + "and I.I_Value='1' and IM.CompanyId=? "
                    + "ORDER BY I.itemid,IM.BatchNo ASC";

            // The statement is prepared on the connection behind con.stmt, so the typed text is
            // bound as a parameter rather than placed into the SQL text.
            PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
            try {
                ps.setString(1, strSearch);
                ps.setString(2, strSearch);
                ps.setString(3, strSearch);
                // COM_ID holds the company id from setTable or setTable_Search.
                ps.setString(4, COM_ID);
                // The results are fully read into the table before the finally block closes the
                // statement, which also closes its result set.
                showSearchResult(ps.executeQuery());
            } finally {
                ps.close();
            }
            // Runs after the reload so its widths override the stored ones; in this result column
            // 1 is Item_MId and column 2 BatchNo, which a pick copies into IdValue1 and IdValue2.
            setTable_SalesPurchase();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    int One = 0;
    int Two = 0;
    int Three = 0;
    int Four = 0;
    int Five = 0;
    int Six = 0;


    /**
     * Opens the dialog alone with a new JFrame as owner, showing only the placeholder rows because
     * no query is run.
     */
    public static void main(String args[]) {
        try {
            // Switches to the Nimbus look and feel when it is installed; otherwise the default
            // stays and any failure is only logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(SearchDlgForm_Find.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(SearchDlgForm_Find.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(SearchDlgForm_Find.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(SearchDlgForm_Find.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The dialog is created and shown on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                SearchDlgForm_Find dialog = new SearchDlgForm_Find(new JFrame(), true);
                // Closing this standalone window ends the whole process.
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.getContentPane().setBackground(BrasaTra_2.light_blue);

                dialog.setVisible(true);
            }
        });
    }
}
