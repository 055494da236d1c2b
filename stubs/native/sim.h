/*
 * Shared by the stand-ins of the camera's native libraries (ipcsdk, p2p): the simulated camera's
 * media. Video is an H.264 Baseline stream of IDR pictures only (SPS + PPS + one I slice of
 * Intra16x16 DC-predicted macroblocks, each carrying one luma DC level), a moving grey pattern,
 * small enough for any decoder's input buffer; channel 0/2/4 is the HD stream, 1/3/5 the SD one.
 * Audio is a 400 Hz tone in G.711 A-law, 8 kHz mono, 20 ms per frame.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define SIM_FPS 15
#define SIM_FRAME_MS (1000 / SIM_FPS)
#define SIM_AUDIO_MS 20
#define SIM_AUDIO_BYTES 160

static long long sim_now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static long long sim_wall_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return (long long)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static void sim_size(int channel, int *w, int *h) {
    if (channel & 1) { *w = 128; *h = 80; } else { *w = 256; *h = 144; }
}

/* ---- bit writer ---- */
typedef struct { uint8_t buf[2048]; int pos; } sim_bits;

static void bw_bit(sim_bits *b, int v) {
    if (v) b->buf[b->pos >> 3] |= 0x80 >> (b->pos & 7);
    b->pos++;
}
static void bw_bits(sim_bits *b, int n, uint32_t v) { for (int i = n - 1; i >= 0; i--) bw_bit(b, (v >> i) & 1); }
static void bw_ue(sim_bits *b, uint32_t v) {
    int n = 0;
    v++;
    while ((v >> (n + 1)) != 0) n++;
    bw_bits(b, n, 0);
    bw_bits(b, n + 1, v);
}
static void bw_se(sim_bits *b, int v) { bw_ue(b, v <= 0 ? (uint32_t)(-2 * v) : (uint32_t)(2 * v - 1)); }
static void bw_trailing(sim_bits *b) { bw_bit(b, 1); while (b->pos & 7) bw_bit(b, 0); }

/* appends a NAL unit with a 4-byte start code, inserting emulation prevention bytes */
static int sim_nal(uint8_t *out, int header, sim_bits *b) {
    int n = 0, zeros = 0, len = b->pos >> 3;
    out[n++] = 0; out[n++] = 0; out[n++] = 0; out[n++] = 1;
    out[n++] = (uint8_t)header;
    for (int i = 0; i < len; i++) {
        if (zeros >= 2 && b->buf[i] <= 3) { out[n++] = 3; zeros = 0; }
        out[n++] = b->buf[i];
        zeros = b->buf[i] == 0 ? zeros + 1 : 0;
    }
    return n;
}

/* one IDR access unit (SPS, PPS, I slice) of picture number t into out; returns its length */
static int sim_h264_frame(uint8_t *out, int channel, int t) {
    int w, h, n = 0;
    sim_size(channel, &w, &h);
    int mbw = w / 16, mbh = h / 16;
    sim_bits b;

    memset(&b, 0, sizeof(b));            /* SPS: Baseline, level 3.0 */
    bw_bits(&b, 8, 66); bw_bits(&b, 8, 0xC0); bw_bits(&b, 8, 30);
    bw_ue(&b, 0); bw_ue(&b, 0); bw_ue(&b, 2); bw_ue(&b, 1); bw_bit(&b, 0);
    bw_ue(&b, mbw - 1); bw_ue(&b, mbh - 1);
    bw_bit(&b, 1); bw_bit(&b, 1); bw_bit(&b, 0); bw_bit(&b, 0);
    bw_trailing(&b);
    n += sim_nal(out + n, 0x67, &b);

    memset(&b, 0, sizeof(b));            /* PPS: CAVLC, QP 40 */
    bw_ue(&b, 0); bw_ue(&b, 0); bw_bit(&b, 0); bw_bit(&b, 0); bw_ue(&b, 0);
    bw_ue(&b, 0); bw_ue(&b, 0); bw_bit(&b, 0); bw_bits(&b, 2, 0);
    bw_se(&b, 14); bw_se(&b, 0); bw_se(&b, 0);
    bw_bit(&b, 1); bw_bit(&b, 0); bw_bit(&b, 0);
    bw_trailing(&b);
    n += sim_nal(out + n, 0x68, &b);

    memset(&b, 0, sizeof(b));            /* IDR slice */
    bw_ue(&b, 0); bw_ue(&b, 7); bw_ue(&b, 0); bw_bits(&b, 4, 0); bw_ue(&b, t & 1);
    bw_bit(&b, 0); bw_bit(&b, 0);        /* dec_ref_pic_marking */
    bw_se(&b, 0); bw_ue(&b, 1);          /* slice_qp_delta, deblocking off */
    int rec[64][64];
    for (int y = 0; y < mbh; y++) {
        for (int x = 0; x < mbw; x++) {
            int phase = (x * 2 + y + t / 2) % 32;
            int target = 64 + (phase < 16 ? phase : 32 - phase) * 8;
            int pred = x > 0 && y > 0 ? (rec[y - 1][x] + rec[y][x - 1] + 1) >> 1
                     : x > 0 ? rec[y][x - 1] : y > 0 ? rec[y - 1][x] : 128;
            /* at QP 40 one DC level moves all 256 luma samples by 4 */
            int d = target - pred, f = (d >= 0 ? d + 2 : d - 1) / 4;
            if (f > 60) f = 60;
            if (f < -60) f = -60;
            rec[y][x] = pred + 4 * f;
            bw_ue(&b, 3);                /* I_16x16_2_0_0: DC prediction, no AC, no chroma */
            bw_ue(&b, 0);                /* chroma DC prediction */
            bw_se(&b, 0);                /* mb_qp_delta */
            if (f == 0) {
                bw_bit(&b, 1);           /* coeff_token TotalCoeff 0 (nC 0) */
            } else if (f == 1 || f == -1) {
                bw_bits(&b, 2, 1);       /* TotalCoeff 1, one trailing one */
                bw_bit(&b, f < 0);
                bw_bit(&b, 1);           /* total_zeros 0 */
            } else {
                bw_bits(&b, 6, 5);       /* TotalCoeff 1, no trailing ones */
                int code = (f > 0 ? 2 * f - 2 : -2 * f - 1) - 2;
                if (code < 14) { bw_bits(&b, code, 0); bw_bit(&b, 1); }
                else if (code < 30) { bw_bits(&b, 14, 0); bw_bit(&b, 1); bw_bits(&b, 4, code - 14); }
                else { bw_bits(&b, 15, 0); bw_bit(&b, 1); bw_bits(&b, 12, code - 30); }
                bw_bit(&b, 1);           /* total_zeros 0 */
            }
        }
    }
    bw_trailing(&b);
    n += sim_nal(out + n, 0x65, &b);
    return n;
}

/* G.711 A-law of one 16-bit sample */
static uint8_t sim_alaw(int pcm) {
    int sign = (pcm >> 8) & 0x80, exp, mant;
    if (sign) pcm = -pcm - 1;
    if (pcm > 32767) pcm = 32767;
    if (pcm >= 256) {
        exp = 7;
        for (int mask = 0x4000; (pcm & mask) == 0 && exp > 1; mask >>= 1) exp--;
        mant = (pcm >> (exp + 3)) & 0x0F;
    } else {
        exp = 0;
        mant = pcm >> 4;
    }
    return (uint8_t)(((exp << 4) | mant | (sign ^ 0x80)) ^ 0x55);
}

/* 20 ms of the tone starting at sample index start */
static void sim_audio_frame(uint8_t *out, long long start) {
    for (int i = 0; i < SIM_AUDIO_BYTES; i++)
        out[i] = sim_alaw((int)(6000 * sin(2 * M_PI * 400 * (double)(start + i) / 8000)));
}

static jbyteArray sim_bytes(JNIEnv *env, const uint8_t *data, int len) {
    jbyteArray arr = (*env)->NewByteArray(env, len);
    if (len > 0) (*env)->SetByteArrayRegion(env, arr, 0, len, (const jbyte *)data);
    return arr;
}

static void sim_set_longs(JNIEnv *env, jlongArray arr, int count, const jlong *vals) {
    if (arr != NULL && (*env)->GetArrayLength(env, arr) >= count)
        (*env)->SetLongArrayRegion(env, arr, 0, count, vals);
}
