// Stand-in for the game client's API: the lines of an overlay panel and its size.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }
}
