// Stand-in for the game client's API: a plug-in whose loop() the client calls again and again.
package net.unethicalite.api.plugins;

import net.runelite.client.plugins.Plugin;

public abstract class LoopedPlugin extends Plugin {

    /** Returns the milliseconds to wait before the next call. */
    public abstract int loop();
}
