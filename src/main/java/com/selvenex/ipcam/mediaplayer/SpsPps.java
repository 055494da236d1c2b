/*
 * Pulls the first H.264 SPS and PPS out of Annex-B frames: nalUnits splits a frame, rbsp strips
 * emulation prevention bytes, and BitReader reads the fields MSB first with Exp-Golomb decoding.
 * checkFrame can be called on every frame; once a set of a type is held, later ones of that type
 * are ignored. VpsSpsPps reuses nalUnits, rbsp, BitReader and SpsData.
 */
package com.selvenex.ipcam.mediaplayer;

import java.util.Arrays;

/**
 * Finds the H.264 parameter sets in an Annex-B frame (4-byte start codes). msps and mpps keep
 * the NAL units with their start code (as MediaFormat csd-0 / csd-1 take them); mspsData holds
 * the picture size read from the SPS, mppsData the ids read from the PPS.
 */
public class SpsPps {
    public byte[] msps = null;
    public byte[] mpps = null;
    public SpsData mspsData = null;
    public PpsData mppsData = null;

    public static class SpsData {
        public int spsId;
        public int width;
        public int height;
    }

    public static class PpsData {
        public int ppsId;
        public int spsId;
    }

    public void checkFrame(byte[] data) {
        for (int[] nal : nalUnits(data)) {
            // The byte after the start code is the NAL header; its low 5 bits give the type, 7 for
            // SPS and 8 for PPS.
            int type = data[nal[0] + 4] & 0x1F;
            if (type == 7 && mspsData == null) {
                // An SPS that runs out of bits parses to null and is not kept, so a later frame
                // can still supply it.
                SpsData sps = parseSps(rbsp(data, nal[0] + 5, nal[1]));
                if (sps != null) {
                    msps = Arrays.copyOfRange(data, nal[0], nal[1]);
                    mspsData = sps;
                }
            } else if (type == 8 && mppsData == null) {
                BitReader br = new BitReader(rbsp(data, nal[0] + 5, nal[1]));
                PpsData pps = new PpsData();
                pps.ppsId = br.ue();
                pps.spsId = br.ue();
                mpps = Arrays.copyOfRange(data, nal[0], nal[1]);
                mppsData = pps;
            }
        }
    }

    private static SpsData parseSps(byte[] b) {
        try {
            BitReader br = new BitReader(b);
            int profile = br.u(8);
            br.u(16); // constraint flags, level
            SpsData sps = new SpsData();
            sps.spsId = br.ue();
            int chromaFormat = 1;
            // Only these profiles code chroma_format_idc, bit depths and scaling matrices; for the
            // others 4:2:0 is assumed.
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                    || profile == 83 || profile == 86 || profile == 118 || profile == 128
                    || profile == 138 || profile == 139 || profile == 134 || profile == 135) {
                chromaFormat = br.ue();
                if (chromaFormat == 3)
                    br.u(1);
                br.ue(); // bit depth luma
                br.ue(); // bit depth chroma
                br.u(1);
                if (br.u(1) == 1) { // scaling matrices
                    // Six 4x4 lists of 16 and two 8x8 lists of 64, or twelve lists with 4:4:4; a
                    // next scale of 0 ends a list early.
                    for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                        if (br.u(1) == 1) {
                            int size = i < 6 ? 16 : 64, last = 8, next = 8;
                            for (int j = 0; j < size && next != 0; j++) {
                                next = (last + br.se() + 256) % 256;
                                last = next == 0 ? last : next;
                            }
                        }
                    }
                }
            }
            br.ue(); // log2_max_frame_num
            int pocType = br.ue();
            if (pocType == 0) {
                br.ue();
            } else if (pocType == 1) {
                br.u(1);
                br.se();
                br.se();
                int n = br.ue();
                for (int i = 0; i < n; i++)
                    br.se();
            }
            br.ue(); // max_num_ref_frames
            br.u(1);
            // Coded minus one, in macroblocks; the height counts map units, which are field pairs
            // when frame_mbs_only is 0.
            int wMbs = br.ue() + 1;
            int hMaps = br.ue() + 1;
            int frameMbsOnly = br.u(1);
            if (frameMbsOnly == 0)
                br.u(1);
            br.u(1);
            int cl = 0, cr = 0, ct = 0, cb = 0;
            if (br.u(1) == 1) {
                cl = br.ue();
                cr = br.ue();
                ct = br.ue();
                cb = br.ue();
            }
            // Example, 1920x1080 4:2:0 progressive: 120x68 macroblocks, bottom crop 4, cropY 2, so
            // height 68 * 16 - 2 * 4 = 1080 and width 120 * 16 = 1920.
            int cropX = chromaFormat == 0 || chromaFormat == 3 ? 1 : 2;
            int cropY = (chromaFormat == 1 ? 2 : 1) * (2 - frameMbsOnly);
            sps.width = wMbs * 16 - cropX * (cl + cr);
            sps.height = (2 - frameMbsOnly) * hMaps * 16 - cropY * (ct + cb);
            return sps;
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * [start, end) of each NAL unit, start at its 00 00 00 01 start code.
     */
    static java.util.List<int[]> nalUnits(byte[] data) {
        byte[] startCode = {0x00, 0x00, 0x00, 0x01};
        java.util.List<int[]> list = new java.util.ArrayList<>();
        // Only 4-byte start codes split units. The loop stops at a start code with no byte after
        // it, so every unit includes its header byte.
        int pos = ByteArrayUtils.indexOf(data, startCode, 0);
        while (pos != -1 && pos + 4 < data.length) {
            int next = ByteArrayUtils.indexOf(data, startCode, pos + 4);
            list.add(new int[]{pos, next == -1 ? data.length : next});
            pos = next;
        }
        return list;
    }

    /**
     * The NAL payload from..to with the emulation prevention bytes (00 00 03) removed.
     */
    static byte[] rbsp(byte[] data, int from, int to) {
        byte[] out = new byte[Math.max(0, to - from)];
        int n = 0, zeros = 0;
        for (int i = from; i < to; i++) {
            // A 03 after two zeros is dropped and the zero count restarts: 00 00 03 01 becomes 00
            // 00 01.
            if (zeros >= 2 && data[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = data[i] == 0 ? zeros + 1 : 0;
            out[n++] = data[i];
        }
        return Arrays.copyOf(out, n);
    }

    static class BitReader {
        private final byte[] b;
        private int pos = 0;

        BitReader(byte[] b) {
            this.b = b;
        }

        /**
         * pos >> 3 picks the byte and 7 - (pos & 7) the bit; a read past the end throws
         * ArrayIndexOutOfBoundsException.
         */
        int u(int n) {
            int v = 0;
            for (int i = 0; i < n; i++, pos++)
                v = (v << 1) | ((b[pos >> 3] >> (7 - (pos & 7))) & 1);
            return v;
        }

        /**
         * Counts zeros up to the terminating 1, then reads that many bits: 001 11 gives (1 << 2) -
         * 1 + 3 = 6; a lone 1 gives 0.
         */
        int ue() {
            int zeros = 0;
            while (u(1) == 0)
                zeros++;
            return (1 << zeros) - 1 + u(zeros);
        }

        /**
         * Odd codes map to positive values: k = 5 gives 3, k = 6 gives -3.
         */
        int se() {
            int k = ue();
            return (k & 1) == 1 ? (k + 1) / 2 : -(k / 2);
        }
    }
}
