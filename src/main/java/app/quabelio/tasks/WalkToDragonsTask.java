package app.quabelio.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking To Blue Dragons")
public class WalkToDragonsTask extends Task {

    private static int[] intConstants;

    private final AttackController attackController;

    private final SquireQuabeLioKiller killer;

    private static String[] stringConstants;

    private final SquireQuabeLioKillerConfig config;

    public boolean run() {
        if (shouldNotWalkToDragons()) {
            return WalkToDragonsTask.intConstants[0] != 0;
        }
        walkToDragons();
        return WalkToDragonsTask.intConstants[1] != 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[0 + 1 + 1];
        WalkToDragonsTask.stringConstants[0] = decryptString("", "");
        WalkToDragonsTask.stringConstants[1] = decryptString("", "");
    }

    // Decrypts a Base64 encrypted constant, keyed by a digest of the second argument.
    private static String decryptString(
            final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(WalkToDragonsTask.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(
                    s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void walkToDragons() {
        if (!Movement.shouldWalk()) {
            return;
        }
        Movement.walkTo(config.dragonLocation().getDestination());
    }

    private boolean isInBankArea() {
        return config.bankLocation().getArea().contains(Players.getLocal());
    }

    private boolean shouldNotWalkToDragons() {
        int n;
        if ((killer.shouldBank() && isInBankArea()) ||
                isFighting() ||
                isInventoryFullWithoutItem() ||
                !Inventory.contains(item -> {
                    final String[] array = new String[WalkToDragonsTask.intConstants[1]];
                    array[WalkToDragonsTask.intConstants[0]] = WalkToDragonsTask.stringConstants[WalkToDragonsTask.intConstants[1]];
                    return item.hasAction(array);
                })) {
            n = WalkToDragonsTask.intConstants[1];
        } else {
            n = WalkToDragonsTask.intConstants[0];
        }
        return (n & 1) != 0x0;
    }

    @Inject
    public WalkToDragonsTask(
            final SquireQuabeLioKillerConfig squireQuabeLioKillerConfig,
            final AttackController attackController,
            final SquireQuabeLioKiller squireQuabeLioKiller) {
        this.config = squireQuabeLioKillerConfig;
        this.attackController = attackController;
        this.killer = squireQuabeLioKiller;
    }

    private boolean isFighting() {
        return attackController.isActive();
    }

    private boolean isInventoryFullWithoutItem() {
        int n;
        if (Inventory.isFull() &&
                !Inventory.contains(item -> {
                    final String[] array = new String[WalkToDragonsTask.intConstants[1]];
                    array[WalkToDragonsTask.intConstants[0]] = WalkToDragonsTask.stringConstants[WalkToDragonsTask.intConstants[0]];
                    return item.hasAction(array);
                })) {
            n = WalkToDragonsTask.intConstants[1];
        } else {
            n = WalkToDragonsTask.intConstants[0];
        }
        return (n & 1) != 0x0;
    }

    private static void initIntConstants() {
        intConstants = new int[0 + 1 + 1 + 1];
        intConstants[0] = (81 + 166 - 230 + 227 ^ 51 + 9 - 29 + 144) & (0x3C ^ 0x27 ^ (0x84 ^ 0xC4) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
