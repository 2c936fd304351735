/*
 * User settings: the plug-in's config returns the value set in ConfigManager under a method's
 * name, or else these defaults, and reads them afresh on each call.
 */
package gg.normetro.combat;

import app.quabelio.tasks.AttackStyle;

public interface SquireQuabeLioKillerConfig {

    /** Health percent at or below which to eat. */
    default int eatAt() {
        // Eating is due at 50 and below, not at 51.
        return 50;
    }

    default boolean flickPrayer() {
        return true;
    }

    default AttackStyle attackStyle() {
        return AttackStyle.RANGE;
    }

    default BankLocation bankLocation() {
        return BankLocation.FALADOR_WEST;
    }

    default DragonLocation dragonLocation() {
        return DragonLocation.TAVERLEY_DUNGEON;
    }

    default boolean lootBones() {
        return true;
    }

    default boolean lootHides() {
        return true;
    }

    default boolean lootScales() {
        return true;
    }

    default boolean lootEnsouled() {
        return true;
    }

    default boolean disablePaint() {
        return false;
    }
}
