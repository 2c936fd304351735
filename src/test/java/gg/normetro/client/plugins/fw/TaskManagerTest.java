/*
 * Checks TaskManager on its own and with the plug-in's tasks, loaded through
 * SquireQuabeLioKillerTest.loadInFreshWorld. Tasks run highest priority first, a run stops at the
 * first task that acts, equal priorities keep their adding order, and the current task is null
 * when none acts.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerTest;

import java.util.ArrayList;
import java.util.List;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

import org.junit.Test;

public class TaskManagerTest {

    private static final List<String> RAN = new ArrayList<>();

    @TaskDesc(name = "First")
    static class First extends Task {
        public boolean run() {
            RAN.add("First");
            return true;
        }
    }

    @TaskDesc(name = "Second")
    static class Second extends Task {
        public boolean run() {
            RAN.add("Second");
            return true;
        }
    }

    @Test
    public void runsThePlugInsTasksHighestPriorityFirstAndStopsAtTheFirstThatActs() throws Exception {
        SquireQuabeLioKiller plugin = new SquireQuabeLioKiller();
        SquireQuabeLioKillerTest.loadInFreshWorld(plugin);
        TaskManager manager = plugin.getManager();
        Inventory.items.add(SquireQuabeLioKillerTest.food());
        Players.getLocal().interacting = SquireQuabeLioKillerTest.dragon();
        // Health 30 is below the default threshold of 50 and the player targets a dragon, so
        // eating and flicking are both due; Eating runs first and the run stops there, so no
        // prayer comes on.
        Combat.healthPercent = 30;

        manager.run();
        assertEquals("Eating", manager.getCurrentTask());
        assertTrue(Prayers.active.isEmpty());

        Combat.healthPercent = 90;
        manager.run();
        assertEquals("Flicking Prayer", manager.getCurrentTask());

        // With no target, no prayer and no food, and with one item so the inventory is neither
        // empty nor full, no task is due and the name resets to null.
        Players.getLocal().interacting = null;
        Prayers.active.clear();
        Inventory.items.set(0, SquireQuabeLioKillerTest.bones());
        manager.run();
        assertNull(manager.getCurrentTask());
    }

    @Test
    public void runsEqualPrioritiesInTheOrderTheyWereAdded() {
        // Neither class sets a priority, so both are 0 and the stable sort keeps Second ahead; it
        // acts, so First never runs.
        TaskManager manager = new TaskManager();
        manager.addTask(new Second());
        manager.addTask(new First());
        manager.run();
        assertEquals(List.of("Second"), RAN);
        assertEquals("Second", manager.getCurrentTask());
    }
}
