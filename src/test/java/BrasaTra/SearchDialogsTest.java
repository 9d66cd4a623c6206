/*
 * Drives the four search dialogs against the sample database. It covers loading a query behind a
 * numbered Slno column, width and font settings, type-ahead item search, picking a row with Enter,
 * double click or Space, leaving with Escape, main, and the query-to-table helpers. Every Swing
 * call goes through onEdt, and methods are found by reflection so one test body works for each
 * dialog class. Modal dialogs are shown from a separate thread and closed by the action under
 * test; closed then checks that the showing thread ended and the dialog was disposed.
 */
package BrasaTra;

import static BrasaTra.TestSupport.find;
import static BrasaTra.TestSupport.messages;
import static BrasaTra.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

class SearchDialogsTest {
    /**
     * Five batch rows of company 1. Item_MId, BatchNo and ExpiryDate come back in IdValue1,
     * IdValue2 and FINYEAR_ID when a row is picked.
     */
    private static final String BATCHES =
            "SELECT Item_MId, BatchNo, ItemId, ExpiryDate, Qty, P_Rate FROM Item_Medical WHERE CompanyId = 1 ORDER BY Item_MId";

    @BeforeAll
    static void sqlServer() throws Exception {
        TestSupport.sqlServer();
    }

    /**
     * Builds with a null owner and modal true on the event thread. The one-element array carries
     * the result out of the lambda.
     */
    private static JDialog create(Class<?> type) throws Throwable {
        JDialog[] dialog = new JDialog[1];
        onEdt(() -> dialog[0] = (JDialog) type.getConstructor(Frame.class, boolean.class).newInstance(null, true));
        return dialog[0];
    }

    /**
     * SearchDlgForm's setTable takes a title and a query. The other three take a title, a query
     * and the company id, which is passed here as "1"; the method name picks setTable or
     * setTable_Search.
     */
    private static void load(JDialog dialog, String method, String query) throws Throwable {
        onEdt(() -> {
            if (dialog instanceof SearchDlgForm) ((SearchDlgForm) dialog).setTable("Batch", query);
            else dialog.getClass().getMethod(method, String.class, String.class, String.class).invoke(dialog, "", query, "1");
        });
    }

    /**
     * Nine values: Slno width, 0 to hide the id column, four more column widths, the last column's
     * width, then row height 22 and font size 13.
     */
    private static void widths(JDialog dialog) throws Throwable {
        onEdt(() -> dialog.getClass().getMethod("setTable_ColumnWidth", int.class, int.class, int.class, int.class,
                int.class, int.class, int.class, int.class, int.class).invoke(dialog, 40, 0, 90, 250, 80, 70, 60, 22, 13));
    }

    private static String field(JDialog dialog, String name) throws Exception {
        return (String) dialog.getClass().getField(name).get(dialog);
    }

    private static List<Object> row(JTable table, int row) {
        List<Object> values = new ArrayList<>();
        for (int column = 0; column < table.getColumnCount(); column++) values.add(table.getValueAt(row, column));
        return values;
    }

    private static List<String> headers(JTable table) {
        List<String> names = new ArrayList<>();
        for (int column = 0; column < table.getColumnCount(); column++) names.add(table.getColumnName(column));
        return names;
    }

    private static List<Object> column(JTable table, int column) {
        List<Object> values = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) values.add(table.getValueAt(row, column));
        return values;
    }

    /**
     * Sends only KEY_PRESSED, which is what the dialogs' key handling is tested with here.
     */
    private static void key(java.awt.Component target, int code, char typed) {
        target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, typed));
    }

    /** Shows the dialog modally, as a form does, runs the action on it and waits until it has closed. */
    private static void showAnd(JDialog dialog, Executable action) throws Throwable {
        Thread shown = open(dialog);
        onEdt(action);
        closed(shown, dialog);
    }

    /** Loads the batches into a new dialog of that type, shows it and does the action on its grid until it closes. */
    private static JDialog picked(Class<?> type, Consumer<JTable> action) throws Throwable {
        JDialog dialog = create(type);
        load(dialog, "setTable", BATCHES);
        JTable table = find(dialog, JTable.class);
        showAnd(dialog, () -> action.accept(table));
        return dialog;
    }

    /**
     * The thread stays blocked in invokeAndWait while the modal dialog is open. The caller waits
     * for isShowing and gets the thread back so closed can join it.
     */
    private static Thread open(JDialog dialog) throws InterruptedException {
        // Shown on the event thread, so the modal loop has started before the test's next event runs.
        Thread shown = new Thread(() -> {
            try {
                EventQueue.invokeAndWait(() -> dialog.setVisible(true));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        shown.start();
        while (!dialog.isShowing()) Thread.sleep(10);
        return shown;
    }

    /**
     * A finished thread means setVisible has returned. Not displayable means the dialog was
     * disposed, not just hidden. The 10-second limit turns a hang into a failure.
     */
    private static void closed(Thread shown, JDialog dialog) throws InterruptedException {
        shown.join(10_000);
        assertFalse(shown.isAlive());
        assertFalse(dialog.isDisplayable());
    }

    /** Gives the component the keyboard focus and types the text into it, key by key. */
    private static void type(JComponent target, String text) throws Throwable {
        onEdt(target::requestFocusInWindow);
        // Waits at most 500 × 10 ms, five seconds, for the focus before typing.
        for (int i = 0; i < 500 && !target.isFocusOwner(); i++) Thread.sleep(10);
        assertTrue(target.isFocusOwner());
        // Each character is sent as pressed, typed and released, like a real key. The KEY_TYPED
        // event is the one that puts the character into the field.
        for (char c : text.toCharArray()) {
            int code = KeyEvent.getExtendedKeyCodeForChar(c);
            onEdt(() -> {
                key(target, code, c);
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, c));
            });
        }
    }

    @ParameterizedTest
    @ValueSource(classes = {SearchDlgForm.class, SearchDlgForm_Find.class, SearchDlgForm_Find_Price123.class, SearchDlgForm_Find_Qty.class})
    void loadsTheQueryAfterAnSlnoColumnAndSelectsTheFirstRow(Class<?> type) throws Throwable {
        JDialog dialog = create(type);
        JTable table = find(dialog, JTable.class);
        // Loading shows no message and puts Slno before the query's columns. Slno is an Integer
        // while the query values come back as text, for example 1 then "1", "B101". The last of
        // the five rows is numbered 5, and row 0 starts selected.
        assertEquals(List.of(), messages(() -> load(dialog, "setTable", BATCHES)));
        assertEquals(List.of("Slno", "Item_MId", "BatchNo", "ItemId", "ExpiryDate", "Qty", "P_Rate"), headers(table));
        assertEquals(5, table.getRowCount());
        assertEquals(List.of(1, "1", "B101", "1", "2028-01-31", "100.00", "15.00"), row(table, 0));
        assertEquals(5, table.getValueAt(4, 0));
        assertEquals(0, table.getSelectedRow());

        // A failing query shows one message that names the table, and the rows already loaded
        // stay: still 5.
        List<String> shown = messages(() -> load(dialog, "setTable", "SELECT BatchNo FROM Nowhere"));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Nowhere"), shown.get(0));
        assertEquals(5, table.getRowCount());
        onEdt(dialog::dispose);
    }

    @ParameterizedTest
    @ValueSource(classes = {SearchDlgForm_Find.class, SearchDlgForm_Find_Price123.class, SearchDlgForm_Find_Qty.class})
    void findDialogsApplyTheirWidthsRowHeightAndFontAgainOnEveryReload(Class<?> type) throws Throwable {
        JDialog dialog = create(type);
        JTable table = find(dialog, JTable.class);
        widths(dialog);
        // Both setTable and setTable_Search must reapply the settings. Slno is fixed at 40 as both
        // minimum and maximum, column 1 has maximum 0, column 2 has minimum 90 and column 6 has
        // minimum 60. The row height is 22 and the font size 13.
        for (String method : List.of("setTable", "setTable_Search")) {
            assertEquals(List.of(), messages(() -> load(dialog, method, BATCHES)));
            TableColumn slno = table.getColumnModel().getColumn(0);
            assertEquals(List.of(40, 40), List.of(slno.getMinWidth(), slno.getMaxWidth()), method);
            assertEquals(0, table.getColumnModel().getColumn(1).getMaxWidth(), method);
            assertEquals(90, table.getColumnModel().getColumn(2).getMinWidth(), method);
            assertEquals(60, table.getColumnModel().getColumn(6).getMinWidth(), method);
            assertEquals(22, table.getRowHeight(), method);
            assertEquals(13, table.getFont().getSize(), method);
        }
        onEdt(dialog::dispose);
    }

    @Test
    void searchDlgFormWidthPresetsApplyToTheLoadedColumns() throws Throwable {
        SearchDlgForm dialog = (SearchDlgForm) create(SearchDlgForm.class);
        JTable table = find(dialog, JTable.class);
        load(dialog, "setTable", BATCHES);
        // The preset fixes Slno at a maximum of 50 and hides column 1. The six-value
        // setTable_ColumnWidth then applies its own numbers: 30 for Slno and 120 for column 3.
        onEdt(dialog::table_ColumnWidth);
        assertEquals(50, table.getColumnModel().getColumn(0).getMaxWidth());
        assertEquals(0, table.getColumnModel().getColumn(1).getMaxWidth());
        onEdt(() -> dialog.setTable_ColumnWidth(30, 0, 90, 120, 80, 70));
        assertEquals(30, table.getColumnModel().getColumn(0).getMaxWidth());
        assertEquals(120, table.getColumnModel().getColumn(3).getMinWidth());
        onEdt(dialog::dispose);
    }

    @ParameterizedTest
    @CsvSource({
        "BrasaTra.SearchDlgForm_Find, 'paracetamol ', Paracetamol 500mg|Paracetamol 500mg|Paracetamol 650mg",
        "BrasaTra.SearchDlgForm_Find_Price123, 'paracetamol ', Paracetamol 500mg|Paracetamol 650mg",
        "BrasaTra.SearchDlgForm_Find_Qty, 'paracetamol ', Paracetamol 500mg|Paracetamol 500mg|Paracetamol 650mg"})
    void typingAnItemNameRunsTheDialogsItemQueryForTheCompany(String type, String text, String names) throws Throwable {
        JDialog dialog = create(Class.forName(type));
        JTable table = find(dialog, JTable.class);
        JTextField itemName = find(dialog, JTextField.class);
        widths(dialog);
        load(dialog, "setTable", BATCHES);
        Thread shown = open(dialog);
        // Typing shows no message and keeps the exact text. Slno restarts at 1, and the last
        // column refuses editing.
        assertEquals(List.of(), messages(() -> type(itemName, text)));
        assertEquals(text, itemName.getText());
        assertEquals(List.of(names.split("\\|")), column(table, 3));
        assertEquals(1, table.getValueAt(0, 0));
        onEdt(() -> assertFalse(table.editCellAt(0, table.getColumnCount() - 1)));
        onEdt(dialog::dispose);
        closed(shown, dialog);
    }

    @ParameterizedTest
    @ValueSource(classes = {SearchDlgForm.class, SearchDlgForm_Find.class, SearchDlgForm_Find_Price123.class, SearchDlgForm_Find_Qty.class})
    void enterDoubleClickAndSpacePickTheRowEscapeLeavesTheDefaults(Class<?> type) throws Throwable {
        // Enter picks the selected first row. IdValue is "1", IdValue1, IdValue2 and FINYEAR_ID
        // come from Item_MId, BatchNo and ExpiryDate, and COM_ID is "1".
        JDialog enter = picked(type, table -> key(table, KeyEvent.VK_ENTER, '\n'));
        assertEquals(List.of("1", "1", "B101", "2028-01-31", "1"), List.of(field(enter, "IdValue"), field(enter, "IdValue1"),
                field(enter, "IdValue2"), field(enter, "FINYEAR_ID"), field(enter, "COM_ID")));

        // A MOUSE_CLICKED event with click count 2 on row 1 picks that row: "2", "B102".
        JDialog click = picked(type, table -> {
            Point cell = table.getCellRect(1, 2, true).getLocation();
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
        });
        assertEquals(List.of("2", "B102", "2028-06-30"), List.of(field(click, "IdValue1"), field(click, "IdValue2"), field(click, "FINYEAR_ID")));
        if (type != SearchDlgForm.class) assertEquals("1", field(click, "COM_ID"));

        JDialog space = picked(type, table -> {
            // Space picks whatever row is selected, here row 2: "3", "B201".
            table.setRowSelectionInterval(2, 2);
            key(table, KeyEvent.VK_SPACE, ' ');
        });
        assertEquals(List.of("3", "B201"), List.of(field(space, "IdValue1"), field(space, "IdValue2")));

        // Escape closes the dialog and leaves the three id fields "0" and FINYEAR_ID null.
        JDialog escape = picked(type, table -> key(table, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        assertEquals(List.of("0", "0", "0"), List.of(field(escape, "IdValue"), field(escape, "IdValue1"), field(escape, "IdValue2")));
        assertNull(field(escape, "FINYEAR_ID"));
    }

    @ParameterizedTest
    @ValueSource(classes = {SearchDlgForm.class, SearchDlgForm_Find.class, SearchDlgForm_Find_Price123.class, SearchDlgForm_Find_Qty.class})
    void installEscapeCloseOperationSendsWindowClosing(Class<?> type) throws Throwable {
        // installEscapeCloseOperation is static and is tried on a plain JDialog. Escape on the
        // content pane must send exactly one windowClosing, and DISPOSE_ON_CLOSE then disposes the
        // dialog, which closed checks.
        JDialog dialog = new JDialog((Frame) null, true);
        AtomicInteger closing = new AtomicInteger();
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                closing.incrementAndGet();
            }
        });
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        type.getMethod("installEscapeCloseOperation", JDialog.class).invoke(null, dialog);
        showAnd(dialog, () -> key(dialog.getContentPane(), KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        assertEquals(1, closing.get());
    }

    @ParameterizedTest
    @ValueSource(classes = {SearchDlgForm.class, SearchDlgForm_Find.class, SearchDlgForm_Find_Price123.class, SearchDlgForm_Find_Qty.class})
    void mainOpensTheDialog(Class<?> type) throws Throwable {
        // main may change the look and feel, so it is restored in finally and later tests are not
        // affected. The loop waits up to five seconds for a showing instance of the class.
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        try {
            type.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
            Window opened = null;
            for (int i = 0; i < 500 && opened == null; i++) {
                Thread.sleep(10);
                for (Window window : Window.getWindows()) if (type.isInstance(window) && window.isShowing()) opened = window;
            }
            assertNotNull(opened);
            assertTrue(((JDialog) opened).isModal());
            onEdt(opened::dispose);
        } finally {
            UIManager.setLookAndFeel(lookAndFeel);
        }
    }

    @Test
    void rowCountTableModelAndReportTableFromAQuery() throws Throwable {
        DbConn con = new DbConn();
        // The result set is scrollable. After getRowCount reports 4, buildTableModel still reads
        // all 4 rows from the same set.
        Statement scrollable = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet rs = scrollable.executeQuery("SELECT ItemId, ItemName FROM Item WHERE CompanyId = 1 ORDER BY ItemId");
        assertEquals(4, BrasaTra_2.getRowCount(rs));
        DefaultTableModel model = BrasaTra_2.buildTableModel(rs);
        assertEquals(4, model.getRowCount());
        assertEquals("ItemName", model.getColumnName(1));
        assertEquals("Paracetamol 500mg", model.getValueAt(0, 1));

        JTable table = new JTable(new DefaultTableModel());
        JScrollPane pane = new JScrollPane();
        // set_tbl_Reports shows no message, puts Slno before B_Name and installs a
        // tbl_BackGround_ImageViewport on the pane. Its private img field is read by reflection to
        // check that an image was loaded.
        assertEquals(List.of(), messages(() -> onEdt(() -> BrasaTra_2.set_tbl_Reports(table, pane,
                "SELECT B_Name FROM Brand ORDER BY BrandId"))));
        assertEquals(List.of("Slno", "B_Name"), headers(table));
        assertEquals(List.of(1, "Sunrise Pharma"), row(table, 0));
        assertTrue(pane.getViewport() instanceof BrasaTra_2.tbl_BackGround_ImageViewport);
        Field logo = BrasaTra_2.tbl_BackGround_ImageViewport.class.getDeclaredField("img");
        logo.setAccessible(true);
        assertNotNull(logo.get(pane.getViewport()));
    }
}
