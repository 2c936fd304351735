// Stand-in for the game client's API: one line of an overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {

    /** Draws the line with its baseline at y in a panel of the given width; returns its text. Null texts are drawn as nothing. */
    String render(Graphics2D graphics, int y, int width);
}
