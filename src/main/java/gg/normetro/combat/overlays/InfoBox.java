/*
 * Renders a bottom-left overlay panel that shows a title, the elapsed run time, a fixed line, the
 * current task name and, for each loot type enabled in the config, a looted count with its hourly
 * rate. Label texts live in a static array that is filled once when the class loads. The static
 * block fills the constants table first, then decodes each label with one of three routines, and
 * every label index and loop bound goes through that table. Rendering is skipped entirely while
 * the plugin reports painting disabled.
 */
package gg.normetro.combat.overlays;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {

    private final TaskManager taskManager;
    private final SquireQuabeLioKiller plugin;
    private final SquireQuabeLioKiller lootTracker;
    private final SquireQuabeLioKillerConfig config;

    /**
     * Scales a count to a per-hour rate: value times 3,600,000 ms divided by the milliseconds
     * elapsed since the loot tracker's start. For example, 50 items after 1,800,000 ms gives 100.
     * A zero duration returns 0 instead of dividing by zero, and the result is truncated to int
     * before widening to long.
     */
    public long perHour(int value) {
        Duration timeSinceStart = Duration.between(lootTracker.getStarted(), Instant.now());
        if (timeSinceStart.isZero()) {
            return 0;
        }
        return (int) ((double) value * Duration.ofHours(1).toMillis() / timeSinceStart.toMillis());
    }

    @Inject
    public InfoBox(
            final SquireQuabeLioKiller plugin,
            final SquireQuabeLioKiller lootTracker,
            final SquireQuabeLioKillerConfig config) {
        this.plugin = plugin;
        // The task manager is read from the plugin once, here, so the overlay keeps whatever
        // manager instance existed at construction.
        this.taskManager = plugin.getManager();
        this.lootTracker = lootTracker;
        this.config = config;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null draws nothing for this frame.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        // Run time is measured from the plugin's start instant, while the hourly rates use the
        // loot tracker's start.
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());

        // Children are appended on every frame; OverlayPanel by default clears them after
        // super.render, so the list does not grow from frame to frame.
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(labels[constants[0]]).build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[1]]).right(Time.format(duration)).build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[2]]).right(labels[constants[3]]).build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[4]]).right(taskManager.getCurrentTask()).build());

        // Each loot line appears only when its matching config toggle is on, so the panel's height
        // varies with the config.
        if (config.lootBones()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[constants[5]]).right(lootTracker.getBonesLooted() + "" + perHour(lootTracker.getBonesLooted()) + "").build());
        }
        if (config.lootHides()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[constants[6]]).right(lootTracker.getHidesLooted() + "" + perHour(lootTracker.getHidesLooted()) + "").build());
        }
        if (config.lootScales()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[constants[7]]).right(lootTracker.getScalesLooted() + "" + perHour(lootTracker.getScalesLooted()) + "").build());
        }
        if (config.lootEnsouled()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labels[constants[8]]).right(lootTracker.getEnsouledLooted() + "" + perHour(lootTracker.getEnsouledLooted()) + "").build());
        }

        // Width is constants[9], which is 258, and height is constants[0], which is 0.
        panelComponent.setPreferredSize(new Dimension(constants[9], constants[0]));
        return super.render(graphics);

    }


    // Overlay texts, decoded once at class load
    private static String[] labels;

    // Index and size values used by the decoding routines
    private static int[] constants;

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    /**
     * Entries 0 to 8 hold their own index and serve as array indexes, entry 9 is the panel width
     * and entry 10 is the label count of 9. initLabels and the decoders read this table, so it
     * must be filled before them.
     */
    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 258;
        constants[10] = 9;
    }

    private static void initLabels() {
        // Nine slots, indexes 0 through 8, one for each overlay text read in render.
        labels = new String[constants[10]];
        labels[constants[0]] = decryptHashedKey("", "");
        labels[constants[1]] = xorDecode("", "");
        labels[constants[2]] = decryptDes("", "");
        labels[constants[3]] = decryptHashedKey("", "");
        labels[constants[4]] = decryptHashedKey("", "");
        labels[constants[5]] = xorDecode("", "");
        labels[constants[6]] = decryptDes("", "");
        labels[constants[7]] = decryptHashedKey("", "");
        labels[constants[8]] = decryptDes("", "");
    }

    private static String xorDecode(String encoded, String key) {
        // The input is Base64 text; it is decoded to bytes and read back as a UTF-8 string before
        // the XOR pass.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] kchar = key.toCharArray();
        for (int i = constants[0], j = constants[0], m = (encoded).toCharArray().length; isLessThan(i, m); ++i, ++j) {
            char cg = encoded.toCharArray()[i];
            // The key repeats cyclically: with a 3-character key, character 4 of the text is XORed
            // with key character 1.
            sb.append((char) ((int) cg ^ (int) kchar[j % kchar.length]));
        }
        return String.valueOf(sb);
    }

    static {
        // Constants must come before labels because label decoding indexes the constants array.
        initConstants();
        initLabels();
    }

    private static String decryptHashedKey(String encoded, String key) {
        try {
            // The message digest of the UTF-8 key text is used whole as the secret key bytes.
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest((key)
                            .getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is only printed; the method then returns null, which leaves that label
            // slot null.
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is cut to its first 8 bytes (constants[8]) because a DES key is 8 bytes
            // long.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest((key).getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
