// Stand-in for the game client's part, and the project's start: it sets a small game state, loads the plug-in,
// loops it for a few ticks printing what its tasks did, draws its overlays into target/infobox.png and unloads it.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.combat.SquireQuabeLioKiller;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Actor;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Prayers;

public final class ClientStart {

    /** Loads a plug-in as the client does: an injector that binds the instance and installs it as a module, then startUp(). */
    @SuppressWarnings("unchecked")
    public static Injector load(Plugin plugin) throws Exception {
        Injector injector = Guice.createInjector(
                binder -> binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin), plugin);
        plugin.startUp();
        return injector;
    }

    public static void main(String[] args) throws Exception {
        Actor local = Players.getLocal();
        local.location = new WorldPoint(2945, 3370, 0);
        // The hidden action constants come out null (eat) and "" (attack), so the food and the dragon carry those.
        for (int i = 0; i < 3; i++) {
            Inventory.items.add(new Item("Shark", null, "Drop"));
        }
        Actor dragon = new Actor("", "Examine");

        SquireQuabeLioKiller plugin = new SquireQuabeLioKiller();
        Injector injector = load(plugin);
        for (int tick = 1; tick <= 6; tick++) {
            switch (tick) {
                case 2 -> local.interacting = dragon;
                case 3 -> Combat.healthPercent = 40;
                case 4 -> {
                    local.interacting = null;
                    Combat.healthPercent = 90;
                    Inventory.items.add(new Item("Dragon bones", "Bury", "Drop"));
                    Inventory.items.add(new Item("Blue dragonhide", "Drop"));
                }
                case 5 -> Inventory.items.clear();
                default -> {
                }
            }
            int wait = plugin.loop();
            System.out.printf("tick %d: task %s | health %.0f%% | last use %s | walk %s | prayers %s | at %s%n",
                    tick, plugin.getManager().getCurrentTask(), Combat.healthPercent, Item.lastUse, Movement.walk,
                    Prayers.active, local.location);
            WorldArea walk = Movement.walk;
            if (walk != null) {
                local.location = new WorldPoint(walk.x(), walk.y(), walk.plane());
            }
            Thread.sleep(wait);
        }

        BufferedImage image = new BufferedImage(270, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.DARK_GRAY);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
            overlay.render(graphics);
            System.out.println("overlay drew " + overlay.drawn);
        }
        graphics.dispose();
        new File("target").mkdirs();
        ImageIO.write(image, "png", new File("target/infobox.png"));
        System.out.println("overlays drawn into target/infobox.png");
        plugin.shutDown();
    }
}
