package app.quabelio.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Actor;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Flicking Prayer", priority = 15)
public class FlickPrayerTask extends Task {

    private static int[] intConstants;

    private static String[] stringConstants;

    private final SquireQuabeLioKiller killer;

    private final SquireQuabeLioKillerConfig config;

    private static void initIntConstants() {
        intConstants = new int[1 + 1];
        intConstants[0] = (91 + 27 - 71 + 83 ^ 66 + 27 - 85 + 139) & (129 + 87 - 188 + 132 ^ 171 + 79 - 218 + 145 ^ -" ".length());
        intConstants[1] = " ".length();
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Decodes a Base64 constant and XORs it with the repeating key.
    private static String decodeXor(
            String s, final String s2) {
        s = new String(
                Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = FlickPrayerTask.intConstants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = FlickPrayerTask.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
            "".length();
            if ("  ".length() < "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decodeXor(
                "", "");
    }

    public boolean run() {
        if (!config.flickPrayer()) {
            return FlickPrayerTask.intConstants[0] != 0;
        }
        if (isZero(Prayers.getPoints())) {
            return FlickPrayerTask.intConstants[0] != 0;
        }
        final Actor interacting = Players.getLocal().getInteracting();
        if (isNotNull(interacting)) {
            final String[] array = new String[FlickPrayerTask.intConstants[1]];
            array[FlickPrayerTask.intConstants[0]] = FlickPrayerTask.stringConstants[FlickPrayerTask.intConstants[0]];
            if (interacting.hasAction(array)) {
                final List list;
                if (isSame(config.attackStyle(), AttackStyle.MELEE)) {
                    list = Prayers.getMeleePrayer();
                } else if (isSame(config.attackStyle(), AttackStyle.RANGE)) {
                    list = Prayers.getRangePrayers();
                } else {
                    list = Prayers.getMagePrayers();
                }
                return Prayers.flick(list);
            }
        }
        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return FlickPrayerTask.intConstants[1] != 0;
        }
        return FlickPrayerTask.intConstants[0] != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    @Inject
    public FlickPrayerTask(final SquireQuabeLioKiller squireQuabeLioKiller,
                           final SquireQuabeLioKillerConfig squireQuabeLioKillerConfig) {
        this.killer = squireQuabeLioKiller;
        this.config = squireQuabeLioKillerConfig;
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
