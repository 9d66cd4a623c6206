/*
 * A modal Swing picker that fills a table from an SQL query and returns the chosen row through
 * public fields. Each load swaps the table's rows and columns for the query result, adds a leading
 * serial-number column, and then applies the column widths, row height and font size stored
 * earlier by setTable_ColumnWidth. On every key release, the item-name field rebuilds a stock
 * query and reloads the table through setTable_Search. Double-click, Enter or Space copies columns
 * 0, 1, 2 and 4 of the selected row into IdValue, IdValue1, IdValue2 and FINYEAR_ID and disposes
 * the dialog, so the caller can read them. Escape closes the dialog without touching those fields.
 */
package BrasaTra;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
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
import javax.swing.table.DefaultTableModel;

public class SearchDlgForm_Find_Qty extends javax.swing.JDialog {
    
    /**
     * Every query here runs on this connection's shared stmt, and each ResultSet is read to its
     * end before the table is updated.
     */
    DbConn con=new DbConn();
    Color light_blue=BrasaTra_2.light_blue;
    
    /**
     * FINYEAR_ID is filled from view column 4 of the picked row. COM_ID holds the company id
     * passed to the last load, and the typed search reuses it as its company filter.
     */
    public String FINYEAR_ID,COM_ID;
    
    /**
     * Holds the last query run, whether a caller passed it in or the typed search built it.
     */
    String  sql="";
    Vector columnNames = new Vector();
    int tblrowCount = 1;int rowCount = 0;
    /**
     * Set by setTable_ColumnWidth and applied by setTable_Search after each load, because the
     * table keeps no per-load font of its own here.
     */
    int RowHeight = 0; int FontSize = 0;
    /**
     * A pick puts the serial number from column 0 in IdValue and the first two query columns in
     * IdValue1 and IdValue2. If the dialog closes by Escape or the title bar, all three keep "0"
     * or the values from an earlier pick.
     */
    public String IdValue = "0";
    public String IdValue1 = "0";
    public String IdValue2 = "0";
    /**
     * Pixel widths for view columns 0 to 6. setTable_ColumnWidth stores them and every load
     * applies them again, because setDataVector rebuilds the columns and discards earlier widths.
     * When left at 0, columns 0 and 1 get a min and max of 0 and are hidden.
     */
    int Zero=0;int One=0;int Two = 0;int Three=0;int Four=0;int Five=0;int Six=0;

    public SearchDlgForm_Find_Qty(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
       
// The binding sits in the window-wide input map, so Escape closes the dialog whether focus is in
// the text field or the table. Since dispose skips the pick code, the result fields keep their old
// values.
getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Cancel");
getRootPane().getActionMap().put("Cancel", new AbstractAction() {

    @Override
    public void actionPerformed(ActionEvent e) {
        dispose();
    }
});
// This entry goes in the table's own WHEN_FOCUSED map, so it overrides the look-and-feel's Space
// action on the table and makes Space pick the row the same way Enter and double-click do.
tbl_SearchDlg.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "Space");
tbl_SearchDlg.getActionMap().put("Space", new AbstractAction() {
    
        @Override
        public void actionPerformed(ActionEvent e) {
            try
            {
            // With nothing selected, getSelectedRow returns -1 and getValueAt throws. The catch
            // then shows the message and the dialog stays open.
            int row = tbl_SearchDlg.getSelectedRow();
            // JTable.getValueAt takes view indices, so the pick follows the row as sorted by the
            // header and the columns as they are currently ordered on screen.
            IdValue = tbl_SearchDlg.getValueAt(row,0).toString();
            IdValue1 = tbl_SearchDlg.getValueAt(row,1).toString();
            IdValue2 = tbl_SearchDlg.getValueAt(row,2).toString();
            FINYEAR_ID = tbl_SearchDlg.getValueAt(row,4).toString();
        dispose();
            
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
      }
      });
        // Styling runs after initComponents, because it needs the components that method creates.
        Text_Style();
        setTitle("INFINE SOLUTIONS");
        
      
    }
    /**
     * Keystroke and action-map key used by installEscapeCloseOperation; the string only links the
     * input-map entry to its action.
     */
    private static final KeyStroke escapeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    public static final String dispatchWindowClosingActionMapKey = "com.spodding.tackline.dispatch:WINDOW_CLOSING";
    
    /**
     * Static helper for any JDialog. Escape posts a WINDOW_CLOSING event instead of disposing
     * directly, so the dialog's window listeners and its default close operation run just as they
     * do for the title-bar close button.
     */
    public static void installEscapeCloseOperation(final JDialog dialog) {
        Action dispatchClosing = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                dialog.dispatchEvent(new WindowEvent(
                    dialog, WindowEvent.WINDOW_CLOSING
                ));
            }
        };
        JRootPane root = dialog.getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
            escapeStroke, dispatchWindowClosingActionMapKey);
        root.getActionMap().put(dispatchWindowClosingActionMapKey, dispatchClosing);
    }
  
    
/**
 * Paints the viewport, header, content pane and top panel in the shared light blue and gives the
 * search field a rounded border. The header's border is removed so it blends into the viewport.
 */
private void Text_Style()
    {
    jScrollPane1.getViewport().setBackground(light_blue);jScrollPane1.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
    tbl_SearchDlg.getTableHeader().setBackground(light_blue);tbl_SearchDlg.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
    getContentPane().setBackground(light_blue);
    txt_ItemName.setBorder(new RoundedCornerBorder());jPanel1.setBackground(light_blue);
      
    }  
    /**
     * Loads a query result, then focuses the table with the first row selected so Enter or Space
     * can pick right away. Example: a query returning 3 rows of 10 columns gives an 11-column
     * model headed Slno plus the query's column names, with serials 1, 2 and 3. The width block
     * below needs at least 7 model columns. A query of fewer than 6 columns therefore throws after
     * the rows are already shown, and only the message appears.
     */
    public void setTable(String searchText, String query,String ComID)
    {
        try
        {
            COM_ID=ComID;
            sql = query;
            ResultSet rs= con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_SearchDlg.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from the end so the indices of the remaining rows do not shift
            // during the loop.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            // Headers come from the result's metadata, so the table takes on the shape of whatever
            // query it is given.
            ResultSetMetaData md = rs.getMetaData();

            //  Get column names
            int cols = md.getColumnCount();
            Vector columnNames = new Vector();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            // rowCount acts as the 1-based serial of the next row and is set back to 1 once
            // loading ends.
            rowCount = 1;
            Vector data = new Vector();

            while (rs.next()) {
                // Each row holds the Integer serial followed by every column read with getString,
                // so an SQL NULL becomes a null cell.
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            // Replacing both data and column names fires a structure change, and the JTable
            // rebuilds its columns. Widths and header settings made before this are lost, which is
            // why they are applied again below.
            dm.setDataVector(data, columnNames);
            rowCount = 1;
           
             tbl_SearchDlg.requestFocus();
            // Selects view row 0 with column 1 as the lead cell, even though column 1 may be
            // hidden at width 0.
            tbl_SearchDlg.changeSelection(0, 1, false, false);
             BrasaTra_2.setNewTableHead(tbl_SearchDlg);
             BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);
             
          // On the freshly rebuilt columns, giving columns 0 and 1 equal min and max pins them at
          // the stored width, and 0 hides them. Columns 2 to 6 get only a minimum and can grow
          // with the table.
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

        catch(Exception e)
        {
          JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
     /**
      * Performs the same load as setTable for the typed search. It leaves focus and selection
      * alone, so typing can continue in the text field, and it also applies the stored row height
      * and font size.
      */
     public void setTable_Search(String searchText, String query,String ComID)
    {
        try
        {
            COM_ID=ComID;
            sql = query;
            System.out.println("sql" + sql); 
            ResultSet rs= con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_SearchDlg.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();

            //  Get column names
            int cols = md.getColumnCount();
            Vector columnNames = new Vector();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector data = new Vector();

            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            dm.setDataVector(data, columnNames);
            rowCount = 1;
          
             
             BrasaTra_2.setNewTableHead(tbl_SearchDlg);
             BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg); 
             
            // JTable rejects row heights below 1 with an IllegalArgumentException, so
            // setTable_ColumnWidth must have stored a positive height before this runs. Otherwise
            // the catch shows the message and the font and widths below are not applied.
            tbl_SearchDlg.setRowHeight(RowHeight);
            tbl_SearchDlg.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN,FontSize));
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

        catch(Exception e)
        {
         JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
     /**
      * A fixed layout preset with a 50-pixel serial column and column 1 hidden. Presets like this
      * change only the current columns; the next load rebuilds the columns and applies the stored
      * widths instead.
      */
     public void table_ColumnWidth()
    {
        try
        {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);
        }
        catch(Exception e)
        {
           JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
      /**
       * Same as table_ColumnWidth, except column 2 is also set to 200 pixels.
       */
      public void table_ColumnWidth_ItemSearch()
    {
        try
        {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(200);
        }
        catch(Exception e)
        {
           JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
      
      /**
       * Preset with a 40-pixel serial column, columns 1 and 2 hidden, and column 3 set to 200
       * pixels.
       */
      public void setTable_Company()
   {
          try 
          {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMaxWidth(200);
            
            
        } catch (Exception ex)
        {
            
           JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
      /**
       * Preset the typed search applies right after each load, on top of the stored widths.
       * Columns 2 and 3 get only minimums of 90 and 250, and columns 4 to 6 keep their stored
       * minimums.
       */
      public void setTable_SalesPurchase()
    {
        try
        {   
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(90);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(250);      
        }
        catch(Exception ex)
        {
             JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
      public void setTable_Customer()
    {
        try
        {
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(50);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMaxWidth(200);
            
            
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
     /**
      * Stores seven column widths, a row height and a font size for every later load, and applies
      * them to the current columns at once. The table must already have at least 7 columns; the
      * designer model has exactly 7. Row_Height must be at least 1, or setRowHeight throws and the
      * font size is stored but not applied. If getColumn throws first, the widths are kept but the
      * row height and font are not stored.
      */
     public void setTable_ColumnWidth(int intZero,int intOne,int intTwo,int intThree,int intFour, int intFive,int intSix,int Row_Height,int Font_Size)
    {
        try
        {
             
           
            
            Zero=intZero;
            One=intOne;
            Two=intTwo;
            Three=intThree;
            Four=intFour;
            Five=intFive;
            Six=intSix;
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(Zero);

        tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(Zero);

        tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(One);

        tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(One);

        tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(Two);

        tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(Three);

        tbl_SearchDlg.getColumnModel().getColumn(4).setMinWidth(Four);

        tbl_SearchDlg.getColumnModel().getColumn(5).setMinWidth(Five);

        tbl_SearchDlg.getColumnModel().getColumn(6).setMinWidth(Six);
            
        FontSize=Font_Size;
        RowHeight=Row_Height;
       tbl_SearchDlg.setRowHeight(RowHeight);
       tbl_SearchDlg.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN,FontSize));
        }
        catch(Exception ex)
        {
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

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Header clicks sort only the view; the model keeps the query's row order.
        tbl_SearchDlg.setAutoCreateRowSorter(true);
        // Designer placeholder of 4 empty rows under 7 headers, which the first load replaces.
        // setDataVector keeps this anonymous model, so its isCellEditable still applies afterwards
        // and keeps every cell read-only whatever the column count, since any index past the 7
        // flags returns false.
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
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents
  /**
   * Only a double click picks. rowAtPoint returns -1 for a click below the last row, which makes
   * getValueAt throw, shows the message and leaves the dialog open.
   */
  private void tbl_SearchDlgMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbl_SearchDlgMouseClicked
        try{
            int row = tbl_SearchDlg.rowAtPoint(new Point(evt.getX(), evt.getY()));
            if(evt.getClickCount()==2)
            {                  
            IdValue = tbl_SearchDlg.getValueAt(row,0).toString();
            IdValue1 = tbl_SearchDlg.getValueAt(row,1).toString();
            IdValue2 = tbl_SearchDlg.getValueAt(row,2).toString();
            FINYEAR_ID = tbl_SearchDlg.getValueAt(row,4).toString();
            dispose();
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_tbl_SearchDlgMouseClicked

/**
 * Key listeners run before the table's key bindings, so the row read here is the one selected
 * before JTable's own Enter action moves the selection down a row.
 */
private void tbl_SearchDlgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_SearchDlgKeyPressed
       try{

            int row = tbl_SearchDlg.getSelectedRow();
            if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            {
           IdValue = tbl_SearchDlg.getValueAt(row,0).toString();
            IdValue1 = tbl_SearchDlg.getValueAt(row,1).toString();
            IdValue2 = tbl_SearchDlg.getValueAt(row,2).toString();
            FINYEAR_ID = tbl_SearchDlg.getValueAt(row,4).toString();
           dispose();
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
         
    }//GEN-LAST:event_tbl_SearchDlgKeyPressed

    private void tbl_SearchDlgKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_SearchDlgKeyReleased
    }//GEN-LAST:event_tbl_SearchDlgKeyReleased

    /**
     * Runs on every key release in the search field, including arrows and modifier keys, and
     * reloads the full result each time.
     */
    private void txt_ItemNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ItemNameKeyReleased
        
       try
       {
        StringBuilder str = new StringBuilder();   
       String strSearch =   txt_ItemName.getText(); 
       // Quotes are doubled so the typed text stays inside the SQL string literals
       str.append(strSearch.replace("'", "''"));
       
    // Matches item names that start with the text or barcodes that contain it, limited to items
    // with I_Value '1' in the company held in COM_ID. The inner join with the stock view keeps
    // only batches that have a row there, and ISNULL turns a missing brand or category name into
    // an empty string. Example: typing par gives ItemName LIKE 'par%' or Barcode LIKE '%par%',
    // while an empty field gives LIKE '%' and lists every such batch.
    sql ="SELECT IM.Item_MId,IM.BatchNo,I.ItemName as ItemName,ISNULL(C.C_Name,'') AS Category,ISNULL(B.B_Name,'') AS Brand , IM.OpenDate,IM.ExpiryDate,IM.SalesRate,IM.MRPRate as MRP,vw.BQty as BQty "+
         "FROM  Item_Medical IM left join item  I on I.itemid =IM.ItemId left join Brand B on b.BrandId=I.BrandName LEFT JOIN Category C ON C.CategoryId =I.Category "+
         "inner join VW_Item_Batchwise_StockView_GROUP_BY vw on vw.Item_MId=IM.Item_MId where (I.ItemName LIKE '"+str+"%' or  IM.Barcode LIKE '%"+str+"%') and I.I_Value='1' "+
         "and IM.CompanyId='"+String.valueOf(COM_ID).replace("'", "''")+"' "+
          "ORDER BY I.itemid,IM.BatchNo ASC";

           // The 10 query columns plus the serial make 11 model columns, enough for the 7-column
           // width block. With this query a pick puts Item_MId in IdValue1, BatchNo in IdValue2
           // and the Category text in FINYEAR_ID. The preset has to come after the load, because
           // the load rebuilds the columns.
           setTable_Search(str.toString(), sql,COM_ID);
            setTable_SalesPurchase();
               }
        catch(Exception ex)
        {
           JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        
    }//GEN-LAST:event_txt_ItemNameKeyReleased

    /**
     * Standalone launch for trying the dialog on its own: it uses Nimbus when that look-and-feel
     * is installed and exits the JVM when the window is closed from its title bar. No query runs,
     * so the designer's empty rows are what appears.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Qty.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Qty.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Qty.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm_Find_Qty.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The new JFrame is never shown; it only serves as the modal dialog's owner.
                SearchDlgForm_Find_Qty dialog = new SearchDlgForm_Find_Qty(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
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
