// Stand-in for the game client's API: a panel's centred title; it is its own builder.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class TitleComponent implements LayoutableRenderableEntity {

    private String text;
    private Color color = Color.WHITE;

    public static TitleComponent builder() {
        return new TitleComponent();
    }

    public TitleComponent text(String text) {
        this.text = text;
        return this;
    }

    public TitleComponent color(Color color) {
        this.color = color;
        return this;
    }

    public TitleComponent build() {
        return this;
    }

    /**
     * Returns the title text, where RuneLite's render returns a Dimension.
     */
    @Override
    public String render(Graphics2D graphics, int y, int width) {
        if (text == null) {
            return "";
        }
        graphics.setColor(color);
        graphics.drawString(text, (width - graphics.getFontMetrics().stringWidth(text)) / 2, y);
        return text;
    }
}
