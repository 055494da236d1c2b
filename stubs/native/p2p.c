/*
 * Stands in for the camera SDK's native library "p2p" (com.selvenex.ipcam.p2p.P2PClient): the
 * direct (ICE) path to the simulated camera of ipcsdk.c. No vendor library can be had; this holds
 * only the natives the Java code calls. Init offers one local candidate (event 0); the device's
 * answer handed in through PushMsg completes the link (event 1); then the same live frames and
 * audio as the relay path are delivered, and talk and reverse video are taken.
 */
#include "sim.h"
#include <pthread.h>
#include <stdio.h>
#include <unistd.h>

#define MAX_CH 8

typedef struct {
    JavaVM *vm;
    jobject obj;
    jmethodID on_event;
    int connected, live[MAX_CH], frame_no[MAX_CH], talk, rever;
    int pending, dead; /* events not yet delivered; released while some were pending */
    long long next_due[MAX_CH], audio_due, audio_sample;
    pthread_mutex_t mu;
} p2p_t;

typedef struct { p2p_t *p; int what; char msg[160]; } p2p_event;

static void release(JNIEnv *env, p2p_t *p) {
    (*env)->DeleteGlobalRef(env, p->obj);
    pthread_mutex_destroy(&p->mu);
    free(p);
}

static void *fire(void *arg) {
    p2p_event *e = arg;
    p2p_t *p = e->p;
    JNIEnv *env;
    usleep(20000);
    (*p->vm)->AttachCurrentThread(p->vm, (void **)&env, NULL);
    if (!p->dead) {
        jstring msg = (*env)->NewStringUTF(env, e->msg);
        (*env)->CallVoidMethod(env, p->obj, p->on_event, e->what, 0, msg);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    }
    pthread_mutex_lock(&p->mu);
    int last = --p->pending == 0 && p->dead;
    pthread_mutex_unlock(&p->mu);
    if (last) release(env, p);
    (*p->vm)->DetachCurrentThread(p->vm);
    free(e);
    return NULL;
}

/* events come from their own thread, after the call that caused them has returned */
static void post(p2p_t *p, int what, const char *msg) {
    pthread_t t;
    p2p_event *e = calloc(1, sizeof(p2p_event));
    e->p = p;
    e->what = what;
    snprintf(e->msg, sizeof(e->msg), "%s", msg);
    pthread_mutex_lock(&p->mu);
    p->pending++;
    pthread_mutex_unlock(&p->mu);
    pthread_create(&t, NULL, fire, e);
    pthread_detach(t);
}

#define P ((p2p_t *)(intptr_t)h)
#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_selvenex_ipcam_p2p_P2PClient_##name
#define CHECK if (h == 0 || !P->connected) return -1

FN(jlong, Init)(JNIEnv *env, jobject obj, jstring server, jstring dev, jstring user, jint chid, jstring pass) {
    p2p_t *p = calloc(1, sizeof(p2p_t));
    (*env)->GetJavaVM(env, &p->vm);
    p->obj = (*env)->NewGlobalRef(env, obj);
    p->on_event = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), "onEventMessage", "(IILjava/lang/String;)V");
    pthread_mutex_init(&p->mu, NULL);
    post(p, 0, "candidate:1 1 udp 2130706431 127.0.0.1 13478 typ host");
    return (jlong)(intptr_t)p;
}

FN(void, Uninit)(JNIEnv *env, jobject obj, jlong h) {
    if (h == 0) return;
    pthread_mutex_lock(&P->mu);
    P->dead = 1;
    int now = P->pending == 0;
    pthread_mutex_unlock(&P->mu);
    if (now) release(env, P);
}

/* type 0 is the device's candidate: the link is up */
FN(void, PushMsg)(JNIEnv *env, jobject obj, jlong h, jint type, jstring msg) {
    if (h == 0 || type != 0 || P->connected) return;
    P->connected = 1;
    post(P, 1, "ice connected");
}

FN(jint, StartRealPlay)(JNIEnv *env, jobject obj, jlong h, jint ch) {
    CHECK;
    if (ch < 0 || ch >= MAX_CH) return -1;
    P->live[ch] = 1;
    P->next_due[ch] = P->audio_due = sim_now_ms();
    return 0;
}
FN(jint, StopRealPlay)(JNIEnv *env, jobject obj, jlong h, jint ch) {
    CHECK;
    if (ch < 0 || ch >= MAX_CH) return -1;
    P->live[ch] = 0;
    return 0;
}

FN(jbyteArray, GetVideoData)(JNIEnv *env, jobject obj, jlong h, jint ch, jlongArray ts) {
    uint8_t buf[4096];
    int len = 0;
    if (h != 0 && ch >= 0 && ch < MAX_CH && P->connected && P->live[ch] && sim_now_ms() >= P->next_due[ch]) {
        len = sim_h264_frame(buf, ch, P->frame_no[ch]++);
        jlong v[3] = {0, sim_wall_ms(), SIM_FRAME_MS};
        sim_set_longs(env, ts, 3, v);
        P->next_due[ch] = sim_now_ms() + SIM_FRAME_MS;
    }
    return sim_bytes(env, buf, len);
}

FN(jbyteArray, GetAudioData)(JNIEnv *env, jobject obj, jlong h, jlongArray ts) {
    uint8_t buf[SIM_AUDIO_BYTES];
    int len = 0, any = 0;
    if (h != 0)
        for (int i = 0; i < MAX_CH; i++) any |= P->live[i];
    if (any && P->connected && sim_now_ms() >= P->audio_due) {
        sim_audio_frame(buf, P->audio_sample);
        jlong v[2] = {1, sim_wall_ms()};
        sim_set_longs(env, ts, 2, v);
        P->audio_sample += SIM_AUDIO_BYTES;
        P->audio_due += SIM_AUDIO_MS;
        len = SIM_AUDIO_BYTES;
    }
    return sim_bytes(env, buf, len);
}

FN(jint, StartTalk)(JNIEnv *env, jobject obj, jlong h) { CHECK; P->talk = 1; return 0; }
FN(jint, StopTalk)(JNIEnv *env, jobject obj, jlong h) { CHECK; P->talk = 0; return 0; }
FN(jint, SendVoiceData)(JNIEnv *env, jobject obj, jlong h, jbyteArray d, jint len) { CHECK; return P->talk ? 0 : -1; }
FN(jint, SendVoiceRefData)(JNIEnv *env, jobject obj, jlong h, jbyteArray d, jint len) { CHECK; return 0; }
FN(jint, AmplifyVoice)(JNIEnv *env, jobject obj, jlong h, jfloat v) { CHECK; return 0; }
FN(jint, AgcVoice)(JNIEnv *env, jobject obj, jlong h, jboolean on) { CHECK; return 0; }
FN(jint, NsVoice)(JNIEnv *env, jobject obj, jlong h, jboolean on) { CHECK; return 0; }
FN(jint, SetTalkAecDelay)(JNIEnv *env, jobject obj, jlong h, jint d) { CHECK; return 0; }
FN(jint, StartReverVideo)(JNIEnv *env, jobject obj, jlong h, jint ch, jint w, jint ht, jint br, jint fr) { CHECK; P->rever = 1; return 0; }
FN(jint, StopReverVideo)(JNIEnv *env, jobject obj, jlong h) { CHECK; P->rever = 0; return 0; }
FN(jint, SendReverVideoData)(JNIEnv *env, jobject obj, jlong h, jbyteArray d, jint len, jint type, jlong ts) {
    CHECK;
    return P->rever ? 0 : -1;
}
