// Stand-in for the game client's API: an overlay drawn as a panel of text lines.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel {

    private static final int LINE_HEIGHT = 16;

    protected final PanelComponent panelComponent = new PanelComponent();

    /** The texts of the latest render, a line each, recorded for the start and the tests. */
    public final List<String> drawn = new ArrayList<>();

    /** The stand-in draws every overlay at the top left of the image it is given. */
    public void setPosition(OverlayPosition position) {
    }

    /** Draws the panel's children as lines of text, then clears them, as the client does each frame. */
    public Dimension render(Graphics2D graphics) {
        drawn.clear();
        int width = panelComponent.getPreferredSize().width;
        int y = 0;
        for (LayoutableRenderableEntity child : panelComponent.getChildren()) {
            y += LINE_HEIGHT;
            drawn.add(child.render(graphics, y, width));
        }
        panelComponent.getChildren().clear();
        return new Dimension(width, y + LINE_HEIGHT / 2);
    }
}
