/*
 * Paints a grey antialiased rounded rectangle and reserves 4 pixels above and below the content
 * and 8 pixels at the sides.
 */
package BrasaTra;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

/**
 * A rounded outline with insets that keep the text clear of it.
 */
public class RoundedCornerBorder extends AbstractBorder {
    private static final int ARC = 12;

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Hints and colour are set on a copy that is disposed afterwards, so the caller's Graphics
        // is left unchanged.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.GRAY);
        // One is taken off the width and height so the right and bottom edges of the stroke fall
        // inside the component rather than one pixel past it.
        g2.draw(new RoundRectangle2D.Float(x, y, width - 1, height - 1, ARC, ARC));
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(4, 8, 4, 8);
        return insets;
    }
}
