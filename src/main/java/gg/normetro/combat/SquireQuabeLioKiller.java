package gg.normetro.combat;

import app.quabelio.tasks.EatingTask;
import app.quabelio.tasks.FlickPrayerTask;
import app.quabelio.tasks.WalkToBankTask;
import app.quabelio.tasks.WalkToDragonsTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.combat.overlays.InfoBox;

import java.time.Instant;
import java.util.Arrays;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.plugins.LoopedPlugin;

public class SquireQuabeLioKiller extends LoopedPlugin {

    /** The loot kinds counted, in the order of their getters below. */
    private static final String[] LOOT = {"Dragon bones", "Blue dragonhide", "Blue dragon scale", "Ensouled dragon head"};

    @Inject
    private Injector injector;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private SquireQuabeLioKillerConfig config;

    private TaskManager manager;
    private InfoBox infoBox;
    private Instant started;

    private final int[] looted = new int[LOOT.length];
    private final int[] held = new int[LOOT.length];

    @Provides
    SquireQuabeLioKillerConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireQuabeLioKillerConfig.class);
    }

    @Override
    public void startUp() {
        started = Instant.now();
        countLoot();
        Arrays.fill(looted, 0);
        manager = new TaskManager();
        manager.addTask(injector.getInstance(EatingTask.class));
        manager.addTask(injector.getInstance(FlickPrayerTask.class));
        manager.addTask(injector.getInstance(WalkToBankTask.class));
        manager.addTask(injector.getInstance(WalkToDragonsTask.class));
        infoBox = injector.getInstance(InfoBox.class);
        overlayManager.add(infoBox);
    }

    @Override
    public void shutDown() {
        overlayManager.remove(infoBox);
    }

    @Override
    public int loop() {
        manager.run();
        countLoot();
        return 600;
    }

    /** Adds to each loot count what came into the inventory since the last look. */
    private void countLoot() {
        for (int i = 0; i < LOOT.length; i++) {
            int count = Inventory.getCount(LOOT[i]);
            looted[i] += Math.max(0, count - held[i]);
            held[i] = count;
        }
    }

    /** True when the inventory is full, with no room for loot, or empty, with no supplies left. */
    public boolean shouldBank() {
        return Inventory.isFull() || Inventory.isEmpty();
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return config.disablePaint();
    }

    /** Dragon bones looted since start. */
    public int getBonesLooted() {
        return looted[0];
    }

    /** Blue dragonhides looted since start. */
    public int getHidesLooted() {
        return looted[1];
    }

    /** Blue dragon scales looted since start. */
    public int getScalesLooted() {
        return looted[2];
    }

    /** Ensouled dragon heads looted since start. */
    public int getEnsouledLooted() {
        return looted[3];
    }
}
