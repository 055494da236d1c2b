/*
 * Holds int constants in separate groups: item types 1–18, SDK log and event codes, and 44
 * consecutive device-error codes from 10141310 to 10141353. Each of those 44 error codes is paired
 * with a display message built from the code itself. Small values repeat across groups, so a value
 * only has meaning together with its group.
 */
package com.rensatec.smartvision.overseas.util;

/**
 * Has only static final fields and no methods.
 */
public class ErrorCodeUtil {


    /**
     * 快照
     */
    public static final int  ITEM_TYPE_PANEL_SCREENSHOT=1;
    /**
     * 录像
     */
    public static final int  ITEM_TYPE_PANEL_RECORDING=2;
    /**
     * 对讲
     */
    public static final int  ITEM_TYPE_PANEL_TALKBACK=3;
    /**
     * 车流量
     */
    public static final int  ITEM_TYPE_PANEL_TRAFFIC=4;
    /**
     * 收起
     */
    public static final int  ITEM_TYPE_PANEL_PUT_AWAY=5;
    /**
     *巡航
     */
    public static final int  ITEM_TYPE_PANEL_CRUISE=6;

    /**
     * 移动
     */
    public static final int  ITEM_TYPE_PANEL_MOVEMENT=7;
    /**
     * 人形巡查
     */
    public static final int  ITEM_TYPE_PANEL_HUMANOID_SURVEY=8;
    /**
     * 行车
     */
    public static final int ITEM_TYPE_PANEL_DRIVE=9;
    /**
     * 白光灯
     */
    public static final int ITEM_TYPE_PANEL_WHITE_LIGHT=10;
    /**
     * led灯
     */
    public static final int ITEM_TYPE_PANEL_LED=11;
    /**
     * 屏幕控,闪烁
     */
    public static final int ITEM_TYPE_PANEL_SCREEN=12;
    /**
     * 重启设备
     */
    public static final int ITEM_TYPE_PANEL_RESTART=13;
    /**
     * 设备休眠
     */
    public static final int ITEM_TYPE_PANEL_DEV_DORMANCY=14;
    /**
     * 设置页面
     */
    public static final int ITEM_TYPE_PANEL_SETTING=15;
    /**
     * 视频
     */
    public static final int ITEM_TYPE_PANEL_VIDEO=16;
    /**
     * 防闪烁
     */
    public static final int ITEM_TYPE_ANTI_FLICKER=17;
    /**
     * 跳转设备音量设置
     */
    public static final int ITEM_TYPE_DEVICE_VOLUME=18;


    /**
     * sdk日志
     */
    public static final int ZTAC_SDK_CODE_START_PLAY=1;
    /**
     * ERROR (4) and INFO (3) belong to the same group as START_PLAY (1), which the comment above
     * labels SDK logs. These values overlap the item types 1–18, so never compare a code from one
     * group with another group's.
     */
    public static final int ZTAC_SDK_CODE_ERROR=4;
    public static final int ZTAC_SDK_CODE_INFO=3;
    /**
     * Lies outside the 10141310–10141353 block and, unlike those codes, has no matching _VALUE
     * message string in this class.
     */
    public static final int ZTAC_ERROR_NETWORK=10191010;
    /**
     * Camera open is reported as a success/failure pair whose values differ by one: 20 for
     * success, then 21 for failure.
     */
    public static final int ZTAC_SDK_CODE_CAMERA_OPEN_SUCCESS=20;
    public static final int ZTAC_SDK_CODE_CAMERA_OPEN_FAILED=21;
    /**
     * Recorded playback follows the same pattern: 23 for success, 24 for failure.
     */
    public static final int ZTAC_SDK_CODE_RECORD_PLAY_SUCCESS=23;
    public static final int ZTAC_SDK_CODE_RECORD_PLAY_FAILED=24;
    /**
     * 63 stands alone, with no neighbouring failure value in this group.
     */
    public static final int ZTAC_SDK_CODE_VERIFY_OPEN_SUCCESS=63;
    /**
     * 视频翻转
     */
    public static final int ZTAC_SDK_CODE_VIDEO_REVERSE_SUCCESS=38;
    /**
     * Failure half of the video-flip pair, one above the success value 38. It is a different code
     * from the device-error code 10141344 used for picture flip.
     */
    public static final int ZTAC_SDK_CODE_VIDEO_REVERSE_FAILED=39;
    /**
     * 10141310-强制I帧 异常
     * 10141311-抗闪烁控制 异常
     * 10141312-警笛控制 异常
     * 10141313-白光灯控制 异常
     * 10141314-查询电池和信号状态 异常
     * 10141315-休眠控制 异常
     * 10141316-指示灯控制 异常
     * 10141317-移动侦测控制 异常
     * 10141318-巡航控制 异常
     * 10141319-时间水印 异常
     * 10141320-云台校准 异常
     * 10141321-移动侦测开关 异常
     * 10141322-侦测灵敏度 异常
     * 10141323-报警间隔 异常
     * 10141324-人形侦测开关 异常
     * 10141325-人形侦测灵敏度 异常
     * 10141326-人形追踪 异常
     * 10141327-声光告警 异常
     * 10141328-声光告警模式 异常
     * 10141329-录像设置 异常
     * 10141330-格式化存储卡 异常
     * 10141331-获取SD卡信息 异常
     * 10141332-设备自动维护 异常
     * 10141333-获取息屏时长 异常
     * 10141334-设置息屏时长 异常
     * 10141335-重启设备 异常
     * 10141336-唤醒设备 异常
     * 10141337-设备不在线
     * 10141338-获取待机画面设置 异常
     * 10141339-动态切换开关 异常
     * 10141340-动态切换设置时长 异常
     * 10141341-待机画面切换 异常
     * 10141342-关屏 异常
     * 10141343-切换分辨率 异常
     * 10141344-画面翻转 异常
     * 10141345-设置设备音量 异常
     * 10141346-SD卡录像开关 异常
     * 10141347-SD卡录像模式 异常
     * 10141348-录像时长 异常
     * 10141349-夜间模式 异常
     * 10141350-按月查询录像 异常
     * 10141351-获取AI语音开关 异常
     * 10141352-切换AI语音开关 异常
     * 10141353-上传设备日志 异常

     */
    public static final int ZTAC_ERROR_SERIANET_FORCED_I_FRAME=10141310;
    /**
     * The block runs one apart, so each code's last two digits give its place in the list above.
     * For example, 10141311 is the second entry; the next unused value would be 10141354.
     */
    public static final int ZTAC_ERROR_SERIANET_ANTI_FLICKER_CONTROL=10141311;
    public static final int ZTAC_ERROR_SERIANET_SIREN_CONTROL=10141312;
    public static final int ZTAC_ERROR_SERIANET_WHITE_LIGHT_CONTROL=10141313;
    public static final int ZTAC_ERROR_SERIANET_QUERY_BATTERY_AND_SIGNAL=10141314;
    /**
     * The doc list and the message string both describe this code as sleep control (休眠控制).
     */
    public static final int ZTAC_ERROR_SERIANET_SHUT=10141315;
    public static final int ZTAC_ERROR_SERIANET_INDICATOR_CONTROL=10141316;
    public static final int ZTAC_ERROR_SERIANET_MOTION_DETECTION_CONTROL=10141317;
    public static final int ZTAC_ERROR_SERIANET_CRUISE_CONTROL=10141318;
    public static final int ZTAC_ERROR_SERIANET_TIME_WATERMARKING =10141319;
    /**
     * Its message is pan-tilt calibration (云台校准).
     */
    public static final int ZTAC_ERROR_SERIANET_HEAD_CALIBRATION=10141320;
    public static final int ZTAC_ERROR_SERIANET_MOTION_DETECTION_SWITCH=10141321;
    public static final int ZTAC_ERROR_SERIANET_DETECTION_SENSITIVITY=10141322;
    public static final int ZTAC_ERROR_SERIANET_ALARM_INTERVAL=10141323;
    /**
     * Human-shape detection has three codes in a row: switch (10141324), sensitivity (10141325)
     * and tracking (10141326).
     */
    public static final int ZTAC_ERROR_SERIANET_HUMANOID_DETECTOR_SWITCH=10141324;
    public static final int ZTAC_ERROR_SERIANET_HUMANOID_DETECTION_SENSITIVITY=10141325;
    public static final int ZTAC_ERROR_SERIANET_HUMANOID_TRACKING=10141326;
    /**
     * Its message is sound-and-light alarm (声光告警); the next code, 10141328, covers that alarm's
     * mode.
     */
    public static final int ZTAC_ERROR_SERIANET_ALARM_SWITCH=10141327;
    public static final int ZTAC_ERROR_SERIANET_TYPE_OF_ALARM=10141328;
    /**
     * Its message is recording settings (录像设置), not a mode as such.
     */
    public static final int ZTAC_ERROR_SERIANET_RECORD_MODE=10141329;
    public static final int ZTAC_ERROR_SERIANET_FORMATTED_MEMORY_CARD=10141330;
    public static final int ZTAC_ERROR_SERIANET_OBTAIN_SD_CARD_INFORMATION=10141331;
    public static final int ZTAC_ERROR_SERIANET_AUTOMATIC_MAINTENANCE=10141332;
    /**
     * This code and the next cover reading and then setting the screen-off duration (息屏时长),
     * according to their messages.
     */
    public static final int ZTAC_ERROR_SERIANET_GET_THE_SCREEN_TIME=10141333;
    public static final int ZTAC_ERROR_SERIANET_SET_THE_PAUSE_DURATION=10141334;
    public static final int ZTAC_ERROR_SERIANET_REBOOT_DEVICE=10141335;
    public static final int ZTAC_ERROR_SERIANET_WAKE_UP=10141336;
    /**
     * Its message reads device not online (设备不在线). Unlike every other message in this block, it
     * has no 异常 suffix.
     */
    public static final int ZTAC_ERROR_SERIANET_INTERFACE_REQUEST_FAILED=10141337;
    public static final int ZTAC_ERROR_SERIANET_GET_THE_STANDBY_SCREEN_SETTINGS=10141338;
    public static final int ZTAC_ERROR_SERIANET_DYNAMIC_SWITCHING=10141339;
    public static final int ZTAC_ERROR_SERIANET_DYNAMIC_SWITCHING_DURATION_SETTING=10141340;
    /**
     * The standby-screen codes are split: reading settings is 10141338 and switching is 10141341,
     * with the two dynamic-switching codes between them.
     */
    public static final int ZTAC_ERROR_SERIANET_STANDBY_SCREEN_SWITCHING=10141341;
    public static final int ZTAC_ERROR_SERIANET_SCREEN_OFF=10141342;
    public static final int ZTAC_ERROR_SERIANET_RESOLUTION_SWITCHING=10141343;
    public static final int ZTAC_ERROR_SERIANET_SCREEN_FLIP =10141344;
    public static final int ZTAC_ERROR_SERIANET_SET_DEVICE_VOLUME=10141345;
    /**
     * SD-card recording has two adjacent codes: switch (10141346) and mode (10141347).
     */
    public static final int ZTAC_ERROR_SERIANET_SD_RECORD_SWITCHING=10141346;
    public static final int ZTAC_ERROR_SERIANET_SD_RECORD_MODE=10141347;
    public static final int ZTAC_ERROR_SERIANET_RECORDING_DURATION=10141348;
    public static final int ZTAC_ERROR_SERIANET_NIGHT_MODE=10141349;
    /**
     * Its message is query recordings by month (按月查询录像).
     */
    public static final int ZTAC_ERROR_SERIANET_CHECK_THE_VIDEO_BY_MONTH=10141350;
    /**
     * The AI voice switch has two codes: reading it (10141351) and toggling it (10141352).
     */
    public static final int ZTAC_ERROR_SERIANET_OBTAIN_THE_AI_VOICE_SWITCH=10141351;
    public static final int ZTAC_ERROR_SERIANET_AI_VOICE_SWITCH=10141352;
    /**
     * The highest code in the block. Anything added after it starts at 10141354.
     */
    public static final int ZTAC_ERROR_SERIANET_UPLOADING_DEVICE_LOGS =10141353;
    /**
     * Each message is the code wrapped in full-width brackets followed by the label, for example
     * 【10141310】强制I帧 异常. Because only constants are concatenated, the result is a compile-time
     * constant that callers inline, so changing a code requires recompiling them.
     */
    public static final String ZTAC_ERROR_SERIANET_FORCED_I_FRAME_VALUE= "【"+ZTAC_ERROR_SERIANET_FORCED_I_FRAME+"】"+"强制I帧 异常";
    public static final String ZTAC_ERROR_SERIANET_ANTI_FLICKER_CONTROL_VALUE="【"+ZTAC_ERROR_SERIANET_ANTI_FLICKER_CONTROL+"】"+"抗闪烁控制 异常";
    public static final String ZTAC_ERROR_SERIANET_SIREN_CONTROL_VALUE="【"+ZTAC_ERROR_SERIANET_SIREN_CONTROL+"】"+"警笛控制 异常";
    public static final String ZTAC_ERROR_SERIANET_WHITE_LIGHT_CONTROL_VALUE="【"+ZTAC_ERROR_SERIANET_WHITE_LIGHT_CONTROL+"】"+"白光灯控制 异常";
    public static final String ZTAC_ERROR_SERIANET_QUERY_BATTERY_AND_SIGNAL_VALUE="【"+ZTAC_ERROR_SERIANET_QUERY_BATTERY_AND_SIGNAL+"】"+"查询电池和信号状态 异常";
    /**
     * Built from the code whose name says SHUT, but its text reads sleep control.
     */
    public static final String ZTAC_ERROR_SERIANET_SHUT_VALUE="【"+ZTAC_ERROR_SERIANET_SHUT+"】"+"休眠控制 异常";
    public static final String ZTAC_ERROR_SERIANET_INDICATOR_CONTROL_VALUE="【"+ZTAC_ERROR_SERIANET_INDICATOR_CONTROL+"】"+"指示灯控制 异常";
    public static final String ZTAC_ERROR_SERIANET_MOTION_DETECTION_CONTROL_VALUE="【"+ZTAC_ERROR_SERIANET_MOTION_DETECTION_CONTROL+"】"+"移动侦测控制 异常";
    public static final String ZTAC_ERROR_SERIANET_CRUISE_CONTROL_VALUE="【"+ZTAC_ERROR_SERIANET_CRUISE_CONTROL+"】"+"巡航控制 异常";
    public static final String ZTAC_ERROR_SERIANET_TIME_WATERMARKING_VALUE="【"+ZTAC_ERROR_SERIANET_TIME_WATERMARKING+"】"+"时间水印 异常";
    public static final String ZTAC_ERROR_SERIANET_HEAD_CALIBRATION_VALUE="【"+ZTAC_ERROR_SERIANET_HEAD_CALIBRATION+"】"+"云台校准 异常";
    public static final String ZTAC_ERROR_SERIANET_MOTION_DETECTION_SWITCH_VALUE="【"+ZTAC_ERROR_SERIANET_MOTION_DETECTION_SWITCH+"】"+"移动侦测开关 异常";
    public static final String ZTAC_ERROR_SERIANET_DETECTION_SENSITIVITY_VALUE="【"+ZTAC_ERROR_SERIANET_DETECTION_SENSITIVITY+"】"+"侦测灵敏度 异常";
    public static final String ZTAC_ERROR_SERIANET_ALARM_INTERVAL_VALUE="【"+ZTAC_ERROR_SERIANET_ALARM_INTERVAL+"】"+"报警间隔 异常";
    public static final String ZTAC_ERROR_SERIANET_HUMANOID_DETECTOR_SWITCH_VALUE="【"+ZTAC_ERROR_SERIANET_HUMANOID_DETECTOR_SWITCH+"】"+"人形侦测开关 异常";
    public static final String ZTAC_ERROR_SERIANET_HUMANOID_DETECTION_SENSITIVITY_VALUE="【"+ZTAC_ERROR_SERIANET_HUMANOID_DETECTION_SENSITIVITY+"】"+"人形侦测灵敏度 异常";
    public static final String ZTAC_ERROR_SERIANET_HUMANOID_TRACKING_VALUE="【"+ZTAC_ERROR_SERIANET_HUMANOID_TRACKING+"】"+"人形追踪 异常";
    public static final String ZTAC_ERROR_SERIANET_ALARM_SWITCH_VALUE="【"+ZTAC_ERROR_SERIANET_ALARM_SWITCH+"】"+"声光告警 异常";
    public static final String ZTAC_ERROR_SERIANET_TYPE_OF_ALARM_VALUE="【"+ZTAC_ERROR_SERIANET_TYPE_OF_ALARM+"】"+"声光告警模式 异常";
    public static final String ZTAC_ERROR_SERIANET_RECORD_MODE_VALUE="【"+ZTAC_ERROR_SERIANET_RECORD_MODE+"】"+"录像设置 异常";
    public static final String ZTAC_ERROR_SERIANET_FORMATTED_MEMORY_CARD_VALUE="【"+ZTAC_ERROR_SERIANET_FORMATTED_MEMORY_CARD+"】"+"格式化存储卡 异常";
    public static final String ZTAC_ERROR_SERIANET_OBTAIN_SD_CARD_INFORMATION_VALUE="【"+ZTAC_ERROR_SERIANET_OBTAIN_SD_CARD_INFORMATION+"】"+"获取SD卡信息 异常";
    public static final String ZTAC_ERROR_SERIANET_AUTOMATIC_MAINTENANCE_VALUE="【"+ZTAC_ERROR_SERIANET_AUTOMATIC_MAINTENANCE+"】"+"设备自动维护 异常";
    public static final String ZTAC_ERROR_SERIANET_GET_THE_SCREEN_TIME_VALUE="【"+ZTAC_ERROR_SERIANET_GET_THE_SCREEN_TIME+"】"+"获取息屏时长 异常";
    public static final String ZTAC_ERROR_SERIANET_SET_THE_PAUSE_DURATION_VALUE="【"+ZTAC_ERROR_SERIANET_SET_THE_PAUSE_DURATION+"】"+"设置息屏时长 异常";
    public static final String ZTAC_ERROR_SERIANET_REBOOT_DEVICE_VALUE="【"+ZTAC_ERROR_SERIANET_REBOOT_DEVICE+"】"+"重启设备 异常";
    public static final String ZTAC_ERROR_SERIANET_WAKE_UP_VALUE="【"+ZTAC_ERROR_SERIANET_WAKE_UP+"】"+"唤醒设备 异常";
    /**
     * The only message in the block without the 异常 suffix, so code that matches on that suffix
     * will not find it.
     */
    public static final String ZTAC_ERROR_SERIANET_INTERFACE_REQUEST_FAILED_VALUE="【"+ZTAC_ERROR_SERIANET_INTERFACE_REQUEST_FAILED+"】"+"设备不在线";
    public static final String ZTAC_ERROR_SERIANET_GET_THE_STANDBY_SCREEN_SETTINGS_VALUE="【"+ZTAC_ERROR_SERIANET_GET_THE_STANDBY_SCREEN_SETTINGS+"】"+"获取待机画面设置 异常";
    public static final String ZTAC_ERROR_SERIANET_DYNAMIC_SWITCHING_VALUE="【"+ZTAC_ERROR_SERIANET_DYNAMIC_SWITCHING+"】"+"动态切换开关 异常";
    public static final String ZTAC_ERROR_SERIANET_DYNAMIC_SWITCHING_DURATION_SETTING_VALUE="【"+ZTAC_ERROR_SERIANET_DYNAMIC_SWITCHING_DURATION_SETTING+"】"+"动态切换设置时长 异常";
    public static final String ZTAC_ERROR_SERIANET_STANDBY_SCREEN_SWITCHING_VALUE="【"+ZTAC_ERROR_SERIANET_STANDBY_SCREEN_SWITCHING+"】"+"待机画面切换 异常";
    public static final String ZTAC_ERROR_SERIANET_SCREEN_OFF_VALUE="【"+ZTAC_ERROR_SERIANET_SCREEN_OFF+"】"+"关屏 异常";
    public static final String ZTAC_ERROR_SERIANET_RESOLUTION_SWITCHING_VALUE="【"+ZTAC_ERROR_SERIANET_RESOLUTION_SWITCHING+"】"+"切换分辨率 异常";
    public static final String ZTAC_ERROR_SERIANET_SCREEN_FLIP_VALUE="【"+ZTAC_ERROR_SERIANET_SCREEN_FLIP+"】"+"画面翻转 异常";
    public static final String ZTAC_ERROR_SERIANET_SET_DEVICE_VOLUME_VALUE="【"+ZTAC_ERROR_SERIANET_SET_DEVICE_VOLUME+"】"+"设置设备音量 异常";
    public static final String ZTAC_ERROR_SERIANET_SD_RECORD_SWITCHING_VALUE="【"+ZTAC_ERROR_SERIANET_SD_RECORD_SWITCHING+"】"+"SD卡录像开关 异常";
    public static final String ZTAC_ERROR_SERIANET_SD_RECORD_MODE_VALUE="【"+ZTAC_ERROR_SERIANET_SD_RECORD_MODE+"】"+"SD卡录像模式 异常";
    public static final String ZTAC_ERROR_SERIANET_RECORDING_DURATION_VALUE="【"+ZTAC_ERROR_SERIANET_RECORDING_DURATION+"】"+"录像时长 异常";
    public static final String ZTAC_ERROR_SERIANET_NIGHT_MODE_VALUE="【"+ZTAC_ERROR_SERIANET_NIGHT_MODE+"】"+"夜间模式 异常";
    public static final String ZTAC_ERROR_SERIANET_CHECK_THE_VIDEO_BY_MONTH_VALUE="【"+ZTAC_ERROR_SERIANET_CHECK_THE_VIDEO_BY_MONTH+"】"+"按月查询录像 异常";
    public static final String ZTAC_ERROR_SERIANET_OBTAIN_THE_AI_VOICE_SWITCH_VALUE="【"+ZTAC_ERROR_SERIANET_OBTAIN_THE_AI_VOICE_SWITCH+"】"+"获取AI语音开关 异常";
    public static final String ZTAC_ERROR_SERIANET_AI_VOICE_SWITCH_VALUE="【"+ZTAC_ERROR_SERIANET_AI_VOICE_SWITCH+"】"+"切换AI语音开关 异常";
    /**
     * The last message. A new error code needs three things kept in step: the int, a message built
     * the same way as these, and an entry in the doc list.
     */
    public static final String ZTAC_ERROR_SERIANET_UPLOADING_DEVICE_LOGS_VALUE="【"+ZTAC_ERROR_SERIANET_UPLOADING_DEVICE_LOGS+"】"+"上传设备日志 异常";

}
