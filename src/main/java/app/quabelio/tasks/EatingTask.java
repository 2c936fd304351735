package app.quabelio.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", priority = 130)
public class EatingTask extends Task {

    private static int[] intConstants;

    private static String[] stringConstants;

    private static void initIntConstants() {

        intConstants = new int[3 + 1];

        intConstants[0] = (0xFE ^ 0xB2) & ~(0x1F ^ 0x53);
        intConstants[1] = "  ".length();
        intConstants[2] = " ".length();
        intConstants[3] = 0xA5 ^ 0xAD;
    }

    private final SquireQuabeLioKillerConfig config;

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptString(
                "", "");
        stringConstants[intConstants[2]] = decryptString(
                "", "");
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    // Decrypts a Base64 DES-encrypted constant, keyed by a digest of the second argument.
    private static String decryptString(
            final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(s2.getBytes(
                                    StandardCharsets.UTF_8)),
                            EatingTask.intConstants[3]),
                    "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(EatingTask.intConstants[1], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(
                    s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public EatingTask(final SquireQuabeLioKillerConfig squireQuabeLioKillerConfig) {
        this.config = squireQuabeLioKillerConfig;
    }

    public boolean run() {
        if (Combat.getHealthPercent() > config.eatAt()) {
            return EatingTask.intConstants[0] != 0;
        }
        final Item first = Inventory.getFirst(item -> {
            final String[] array = new String[EatingTask.intConstants[2]];
            array[EatingTask.intConstants[0]] = EatingTask.stringConstants[EatingTask.intConstants[2]];
            return item.hasAction(array);
        });
        if (isNull(first)) {
            return EatingTask.intConstants[0] != 0;
        }
        first.interact(EatingTask.stringConstants[EatingTask.intConstants[0]]);
        sleep(EatingTask.intConstants[1]);
        return EatingTask.intConstants[2] != 0;
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
