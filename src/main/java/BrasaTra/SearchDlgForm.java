/*
 * Shows a modal lookup dialog that fills a read-only table from any SQL query and lets the user
 * pick one row. A caller builds the dialog, calls setTable with its query, then one of the
 * column-width methods, and shows it. A double click, Enter or Space copies cells of the chosen
 * row into IdValue, IdValue1, IdValue2, FINYEAR_ID and COM_ID and disposes the dialog; Escape
 * disposes it with those fields unchanged. Each dialog opens its own database connection through
 * DbConn as it is constructed.
 */
package BrasaTra;

import java.awt.Color;
import java.awt.Font;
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
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class SearchDlgForm extends javax.swing.JDialog  {
  /**
   * Created during construction, before the constructor body runs; if the connection failed,
   * con.stmt is null and setTable ends in its catch with a message dialog.
   */
  DbConn con=new DbConn();
    Color light_blue =BrasaTra_2.light_blue;
    public String FINYEAR_ID;
    public String COM_ID;
    String sql="";
    Vector columnNames = new Vector();
    int tblrowCount=1;
    int rowCount=0;
    int RowHeight=0; int FontSize=0;
    /**
     * These start at "0" and change only when a row is picked, so a dialog closed with Escape
     * leaves them at "0" and FINYEAR_ID and COM_ID at null.
     */
    public String IdValue="0";
    public String IdValue1="0";
    public String IdValue2="0";
    
    /**
     * Creates new form SearchDlgForm
     */
    public SearchDlgForm(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Escape calls dispose directly, with no WINDOW_CLOSING event, so windowClosing listeners
        // do not see it and no result field is set.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Cancel");
        getRootPane().getActionMap().put("Cancel", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        
        // SPACE picks the selected row and closes the dialog.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "Space");
        getRootPane().getActionMap().put("Space", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                
                try{    
                        // getSelectedRow gives a view index, matching what getValueAt expects, so
                        // a header-sorted table still yields the row as shown; with no selection
                        // it is -1, getValueAt throws, and the catch shows a message and leaves
                        // the dialog open.
                        int row = tbl_SearchDlg.getSelectedRow();
                        // Column 0 is the running number added by setTable and column 1 the first
                        // query column, so column 4 needs a query of at least four columns; a SQL
                        // NULL cell makes toString throw, and nothing is disposed.
                        IdValue = tbl_SearchDlg.getValueAt(row,0).toString();
                        IdValue1=tbl_SearchDlg.getValueAt(row,1).toString();
                        IdValue2=tbl_SearchDlg.getValueAt(row,2).toString();
                        FINYEAR_ID =tbl_SearchDlg.getValueAt(row,4).toString();
                         COM_ID =tbl_SearchDlg.getValueAt(row,0).toString();
                        dispose();
                    }
                  catch(Exception ex)
                    {
                        JOptionPane.showMessageDialog(null, ex.getMessage());
                    }
                
            }
        });
        
        
        
        
        
        
        // Must follow initComponents, which creates the scroll pane and table styled here.
        Text_Style();
        setTitle("SAMPLE APPS");
         
    }
 private static final KeyStroke escapeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    /**
     * Action-map key that pairs the Escape stroke with the closing action in
     * installEscapeCloseOperation; the input map and action map must use the same string.
     */
    public static final String dispatchWindowClosingActionMapKey = "com.spodding.tackline.dispatch:WINDOW_CLOSING";

/**
 * Binds Escape on any dialog to a synthetic WINDOW_CLOSING event, so the dialog's default close
 * operation and its window listeners run as for the title-bar close button, unlike the plain
 * dispose bound in the constructor.
 */
public static void installEscapeCloseOperation(final JDialog dialog) {
    Action dispatchClosing = new AbstractAction() {
        public void actionPerformed(ActionEvent event) {
            dialog.dispatchEvent(new WindowEvent(
                dialog, WindowEvent.WINDOW_CLOSING));
        }
    };
    JRootPane root = dialog.getRootPane();
    root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
        put(escapeStroke, dispatchWindowClosingActionMapKey);
    root.getActionMap().put(dispatchWindowClosingActionMapKey, dispatchClosing);
}
    private void Text_Style()
 { jScrollPane1.getViewport().setBackground(light_blue);
            jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));
            tbl_SearchDlg.getTableHeader().setBackground(light_blue);
            tbl_SearchDlg.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
            getContentPane().setBackground(light_blue);
            BrasaTra_2.setNewTableHead(tbl_SearchDlg);
            BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);
 }
    
   /**
    * Runs the query on the dialog's statement and replaces both rows and columns of the model.
    * Example: a query returning CODE and NAME for two records gives columns Slno, CODE, NAME and
    * rows (1, c1, n1), (2, c2, n2). Values are read with getString, so SQL NULL becomes a null
    * cell.
    */
   public void setTable( String title,String query)
    {
         try
        {
                    sql=query;
                    ResultSet rs = con.stmt.executeQuery(sql);
                     DefaultTableModel dm=(DefaultTableModel) tbl_SearchDlg.getModel();
                    int tbl_rowCount = dm.getRowCount();
                    // Removes back to front so each removal does not shift the indexes still to
                    // visit.
                    for (int i = tbl_rowCount - 1; i >= 0; i--) {
                    dm.removeRow(i);
                    }
                    ResultSetMetaData md = rs.getMetaData();
                    int cols = md.getColumnCount();
                    Vector columnNames = new Vector();
                    // Get column headers
                    columnNames.add("Slno");
                    for (int column = 1; column <= cols; column++)
                    {
                        columnNames.add(md.getColumnName(column));
                    }
                    // Get row data
                    rowCount = 1;
                    Vector<Vector<Object>> data = new Vector<Vector<Object>>();
                    while (rs.next()) {
                    Vector row = new Vector(cols);
                    row.addElement(rowCount);
                    for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                    }

                        data.add(row);
                        rowCount++;
                    }
                    // Replacing the column vector makes JTable rebuild its TableColumns and lose
                    // earlier width settings, so a width method must run after this call. The
                    // model keeps the read-only subclass from initComponents.
                    dm.setDataVector(data, columnNames);
                    rowCount=1;
                    tbl_SearchDlg.requestFocus();
                    // Selects the first row so Enter or Space picks it without a click; on an
                    // empty result there is no row to read, and a pick ends in the catch with a
                    // message.
                    tbl_SearchDlg.changeSelection(0, 1, false, false);
                    BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);
                 
        }
        
    catch(Exception e)
    {
                JOptionPane.showMessageDialog(this, e.getMessage());

    }
    }
   
   
   
    /**
     * Fixes the counter column at 50 pixels and hides column 1. The minimum is set before the
     * maximum because TableColumn keeps the maximum no lower than the minimum, so setting max 0
     * first would leave the column at its old minimum.
     */
    public void table_ColumnWidth()
    {
        try{
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(50); //Sl.No
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(50); //Sl.No
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0); //Id
                    }
        catch(Exception e)
        {
           // An index beyond the table's columns throws; widths set before it stay, the rest are
           // skipped, and only this message appears.
           JOptionPane.showMessageDialog(this, e.getMessage());

        }
    }
    
    
    
    
     /**
      * As table_ColumnWidth, plus a floor of 200 pixels on column 2, which may still grow wider.
      */
     public void table_ColumnWidth_ItemSearch()
    {
        try{
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(50); //Sl.No
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(50); //Sl.No
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0); //Id
                    tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(200);
                    
                    }
        catch(Exception e)
        {
           JOptionPane.showMessageDialog(this, e.getMessage());

        }
    }
    
    
    
   /**
    * Counter fixed at 40, columns 1 and 2 hidden, column 3 fixed at 200; needs at least three
    * query columns.
    */
   public void setTable_Company()
   { 
        try{
            tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);
            
            tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0); //id
            
            tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(0);
            tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(0);
            
            tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(200);
            tbl_SearchDlg.getColumnModel().getColumn(3).setMaxWidth(200);
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } 
   }
   /**
    * Counter and column 2 fixed at 40, column 1 hidden, column 3 at least 250 wide.
    */
   public void setTable_SalesPurchase()
   { 
    
        try{
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);
                    
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0); //id
                    
                    tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(40);
                    tbl_SearchDlg.getColumnModel().getColumn(2).setMaxWidth(40);
                    
                    tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(250);
        }
            catch(Exception ex)
            {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            } 
   }
   
    /**
     * Applies header styling, row height and a plain Arial font of FontSize points, fixes column 0
     * at Zero and hides column 1; Two to Six are only minimum widths. Needs seven table columns: a
     * five-column query throws at column 6 after columns 0 to 5 are set.
     */
    public void setTable_Width_Customize(int Zero,int One,int Two,int Three,int Four ,int Five,int Six,int RowHeight,int FontSize)
    {
            try{
                   BrasaTra_2.setNewTableHead(tbl_SearchDlg);
                   BrasaTra_2.HeaderRenderer_Align(tbl_SearchDlg);
                   tbl_SearchDlg.setRowHeight(RowHeight);
                   tbl_SearchDlg.setFont(new Font("Arial", Font.PLAIN, FontSize));
                   tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(Zero);
                   tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(Zero);//S.No
                   tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
                   tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0); //Id
                   tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(Two);
                   tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(Three);
                   tbl_SearchDlg.getColumnModel().getColumn(4).setMinWidth(Four);
                   tbl_SearchDlg.getColumnModel().getColumn(5).setMinWidth(Five);
                   tbl_SearchDlg.getColumnModel().getColumn(6).setMinWidth(Six);
    
            }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }    
   
   
   /**
    * Counter fixed at 40, column 1 hidden, column 2 fixed at 50 and column 3 at 200.
    */
   public void setTable_Customer()
   { 
    
        try{
            
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(40);
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(40);
                    
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(0);
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMaxWidth(0); //id
                    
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
    * Only column 0 is fixed; column 1 is not hidden but gets a minimum of col1Width, like columns
    * 2 to 5. Needs at least five query columns.
    */
   public void setTable_ColumnWidth(int col0Width, int col1Width, int col2Width, int col3Width, int col4Width, int col5Width)
    {
           
            try{
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMinWidth(col0Width); //SLNO
                    tbl_SearchDlg.getColumnModel().getColumn(0).setMaxWidth(col0Width); //SLNO
                    
                    tbl_SearchDlg.getColumnModel().getColumn(1).setMinWidth(col1Width); //ID
                   
                    tbl_SearchDlg.getColumnModel().getColumn(2).setMinWidth(col2Width);
                    tbl_SearchDlg.getColumnModel().getColumn(3).setMinWidth(col3Width);
                    tbl_SearchDlg.getColumnModel().getColumn(4).setMinWidth(col4Width);
                    tbl_SearchDlg.getColumnModel().getColumn(5).setMinWidth(col5Width);
        }
            catch(Exception ex)
            {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tbl_SearchDlg = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        tbl_SearchDlg.setAutoCreateRowSorter(true);
        // Placeholder columns and four empty rows, shown until setTable replaces both.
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
                // Checking the index against the seven-entry array makes columns beyond index 6,
                // added by setTable, return false too instead of throwing, so every cell stays
                // read-only.
                return columnIndex < canEdit.length && canEdit [columnIndex];
            }
        });
        tbl_SearchDlg.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        tbl_SearchDlg.setGridColor(new java.awt.Color(102, 102, 102));
        tbl_SearchDlg.setSelectionBackground(new java.awt.Color(0, 102, 255));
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

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    private void tbl_SearchDlgMouseClicked(java.awt.event.MouseEvent evt) {                                           
        
        try{        
            
           
            // rowAtPoint returns -1 for a click below the last row; getValueAt then throws and
            // only a message is shown.
            int row = tbl_SearchDlg.rowAtPoint(new Point(evt.getX(), evt.getY()));
            if(evt.getClickCount()==2)
            {
                
                // Same cells as the Space action, taken from the clicked row instead of the
                // selection.
                IdValue = tbl_SearchDlg.getValueAt(row,0).toString();
                IdValue1=tbl_SearchDlg.getValueAt(row,1).toString();
                IdValue2=tbl_SearchDlg.getValueAt(row,2).toString();
                FINYEAR_ID =tbl_SearchDlg.getValueAt(row,4).toString();
                COM_ID =tbl_SearchDlg.getValueAt(row,0).toString();
                dispose();  
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }                                          

    private void tbl_SearchDlgKeyPressed(java.awt.event.KeyEvent evt) {  
        
        try{    int row = tbl_SearchDlg.getSelectedRow();
            
             // Key listeners run before the table's own Enter binding, which moves the selection
             // down a row, so the row read above is still the one the user chose.
             if(evt.getKeyCode()==KeyEvent.VK_ENTER)
             {
                 IdValue = tbl_SearchDlg.getValueAt(row,0).toString();
                IdValue1=tbl_SearchDlg.getValueAt(row,1).toString();
                IdValue2=tbl_SearchDlg.getValueAt(row,2).toString();
                FINYEAR_ID =tbl_SearchDlg.getValueAt(row,4).toString();
                COM_ID =tbl_SearchDlg.getValueAt(row,0).toString();
                
                dispose();
              }  
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }                                         

    private void tbl_SearchDlgKeyReleased(java.awt.event.KeyEvent evt) {                                          
       
        
        
        
    }                                         

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Uses Nimbus when installed; otherwise the default look and feel stays and any
            // failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SearchDlgForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with a hidden parent frame; closing through the title bar ends
                // the JVM via this listener, while Escape only disposes the dialog.
                SearchDlgForm dialog = new SearchDlgForm(new javax.swing.JFrame(), true);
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

    // Variables declaration - do not modify                     
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tbl_SearchDlg;
    // End of variables declaration                   
}
