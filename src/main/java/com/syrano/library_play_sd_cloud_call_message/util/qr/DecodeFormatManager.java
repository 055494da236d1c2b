package com.syrano.library_play_sd_cloud_call_message.util.qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * ZXing decode hints for reading codes out of a picture.
 */
public final class DecodeFormatManager {

    /**
     * Every 1D and 2D format ZXing reads, trying harder, UTF-8 text.
     */
    public static final Map<DecodeHintType, Object> ALL_HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        ALL_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.allOf(BarcodeFormat.class));
        ALL_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ALL_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    private DecodeFormatManager() {
    }
}
