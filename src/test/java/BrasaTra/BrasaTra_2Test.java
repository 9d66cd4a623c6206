/*
 * Checks BrasaTra_2's static helpers without a database. It covers combo selection by id or name,
 * numeric and text checks, number and date formatting, row colouring by a status or quantity
 * column, centred text, label blinking, focus highlighting, the popup Delete row, and writing and
 * scaling images. Each check runs on components built inside the test.
 */
package BrasaTra;

import static BrasaTra.TestSupport.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrasaTra_2Test {
    /**
     * The one message each numeric check shows when it rejects input.
     */
    private static final List<String> NUMBERS_ONLY = List.of("Please enter numbers only");

    @Test
    void comboSelectsItemById() {
        JComboBox<ComboItem> combo = new JComboBox<>(new ComboItem[]{
            new ComboItem("3", "Tablets"), new ComboItem("7", "Capsules"), new ComboItem("9", "Syrups")});
        // setSelectedValue matches an int against the ComboItem ids, and setSelectedValue_Name
        // matches the shown name.
        BrasaTra_2.setSelectedValue(combo, 7);
        assertEquals("Capsules", combo.getSelectedItem().toString());
        BrasaTra_2.setSelectedValue_Name(combo, "Syrups");
        assertEquals("9", ((ComboItem) combo.getSelectedItem()).getid());
    }

    @Test
    void numberChecksAcceptNumbersAndRejectOtherText() throws Throwable {
        // Accepted input shows no message, and each rejection shows the message exactly once.
        // FloatCheck_String accepts " 4.5 " with its spaces but refuses the comma in "4,5".
        assertEquals(List.of(), messages(() -> {
            assertTrue(BrasaTra_2.NumericCheck(new JTextField("42")));
            assertTrue(BrasaTra_2.Numeric_Check("42"));
            assertTrue(BrasaTra_2.FloatCheck(new JTextField("4.5")));
            assertTrue(BrasaTra_2.FloatCheck_String(" 4.5 "));
        }));
        assertEquals(NUMBERS_ONLY, messages(() -> assertFalse(BrasaTra_2.NumericCheck(new JTextField("4.5")))));
        assertEquals(NUMBERS_ONLY, messages(() -> assertFalse(BrasaTra_2.Numeric_Check("4x"))));
        assertEquals(NUMBERS_ONLY, messages(() -> assertFalse(BrasaTra_2.FloatCheck(new JTextField("four")))));
        assertEquals(NUMBERS_ONLY, messages(() -> assertFalse(BrasaTra_2.FloatCheck_String("4,5"))));
    }

    @Test
    void textChecks() {
        assertFalse(BrasaTra_2.String_SpecialCharacter(new JTextField("Batch42")));
        assertTrue(BrasaTra_2.String_SpecialCharacter(new JTextField("Batch#42")));
        assertTrue(BrasaTra_2.isValidEmailAddress("orders@lotus.example"));
        assertFalse(BrasaTra_2.isValidEmailAddress("orders@@lotus"));
        // The dates are month first: "12/31/2026" can only be read that way, because 31 is not a
        // month.
        assertTrue(BrasaTra_2.IsDateBetween("12/12/2026", "12/01/2026", "12/31/2026"));
        assertFalse(BrasaTra_2.IsDateBetween("01/05/2027", "12/01/2026", "12/31/2026"));
    }

    @Test
    void formats() throws Exception {
        // printDouble gives two decimals padded to eight characters: "    3.14" is 8 long. A wider
        // number is not cut, so "123456.50" stays 9 long.
        assertEquals("    3.14", BrasaTra_2.printDouble(3.14159));
        assertEquals("123456.50", BrasaTra_2.printDouble(123456.5));
        // wrapWord puts each space-separated word on its own line.
        assertEquals("one\ntwo\nthree", BrasaTra_2.wrapWord("one two three"));
        assertEquals("SUPT R", BrasaTra_2.SUPERLIGHT("1230.5"));
        // The arguments are the value, the pattern it is written in and the pattern to write it
        // in.
        assertEquals("12/12/2026", BrasaTra_2.formatDate_String("2026-12-12", "yyyy-MM-dd", "dd/MM/yyyy"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Monday to the next Monday: six days once Sunday is left out
        assertEquals(6, BrasaTra_2.getWorkingDaysBetweenTwoDates(day.parse("2026-12-07"), day.parse("2026-12-14")));
    }

    @Test
    void renderedTableColoursRowsByStatus() {
        // The status column, index 1, holds a word, a number as text, "0", an Integer, an empty
        // string and "Pending".
        JTable table = new JTable(new Object[][]{{"a", "Open"}, {"b", "12"}, {"c", "0"}, {"d", 7}, {"e", ""}, {"f", "Pending"}},
                new Object[]{"Name", "Status"});
        BrasaTra_2.setNewRenderedTable(table, 1);
        // "12" and the Integer 7 get the same colour, and "0" and "" share another. "Open" gets a
        // third colour, while "Pending" keeps the table's own background.
        assertEquals(new Color(255, 255, 204), background(table, 0));
        assertEquals(new Color(76, 153, 0), background(table, 1));
        assertEquals(new Color(255, 102, 102), background(table, 2));
        assertEquals(new Color(76, 153, 0), background(table, 3));
        assertEquals(new Color(255, 102, 102), background(table, 4));
        assertEquals(table.getBackground(), background(table, 5));

        JTable stock = new JTable(new Object[][]{{"a", new BigDecimal("40.00"), 10}}, new Object[]{"Name", "BQty", "Level"});
        BrasaTra_2.setNewRenderedTable_Stock(stock, 1);
        assertEquals(new Color(76, 153, 0), background(stock, 0));
        // With 50 given, the quantity 40.00 gets the colour that "0" got above.
        // setNewRenderedTable_Stock, which takes no such number, gave that same row the colour of
        // the positive numbers.
        BrasaTra_2.setNewRenderedTable_Color(stock, 1, 50f);
        assertEquals(new Color(255, 102, 102), background(stock, 0));
    }

    /**
     * prepareRenderer returns the component set up for the cell, so its background is what the
     * renderer chose. Column 0 is read, so the colour shown is the one applied beyond the status
     * column itself.
     */
    private static Color background(JTable table, int row) {
        return table.prepareRenderer(table.getCellRenderer(row, 0), row, 0).getBackground();
    }

    @Test
    void drawingHelpers() {
        // A new TYPE_INT_RGB image is all black, so any other pixel was drawn by the string. The
        // loop finds the leftmost and rightmost such columns. Centred text leaves equal margins
        // within 3 pixels: left 40 and right 158 give margins of 40 and 41.
        BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        BrasaTra_2.drawCenteredString("Lotus Medicals", 200, 40, g);
        int left = 200, right = -1;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 40; y++) {
                if (image.getRGB(x, y) != Color.BLACK.getRGB()) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue(right > left && Math.abs(left - (199 - right)) <= 3, left + ".." + right);

        JLabel label = new JLabel("Sale");
        // Each action switches the foreground, and the first one sets the first colour given.
        BrasaTra_2.LbBlink blink = new BrasaTra_2.LbBlink(label, Color.RED, Color.BLUE);
        blink.actionPerformed(null);
        assertEquals(Color.RED, label.getForeground());
        blink.actionPerformed(null);
        assertEquals(Color.BLUE, label.getForeground());

        JTextField field = new JTextField();
        // highlighter is one shared focus listener; gaining focus sets the field's background.
        BrasaTra_2.highlighter.focusGained(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_GAINED));
        assertEquals(new Color(217, 255, 179), field.getBackground());
    }

    @Test
    void deleteRowRemovesTheRowUnderThePopup() {
        DefaultTableModel model = new DefaultTableModel(new Object[][]{{"a"}, {"b"}, {"c"}}, new Object[]{"Name"});
        JTable table = new JTable(model);
        // The table is given a size so that getCellRect returns a real point for row 1. The press
        // is marked as the popup trigger, and the row under it, "b", is the one Delete must
        // remove, which leaves "c" at index 1.
        table.setSize(200, 60);
        BrasaTra_2.delete_Row(table);
        java.awt.Point row1 = table.getCellRect(1, 0, true).getLocation();
        table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, row1.x + 1, row1.y + 1, 1, true, java.awt.event.MouseEvent.BUTTON3));
        table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), 0, row1.x + 1, row1.y + 1, 1, false, java.awt.event.MouseEvent.BUTTON3));
        JMenuItem delete = (JMenuItem) table.getComponentPopupMenu().getComponent(0);
        assertEquals("Delete", delete.getText());
        delete.doClick();
        assertEquals(2, model.getRowCount());
        assertEquals("c", model.getValueAt(1, 0));
    }

    @Test
    void imagesAreWrittenAndScaled(@TempDir Path dir) throws Exception {
        // Encodes an 8 by 8 JPEG in memory, so the written file can be compared byte for byte.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] bytes = jpeg.toByteArray();

        JLabel image = new JLabel("no photo");
        image.setSize(40, 30);
        JLabel path = new JLabel();
        // getImageData writes the bytes to the given path with ".jpg" added and puts that path in
        // the path label. It scales the picture to the image label's width of 40 and clears the
        // label's text.
        BrasaTra_2.getImageData(bytes, image, dir.resolve("photo").toString(), path);
        assertEquals(dir.resolve("photo.jpg").toString(), path.getText());
        assertEquals(bytes.length, new File(path.getText()).length());
        assertEquals(40, image.getIcon().getIconWidth());
        assertEquals("", image.getText());

        try {
            // getImageIcon scales to exactly the width and height asked for. The finally block
            // removes A.jpg from the working directory whether or not the asserts pass.
            ImageIcon icon = BrasaTra_2.getImageIcon(bytes, 16, 12);
            assertEquals(16, icon.getIconWidth());
            assertEquals(12, icon.getIconHeight());
        } finally {
            new File("A.jpg").delete();
        }
    }
}
