/*
 * Keeps the latest VPS, SPS and PPS seen across calls and, once all three are held, joins them in
 * that order into mVpsSpsPpsData. The SPS is read only far enough for the picture size, with the
 * bit tools of SpsPps.
 */
package com.selvenex.ipcam.mediaplayer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Finds the H.265 parameter sets in an Annex-B frame. Once VPS, SPS and PPS have all been seen,
 * mVpsSpsPpsData holds the three NAL units with their start codes (MediaFormat csd-0 for HEVC)
 * and mspsData the picture size read from the SPS.
 */
public class VpsSpsPps {
    public byte[] mVpsSpsPpsData = null;
    public SpsPps.SpsData mspsData = null;
    private byte[] mVps, mSps, mPps;

    public void checkFrame(byte[] data) {
        for (int[] nal : SpsPps.nalUnits(data)) {
            // Skips units shorter than the start code plus the two-byte H.265 header.
            if (nal[0] + 6 > nal[1])
                continue;
            int type = (data[nal[0] + 4] & 0x7E) >> 1;
            byte[] unit = Arrays.copyOfRange(data, nal[0], nal[1]);
            if (type == 32) {
                mVps = unit;
            } else if (type == 33) {
                // The payload starts after the two-byte header; an SPS that does not parse is not
                // kept.
                SpsPps.SpsData sps = parseSps(SpsPps.rbsp(data, nal[0] + 6, nal[1]));
                if (sps != null) {
                    mSps = unit;
                    mspsData = sps;
                }
            } else if (type == 34) {
                mPps = unit;
            }
        }
        // Rebuilt on every call once all three are held, so a newer set replaces the old bytes.
        if (mVps != null && mSps != null && mPps != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(mVps, 0, mVps.length);
            out.write(mSps, 0, mSps.length);
            out.write(mPps, 0, mPps.length);
            mVpsSpsPpsData = out.toByteArray();
        }
    }

    private static SpsPps.SpsData parseSps(byte[] b) {
        try {
            SpsPps.BitReader br = new SpsPps.BitReader(b);
            br.u(4); // sps_video_parameter_set_id
            int maxSubLayersMinus1 = br.u(3);
            br.u(1);
            // profile_tier_level: general profile (88 bits) and level (8 bits)
            br.u(8);
            br.u(32);
            br.u(32);
            br.u(16);
            br.u(8);
            // Sub-layer flag pairs, 2-bit padding up to eight entries, then per sub-layer 88
            // profile bits and 8 level bits when flagged.
            int[] profilePresent = new int[8], levelPresent = new int[8];
            for (int i = 0; i < maxSubLayersMinus1; i++) {
                profilePresent[i] = br.u(1);
                levelPresent[i] = br.u(1);
            }
            if (maxSubLayersMinus1 > 0)
                for (int i = maxSubLayersMinus1; i < 8; i++)
                    br.u(2);
            for (int i = 0; i < maxSubLayersMinus1; i++) {
                if (profilePresent[i] == 1) {
                    br.u(24);
                    br.u(32);
                    br.u(32);
                }
                if (levelPresent[i] == 1)
                    br.u(8);
            }
            SpsPps.SpsData sps = new SpsPps.SpsData();
            sps.spsId = br.ue();
            int chromaFormat = br.ue();
            if (chromaFormat == 3)
                br.u(1);
            // Luma samples, not coded minus one. Example: 1920x1088 with a bottom window offset of
            // 4 in 4:2:0 gives 1088 - 2 * 4 = 1080.
            int width = br.ue();
            int height = br.ue();
            if (br.u(1) == 1) { // conformance window
                int subW = chromaFormat == 1 || chromaFormat == 2 ? 2 : 1;
                int subH = chromaFormat == 1 ? 2 : 1;
                width -= subW * (br.ue() + br.ue());
                height -= subH * (br.ue() + br.ue());
            }
            sps.width = width;
            sps.height = height;
            return sps;
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }
}
