package com.syrano.library_play_sd_cloud_call_message.util.ble;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A Bluetooth LE advertisement read from its raw scan record: the sequence of
 * [length][type][data] structures. The cameras put their id in a text field (the local name,
 * e.g. "ZTAC_ABC123"), which this exposes as text.
 */
public class Beacon {
    private static final int TYPE_SHORT_NAME = 0x08;
    private static final int TYPE_COMPLETE_NAME = 0x09;
    private static final int TYPE_MANUFACTURER_DATA = 0xFF;

    private final List<String> texts = new ArrayList<>();

    public Beacon(byte[] scanRecord) {
        if (scanRecord == null) {
            return;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + 1 >= scanRecord.length || index + length >= scanRecord.length + 1) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataLength = Math.min(length - 1, scanRecord.length - dataStart);
            if (dataLength > 0 && (type == TYPE_SHORT_NAME || type == TYPE_COMPLETE_NAME || type == TYPE_MANUFACTURER_DATA)) {
                String text = printable(new String(scanRecord, dataStart, dataLength, StandardCharsets.UTF_8));
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
            index += length + 1;
        }
    }

    private static String printable(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= 0x20 && c < 0x7F) {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }

    /**
     * The advertised text that carries the prefix, from the prefix on (e.g. "ZTAC_ABC123");
     * "" when none does.
     */
    public String getAssignName(String prefix) {
        for (String text : texts) {
            int start = text.indexOf(prefix);
            if (start >= 0) {
                return text.substring(start);
            }
        }
        return "";
    }

    /**
     * All advertised text fields, joined by spaces.
     */
    @Override
    public String toString() {
        return String.join(" ", texts);
    }
}
