package gg.normetro.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.quabelio.tasks.AttackStyle;

import com.google.inject.Injector;

import gg.normetro.combat.overlays.InfoBox;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;

import net.runelite.api.Actor;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ClientStart;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Prayers;

import org.junit.Before;
import org.junit.Test;

public class SquireQuabeLioKillerTest {

    /**
     * (3000, 3000) lies outside the Falador West area, which spans x 2943 to 2947 and y 3368 to
     * 3373 on plane 0.
     */
    private static final WorldPoint AWAY = new WorldPoint(3000, 3000, 0);
    /**
     * (2945, 3370) lies inside that area: 2943 ≤ 2945 < 2948 and 3368 ≤ 3370 < 3374.
     */
    private static final WorldPoint IN_BANK = new WorldPoint(2945, 3370, 0);

    private SquireQuabeLioKiller plugin;
    private Injector injector;

    /** Empties the stand-in world, puts the player away from the bank and the dragons, and loads the plug-in as the start does. */
    public static Injector loadInFreshWorld(SquireQuabeLioKiller plugin) throws Exception {
        // All of this world state is static, so each value is reset here; otherwise one test's
        // inventory, target, prayers or walk would carry into the next.
        Combat.healthPercent = 100;
        Inventory.items.clear();
        Prayers.points = 50;
        Prayers.active.clear();
        Movement.walk = null;
        Item.lastUse = null;
        Players.getLocal().location = AWAY;
        Players.getLocal().interacting = null;
        // load builds the injector and calls startUp, which records the just-emptied inventory as
        // held and adds the InfoBox overlay.
        return ClientStart.load(plugin);
    }

    /** Food: the hidden eat action comes out null, so its slots hold null. */
    public static Item food() {
        return new Item("Shark", null, "Drop");
    }

    /** Loot, no supplies: neither banking nor the walk to the dragons is due with it. */
    public static Item bones() {
        return new Item("Dragon bones", "Bury", "Drop");
    }

    /** A dragon: the hidden attack action comes out "", so its slots hold "". */
    public static Actor dragon() {
        return new Actor("", "Examine");
    }

    @Before
    public void setUp() throws Exception {
        plugin = new SquireQuabeLioKiller();
        injector = loadInFreshWorld(plugin);
    }

    /**
     * The plug-in's config answers from this singleton ConfigManager on each call, so a value set
     * here takes effect from the next loop or render.
     */
    private void configure(String key, Object value) {
        injector.getInstance(ConfigManager.class).setConfiguration(key, value);
    }

    private String loop() {
        plugin.loop();
        return plugin.getManager().getCurrentTask();
    }

    private InfoBox infoBox() {
        // startUp adds the InfoBox as the only overlay, so index 0 is it.
        return (InfoBox) injector.getInstance(OverlayManager.class).getOverlays().get(0);
    }

    @Test
    public void startUpAddsTheOverlayAndShutDownRemovesIt() throws Exception {
        List<?> overlays = injector.getInstance(OverlayManager.class).getOverlays();
        assertEquals(1, overlays.size());
        assertTrue(overlays.get(0) instanceof InfoBox);
        plugin.shutDown();
        assertTrue(overlays.isEmpty());
    }

    @Test
    public void eatsTheFirstFoodAtTheConfiguredHealth() {
        Inventory.items.add(bones());
        Inventory.items.add(food());
        // 50 is exactly the default eatAt, and eating is due at or below it; the bones ahead of
        // the shark are not used.
        Combat.healthPercent = 50;
        assertEquals("Eating", loop());
        assertEquals("Shark: null", Item.lastUse);
    }

    @Test
    public void eatsNothingAboveTheConfiguredHealthOrWithoutFood() {
        Inventory.items.add(bones());
        // With only bones there is no food to eat, and the inventory is neither empty nor full, so
        // no task acts even at 10%.
        Combat.healthPercent = 10;
        assertNull(loop());
        Inventory.items.add(food());
        // 51 is one above the threshold, so the shark must stay uneaten and Item.lastUse null.
        Combat.healthPercent = 51;
        loop();
        assertNull(Item.lastUse);
    }

    @Test
    public void flicksThePrayersOfTheConfiguredStyleWhileFightingADragon() {
        Players.getLocal().interacting = dragon();
        // The default style RANGE gives Rigour; each change of style takes effect on the next loop
        // and leaves only the new style's prayer on.
        assertEquals("Flicking Prayer", loop());
        assertEquals(Set.of("Rigour"), Prayers.active);
        configure("attackStyle", AttackStyle.MELEE);
        loop();
        assertEquals(Set.of("Piety"), Prayers.active);
        configure("attackStyle", AttackStyle.MAGIC);
        loop();
        assertEquals(Set.of("Augury"), Prayers.active);
    }

    @Test
    public void switchesPrayersOffWithoutATargetThatCanBeAttacked() {
        // The bones keep the inventory non-empty, so banking stays out of the way.
        Inventory.items.add(bones());
        Prayers.active.add("Rigour");
        // A target with only Talk-to cannot be attacked: the first loop switches Rigour off and
        // counts as acting, and the second finds nothing to do.
        Players.getLocal().interacting = new Actor("Talk-to");
        assertEquals("Flicking Prayer", loop());
        assertTrue(Prayers.active.isEmpty());
        assertNull(loop());
    }

    @Test
    public void flicksNothingWhenSwitchedOffOrOutOfPoints() {
        Inventory.items.add(bones());
        Players.getLocal().interacting = dragon();
        // Zero prayer points stop flicking even with a dragon as target; then the points come back
        // and flicking is switched off in the config instead.
        Prayers.points = 0;
        assertNull(loop());
        Prayers.points = 50;
        configure("flickPrayer", false);
        assertNull(loop());
        assertTrue(Prayers.active.isEmpty());
    }

    @Test
    public void walksToTheBankWithAnEmptyInventory() {
        // An empty inventory makes shouldBank true, and from AWAY the task walks to the whole bank
        // area.
        assertEquals("Walking To Bank", loop());
        assertEquals(BankLocation.FALADOR_WEST.getArea(), Movement.walk);
    }

    @Test
    public void startsNoNewWalkToTheBankWhileOneIsUnderWayOrInsideIt() {
        WorldArea underWay = new WorldArea(2950, 3380, 1, 1, 0);
        // A walk already set counts as under way: the task still reports acting but keeps it, and
        // once the player is inside the bank no task acts.
        Movement.walk = underWay;
        assertEquals("Walking To Bank", loop());
        assertEquals(underWay, Movement.walk);
        Players.getLocal().location = IN_BANK;
        assertNull(loop());
        assertEquals(underWay, Movement.walk);
    }

    @Test
    public void walksToTheDragonsWithSuppliesAndNoFight() {
        Players.getLocal().location = IN_BANK;
        // From inside the bank with food and no target, the walk goes to a 1-by-1 area on the
        // destination tile, here (2904, 9803) on plane 0.
        Inventory.items.add(food());
        assertEquals("Walking To Blue Dragons", loop());
        WorldPoint spot = DragonLocation.TAVERLEY_DUNGEON.getDestination();
        assertEquals(new WorldArea(spot.x(), spot.y(), 1, 1, spot.plane()), Movement.walk);
    }

    @Test
    public void walksNotToTheDragonsDuringAFightOrWithoutSupplies() {
        Inventory.items.add(food());
        // Any target, even one with only Talk-to, blocks the walk; with bones instead of food
        // there are no supplies, so still no walk starts.
        Players.getLocal().interacting = new Actor("Talk-to");
        assertNull(loop());
        Players.getLocal().interacting = null;
        Inventory.items.set(0, bones());
        assertNull(loop());
        assertNull(Movement.walk);
    }

    @Test
    public void countsOnlyTheLootThatCameIntoTheInventory() {
        // Trace: the first loop sees bones 2 and heads 1 against held zeros, giving 2,0,0,1;
        // removing one bones drops the count to 1, and max(0, 1 − 2) adds nothing; the hide then
        // adds 1, giving 2,1,0,1.
        Inventory.items.add(bones());
        Inventory.items.add(bones());
        Inventory.items.add(new Item("Ensouled dragon head", "Reanimate", "Drop"));
        loop();
        Inventory.items.remove(0);
        loop();
        Inventory.items.add(new Item("Blue dragonhide", "Drop"));
        loop();
        assertEquals(List.of(2, 1, 0, 1), List.of(plugin.getBonesLooted(), plugin.getHidesLooted(),
                plugin.getScalesLooted(), plugin.getEnsouledLooted()));
    }

    @Test
    public void overlayDrawsTheLootKindsSwitchedOnWithCountAndRate() {
        BufferedImage image = new BufferedImage(270, 180, BufferedImage.TYPE_INT_RGB);
        InfoBox infoBox = infoBox();
        // With painting disabled the InfoBox returns null and draws no line.
        configure("disablePaint", true);
        assertNull(infoBox.render(image.createGraphics()));
        assertTrue(infoBox.drawn.isEmpty());

        configure("disablePaint", false);
        // With scales switched off seven lines remain: a time as hh:mm:ss at index 1, the task at
        // 3, bones at 4, and hides and ensouled heads at 5 and 6.
        configure("lootScales", false);
        Inventory.items.add(food());
        Inventory.items.add(bones());
        Inventory.items.add(bones());
        assertEquals("Walking To Blue Dragons", loop());
        // The hourly rate is read just before and after the render, so the drawn bones rate, after
        // the count 2, must lie between the two.
        long rateBefore = infoBox.perHour(2);
        infoBox.render(image.createGraphics());
        long rateAfter = infoBox.perHour(2);

        List<String> lines = infoBox.drawn;
        assertEquals(7, lines.size());
        assertTrue(lines.get(1).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Walking To Blue Dragons", lines.get(3));
        long rate = Long.parseLong(lines.get(4).substring(1));
        assertTrue(lines.get(4).startsWith("2") && rate <= rateBefore && rate >= rateAfter);
        // Hides and ensouled heads, still at zero, come out as "00".
        assertEquals(List.of("00", "00"), lines.subList(5, 7));
    }
}
