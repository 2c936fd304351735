// Stand-in for the game client's API: a panel line with a left and a right-aligned text; it is its own builder.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

public class LineComponent implements LayoutableRenderableEntity {

    private String left;
    private String right;

    public static LineComponent builder() {
        return new LineComponent();
    }

    public LineComponent left(String left) {
        this.left = left;
        return this;
    }

    public LineComponent right(String right) {
        this.right = right;
        return this;
    }

    public LineComponent build() {
        return this;
    }

    @Override
    public String render(Graphics2D graphics, int y, int width) {
        graphics.setColor(Color.WHITE);
        if (left != null) {
            graphics.drawString(left, 4, y);
        }
        if (right != null) {
            graphics.drawString(right, width - 4 - graphics.getFontMetrics().stringWidth(right), y);
        }
        return (Objects.toString(left, "") + " " + Objects.toString(right, "")).trim();
    }
}
