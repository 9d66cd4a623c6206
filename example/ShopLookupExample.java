/*
 * The library's example: does with the four lookup dialogs what a form of the ERP does. It points
 * BrasaTra_2's connection fields at this machine, fills each dialog from a query, shows it
 * modally and prints the row that was picked. Start the SQL Server stand-in with the schema and
 * the sample data first (see README).
 */
import java.awt.EventQueue;

import javax.swing.JDialog;

import BrasaTra.BrasaTra_2;
import BrasaTra.SearchDlgForm;
import BrasaTra.SearchDlgForm_Find;
import BrasaTra.SearchDlgForm_Find_Price123;
import BrasaTra.SearchDlgForm_Find_Qty;

public class ShopLookupExample {
    public static void main(String[] args) throws Exception {
        // The connection settings are static fields of BrasaTra_2 and are set before any dialog is
        // created. The first command-line argument, when given, replaces the default database
        // name.
        BrasaTra_2.localhost = "localhost";
        BrasaTra_2.DatabaseName = args.length > 0 ? args[0] : "ShopDB";
        BrasaTra_2.DUName = "sa";
        BrasaTra_2.DPwd = "";
        // invokeAndWait runs run on the event thread and blocks main until it returns, which is
        // after the last modal dialog has closed. System.exit then ends the process even if Swing
        // threads are still alive.
        EventQueue.invokeAndWait(ShopLookupExample::run);
        System.exit(0);
    }

    static void run() {
        SearchDlgForm companies = new SearchDlgForm(null, true);
        companies.setTable("Company", "SELECT CompanyId, CompanyType, ComName, RegNo FROM Company");
        companies.setTable_Company();
        show(companies);
        print("Company", companies.IdValue, companies.IdValue1, companies.IdValue2, companies.FINYEAR_ID);
        // "0" in IdValue1 is what a dialog leaves when no row is picked, for example after Escape.
        // Returning here stops parseInt from running on it and stops the later lookups from
        // running for no company.
        if ("0".equals(companies.IdValue1)) return;
        String comId = companies.IdValue1;
        // The company id goes into the following queries as an int, and the same id is passed as
        // text in the third argument of each setTable.
        int company = Integer.parseInt(comId);

        SearchDlgForm_Find_Price123 items = new SearchDlgForm_Find_Price123(null, true);
        // The first seven values are column widths: 40 fixes the Slno column, and 0 hides the id
        // column after it. The last two values are the row height, 24, and the font size, 14.
        items.setTable_ColumnWidth(40, 0, 90, 250, 80, 80, 80, 24, 14);
        items.setTable("", "SELECT Item.ItemId, Item.ItemCode, Item.ItemName, C.C_Name AS Category, B.B_Name AS Brand,"
                + " Item.SalesRate, Item.SalesRate2, Item.SalesRate3, Item.MRPRate AS MRP FROM Item"
                + " LEFT JOIN Brand B ON B.BrandId = Item.BrandName LEFT JOIN Category C ON C.CategoryId = Item.Category"
                + " WHERE Item.I_Value = 1 AND Item.CompanyId = " + company + " ORDER BY Item.ItemName", comId);
        // show blocks until the modal dialog closes, so the fields printed on the next line
        // already hold the row that was picked, or the defaults.
        show(items);
        print("Item", items.IdValue, items.IdValue1, items.IdValue2, items.FINYEAR_ID);

        SearchDlgForm_Find batches = new SearchDlgForm_Find(null, true);
        batches.setTable_ColumnWidth(40, 0, 90, 250, 80, 80, 80, 24, 14);
        batches.setTable("", "SELECT IM.Item_MId, IM.BatchNo, I.ItemName, IM.ExpiryDate, IM.Qty, IM.OpenDate, IM.P_Rate,"
                + " IM.SalesRate, IM.MRPRate FROM Item_Medical IM LEFT JOIN Item I ON I.ItemId = IM.ItemId"
                + " WHERE IM.CompanyId = " + company + " ORDER BY I.ItemId, IM.BatchNo", comId);
        show(batches);
        print("Batch", batches.IdValue, batches.IdValue1, batches.IdValue2, batches.FINYEAR_ID);

        SearchDlgForm_Find_Qty stock = new SearchDlgForm_Find_Qty(null, true);
        stock.setTable_ColumnWidth(40, 0, 90, 250, 80, 80, 80, 24, 14);
        stock.setTable("", "SELECT IM.Item_MId, IM.BatchNo, I.ItemName, C.C_Name AS Category, B.B_Name AS Brand,"
                + " IM.ExpiryDate, IM.SalesRate, vw.BQty FROM Item_Medical IM LEFT JOIN Item I ON I.ItemId = IM.ItemId"
                + " LEFT JOIN Brand B ON B.BrandId = I.BrandName LEFT JOIN Category C ON C.CategoryId = I.Category"
                + " INNER JOIN VW_Item_Batchwise_StockView_GROUP_BY vw ON vw.Item_MId = IM.Item_MId"
                + " WHERE IM.CompanyId = " + company + " ORDER BY I.ItemId, IM.BatchNo", comId);
        show(stock);
        print("Stock", stock.IdValue, stock.IdValue1, stock.IdValue2, stock.FINYEAR_ID);
    }

    /**
     * The size is set before setLocationRelativeTo(null), because centring uses the dialog's
     * current size. setVisible on a modal dialog returns only once the dialog is closed.
     */
    static void show(JDialog dialog) {
        dialog.setSize(900, 400);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    static void print(String what, String idValue, String idValue1, String idValue2, String finYearId) {
        System.out.println(what + ": IdValue=" + idValue + " IdValue1=" + idValue1 + " IdValue2=" + idValue2
                + " FINYEAR_ID=" + finYearId);
    }
}
