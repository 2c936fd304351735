package app.quabelio.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking To Bank")
public class WalkToBankTask extends Task {

    private static String[] stringConstants;

    private static int[] intConstants;

    private final SquireQuabeLioKiller killer;

    private final SquireQuabeLioKillerConfig config;

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        intConstants = new int[2 + 2 + 1];
        WalkToBankTask.intConstants[0] = (0x56 ^ 0x7E ^ 17 + 98 - 114 + 126) & (0x27 ^ 0x2E ^ (0xC9 ^ 0x97) ^ -" ".length());
        WalkToBankTask.intConstants[1] = " ".length();
        WalkToBankTask.intConstants[2] = "  ".length();
        WalkToBankTask.intConstants[3] = "   ".length();
        WalkToBankTask.intConstants[4] = 105 + 55 - 157 + 149 ^ 24 + 45 - -67 + 8;
    }

    // Decodes a Base64 constant and XORs it with the repeating key.
    private static String decodeXor(
            String s, final String s2) {
        s = new String(
                Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = WalkToBankTask.intConstants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = WalkToBankTask.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Inject
    public WalkToBankTask(
            final SquireQuabeLioKiller squireQuabeLioKiller,
            final SquireQuabeLioKillerConfig squireQuabeLioKillerConfig) {
        this.killer = squireQuabeLioKiller;
        this.config = squireQuabeLioKillerConfig;
    }

    private void walkToBank() {
        if (!Movement.shouldWalk()) {
            return;
        }
        if (Inventory.contains(item -> item.getName().contains(WalkToBankTask.stringConstants[WalkToBankTask.intConstants[2]]))) {
            Inventory.getFirst(item -> item.getName().contains(WalkToBankTask.stringConstants[WalkToBankTask.intConstants[1]]))
                    .interact(WalkToBankTask.stringConstants[WalkToBankTask.intConstants[0]]);
        } else {
            Movement.walkTo(config.bankLocation().getArea());
        }
    }

    // Decrypts a Base64 DES-encrypted constant, keyed by a digest of the second argument.
    private static String decryptString(
            final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(s2.getBytes(
                                    StandardCharsets.UTF_8)),
                            WalkToBankTask.intConstants[4]),
                    "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(WalkToBankTask.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(
                    s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        WalkToBankTask.stringConstants[0] = decryptString(
                "", "");
        WalkToBankTask.stringConstants[1] = decryptString(
                "", "");
        WalkToBankTask.stringConstants[2] = decodeXor(
                "", "");
    }

    private boolean isInBankArea() {
        return config.bankLocation().getArea().contains(Players.getLocal());
    }

    public boolean run() {
        if (!killer.shouldBank()) {
            return WalkToBankTask.intConstants[0] != 0;
        }
        if (isInBankArea()) {
            return WalkToBankTask.intConstants[0] != 0;
        }
        walkToBank();
        return WalkToBankTask.intConstants[1] != 0;
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
