/*
 * Stands in for the camera SDK's native library "ipcsdk" (com.selvenex.ipcam.dev): one plain
 * simulated camera. No device or vendor library can be had, so this only lets the app's own code
 * run: it holds only the native methods the Java code calls.
 *
 * Opening connects over TCP to the relay host:port the DDNS lookups gave (the platform stand-in on
 * loopback) and reports "connected" (event 1); the link is then checked every second and a lost
 * relay is reported as a session break (event 0). Live channels and SD-card playback deliver the
 * frames of sim.h at their rate; talk, PTZ, presets, flip and transparent data are answered;
 * the SD card holds one 5-minute clip at the start of every hour of every past day.
 */
#include "sim.h"
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <sys/socket.h>
#include <unistd.h>
#include <fcntl.h>
#include <poll.h>
#include <errno.h>
#include <stdarg.h>

#define MAX_CH 8
#define CLIP_MS (5 * 60 * 1000LL)

typedef struct event {
    int what, arg;
    char *msg;
    long long due;
    struct event *next;
} event_t;

typedef struct {
    long long id;
    int used, chid, video;
    long long begin_ms, end_ms, next_v, next_a; /* media time, ms since begin_ms */
    int ended;
} download_t;

typedef struct {
    JavaVM *vm;
    jobject obj;
    jmethodID on_event;
    char host[256];
    int port;
    pthread_t thread;
    pthread_mutex_t mu;
    int running, connected;
    event_t *events;
    /* live */
    int live[MAX_CH], frame_no[MAX_CH];
    long long next_due[MAX_CH];
    int listen;
    long long audio_due, audio_sample;
    int talk, talk_bytes, rever;
    /* device state */
    int pan, tilt, zoom, flip, record_state;
    int preset_used[256], preset_pan[256], preset_tilt[256];
    /* SD-card playback */
    int vod, vod_ch[MAX_CH], paused, vod_end_sent;
    long long vod_start_ms, vod_dur_ms, vod_tick, vod_next[MAX_CH];
    double vod_pos, speed;
    download_t dl[4];
    long long next_dl_id;
} session_t;

/* the commands the camera took, one a line, for tests (CameraStandIn.commands() reads and clears it) */
static char trace_log[8192];
static pthread_mutex_t trace_mu = PTHREAD_MUTEX_INITIALIZER;

static void trace(const char *fmt, ...) {
    va_list ap;
    pthread_mutex_lock(&trace_mu);
    size_t n = strlen(trace_log);
    if (n > sizeof(trace_log) - 128) n = trace_log[0] = 0;
    va_start(ap, fmt);
    vsnprintf(trace_log + n, sizeof(trace_log) - n - 1, fmt, ap);
    va_end(ap);
    strcat(trace_log, "\n");
    pthread_mutex_unlock(&trace_mu);
}

JNIEXPORT jstring JNICALL Java_com_syrano_library_1play_1sd_1cloud_1call_1message_play_CameraStandIn_commands(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&trace_mu);
    jstring s = (*env)->NewStringUTF(env, trace_log);
    trace_log[0] = 0;
    pthread_mutex_unlock(&trace_mu);
    return s;
}

static int tcp_connect(const char *host, int port, int timeout_ms) {
    char p[16];
    struct addrinfo hints = {0}, *res = NULL;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(p, sizeof(p), "%d", port);
    if (getaddrinfo(host, p, &hints, &res) != 0 || res == NULL) return -1;
    int fd = socket(res->ai_family, SOCK_STREAM, 0);
    int ok = -1;
    if (fd >= 0) {
        fcntl(fd, F_SETFL, O_NONBLOCK);
        if (connect(fd, res->ai_addr, res->ai_addrlen) == 0) ok = 0;
        else if (errno == EINPROGRESS) {
            struct pollfd pfd = {fd, POLLOUT, 0};
            int err = 0;
            socklen_t len = sizeof(err);
            if (poll(&pfd, 1, timeout_ms) == 1 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) == 0 && err == 0)
                ok = 0;
        }
        close(fd);
    }
    freeaddrinfo(res);
    return ok;
}

static void post(session_t *s, int what, int arg, const char *msg, int delay_ms) {
    event_t *e = calloc(1, sizeof(event_t)), **p;
    e->what = what;
    e->arg = arg;
    e->msg = msg ? strdup(msg) : NULL;
    e->due = sim_now_ms() + delay_ms;
    pthread_mutex_lock(&s->mu);
    for (p = &s->events; *p; p = &(*p)->next) {}
    *p = e;
    pthread_mutex_unlock(&s->mu);
}

static void deliver(JNIEnv *env, session_t *s, event_t *e) {
    jstring msg = e->msg ? (*env)->NewStringUTF(env, e->msg) : NULL;
    (*env)->CallVoidMethod(env, s->obj, s->on_event, e->what, e->arg, msg);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (msg) (*env)->DeleteLocalRef(env, msg);
}

static long long vod_position(session_t *s) {
    long long now = sim_now_ms();
    if (!s->paused) s->vod_pos += (now - s->vod_tick) * s->speed;
    s->vod_tick = now;
    return (long long)s->vod_pos;
}

/* the session's own thread: timed events, the link check, the end of a played clip */
static void *session_loop(void *arg) {
    session_t *s = arg;
    JNIEnv *env;
    (*s->vm)->AttachCurrentThread(s->vm, (void **)&env, NULL);
    long long next_check = sim_now_ms() + 1000;
    while (1) {
        pthread_mutex_lock(&s->mu);
        if (!s->running) { pthread_mutex_unlock(&s->mu); break; }
        event_t *e = s->events;
        if (e && e->due <= sim_now_ms()) s->events = e->next; else e = NULL;
        if (s->vod && !s->vod_end_sent && vod_position(s) >= s->vod_dur_ms) {
            s->vod_end_sent = 1;
            pthread_mutex_unlock(&s->mu);
            post(s, 14, 0, NULL, 0);
            pthread_mutex_lock(&s->mu);
        }
        int check = s->connected && sim_now_ms() >= next_check;
        pthread_mutex_unlock(&s->mu);
        if (e) {
            deliver(env, s, e);
            free(e->msg);
            free(e);
            continue;
        }
        if (check) {
            next_check = sim_now_ms() + 1000;
            if (tcp_connect(s->host, s->port, 1000) != 0) {
                pthread_mutex_lock(&s->mu);
                s->connected = 0;
                pthread_mutex_unlock(&s->mu);
                post(s, 0, 0, "relay lost", 0);
            }
        }
        usleep(20000);
    }
    (*s->vm)->DetachCurrentThread(s->vm);
    return NULL;
}

static session_t *open_session(JNIEnv *env, jobject obj, jstring jhost, jint port) {
    const char *host = (*env)->GetStringUTFChars(env, jhost, NULL);
    int ok = host != NULL && port > 0 && tcp_connect(host, port, 3000) == 0;
    session_t *s = NULL;
    if (ok) {
        s = calloc(1, sizeof(session_t));
        (*env)->GetJavaVM(env, &s->vm);
        s->obj = (*env)->NewGlobalRef(env, obj);
        s->on_event = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), "onEventMessage", "(IILjava/lang/String;)V");
        snprintf(s->host, sizeof(s->host), "%s", host);
        s->port = port;
        s->speed = 1;
        s->connected = s->running = 1;
        s->next_dl_id = 1;
        pthread_mutex_init(&s->mu, NULL);
        post(s, 1, 0, NULL, 50);
        pthread_create(&s->thread, NULL, session_loop, s);
    }
    if (host) (*env)->ReleaseStringUTFChars(env, jhost, host);
    return s;
}

#define S ((session_t *)(intptr_t)h)
#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_selvenex_ipcam_dev_##name
#define CHECK if (h == 0 || !S->connected) return -1

/* (ddns, uid, relay host, relay port, user, password, channel) */
FN(jlong, OpenCameraByDistribute)(JNIEnv *env, jobject obj, jstring ddns, jstring uid, jstring host, jint port,
                                  jstring user, jstring pass, jint ch) {
    return (jlong)(intptr_t)open_session(env, obj, host, port);
}

FN(jlong, OpenCameraByDistributeToken)(JNIEnv *env, jobject obj, jstring ddns, jstring uid, jstring host, jint port,
                                       jstring user, jstring pass, jstring token, jint ch) {
    return (jlong)(intptr_t)open_session(env, obj, host, port);
}

FN(jint, CloseCamera)(JNIEnv *env, jobject obj, jlong h) {
    if (h == 0) return -1;
    session_t *s = S;
    pthread_mutex_lock(&s->mu);
    s->running = 0;
    pthread_mutex_unlock(&s->mu);
    if (pthread_equal(pthread_self(), s->thread)) return 0; /* closed from one of its own events */
    pthread_join(s->thread, NULL);
    while (s->events) { event_t *e = s->events; s->events = e->next; free(e->msg); free(e); }
    (*env)->DeleteGlobalRef(env, s->obj);
    pthread_mutex_destroy(&s->mu);
    free(s);
    return 0;
}

FN(jint, QueryCameraStatus)(JNIEnv *env, jobject obj, jlong h) {
    return h != 0 && S->connected ? 2 : 0;
}

FN(jint, StartRealPlay)(JNIEnv *env, jobject obj, jlong h, jint ch) {
    trace("StartRealPlay %d", ch);
    CHECK;
    if (ch < 0 || ch >= MAX_CH) return -1;
    int w, ht;
    char msg[64];
    sim_size(ch, &w, &ht);
    pthread_mutex_lock(&S->mu);
    S->live[ch] = 1;
    S->next_due[ch] = sim_now_ms();
    pthread_mutex_unlock(&S->mu);
    snprintf(msg, sizeof(msg), "%d,%d,%d,%d,0", ch, w, ht, SIM_FPS);
    post(S, 3, 0, msg, 10);
    return 0;
}

FN(jint, StopRealPlayChid)(JNIEnv *env, jobject obj, jlong h, jint ch) {
    if (h == 0 || ch < 0 || ch >= MAX_CH) return -1;
    S->live[ch] = 0;
    return 0;
}

FN(jint, StartListenIn)(JNIEnv *env, jobject obj, jlong h, jint ch) {
    trace("StartListenIn");
    CHECK;
    pthread_mutex_lock(&S->mu);
    S->listen = 1;
    S->audio_due = sim_now_ms();
    pthread_mutex_unlock(&S->mu);
    post(S, 4, 0, "1,8000,16,1", 10);
    return 0;
}

FN(jint, StopListenIn)(JNIEnv *env, jobject obj, jlong h, jint ch) {
    trace("StopListenIn");
    if (h == 0) return -1;
    S->listen = 0;
    return 0;
}

static int vod_channel(session_t *s, int ch) {
    for (int i = 0; i < MAX_CH; i++) if (s->vod_ch[i] && i == ch) return 1;
    return 0;
}

FN(jbyteArray, GetVideoData)(JNIEnv *env, jobject obj, jlong h, jint ch, jlongArray ts) {
    uint8_t buf[4096];
    int len = 0;
    if (h == 0 || ch < 0 || ch >= MAX_CH) return sim_bytes(env, buf, 0);
    session_t *s = S;
    pthread_mutex_lock(&s->mu);
    long long now = sim_now_ms();
    if (!s->connected) {
    } else if (s->vod && vod_channel(s, ch)) {
        long long pos = vod_position(s);
        if (!s->paused && pos < s->vod_dur_ms && now >= s->vod_next[ch]) {
            int interval = (int)(SIM_FRAME_MS / s->speed);
            len = sim_h264_frame(buf, ch, (int)((s->vod_start_ms + pos) / SIM_FRAME_MS));
            jlong v[3] = {0, s->vod_start_ms + pos, interval};
            sim_set_longs(env, ts, 3, v);
            s->vod_next[ch] = now + interval;
        }
    } else if (s->live[ch] && now >= s->next_due[ch]) {
        len = sim_h264_frame(buf, ch, s->frame_no[ch]++);
        jlong v[3] = {0, sim_wall_ms(), SIM_FRAME_MS};
        sim_set_longs(env, ts, 3, v);
        s->next_due[ch] = now + SIM_FRAME_MS;
    }
    pthread_mutex_unlock(&s->mu);
    return sim_bytes(env, buf, len);
}

FN(jbyteArray, GetAudioData)(JNIEnv *env, jobject obj, jlong h, jlongArray ts) {
    uint8_t buf[SIM_AUDIO_BYTES];
    int len = 0;
    if (h == 0) return sim_bytes(env, buf, 0);
    session_t *s = S;
    pthread_mutex_lock(&s->mu);
    int on = s->connected && (s->listen || (s->vod && !s->paused));
    if (on && sim_now_ms() >= s->audio_due) {
        sim_audio_frame(buf, s->audio_sample);
        jlong v[2] = {1, s->vod ? s->vod_start_ms + (long long)s->vod_pos : sim_wall_ms()};
        sim_set_longs(env, ts, 2, v);
        s->audio_sample += SIM_AUDIO_BYTES;
        s->audio_due = (s->audio_due < sim_now_ms() - 200 ? sim_now_ms() : s->audio_due) + SIM_AUDIO_MS;
        len = SIM_AUDIO_BYTES;
    }
    pthread_mutex_unlock(&s->mu);
    return sim_bytes(env, buf, len);
}

/* ---- talk and reverse video: the camera takes them and plays them out of sight ---- */
FN(jint, StartTalk)(JNIEnv *env, jobject obj, jlong h) { CHECK; trace("StartTalk"); S->talk = 1; post(S, 5, 0, NULL, 10); return 0; }
FN(jint, StopTalk)(JNIEnv *env, jobject obj, jlong h) { if (h == 0) return -1; trace("StopTalk"); S->talk = 0; return 0; }
FN(jint, SendVoiceData)(JNIEnv *env, jobject obj, jlong h, jbyteArray d, jint len) {
    CHECK;
    if (!S->talk) return -1;
    S->talk_bytes += len;
    return 0;
}
FN(jint, SendVoiceRefData)(JNIEnv *env, jobject obj, jlong h, jbyteArray d, jint len) { CHECK; return 0; }
FN(jint, SetTalkAecDelay)(JNIEnv *env, jobject obj, jlong h, jint delay) { CHECK; return 0; }
FN(jint, AgcVoice)(JNIEnv *env, jobject obj, jlong h, jboolean on) { CHECK; return 0; }
FN(jint, NsVoice)(JNIEnv *env, jobject obj, jlong h, jboolean on) { CHECK; return 0; }
FN(jint, AmplifyVoice)(JNIEnv *env, jobject obj, jlong h, jfloat v) { CHECK; return 0; }
FN(jint, JitterFrameCount)(JNIEnv *env, jobject obj, jlong h, jint n) { CHECK; return 0; }
FN(jint, StartReverVideo)(JNIEnv *env, jobject obj, jlong h, jint ch, jint w, jint ht, jint fr, jint br) {
    CHECK;
    S->rever = 1;
    post(S, 26, 0, NULL, 10);
    return 0;
}
FN(jint, StopReverVideo)(JNIEnv *env, jobject obj, jlong h) { if (h == 0) return -1; S->rever = 0; return 0; }
FN(jint, SendReverVideoData)(JNIEnv *env, jobject obj, jlong h, jbyteArray d, jint len, jint type, jlong ts) {
    CHECK;
    return S->rever ? 0 : -1;
}

/* ---- PTZ, presets, picture ---- */
FN(jint, PTZCtrlStandard)(JNIEnv *env, jobject obj, jlong h, jint cmd, jint speed) {
    trace("PTZCtrlStandard %d", cmd);
    CHECK;
    int dx = 0, dy = 0;
    switch (cmd) {
        case 2: dy = 1; break;  case 0: dy = -1; break;
        case 6: dx = -1; break; case 4: dx = 1; break;
        case 14: dx = -1; dy = 1; break; case 12: dx = -1; dy = -1; break;
        case 18: dx = 1; dy = 1; break;  case 16: dx = 1; dy = -1; break;
    }
    S->pan += dx;
    S->tilt += dy;
    return 0;
}
FN(jint, PTZZoom)(JNIEnv *env, jobject obj, jlong h, jint in) { CHECK; trace("PTZZoom %d", in); S->zoom += in ? 1 : -1; return 0; }
FN(jint, PTZCtrlPreset)(JNIEnv *env, jobject obj, jlong h, jint pos, jint cmd) {
    trace("PTZCtrlPreset %d %d", pos, cmd);
    CHECK;
    if (pos <= 0 || pos > 255) return -1;
    session_t *s = S;
    if (cmd == 1) { s->preset_used[pos] = 1; s->preset_pan[pos] = s->pan; s->preset_tilt[pos] = s->tilt; return 0; }
    if (!s->preset_used[pos]) return -1;
    if (cmd == 0) { s->pan = s->preset_pan[pos]; s->tilt = s->preset_tilt[pos]; }
    else s->preset_used[pos] = 0;
    return 0;
}
FN(jint, setImgFlip)(JNIEnv *env, jobject obj, jlong h, jint state) { CHECK; S->flip = state; return 0; }
FN(jint, setRecordState)(JNIEnv *env, jobject obj, jlong h, jint state) { CHECK; S->record_state = state; return 0; }

/* transparent data: the P2P handshake and the P2P media requests are answered as JSON */
FN(jint, SendTransData)(JNIEnv *env, jobject obj, jlong h, jstring data) {
    CHECK;
    const char *d = (*env)->GetStringUTFChars(env, data, NULL);
    char reply[512] = "";
    const char *ch = strstr(d, "\"cmd_camid\":");
    int cam = ch ? atoi(ch + 12) : 0;
    if (strstr(d, "\"offer_ice\""))
        snprintf(reply, sizeof(reply), "{\"type\":\"answer_ice\",\"result\":\"p2p_ok\",\"candidate\":\"candidate:1 1 udp 2130706431 127.0.0.1 %d typ host\"}", S->port);
    else if (strstr(d, "\"p2p_video_start\""))
        snprintf(reply, sizeof(reply), "{\"type\":\"p2p_video_start_resp\",\"result\":0,\"cmd_camid\":%d,\"format\":1,\"samplerate\":8000,\"bitwidth\":16,\"soundmode\":1}", cam);
    else if (strstr(d, "\"p2p_talk_start\""))
        snprintf(reply, sizeof(reply), "{\"type\":\"p2p_talk_start_resp\",\"result\":0}");
    else if (strstr(d, "\"p2p_revervideo_start\""))
        snprintf(reply, sizeof(reply), "{\"type\":\"p2p_revervideo_start_resp\",\"result\":0}");
    (*env)->ReleaseStringUTFChars(env, data, d);
    if (reply[0]) post(S, 25, 0, reply, 10);
    return 0;
}

/* ---- SD card: one 5-minute clip at the start of every hour of every past day ---- */
static long long local_ms(const char *yyyymmddhhmmss) {
    struct tm t = {0};
    if (sscanf(yyyymmddhhmmss, "%4d%2d%2d%2d%2d%2d", &t.tm_year, &t.tm_mon, &t.tm_mday, &t.tm_hour, &t.tm_min, &t.tm_sec) < 3)
        return -1;
    t.tm_year -= 1900;
    t.tm_mon -= 1;
    t.tm_isdst = -1;
    return (long long)mktime(&t) * 1000;
}

static long long clip_bytes(void) { return CLIP_MS / SIM_FRAME_MS * 342 + CLIP_MS / SIM_AUDIO_MS * SIM_AUDIO_BYTES; }

/* {"array":[{"TIME","SIZE","PATH"}...]} of the clips in [begin, end], from offset, at most count */
static void search(JNIEnv *env, session_t *s, jstring jb, jstring je, int offset, int count, int event) {
    const char *b = (*env)->GetStringUTFChars(env, jb, NULL), *e = (*env)->GetStringUTFChars(env, je, NULL);
    long long from = local_ms(b), to = local_ms(e), now = sim_wall_ms();
    (*env)->ReleaseStringUTFChars(env, jb, b);
    (*env)->ReleaseStringUTFChars(env, je, e);
    size_t cap = 256 + (size_t)(count > 0 ? count : 0) * 160, n = 0;
    char *json = malloc(cap);
    n += snprintf(json + n, cap - n, "{\"array\":[");
    int index = 0, listed = 0;
    if (from >= 0 && to >= from) {
        long long start = from - from % 3600000LL;
        for (; start <= to && listed < count; start += 3600000LL) {
            /* hour starts in local time: step by the hour and keep those on the hour locally */
            time_t sec = (time_t)(start / 1000);
            struct tm lt;
            localtime_r(&sec, &lt);
            if (lt.tm_min != 0 || lt.tm_sec != 0 || start < from || start + CLIP_MS > now) continue;
            if (index++ < offset) continue;
            char day[16], when[16];
            strftime(day, sizeof(day), "%Y%m%d", &lt);
            strftime(when, sizeof(when), "%Y%m%d%H%M%S", &lt);
            n += snprintf(json + n, cap - n, "%s{\"TIME\":\"%s\",\"SIZE\":%lld,\"PATH\":\"/mnt/sd/record/%s/rec_%lld_%lld.mp4\"}",
                          listed ? "," : "", when, clip_bytes(), day, start, start + CLIP_MS);
            listed++;
        }
    }
    snprintf(json + n, cap - n, "]}");
    post(s, event, 0, json, 30);
    free(json);
}

FN(jint, VODSearch)(JNIEnv *env, jobject obj, jlong h, jshort type, jstring b, jstring e, jshort offset, jshort count) {
    CHECK;
    search(env, S, b, e, offset, count, 18);
    return 0;
}
FN(jint, VODSearchEx)(JNIEnv *env, jobject obj, jlong h, jshort type, jstring b, jstring e, jshort offset, jshort count, jlong mask) {
    CHECK;
    search(env, S, b, e, offset, count, 18);
    return 0;
}
FN(jint, VODSearchTN)(JNIEnv *env, jobject obj, jlong h, jshort type, jstring b, jstring e, jshort offset, jshort count) {
    CHECK;
    search(env, S, b, e, offset, count, 19);
    return 0;
}
/* the simulated card keeps no thumbnails: the 4-byte answer means "all delivered" */
FN(jbyteArray, GetThumbnailData)(JNIEnv *env, jobject obj, jlong h, jintArray size, jobjectArray name) {
    uint8_t done[4] = {0};
    return sim_bytes(env, done, 4);
}

FN(jint, QuerySDCardInfo)(JNIEnv *env, jobject obj, jlong h) {
    CHECK;
    char msg[128];
    long long total = 32LL * 1024, used = 24 * 7 * clip_bytes() / (1024 * 1024);
    snprintf(msg, sizeof(msg), "{\"status\":1,\"total\":%lld,\"used\":%lld,\"free\":%lld}", total, used, total - used);
    post(S, 20, 0, msg, 10);
    return 0;
}

static int start_play(session_t *s, long long start_ms, long long end_ms, const int *chs, int n) {
    if (end_ms <= start_ms) return -1;
    char msg[128];
    int w, ht;
    pthread_mutex_lock(&s->mu);
    memset(s->vod_ch, 0, sizeof(s->vod_ch));
    for (int i = 0; i < n; i++) if (chs[i] >= 0 && chs[i] < MAX_CH) s->vod_ch[chs[i]] = 1;
    s->vod = 1;
    s->paused = s->vod_end_sent = 0;
    s->vod_start_ms = start_ms;
    s->vod_dur_ms = end_ms - start_ms;
    s->vod_pos = 0;
    s->speed = 1;
    s->vod_tick = s->audio_due = sim_now_ms();
    memset(s->vod_next, 0, sizeof(s->vod_next));
    pthread_mutex_unlock(&s->mu);
    sim_size(chs[0], &w, &ht);
    snprintf(msg, sizeof(msg), "0,%lld,%d,%d,%d,%d,1,8000,16,1", s->vod_dur_ms / 1000, 342 * 8 * SIM_FPS / 1000, SIM_FPS, w, ht);
    post(s, 7, 0, msg, 100);
    return 0;
}

/* a clip's name ends in _<start ms>_<end ms>.<ext> */
static int play_name(JNIEnv *env, session_t *s, jstring jname, const int *chs, int n) {
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    long long a = -1, b = -1;
    const char *last = strrchr(name, '_');
    if (last && last > name) {
        const char *p = last - 1;
        while (p > name && *p != '_') p--;
        if (*p == '_') sscanf(p, "_%lld_%lld", &a, &b);
    }
    (*env)->ReleaseStringUTFChars(env, jname, name);
    return a < 0 ? -1 : start_play(s, a, b, chs, n);
}

FN(jint, VODStartPlayRecord)(JNIEnv *env, jobject obj, jlong h, jstring name) {
    CHECK;
    int ch = 0;
    return play_name(env, S, name, &ch, 1);
}
FN(jint, VODStartPlayRecordChid)(JNIEnv *env, jobject obj, jlong h, jstring name, jintArray chids, jint len) {
    CHECK;
    int chs[MAX_CH];
    if (len < 1 || len > MAX_CH) return -1;
    (*env)->GetIntArrayRegion(env, chids, 0, len, chs);
    return play_name(env, S, name, chs, len);
}
FN(jint, VODStartPlayRecordByTime)(JNIEnv *env, jobject obj, jlong h, jint start, jint end) {
    CHECK;
    int ch = 0;
    return start_play(S, start * 1000LL, end * 1000LL, &ch, 1);
}
FN(jint, VODStartPlayRecordByTimeChid)(JNIEnv *env, jobject obj, jlong h, jint start, jint end, jintArray chids, jint len) {
    CHECK;
    int chs[MAX_CH];
    if (len < 1 || len > MAX_CH) return -1;
    (*env)->GetIntArrayRegion(env, chids, 0, len, chs);
    return start_play(S, start * 1000LL, end * 1000LL, chs, len);
}
/* 1 pauses, 0 resumes */
FN(jint, VODPauseResumePlayRecord)(JNIEnv *env, jobject obj, jlong h, jint type) {
    CHECK;
    if (!S->vod) return -1;
    pthread_mutex_lock(&S->mu);
    vod_position(S);
    S->paused = type == 1;
    pthread_mutex_unlock(&S->mu);
    return 0;
}
static int seek(session_t *s, double pos_ms) {
    if (!s->vod || pos_ms < 0 || pos_ms > s->vod_dur_ms) return -1;
    pthread_mutex_lock(&s->mu);
    vod_position(s);
    s->vod_pos = pos_ms;
    s->vod_end_sent = 0;
    pthread_mutex_unlock(&s->mu);
    return 0;
}
FN(jint, VODSeekPlayRecordDouble)(JNIEnv *env, jobject obj, jlong h, jdouble percent) { CHECK; trace("VODSeek %.0f%%", percent); return seek(S, S->vod_dur_ms * percent / 100); }
FN(jint, VODSeekPlayRecord)(JNIEnv *env, jobject obj, jlong h, jint sec) { CHECK; trace("VODSeek %ds", sec); return seek(S, sec * 1000.0); }
FN(jint, VODSpeedPlayRecord)(JNIEnv *env, jobject obj, jlong h, jdouble speed) {
    CHECK;
    if (!S->vod || speed <= 0) return -1;
    pthread_mutex_lock(&S->mu);
    vod_position(S);
    S->speed = speed;
    pthread_mutex_unlock(&S->mu);
    return 0;
}
FN(jint, VODStopPlayRecord)(JNIEnv *env, jobject obj, jlong h) {
    if (h == 0) return -1;
    S->vod = 0;
    return 0;
}
FN(jint, VODGetRecordTotalTime)(JNIEnv *env, jobject obj, jlong h) {
    CHECK;
    return S->vod ? (jint)(S->vod_dur_ms / 1000) : -1;
}
FN(jlong, VODGetCurrentTimestamp)(JNIEnv *env, jobject obj, jlong h) {
    CHECK;
    if (!S->vod) return -1;
    pthread_mutex_lock(&S->mu);
    long long pos = vod_position(S);
    pthread_mutex_unlock(&S->mu);
    return (pos < S->vod_dur_ms ? pos : S->vod_dur_ms) / 1000;
}
FN(jint, GetOSDTime)(JNIEnv *env, jobject obj, jlong h) {
    CHECK;
    if (!S->vod) return (jint)(sim_wall_ms() / 1000);
    pthread_mutex_lock(&S->mu);
    long long pos = vod_position(S);
    pthread_mutex_unlock(&S->mu);
    return (jint)((S->vod_start_ms + pos) / 1000);
}

/* ---- downloads: the clip's frames, as fast as they are asked for ---- */
static download_t *new_download(session_t *s, long long begin_ms, long long end_ms, int chid, int video) {
    for (int i = 0; i < 4; i++) {
        download_t *d = &s->dl[i];
        if (d->used) continue;
        memset(d, 0, sizeof(*d));
        d->used = 1;
        d->id = s->next_dl_id++;
        d->begin_ms = begin_ms;
        d->end_ms = end_ms;
        d->chid = chid;
        d->video = video;
        return d;
    }
    return NULL;
}
static download_t *find_download(session_t *s, jlong id) {
    for (int i = 0; i < 4; i++) if (s->dl[i].used && s->dl[i].id == id) return &s->dl[i];
    return NULL;
}

FN(jlong, VODStartDownloadByTime)(JNIEnv *env, jobject obj, jlong h, jint begin, jint end, jint chid, jstring path) {
    trace("VODStartDownloadByTime %d %d", begin, end);
    if (h == 0 || !S->connected || end <= begin) return 0;
    download_t *d = new_download(S, begin * 1000LL, end * 1000LL, chid, 0);
    if (!d) return 0;
    char msg[128];
    int w, ht;
    sim_size(chid, &w, &ht);
    snprintf(msg, sizeof(msg), "0,%d,%d,%d,%d,%d,1,8000,16,1", end - begin, 342 * 8 * SIM_FPS / 1000, SIM_FPS, w, ht);
    post(S, 6, 0, msg, 50);
    return d->id;
}

/* params: channel, type (0 video, 1 audio), media timestamp ms, current time s; 4 bytes at the end */
FN(jbyteArray, GetVODDownloadByTimeData)(JNIEnv *env, jobject obj, jlong h, jlong id, jlongArray params) {
    uint8_t buf[4096];
    if (h == 0) return sim_bytes(env, buf, 0);
    download_t *d = find_download(S, id);
    if (!d || d->ended == 2) return sim_bytes(env, buf, 0);
    long long dur = d->end_ms - d->begin_ms;
    if (d->next_v >= dur) {
        jlong v[4] = {d->chid, 0, dur, d->end_ms / 1000};
        sim_set_longs(env, params, 4, v);
        d->ended = 2;
        memset(buf, 0, 4);
        return sim_bytes(env, buf, 4);
    }
    int len;
    if (d->next_a < d->next_v) {
        sim_audio_frame(buf, d->next_a * 8);
        jlong v[4] = {d->chid, 1, d->next_a, (d->begin_ms + d->next_a) / 1000};
        sim_set_longs(env, params, 4, v);
        d->next_a += SIM_AUDIO_MS;
        len = SIM_AUDIO_BYTES;
    } else {
        len = sim_h264_frame(buf, d->chid, (int)((d->begin_ms + d->next_v) / SIM_FRAME_MS));
        jlong v[4] = {d->chid, 0, d->next_v, (d->begin_ms + d->next_v) / 1000};
        sim_set_longs(env, params, 4, v);
        d->next_v += SIM_FRAME_MS;
    }
    return sim_bytes(env, buf, len);
}

/* by name: the clip's bytes as the card stores them (its raw stream), then nothing */
FN(jlong, VODStartDownload)(JNIEnv *env, jobject obj, jlong h, jstring name, jint chid, jstring path) {
    trace("VODStartDownload");
    if (h == 0 || !S->connected) return 0;
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    long long a = -1, b = -1;
    const char *last = strrchr(n, '_');
    if (last && last > n) {
        const char *p = last - 1;
        while (p > n && *p != '_') p--;
        if (*p == '_') sscanf(p, "_%lld_%lld", &a, &b);
    }
    (*env)->ReleaseStringUTFChars(env, name, n);
    if (a < 0 || b <= a) return 0;
    download_t *d = new_download(S, a, b, 0, 1);
    return d ? d->id : 0;
}
FN(jbyteArray, GetVODDownloadData)(JNIEnv *env, jobject obj, jlong h, jlong id) {
    uint8_t buf[4096];
    download_t *d = h ? find_download(S, id) : NULL;
    if (!d || d->next_v >= d->end_ms - d->begin_ms) return sim_bytes(env, buf, 0);
    int len = sim_h264_frame(buf, d->chid, (int)((d->begin_ms + d->next_v) / SIM_FRAME_MS));
    d->next_v += SIM_FRAME_MS;
    return sim_bytes(env, buf, len);
}
FN(jint, VODStopDownload)(JNIEnv *env, jobject obj, jlong h, jlong id) {
    if (h == 0) return -1;
    download_t *d = find_download(S, id);
    if (d) d->used = 0; /* stopping no running download is no fault: the app stops before every start */
    return 0;
}
