/*
 * Gathers the shared compile-time keys and codes: SP key strings, intent extra names, alarm
 * message type strings, media and screen type ints, channel codes and device model strings. All of
 * them are static final primitives or Strings with constant values, so javac copies each value
 * into every class that reads it. A changed value therefore only takes effect in classes compiled
 * again against it. Keys are matched as exact, case-sensitive strings.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

/**
 * @Description:常量
 */
public class Constant {
    //SP key 媒体库列表
    public static final String MEDIA_STORE_LIST = "MEDIA_STORE_LIST";
    //SP key 媒体库详情
    public static final String MEDIA_STORE_DETAILS = "MEDIA_STORE_DETAILS";
    //SP key 媒体库type
    public static final String MEDIA_STORE_TYPE = "MEDIA_STORE_TYPE";
    //SP key 媒体库pisition
    public static final String MEDIA_STORE_POSITION = "MEDIA_STORE_POSITION";

    //媒体库类型-图片
    public static final int MEDIA_STORE_TYPE_IMAGE = 0x00;
    //媒体库类型-视频
    public static final int MEDIA_STORE_TYPE_VIDEO = 0x01;

    //消息类型——全部报警
    public static final String MESSAGE_TYPE_All = "all";
    //消息类型——移动侦测报警
    public static final String MESSAGE_TYPE_MOTION = "motionDetect";
    //消息类型——PIR侦测报警
    public static final String MESSAGE_TYPE_PIR = "pirDetection";
    //消息类型——人形侦测报警
    public static final String MESSAGE_TYPE_PERSONS = "personsDetection";
    //消息类型——低电量报警
    public static final String MESSAGE_TYPE_LOW_POWER = "lowPowerWarning";

    //本地存储——设备图片路径
    public static final String SP_KEY_DEVICE_IMAGE_PATH = "SP_KEY_DEVICE_IMAGE_PATH";
    /**
     * Intent extra names only match when the sender and the receiver use the same string, so both
     * sides should refer to these constants rather than to literal text.
     */
    public static final String INTENT_KEY_BIND_DEVICE_ID_FROM = "INTENT_KEY_BIND_DEVICE_ID_FROM";
    public static final String SP_KEY_EYE_CARE = "SP_KEY_EYE_CARE";
    /**
     * Unlike most neighbours, the value here is the short lowercase "agc", not the constant's
     * name, so code that looks it up by writing out the name would miss it.
     */
    public static final String SP_KEY_AGC = "agc";
    //是否使用高清编码格式
    public static final String SP_KEY_IS_HIGH_QUALITY = "sp_key_is_high_quality";
    /**
     * The value is lowercase while the two keys below are uppercase. Keys are case-sensitive, so
     * "sp_key_mqtt_client_id" and "SP_KEY_MQTT_CLIENT_ID" would be two different entries.
     */
    public static final String SP_KEY_MQTT_CLIENT_ID = "sp_key_mqtt_client_id";
    public static final String SP_KEY_OPEN_FILE_LOG = "SP_KEY_OPEN_FILE_LOG";
    public static final String SP_KEY_CLOUD_RECORD_SPEED = "SP_KEY_CLOUD_RECORD_SPEED";



    //三画面视频播放，记录播放类型
    public static final String SP_KEY_THREE_SCREEN_PLAY_TYPE = "sp_key_three_screen_play_type";

    //三画面视频回放，记录类型
    public static final String SP_KEY_THREE_SCREEN_PLAY_BACK_TYPE = "sp_key_three_screen_play_back_type";
    //三画面云视频回放，记录类型
    public static final String SP_KEY_THREE_SCREEN_CLOUD_PLAY_BACK_TYPE = "sp_key_three_screen_cloud_play_back_type";
    public static final String SP_KEY_AUTOMATIC_WAKE_UP = "sp_key_automatic_wake_up";//自动唤醒门铃
    public static final String INTENT_KEY_IS_CALLED = "INTENT_KEY_IS_CALLED";//是否被呼叫
    public static final String INTENT_KEY_LAST_CALLED_TIME = "INTENT_KEY_LAST_CALLED_TIME";//门铃最后一次被呼叫的时间，用来计算呼叫时长
    public static final String INTENT_KEY_LAST_OFFLINE_CALLED_TIME = "INTENT_KEY_LAST_OFFLINE_CALLED_TIME";//门铃最后一次被离线呼叫的时间，用来计算呼叫时长

    /**
     * From here on, each INTENT_KEY_ value equals its own name, so a mismatch between sender and
     * receiver shows up as a missing extra, not as an error.
     */
    public static final String INTENT_KEY_DEVICE_MODEL_NAME = "INTENT_KEY_DEVICE_MODEL_NAME";//设备型号
    public static final String INTENT_KEY_DEVICE_DEFAULT_NAME = "INTENT_KEY_DEVICE_DEFAULT_NAME";
    public static final String INTENT_KEY_DEVICE_NEED_BIND = "INTENT_KEY_DEVICE_NEED_BIND";
    public static final String INTENT_KEY_DEVICE_NEED_SCANNING = "INTENT_KEY_DEVICE_NEED_SCANNING";
    public static final String INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID";
    public static final String INTENT_KEY_DEVICE_NAME = "INTENT_KEY_DEVICE_NAME";
    public static final String INTENT_KEY_WIFI_NAME = "INTENT_KEY_WIFI_NAME";
    public static final String INTENT_KEY_WIFI_PSD = "INTENT_KEY_WIFI_PSD";
    public static final String INTENT_KEY_WIFI_DEVICE_TYPE = "INTENT_KEY_WIFI_DEVICE_TYPE";
    public static final String INTENT_KEY_CAMERA_MODE = "INTENT_KEY_CAMERA_MODE";
    public static final String INTENT_KEY_SD_STATUS = "INTENT_KEY_SD_STATUS";
    public static final String INTENT_KEY_MESSAGE_MODEL = "INTENT_KEY_MESSAGE_MODEL";
    public static final String INTENT_KEY_DDNS_HOST = "INTENT_KEY_DDNS_HOST";
    /**
     * The three remember keys below share a prefix but are separate entries, so saving or clearing
     * one leaves the others unchanged.
     */
    public static final String SP_KEY_WIFI_LIST = "SP_KEY_WIFI_LIST";
    public static final String SP_KEY_REMEMBER_USERNAME = "SP_KEY_REMEMBER_USERNAME";
    public static final String SP_KEY_REMEMBER_PASSWORD = "SP_KEY_REMEMBER_PASSWORD";
    public static final String SP_KEY_REMEMBER_PASSWORD_FLAG = "SP_KEY_REMEMBER_PASSWORD_FLAG";
    public static final String SP_KEY_PUSH_CLIENT_ID = "sp_key_push_client_id";
    public static final String SP_KEY_IS_NEED_OPEN_AUDIO = "sp_key_is_need_open_audio";
    public static final String SP_KEY_IS_NEED_BRIGHTNESS = "sp_key_is_need_brightness";
    public static final String SP_KEY_IS_NEED_REVERSAL = "sp_key_is_need_reversal";
    /**
     * This is an int rather than a key string. Its fixed negative value, -1000, sits apart from
     * the 0-based type ints in this class.
     */
    public static final int APP_INNER_ERROR = -1000;
    public static final String SP_KEY_HAS_DEVICES = "SP_KEY_HAS_DEVICES";
    public static final String SP_KEY_NOT_HAS_DEVICES_CLOUD = "SP_KEY_NOT_HAS_DEVICES_CLOUD";

    /**
     * The ad keys from here to SP_KEY_PLATFORM_AD_JL are plain strings with no shared grouping in
     * code, so each must be read and written under its exact constant.
     */
    public static final String SP_KEY_CLOUD_AD_TIME = "SP_KEY_CLOUD_AD_TIME";
    public static final String SP_KEY_CLOUD_AD = "SP_KEY_CLOUD_AD";
    public static final String SP_KEY_KP_AD = "SP_KEY_KP_AD";
    //平台控制广告 和 视频中间广告 是否显示
    public static final String SP_IS_CLOSE_CP_AD = "SP_IS_CLOSE_CP_AD";
    //平台控制所有广告是否显示
    public static final String SP_IS_CLOSE_ALL_AD = "SP_IS_CLOSE_ALL_AD";
    //保存到手机相册
    public static final String SP_IS_SAVE_PHONE_ALBUM = "SP_IS_SAVE_PHONE_ALBUM";

    //平台控制广告间隔
    public static final String SP_KEY_PLATFORM_KP_INTERVAL = "SP_KEY_PLATFORM_KP_INTERVAL";
    //平台控制广告间隔
    public static final String SP_KEY_PLATFORM_CP_INTERVAL = "SP_KEY_PLATFORM_CP_INTERVAL";
    //注册天数
    public static final String SP_KEY_PLATFORM_CP_MIN_REGISTRATION_DAYS = "SP_KEY_PLATFORM_CP_MIN_REGISTRATION_DAYS";
    /**
     * The name is kept as written, with FORM rather than FROM, and the value matches it letter for
     * letter, so any lookup must use that same spelling.
     */
    public static final String SP_KEY_PLATFORM_CP_DO_WITHOUT_FORM_LIVE = "SP_KEY_PLATFORM_CP_DO_WITHOUT_FORM_LIVE";
    //审查
    public static final String SP_KEY_PLATFORM_AD_EXAMINE = "SP_KEY_PLATFORM_AD_EXAMINE";
    public static final String SP_KEY_PLATFORM_AD_HF = "SP_KEY_PLATFORM_AD_HF";
    public static final String SP_KEY_PLATFORM_AD_CP = "SP_KEY_PLATFORM_AD_CP";
    public static final String SP_KEY_PLATFORM_AD_FLOW = "SP_KEY_PLATFORM_AD_FLOW";
    //开屏广告
    public static final String SP_KEY_PLATFORM_AD_KP = "SP_KEY_PLATFORM_AD_KP";
    public static final String SP_KEY_PLATFORM_AD_JL = "SP_KEY_PLATFORM_AD_JL";
    /**
     * This is an intent extra name, not an SP key, despite sitting among the ad keys.
     */
    public static final String INTENT_KEY_SEEK_TIME = "INTENT_KEY_SEEK_TIME";

    //客户渠道代码
    public static final String LONG_TENG_WEI_SHI = "05";

    public static final String HAO_TIAN = "02";

    public static final String ZHONG_TIAN = "03";

    public static final String SAI_NUO = "06";

    public static final String ZUO_MING = "07";

    public static final String GE_XING = "08";

    public static final String BEI_WEI = "09";

    public static final String XIAO_LANG_XIANG = "10";

    public static final String CHUANG_SAN_CHENG = "11";

    public static final String MIAO_YUE = "12";

    public static final String HUA_YI = "04";

    public static final String BEI_WEI_SEN_YI_YANG = "16";

    public static final String TIAN_YI_CHUAN_MEI = "14";

    public static final String XIN_LIAN_ZHI_LIAN = "15";

    public static final String RUI_YING = "17";

    public static final String ZUO_MING_BROWSER = "18";

    public static final String KU_YU = "19";

    public static final String LIU_YUN = "20";

    public static final String TIAN_JI = "21";

    public static final String WU_XING_KE_JI = "22";

    public static final String LONG_SHI_AN = "23";

    public static final String PU_KE_LI = "24";

    public static final String SHANG_WEN = "25";

    public static final String SU_ZHOU = "26";

    public static final String YI_WEN = "27";



    //直播设备类型，IPC类型
    public static final String C361C2L_CV0ZB = "C361C2L_CV0ZB";
    /**
     * This differs from the model above by one letter, L versus M, so telling the two models apart
     * needs an exact string match, not a prefix match.
     */
    public static final String C361C2M_CV0ZB = "C361C2M_CV0ZB";
    /**
     * This is a string "1", not an int, so comparing it with the number 1 through equals on an
     * Integer gives false.
     */
    public static final String PLATFORM = "1";
    public static final String COUNTRY_REGION_CODE = "COUNTRY_REGION_CODE";

    public static final String MESSAGE_APP_ID = "YOUR_MESSAGE_APP_ID";
    public static final String MESSAGE_APP_SECRET = "YOUR_MESSAGE_APP_SECRET";

    /**
     * Screen types 0, 1 and 2 overlap numerically with MEDIA_STORE_TYPE_IMAGE (0) and
     * MEDIA_STORE_TYPE_VIDEO (1), so an int alone does not show which set it belongs to.
     */
    public static final int SCREENTYPE_ORIGINAL = 0;
    public static final int SCREENTYPE_JOINT = 1;
    public static final int SCREENTYPE_THREE = 2;

}
