/*
 * Converts between 16-bit little-endian linear PCM and 8-bit G.711 mu-law or A-law, one byte per
 * sample. Decoders double the byte count and encoders halve it. Each array-only form forwards to
 * its offset/length form with the whole array, and every bulk routine loops over the matching
 * per-sample conversion.
 */
package com.selvenex.ipcam.mediaplayer;

public class G711 {
    private G711() {}

    public static byte[] decodeULaw(byte[] data) {
        return decodeULaw(data, 0, data == null ? 0 : data.length);
    }

    public static byte[] decodeULaw(byte[] data, int off, int len) {
        // A null array or a non-positive length gives an empty result. off through off + len - 1
        // must lie inside data, or the loop throws ArrayIndexOutOfBoundsException.
        if (data == null || len <= 0) {
            return new byte[0];
        }
        byte[] out = new byte[len * 2];
        int j = 0;
        for (int i = 0; i < len; i++) {
            short pcm = ulawToLinear(data[off + i]);
            // Writes the low byte first, so each sample is little-endian.
            out[j++] = (byte) (pcm & 0xFF);
            out[j++] = (byte) ((pcm >>> 8) & 0xFF);
        }
        return out;
    }

    public static byte[] encodeULaw(byte[] pcmLe16) {
        return encodeULaw(pcmLe16, 0, pcmLe16 == null ? 0 : pcmLe16.length);
    }

    public static byte[] encodeULaw(byte[] pcmLe16, int off, int len) {
        // A length of 1 returns an empty array before the even-length check, so only odd lengths
        // of 3 or more throw.
        if (pcmLe16 == null || len <= 1) {
            return new byte[0];
        }
        if ((len & 1) != 0) {
            throw new IllegalArgumentException("PCM16LE length must be even");
        }
        int sampleCount = len >> 1;
        byte[] out = new byte[sampleCount];
        for (int i = 0, p = off; i < sampleCount; i++, p += 2) {
            // The high byte is not masked, so its sign extension makes the short negative when its
            // top bit is set. For example, bytes 0x18 0xFC give 0xFC18 = -1000.
            short pcm = (short) ((pcmLe16[p] & 0xFF) | (pcmLe16[p + 1] << 8));
            out[i] = linearToULaw(pcm);
        }
        return out;
    }

    public static byte[] decodeALaw(byte[] data) {
        return decodeALaw(data, 0, data == null ? 0 : data.length);
    }

    public static byte[] decodeALaw(byte[] data, int off, int len) {
        if (data == null || len <= 0) {
            return new byte[0];
        }
        byte[] out = new byte[len * 2];
        int j = 0;
        for (int i = 0; i < len; i++) {
            short pcm = alawToLinear(data[off + i]);
            out[j++] = (byte) (pcm & 0xFF);
            out[j++] = (byte) ((pcm >>> 8) & 0xFF);
        }
        return out;
    }

    public static byte[] encodeALaw(byte[] pcmLe16) {
        return encodeALaw(pcmLe16, 0, pcmLe16 == null ? 0 : pcmLe16.length);
    }

    public static byte[] encodeALaw(byte[] pcmLe16, int off, int len) {
        if (pcmLe16 == null || len <= 1) {
            return new byte[0];
        }
        if ((len & 1) != 0) {
            throw new IllegalArgumentException("PCM16LE length must be even");
        }
        int sampleCount = len >> 1;
        byte[] out = new byte[sampleCount];
        for (int i = 0, p = off; i < sampleCount; i++, p += 2) {
            short pcm = (short) ((pcmLe16[p] & 0xFF) | (pcmLe16[p + 1] << 8));
            out[i] = linearToALaw(pcm);
        }
        return out;
    }

    /**
     * Example: pcm 1000 has its highest bit at 9, so seg = 2 and mant = (1000 >> 5) & 0x0F = 15.
     * That gives 0x2F, and after the XOR the byte is 0x7A. Decoding 0x7A gives 1008.
     */
    public static byte linearToALaw(short pcm) {
        int sign = pcm < 0 ? 0x80 : 0x00;
        // Negating -32768 gives 32768, which is clipped to 32767 so the segment stays within 7.
        int v = pcm < 0 ? (-pcm) : pcm;
        if (v > 32767) {
            v = 32767;
        }

        int seg;
        int mant;
        if (v >= 256) {
            int ex = msbPos(v);
            // Magnitudes 256 to 32767 have their top bit at 8 to 14, giving segments 1 to 7. The
            // mantissa is the four bits just below that top bit.
            seg = ex - 7;
            mant = (v >> (ex - 4)) & 0x0F;
        } else {
            seg = 0;
            mant = (v >> 4) & 0x0F;
        }
        int out = sign ^ ((seg << 4) | mant);
        // The XOR with 0x55 is undone by alawToLinear before it reads the fields.
        return (byte) (out ^ 0x55);
    }

    public static short alawToLinear(byte aLaw) {
        int x = (aLaw & 0xFF) ^ 0x55;
        int sign = x & 0x80;
        int seg = (x & 0x70) >> 4;
        int mant = x & 0x0F;

        int v;
        if (seg == 0) {
            // Segment 0 is linear in steps of 16, and adding 8 returns the middle of each step.
            v = (mant << 4) + 8;
        } else {
            v = ((mant << 4) + 0x108) << (seg - 1);
        }
        return (short) (sign != 0 ? (-v) : v);
    }

    /**
     * Example: pcm 0 becomes 0 + 0x84 = 132. No mask from 0x4000 down to 0x100 hits, so expLut
     * ends at 0, and mant = (132 >> 3) & 0x0F = 0. Complementing 0 gives 0xFF, which ulawToLinear
     * turns back into 0.
     */
    public static byte linearToULaw(short pcm) {
        final int BIAS = 0x84;
        final int CLIP = 32635;
        // An arithmetic shift of a negative short fills with ones, so bit 7 of the result is the
        // sign.
        int sign = (pcm >> 8) & 0x80;
        int v = sign != 0 ? (-pcm) : pcm;
        if (v > CLIP) {
            v = CLIP;
        }
        v += BIAS;
        // Find the segment from the highest set bit between bit 14 and bit 8
        int expLut = 7;
        // Scans from bit 14 down to bit 8. If none of those bits is set, expLut stops at 0.
        for (int mask = 0x4000; (v & mask) == 0 && expLut > 0; expLut--, mask >>= 1) {}
        int mant = (v >> (expLut + 3)) & 0x0F;
        int u = (sign | (expLut << 4) | mant);
        return (byte) (~u & 0xFF);
    }

    /**
     * Returns the index of the highest set bit for a positive value, for example 9 for 1000, and
     * -1 for 0.
     */
    private static int msbPos(int x) {
        int p = -1;
        while (x != 0) {
            x >>= 1;
            p++;
        }
        return p;
    }

    /**
     * Example: byte 0x00 complements to 0xFF, which gives sign set, exponent 7 and mantissa 15.
     * Then ((15 << 3) + 0x84) << 7 = 32256, and minus 0x84 that is 32124, returned as -32124.
     */
    public static short ulawToLinear(byte uLaw) {
        int u = ~(uLaw & 0xFF) & 0xFF;
        int sign = u & 0x80;
        int exponent = (u >> 4) & 0x07;
        int mantissa = u & 0x0F;
        int mag = (((mantissa << 3) + 0x84) << exponent) - 0x84;
        int pcm = (sign != 0) ? -mag : mag;
        return (short) pcm;
    }
}
