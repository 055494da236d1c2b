/*
 * Stands in for the camera SDK's native recorder library "ffmpeg"
 * (com.selvenex.ipcam.mediaplayer.JNIRecorder): writes the MP4 file it is given from the H.264
 * frames pushed to it (Annex B in, an avc1 track out, timestamps in ms). No prebuilt library can be
 * had; this holds only the natives the Java code calls. Audio frames are taken and left out of the
 * file: the stand-in writes the picture track only.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    FILE *f;
    long mdat_pos;
    uint8_t sps[256], pps[256];
    int sps_len, pps_len, width, height;
    uint32_t *sizes, *offsets, *sync;
    long long *times;
    int count, cap, nsync;
} rec_t;

static void w32(FILE *f, uint32_t v) { uint8_t b[4] = {v >> 24, v >> 16, v >> 8, v}; fwrite(b, 1, 4, f); }
static void w16(FILE *f, uint32_t v) { uint8_t b[2] = {v >> 8, v}; fwrite(b, 1, 2, f); }
static void w8(FILE *f, uint32_t v) { fputc(v & 0xFF, f); }
static void wtag(FILE *f, const char *t) { fwrite(t, 1, 4, f); }
static void wzero(FILE *f, int n) { while (n-- > 0) fputc(0, f); }
static long box(FILE *f, const char *t) { long p = ftell(f); w32(f, 0); wtag(f, t); return p; }
static void end(FILE *f, long p) { long e = ftell(f); fseek(f, p, SEEK_SET); w32(f, (uint32_t)(e - p)); fseek(f, e, SEEK_SET); }
static void matrix(FILE *f) { w32(f, 0x10000); w32(f, 0); w32(f, 0); w32(f, 0); w32(f, 0x10000); w32(f, 0); w32(f, 0); w32(f, 0); w32(f, 0x40000000); }

/* ue(v) reader over an SPS payload (emulation bytes removed) for the picture size */
typedef struct { const uint8_t *b; int len, pos; } br_t;
static int rb(br_t *r) { if (r->pos >= r->len * 8) return 0; int v = (r->b[r->pos >> 3] >> (7 - (r->pos & 7))) & 1; r->pos++; return v; }
static int rbits(br_t *r, int n) { int v = 0; while (n--) v = (v << 1) | rb(r); return v; }
static int rue(br_t *r) { int z = 0; while (!rb(r) && z < 31) z++; return (1 << z) - 1 + rbits(r, z); }
static int rse(br_t *r) { int k = rue(r); return k & 1 ? (k + 1) / 2 : -(k / 2); }

static void sps_size(rec_t *r) {
    uint8_t p[256];
    int n = 0, zeros = 0;
    for (int i = 1; i < r->sps_len; i++) {
        if (zeros >= 2 && r->sps[i] == 3) { zeros = 0; continue; }
        zeros = r->sps[i] == 0 ? zeros + 1 : 0;
        p[n++] = r->sps[i];
    }
    br_t b = {p, n, 0};
    int profile = rbits(&b, 8), chroma = 1;
    rbits(&b, 16);
    rue(&b);
    if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83 ||
        profile == 86 || profile == 118 || profile == 128) {
        if ((chroma = rue(&b)) == 3) rb(&b);
        rue(&b); rue(&b); rb(&b);
        if (rb(&b))
            for (int i = 0; i < (chroma != 3 ? 8 : 12); i++)
                if (rb(&b)) for (int j = 0, last = 8, next = 8; j < (i < 6 ? 16 : 64) && next; j++) { next = (last + rse(&b) + 256) % 256; if (next) last = next; }
    }
    rue(&b);
    int poc = rue(&b);
    if (poc == 0) rue(&b);
    else if (poc == 1) { rb(&b); rse(&b); rse(&b); for (int i = rue(&b); i > 0; i--) rse(&b); }
    rue(&b); rb(&b);
    int w = rue(&b) + 1, h = rue(&b) + 1, frame_mbs = rb(&b);
    if (!frame_mbs) rb(&b);
    rb(&b);
    int cl = 0, cr = 0, ct = 0, cb = 0;
    if (rb(&b)) { cl = rue(&b); cr = rue(&b); ct = rue(&b); cb = rue(&b); }
    r->width = w * 16 - 2 * (cl + cr);
    r->height = (2 - frame_mbs) * h * 16 - 2 * (2 - frame_mbs) * (ct + cb);
}

JNIEXPORT jlong JNICALL Java_com_selvenex_ipcam_mediaplayer_JNIRecorder_Init(JNIEnv *env, jobject obj, jint mode, jint audio,
        jint bitrate, jint samplerate, jint channels, jstring file) {
    const char *path = (*env)->GetStringUTFChars(env, file, NULL);
    FILE *f = fopen(path, "wb+");
    (*env)->ReleaseStringUTFChars(env, file, path);
    if (!f) return 0;
    rec_t *r = calloc(1, sizeof(rec_t));
    r->f = f;
    long p = box(f, "ftyp");
    wtag(f, "isom"); w32(f, 512); wtag(f, "isom"); wtag(f, "iso2"); wtag(f, "avc1"); wtag(f, "mp41");
    end(f, p);
    r->mdat_pos = box(f, "mdat");
    return (jlong)(intptr_t)r;
}

/* iType 0: one Annex-B video frame; its parameter sets go to the track header, its slices to mdat */
JNIEXPORT void JNICALL Java_com_selvenex_ipcam_mediaplayer_JNIRecorder_pushData(JNIEnv *env, jobject obj, jlong h,
        jint type, jbyteArray data, jint size, jlong ts) {
    rec_t *r = (rec_t *)(intptr_t)h;
    if (!r || type != 0 || size <= 4) return;
    uint8_t *d = malloc(size);
    (*env)->GetByteArrayRegion(env, data, 0, size, (jbyte *)d);
    if (r->count == r->cap) {
        r->cap = r->cap ? r->cap * 2 : 256;
        r->sizes = realloc(r->sizes, r->cap * 4);
        r->offsets = realloc(r->offsets, r->cap * 4);
        r->sync = realloc(r->sync, r->cap * 4);
        r->times = realloc(r->times, r->cap * 8);
    }
    long start = ftell(r->f);
    int key = 0, i = 0;
    while (i + 4 <= size) {
        if (!(d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 0 && d[i + 3] == 1)) { i++; continue; }
        int s = i + 4, e = s;
        while (e + 4 <= size && !(d[e] == 0 && d[e + 1] == 0 && d[e + 2] == 0 && d[e + 3] == 1)) e++;
        if (e + 4 > size) e = size;
        int nal = d[s] & 0x1F, len = e - s;
        if (nal == 7 && len <= 256) { memcpy(r->sps, d + s, len); r->sps_len = len; }
        else if (nal == 8 && len <= 256) { memcpy(r->pps, d + s, len); r->pps_len = len; }
        else { w32(r->f, len); fwrite(d + s, 1, len, r->f); if (nal == 5) key = 1; }
        i = e;
    }
    free(d);
    long len = ftell(r->f) - start;
    if (len == 0) return;
    r->offsets[r->count] = (uint32_t)start;
    r->sizes[r->count] = (uint32_t)len;
    r->times[r->count] = ts;
    if (key) r->sync[r->nsync++] = r->count + 1;
    r->count++;
}

JNIEXPORT void JNICALL Java_com_selvenex_ipcam_mediaplayer_JNIRecorder_Uninit(JNIEnv *env, jobject obj, jlong h) {
    rec_t *r = (rec_t *)(intptr_t)h;
    if (!r) return;
    FILE *f = r->f;
    end(f, r->mdat_pos);
    if (r->sps_len > 3) sps_size(r);
    uint32_t dur = r->count > 1 ? (uint32_t)(r->times[r->count - 1] - r->times[0]) : 0;
    uint32_t last = r->count > 1 ? (uint32_t)(r->times[r->count - 1] - r->times[r->count - 2]) : 66;
    dur += last;
    long moov = box(f, "moov");
    long p = box(f, "mvhd");
    w32(f, 0); w32(f, 0); w32(f, 0); w32(f, 1000); w32(f, dur); w32(f, 0x10000); w16(f, 0x100); wzero(f, 10);
    matrix(f); wzero(f, 24); w32(f, 2);
    end(f, p);
    long trak = box(f, "trak");
    p = box(f, "tkhd");
    w32(f, 3); w32(f, 0); w32(f, 0); w32(f, 1); w32(f, 0); w32(f, dur); wzero(f, 8); w16(f, 0); w16(f, 0); w16(f, 0); w16(f, 0);
    matrix(f); w32(f, r->width << 16); w32(f, r->height << 16);
    end(f, p);
    long mdia = box(f, "mdia");
    p = box(f, "mdhd");
    w32(f, 0); w32(f, 0); w32(f, 0); w32(f, 1000); w32(f, dur); w16(f, 0x55C4); w16(f, 0);
    end(f, p);
    p = box(f, "hdlr");
    w32(f, 0); w32(f, 0); wtag(f, "vide"); wzero(f, 12); fwrite("VideoHandler", 1, 13, f);
    end(f, p);
    long minf = box(f, "minf");
    p = box(f, "vmhd"); w32(f, 1); wzero(f, 8); end(f, p);
    long dinf = box(f, "dinf");
    p = box(f, "dref"); w32(f, 0); w32(f, 1);
    long u = box(f, "url "); w32(f, 1); end(f, u);
    end(f, p);
    end(f, dinf);
    long stbl = box(f, "stbl");
    p = box(f, "stsd"); w32(f, 0); w32(f, 1);
    long avc1 = box(f, "avc1");
    wzero(f, 6); w16(f, 1); wzero(f, 16); w16(f, r->width); w16(f, r->height); w32(f, 0x480000); w32(f, 0x480000);
    w32(f, 0); w16(f, 1); wzero(f, 32); w16(f, 0x18); w16(f, 0xFFFF);
    long avcc = box(f, "avcC");
    w8(f, 1); w8(f, r->sps_len > 3 ? r->sps[1] : 66); w8(f, r->sps_len > 3 ? r->sps[2] : 0); w8(f, r->sps_len > 3 ? r->sps[3] : 30);
    w8(f, 0xFF); w8(f, 0xE1); w16(f, r->sps_len); fwrite(r->sps, 1, r->sps_len, f); w8(f, 1); w16(f, r->pps_len); fwrite(r->pps, 1, r->pps_len, f);
    end(f, avcc);
    end(f, avc1);
    end(f, p);
    p = box(f, "stts");                  /* sample durations, runs of equal ones */
    long cnt_pos = ftell(f) + 4;
    w32(f, 0); w32(f, 0);
    uint32_t runs = 0;
    for (int i = 0; i < r->count;) {
        uint32_t delta = i + 1 < r->count ? (uint32_t)(r->times[i + 1] - r->times[i]) : last;
        int j = i + 1;
        while (j < r->count && (j + 1 < r->count ? (uint32_t)(r->times[j + 1] - r->times[j]) : last) == delta) j++;
        w32(f, j - i); w32(f, delta);
        runs++;
        i = j;
    }
    long here = ftell(f);
    fseek(f, cnt_pos, SEEK_SET); w32(f, runs); fseek(f, here, SEEK_SET);
    end(f, p);
    p = box(f, "stss"); w32(f, 0); w32(f, r->nsync); for (int i = 0; i < r->nsync; i++) w32(f, r->sync[i]); end(f, p);
    p = box(f, "stsc"); w32(f, 0); w32(f, 1); w32(f, 1); w32(f, 1); w32(f, 1); end(f, p);
    p = box(f, "stsz"); w32(f, 0); w32(f, 0); w32(f, r->count); for (int i = 0; i < r->count; i++) w32(f, r->sizes[i]); end(f, p);
    p = box(f, "stco"); w32(f, 0); w32(f, r->count); for (int i = 0; i < r->count; i++) w32(f, r->offsets[i]); end(f, p);
    end(f, stbl);
    end(f, minf);
    end(f, mdia);
    end(f, trak);
    end(f, moov);
    fclose(f);
    free(r->sizes); free(r->offsets); free(r->sync); free(r->times);
    free(r);
}
