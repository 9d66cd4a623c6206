/*
 * Shows query results in a modal table so the user can pick one row, then hands the pick back
 * through public fields. A caller loads rows with setTable or setTable_Search, or the user types
 * in the item-name box, which runs a parameterised item query for COM_ID. Each load rebuilds the
 * table model with a leading Slno counter column and then reapplies the stored column widths.
 * setTable_ColumnWidth must run before any load through showSearchResult, because it also supplies
 * the row height that load applies. A double click, Enter or Space copies view columns 0, 1, 2 and
 * 4 of the selected row into IdValue, IdValue1, IdValue2 and FINYEAR_ID and disposes the dialog,
 * while Escape disposes it without touching them.
 */
package BrasaTra;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Modal pick list. A caller fills it through setTable, setTable_Search or the item-name box, shows
 * it, and after it closes reads IdValue, IdValue1, IdValue2 and FINYEAR_ID from the row the user
 * chose, and COM_ID, the company it was given.
 */
public class SearchDlgForm_Find_Price123 extends javax.swing.JDialog {

    /**
     * Shared connection holder: setTable and setTable_Search run their SQL through its stmt, and
     * the item-name search prepares a statement on that statement's connection.
     */
    DbConn con = new DbConn();
    Color light_blue = BrasaTra_2.light_blue;

    /**
     * Set only by a pick, from view column 4, and stays null if the dialog closes without one.
     */
    public String FINYEAR_ID;
    /**
     * Company id passed to setTable or setTable_Search. The item-name search binds it as both of
     * its CompanyId parameters, so one of those calls has to come before the user types.
     */
    public String COM_ID;
    /**
     * Last SQL text run, whether the caller passed it in or the item-name search built it.
     */
    String sql = "";
    Vector columnNames = new Vector();
    int tblrowCount = 1;
    /**
     * Running Slno counter while a result set is copied. It starts at 1, goes up after each row
     * and is reset to 1 afterwards, so three rows get Slno 1, 2 and 3.
     */
    int rowCount = 0;
    /**
     * Row height and font size applied after each showSearchResult load. Both stay 0 until
     * setTable_ColumnWidth runs, and JTable rejects a row height of 0 with
     * IllegalArgumentException.
     */
    int RowHeight = 0, FontSize = 0;
    /**
     * Picked values from view columns 0, 1 and 2. They start as "0" and keep their last value when
     * the dialog is closed with Escape or the title bar.
     */
    public String IdValue = "0";
    public String IdValue1 = "0";
    public String IdValue2 = "0";
    /**
     * Remembered widths for view columns 0 to 6, reapplied after each reload because a new column
     * set discards earlier widths. Columns 0 and 1 are pinned to a min and max, columns 2 to 6 get
     * only a minimum, and all of them are 0 until setTable_ColumnWidth runs.
     */
    int Zero = 0, One = 0, Two = 0, Three = 0, Four = 0, Five = 0, Six = 0;

    public SearchDlgForm_Find_Price123(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        //ESC CLOSE CODING
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0), "Cancel");
        // Escape anywhere in the window disposes the dialog at once without assigning the pick
        // fields, so the caller finds them unchanged.
        getRootPane().getActionMap().put("Cancel",
                new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

         //SPACE PRESS CODING
        tbl_SearchDlg.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(
                KeyEvent.VK_SPACE, 0), "Space");
        // Space on the table picks the selected row the same way Enter and a double click do; in
        // the item-name box it stays text. All three read the same fixed view columns: 0 is the
        // Slno counter added by showSearchResult, and 1 onward are the query's columns in order.
        tbl_SearchDlg.getActionMap().put("Space",
                new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Returns -1 when nothing is selected; getValueAt then throws, and the message
                    // box reports the error instead of closing the dialog.
                    int row = tbl_SearchDlg.getSelectedRow();
                    IdValue = tbl_SearchDlg.getValueAt(row, 0).toString();
                    IdValue1 = tbl_SearchDlg.getValueAt(row, 1).toString();
                    IdValue2 = tbl_SearchDlg.getValueAt(row, 2).toString();
                    FINYEAR_ID = tbl_SearchDlg.getValueAt(row, 4).toString();
                    dispose();

                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        });

        // Runs after initComponents because it styles the components created there.
        Text_Style();

      
        this.setTitle("INFINE SOLUTIONS");
    }
    //VARIABLE DECLARATION
    //This Is Used For As A DefaultCloseOperation
    private final static KeyStroke escapeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    /**
     * Action-map key for installEscapeCloseOperation. Any string works as long as no other action
     * on the root pane uses it.
     */
    public final static String dispatchWindowClosingActionMapKey = "com.spodding.tackline.dispatch:WINDOW_CLOSING";

    /**
     * This method, when called on a JDialog instance, will treat the escape key
     * as a standard window close. i.e. pressing escape will dispose of the
     * JDialog instance, but still allow the JDialog to have handle {@link Window#WINDOW_CLOSING} events
     * in a {@link WindowListener} or setting {@link JDialog#setDefaultCloseOperation(int)}
     * to {@link WindowConstants#EXIT_ON_CLOSE}.
     * <p>
     * Note: All registered {@link WindowListener} instances will be notified of the
     * {@link Window#WINDOW_CLOSING} event when escape is pressed InstallDefaultEscapeCloseOperation().
     *
     * @param dialog the JDialog to receive this behaviour.
     */
    public static void installEscapeCloseOperation(final JDialog dialog) {
        Action dispatchClosing = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent event) {
                dialog.dispatchEvent(new WindowEvent(
                        dialog, WindowEvent.WINDOW_CLOSING));
            }
        };
        JRootPane root = dialog.getRootPane();
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child holds focus. On this dialog the
        // put would replace the constructor's Cancel binding for the same keystroke.
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                escapeStroke, dispatchWindowClosingActionMapKey);
        root.getActionMap().put(dispatchWindowClosingActionMapKey, dispatchClosing);
    }

    //USED FOR STYLE
    private void Text_Style() {
        // The viewport colour shows below the last row when there are few results.
        jScrollPane1.getViewport().setBackground(light_blue);

        jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));
        tbl_SearchDlg.getTableHeader().setBackground(light_blue);
        tbl_SearchDlg.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        getContentPane().setBackground(light_blue);
        txt_ItemName.setBorder(new RoundedCornerBorder());
        jPanel1.setBackground(light_blue);

    }
//SALES AND PURCHASES SEARCH TABLE

    public void setTable(String searchText, String query, String ComID) {
        // Runs the query as given and replaces the table with its result. Unlike setTable_Search,
        // it focuses the table and selects the first row so Enter or Space can pick straight away,
        // and it leaves row height and font as they are. Any SQL or column error is shown in a
        // message box.
        try {
            COM_ID = ComID;
            sql = query;
            ResultSet rs = con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_SearchDlg.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Clears from the last row down so that each removal leaves the lower indexes in
            // place.
            for (int i = (tbl_rowCount - 1); i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            // Local header list: Slno first, then each query column name in order.
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();

            while (rs.next()) {
                // Each model row is the Slno counter followed by every column read as a string, so
                // numeric ids come back as text.
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount = rowCount + 1;
            }
            // A new column set makes the table rebuild its columns and row sorter, which drops
            // earlier widths; that is why the widths are set again below.
            dm.setDataVector(data, columnNames);
            rowCount = 1;

            tbl_SearchDlg.requestFocus();
            // Selects row 0 at column 1 so Enter or Space has a row to pick without a click.
            tbl_SearchDlg.changeSelection(0, 1, false, false);
            BrasaTra_2.setNewTableHead(tbl_SearchDlg);
            BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);
            // Widths come from Zero to Six. With fewer than six query columns there is no view
            // column 6, so getColumn throws and the error appears after the new rows are already
            // loaded.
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

    //ITEM NAME AND CODE SEARCH
    public void setTable_Search(String searchText, String query, String ComID) {
        // Runs the caller's SQL and loads it through showSearchResult, which also applies the
        // stored row height and font. Focus and selection are not changed.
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
     * Shared loader for setTable_Search and the item-name box. It does the same model rebuild and
     * Slno numbering as setTable, plus row height and font size. It throws instead of reporting,
     * so each caller's message box handles SQL, width or row-height errors.
     */
    private void showSearchResult(ResultSet rs) throws Exception {
            DefaultTableModel dm = (DefaultTableModel) tbl_SearchDlg.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = (tbl_rowCount - 1); i >= 0; i--) {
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
            // With RowHeight still 0 this throws IllegalArgumentException, so setTable_ColumnWidth
            // has to have run first.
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

    }

    /**
     * Fixed preset: a 50-pixel Slno column and a hidden column 1, whose value the pick handlers
     * still read into IdValue1. The preset is not stored, so the next reload goes back to the Zero
     * to Six widths.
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
     * Same as table_ColumnWidth, plus a fixed 200-pixel column 2.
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
     * Hides columns 1 and 2 while leaving them readable by the pick handlers, and fixes column 3
     * at 200 pixels.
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
     * Applied after each item-name search: a 40-pixel Slno column, a hidden ItemId column, and
     * minimums of 90 for ItemCode and 250 for ItemName. Columns 4 to 6 keep the minimums
     * showSearchResult set from Four to Six.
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
     * Like setTable_Company, but column 2 stays visible at a fixed 50 pixels.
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
     * Stores widths, row height and font size for every later reload and applies them now. It
     * needs at least seven view columns, which the placeholder model provides before any query. A
     * missing column throws before Font_Size and Row_Height are stored. Example: (40, 0, 90, 250,
     * 80, 80, 80, 25, 14) gives a 40-pixel Slno column, hides column 1, and draws 25-pixel rows in
     * 14-point Arial.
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

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tbl_SearchDlg = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        txt_ItemName = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();

        // Closing from the title bar disposes the dialog just as Escape does, leaving the pick
        // fields as they were.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Header clicks sort the rows. getValueAt and getSelectedRow work in view order, so a pick
        // reads the row as it is shown after sorting.
        tbl_SearchDlg.setAutoCreateRowSorter(true);
        // Seven placeholder columns give the width setters real columns before the first query,
        // and each load replaces them.
        tbl_SearchDlg.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null}
            },
            new String [] {
                "Sl No", "Id", "Code", "Name", "Add1", "Add2", "Pincode"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false
            };

            // canEdit covers the seven placeholder columns, and every cell, also in later columns,
            // is read-only so a double click picks the row instead of editing it.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex < canEdit.length && canEdit [columnIndex];
            }
        });
        tbl_SearchDlg.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        tbl_SearchDlg.setGridColor(new java.awt.Color(102, 102, 102));
        tbl_SearchDlg.setSelectionBackground(new java.awt.Color(51, 102, 255));
        tbl_SearchDlg.setSelectionForeground(new java.awt.Color(0, 0, 0));
        tbl_SearchDlg.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_SearchDlgMouseClicked(evt);
            }
        });
        tbl_SearchDlg.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbl_SearchDlgKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tbl_SearchDlgKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_SearchDlg);

        // Every key release, including arrows and Shift, runs the item query again.
        txt_ItemName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_ItemNameKeyReleased(evt);
            }
        });

        jLabel1.setText("Item Name");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jLabel1)));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(
                javax.swing.GroupLayout.Alignment.TRAILING
                ,layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap()));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tbl_SearchDlgMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbl_SearchDlgMouseClicked
        try {

            // rowAtPoint gives -1 below the last row, so a double click there throws in getValueAt
            // and is only reported.
            int row = tbl_SearchDlg.rowAtPoint(new Point(evt.getX(), evt.getY()));
            // A single click only selects; the second click of a double click picks the row.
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

    }//GEN-LAST:event_tbl_SearchDlgMouseClicked

    private void tbl_SearchDlgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_SearchDlgKeyPressed
        try {
            // Key listeners run before the table's own key bindings, so this reads the row before
            // the default Enter action moves the selection to the next row.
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
    }//GEN-LAST:event_tbl_SearchDlgKeyPressed

    private void txt_ItemNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ItemNameKeyReleased
        try {
            String strSearch = txt_ItemName.getText();
            // Wraps the typed text in % so LIKE matches it anywhere. An empty box gives "%%",
            // which matches every non-null name or code.
            String pattern = "%" + strSearch + "%";


            // AND binds tighter than OR, so a row qualifies when its name or its code matches,
            // each time together with I_Value '1' and the company COM_ID. With Slno in front,
            // ItemId lands in view column 1 and ItemCode in column 2. ISNULL turns a missing brand
            // or category into an empty string, and the inner join drops items with no matching
            // unit.
            sql = "SELECT  Item.ItemId,Item.ItemCode,Item.ItemName,ISNULL(C.C_Name,'') AS Category,ISNULL(B.B_Name,'') AS Brand , Item.SalesRate as 'Price-1',Item.SalesRate2 as 'Price-2',Item.SalesRate3 as 'Price-3',Item.MRPRate as MRP,Item.SIGST as IGST  FROM  Item INNER JOIN   "
                    + "unit ON Item.S_U_Value = unit.UnitID left join Brand B on b.BrandId=Item.BrandName LEFT JOIN  Category C ON C.CategoryId =Item.Category where   Item.ItemName LIKE ? and Item.I_Value='1' and Item.CompanyId=? "
                    + "or  Item.ItemCode LIKE ?  and Item.I_Value='1' and Item.CompanyId=? ";
            System.out.println("sql" + sql);
            // Prepared on the shared statement's connection, with the typed text bound as a
            // parameter rather than joined into the SQL.
            PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
            try {
                ps.setString(1, pattern);
                ps.setString(2, COM_ID);
                ps.setString(3, pattern);
                ps.setString(4, COM_ID);
                showSearchResult(ps.executeQuery());
            } finally {
                // Closed only after showSearchResult has read every row, because closing the
                // statement also closes its result set.
                ps.close();
            }
            // Applied after the load because rebuilding the columns reset their widths.
            setTable_SalesPurchase();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }//GEN-LAST:event_txt_ItemNameKeyReleased

    /**
     * Registered in initComponents but does nothing, so key releases on the table have only the
     * table's default effect.
     */
    private void tbl_SearchDlgKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_SearchDlgKeyReleased
    }//GEN-LAST:event_tbl_SearchDlgKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Switches to Nimbus if it is installed; otherwise the default look and feel stays,
            // and any failure is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Price123.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Price123.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Price123.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Price123.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Standalone run with a throwaway parent frame and no query loaded, so the dialog
                // shows the empty placeholder rows.
                SearchDlgForm_Find_Price123 dialog = new SearchDlgForm_Find_Price123(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    // Exits the JVM when the window is closed from the title bar in this
                    // standalone run.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.getContentPane().setBackground(BrasaTra_2.light_blue);
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tbl_SearchDlg;
    private javax.swing.JTextField txt_ItemName;
    // End of variables declaration//GEN-END:variables
}
