/*
 * Turns a numeric error code into display text and also holds a block of public int constants
 * named as item types, with values from 0x0001 to 0x0015. getErrorString is the only method; it
 * matches the code against a switch of fixed eight-digit int labels. On a match it returns the
 * code in square brackets followed by a string resource read through the application instance in
 * BaseApplication.mInstance. On no match it returns the caller's own message untouched. Nothing is
 * cached or kept between calls, so the only shared state is that application instance, which must
 * be set before the first lookup.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;

/**
 * Has only static members and no instance fields, so callers use it without creating an object,
 * and calls from different threads share no mutable state of this class.
 */
public class ErrorCodeUtil {
    // 抗闪烁
    public final static int ITEM_TYPE_ANTI_FLICKER = 0x0011;
    // 设备音量
    public final static int ITEM_TYPE_DEVICE_VOLUME = 0x0012;
    // 设备集合
    public final static int ITEM_TYPE_DEVICE_COLLECTION = 0x0013;
    // 设备播放
    public final static int ITEM_TYPE_DEVICE_SD_PLAY = 0x0014;
    // 设备关机
    public final static int ITEM_TYPE_DEVICE_SHUT_DOWN = 0x0015;
    // 截屏
    public final static int ITEM_TYPE_PANEL_SCREENSHOT = 0x0001;
    // 录屏
    public final static int ITEM_TYPE_PANEL_RECORDING = 0x0002;
    // 扬声器
    public final static int ITEM_TYPE_PANEL_SPEAKER = 0x0002;
    // 对讲
    public final static int ITEM_TYPE_PANEL_TALKBACK = 0x0003;
    // 流量
    public final static int ITEM_TYPE_PANEL_TRAFFIC = 0x0004;
    // 遥控器
    public final static int ITEM_TYPE_PANEL_PTZ = 0x0004;
    // 收起
    public final static int ITEM_TYPE_PANEL_PUT_AWAY = 0x0005;
    // 关闭
    public final static int ITEM_TYPE_PANEL_CLOSE = 0x0005;
    // 翻转
    public final static int ITEM_TYPE_PANEL_OVERTURN = 0x0006;
    // 巡航
    public final static int ITEM_TYPE_PANEL_CRUISE = 0x0006;
    // 空间监测
    public final static int ITEM_TYPE_PANEL_SPACE = 0x0007;
    // 移动侦测
    public final static int ITEM_TYPE_PANEL_MOVEMENT = 0x0007;
    // 人形巡查
    public final static int ITEM_TYPE_PANEL_HUMANOID_SURVEY = 0x0008;
    // 驱离
    public final static int ITEM_TYPE_PANEL_DRIVE = 0x0009;
    // 白光灯
    public final static int ITEM_TYPE_PANEL_WHITE_LIGHT = 0x000A;
    // 灯光设置
    public final static int ITEM_TYPE_PANEL_LED = 0x000B;
    // 麦克风
    public final static int ITEM_TYPE_PANEL_MICROPHONE = 0x0001;
    // 横屏
    public final static int ITEM_TYPE_PANEL_SCREEN = 0x000C;
    // 重启
    public final static int ITEM_TYPE_PANEL_RESTART = 0x000D;
    // 休眠
    public final static int ITEM_TYPE_PANEL_DEV_DORMANCY = 0x000E;
    // 设置
    public final static int ITEM_TYPE_PANEL_SETTING = 0x000F;
    // 摄像头
    public final static int ITEM_TYPE_PANEL_CAMERA = 0x0003;
    // 视频
    public final static int ITEM_TYPE_PANEL_VIDEO = 0x0010;

    // 已知错误码返回 "[码]" + 本地化描述，未知错误码返回传入的消息
    public static String getErrorString(int errCode, String eMsg) {
        // Declared without a value; every case that reads it assigns it first, and the
        // unknown-code path never reads it, so Java's definite-assignment rule is met without an
        // initial value.
        String errMsg;
        // Matches exact int values only, with no range or prefix logic, so a code just past a
        // listed run, such as 10101023, gets no resource text and the method returns eMsg. Zero,
        // negative values and anything above the largest label match nothing either. Labels are
        // written in ascending order; order does not change which branch runs, since Java forbids
        // two labels with the same value, but keeping them sorted makes gaps easy to see.
        switch (errCode) {
            // First run, 10101010 to 10101022, thirteen consecutive values. The label is compared
            // as a plain int, so a code that a caller holds as text must be parsed to int before
            // it can match here.
            case 10101010:
                // Concatenating the int writes it in decimal with no padding: errCode 10101010
                // gives "[10101010]". Every label in this switch has eight digits, so the prefix
                // on a matched code is ten characters long.
                errMsg = "[" + errCode + "]";
                // Reads the text through the application-wide Context in
                // BaseApplication.mInstance; Android resolves the resource against the current
                // configuration, so the same code can give text in another language after a locale
                // change. If mInstance is still null here, the call throws NullPointerException
                // instead of returning, so this method must not run before that field is set.
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101010);
                // Returning ends the method, which is why no case needs a break and none falls
                // into the next label. A new case added without this return would fall through,
                // and the next case's first line would overwrite errMsg with its own prefix.
                return errMsg;
            // Neighbouring codes in a run differ only in their last two digits; 10101011 follows
            // the same three steps as 10101010 and differs only in the resource it reads.
            case 10101011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101011);
                return errMsg;
            case 10101012:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101012);
                return errMsg;
            case 10101013:
                // The resource text is appended with no separator, so the result is the bracketed
                // code followed directly by the text, as in "[10101013]" plus the text. Any space
                // after the bracket has to be part of the resource string itself.
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101013);
                return errMsg;
            case 10101014:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101014);
                return errMsg;
            case 10101015:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101015);
                return errMsg;
            case 10101016:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101016);
                return errMsg;
            case 10101017:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101017);
                return errMsg;
            case 10101018:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101018);
                return errMsg;
            case 10101019:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101019);
                return errMsg;
            // 10101020 to 10101022 close the first run; values from 10101023 up to 10101109 have
            // no label and fall back to eMsg.
            case 10101020:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101020);
                return errMsg;
            case 10101021:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101021);
                return errMsg;
            case 10101022:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101022);
                return errMsg;
            // Second run, 10101110 to 10101122, again thirteen codes; compared with the first run
            // only the hundreds digit changes, from 0 to 1, and the last two digits again start at
            // 10.
            case 10101110:
                errMsg = "[" + errCode + "]";
                // The resource name here carries the same eight digits as the label, so the text
                // for this code is found in the strings resources under error_code_ followed by
                // that number.
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101110);
                return errMsg;
            case 10101111:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101111);
                return errMsg;
            case 10101112:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101112);
                return errMsg;
            case 10101113:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101113);
                return errMsg;
            case 10101114:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101114);
                return errMsg;
            case 10101115:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101115);
                return errMsg;
            case 10101116:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101116);
                return errMsg;
            case 10101117:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101117);
                return errMsg;
            case 10101118:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101118);
                return errMsg;
            case 10101119:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101119);
                return errMsg;
            case 10101120:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101120);
                return errMsg;
            case 10101121:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101121);
                return errMsg;
            case 10101122:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101122);
                return errMsg;
            // Third run, 10101210 to 10101224, fifteen codes, the longest of the runs that start
            // with 10101.
            case 10101210:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101210);
                return errMsg;
            case 10101211:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101211);
                return errMsg;
            case 10101212:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101212);
                return errMsg;
            case 10101213:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101213);
                return errMsg;
            case 10101214:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101214);
                return errMsg;
            case 10101215:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101215);
                return errMsg;
            case 10101216:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101216);
                return errMsg;
            case 10101217:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101217);
                return errMsg;
            case 10101218:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101218);
                return errMsg;
            case 10101219:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101219);
                return errMsg;
            case 10101220:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101210);
                return errMsg;
            case 10101221:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101221);
                return errMsg;
            case 10101222:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101222);
                return errMsg;
            case 10101223:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101223);
                return errMsg;
            // 10101224 ends this run; 10101225 has no label, returns eMsg as given, and yields
            // null if the caller passed null.
            case 10101224:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101224);
                return errMsg;
            // Nine codes, 10101310 to 10101318; the run stops at 18, so 10101319 reaches the final
            // return.
            case 10101310:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101310);
                return errMsg;
            case 10101311:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101311);
                return errMsg;
            case 10101312:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101312);
                return errMsg;
            case 10101313:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101313);
                return errMsg;
            case 10101314:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101314);
                return errMsg;
            case 10101315:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101315);
                return errMsg;
            case 10101316:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101316);
                return errMsg;
            case 10101317:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101317);
                return errMsg;
            case 10101318:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101318);
                return errMsg;
            // Three codes, 10101410 to 10101412, make up the 101014 block.
            case 10101410:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101410);
                return errMsg;
            case 10101411:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101411);
                return errMsg;
            case 10101412:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101412);
                return errMsg;
            // 10101510 is the only code with the 101015 prefix; every value from 10101511 up to
            // 10111009 gets eMsg back.
            case 10101510:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10101510);
                return errMsg;
            // The leading digits change here from 1010 to 1011, starting a group of two codes,
            // 10111010 and 10111011.
            case 10111010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10111010);
                return errMsg;
            case 10111011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10111011);
                return errMsg;
            // The 1012 group has three parts: 10121010 to 10121015, then 10121110 to 10121120,
            // then the single code 10121211.
            case 10121010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121010);
                return errMsg;
            case 10121011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121011);
                return errMsg;
            case 10121012:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121012);
                return errMsg;
            case 10121013:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121013);
                return errMsg;
            case 10121014:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121014);
                return errMsg;
            case 10121015:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121015);
                return errMsg;
            // Eleven consecutive codes, 10121110 to 10121120.
            case 10121110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121110);
                return errMsg;
            case 10121111:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121111);
                return errMsg;
            case 10121112:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121112);
                return errMsg;
            case 10121113:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121113);
                return errMsg;
            case 10121114:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121114);
                return errMsg;
            case 10121115:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121115);
                return errMsg;
            case 10121116:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121116);
                return errMsg;
            case 10121117:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121117);
                return errMsg;
            case 10121118:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121118);
                return errMsg;
            case 10121119:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121119);
                return errMsg;
            case 10121120:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121120);
                return errMsg;
            // The only label in the 101212 block; 10121210 is not listed and returns eMsg, while
            // 10121211 gets resource text.
            case 10121211:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10121211);
                return errMsg;
            // The 1013 group has four codes: three consecutive from 10131010 and one at 10131110.
            case 10131010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10131010);
                return errMsg;
            case 10131011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10131011);
                return errMsg;
            case 10131012:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10131012);
                return errMsg;
            case 10131110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10131110);
                return errMsg;
            // The 1014 group is the largest part of the switch: 10141010 to 10141013, 10141110 to
            // 10141117, 10141210 to 10141215, then a long run from 10141310 plus 10141399.
            case 10141010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141010);
                return errMsg;
            case 10141011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141011);
                return errMsg;
            case 10141012:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141012);
                return errMsg;
            case 10141013:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141013);
                return errMsg;
            // Eight codes, 10141110 to 10141117.
            case 10141110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141110);
                return errMsg;
            case 10141111:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141111);
                return errMsg;
            case 10141112:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141112);
                return errMsg;
            case 10141113:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141113);
                return errMsg;
            case 10141114:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141114);
                return errMsg;
            case 10141115:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141115);
                return errMsg;
            case 10141116:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141116);
                return errMsg;
            case 10141117:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141117);
                return errMsg;
            case 10141210:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141110);
                return errMsg;
            case 10141211:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141111);
                return errMsg;
            case 10141212:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141112);
                return errMsg;
            case 10141213:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141113);
                return errMsg;
            case 10141214:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141114);
                return errMsg;
            case 10141215:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141115);
                return errMsg;
            // The longest unbroken run in the method, 10141310 through 10141362, fifty-three
            // codes, followed by the separate code 10141399.
            case 10141310:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141310);
                return errMsg;
            case 10141311:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141311);
                return errMsg;
            case 10141312:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141312);
                return errMsg;
            case 10141313:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141313);
                return errMsg;
            case 10141314:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141314);
                return errMsg;
            case 10141315:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141315);
                return errMsg;
            case 10141316:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141316);
                return errMsg;
            case 10141317:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141317);
                return errMsg;
            case 10141318:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141318);
                return errMsg;
            case 10141319:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141319);
                return errMsg;
            // The bracketed number always comes from errCode itself, so 10141320 produces
            // "[10141320]" ahead of its text; the digits shown always equal the label that
            // matched.
            case 10141320:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141320);
                return errMsg;
            case 10141321:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141321);
                return errMsg;
            case 10141322:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141322);
                return errMsg;
            case 10141323:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141323);
                return errMsg;
            case 10141324:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141324);
                return errMsg;
            case 10141325:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141325);
                return errMsg;
            case 10141326:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141326);
                return errMsg;
            case 10141327:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141327);
                return errMsg;
            case 10141328:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141328);
                return errMsg;
            case 10141329:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141329);
                return errMsg;
            case 10141330:
                errMsg = "[" + errCode + "]";
                // Nothing is cached here, so each call for the same code repeats the getString
                // lookup; a caller that shows the same error often gets the current text each
                // time.
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141330);
                return errMsg;
            case 10141331:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141331);
                return errMsg;
            case 10141332:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141332);
                return errMsg;
            case 10141333:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141333);
                return errMsg;
            case 10141334:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141334);
                return errMsg;
            case 10141335:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141335);
                return errMsg;
            case 10141336:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141336);
                return errMsg;
            case 10141337:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141337);
                return errMsg;
            case 10141338:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141338);
                return errMsg;
            case 10141339:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141339);
                return errMsg;
            // Each value appears only once among the labels; adding a second case for an existing
            // value, such as another 10141340, is rejected at compile time as a duplicate label.
            case 10141340:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141340);
                return errMsg;
            case 10141341:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141341);
                return errMsg;
            case 10141342:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141342);
                return errMsg;
            case 10141343:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141343);
                return errMsg;
            case 10141344:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141344);
                return errMsg;
            case 10141345:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141345);
                return errMsg;
            case 10141346:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141346);
                return errMsg;
            case 10141347:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141347);
                return errMsg;
            case 10141348:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141348);
                return errMsg;
            case 10141349:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141349);
                return errMsg;
            case 10141350:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141350);
                return errMsg;
            case 10141351:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141351);
                return errMsg;
            case 10141352:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141352);
                return errMsg;
            case 10141353:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141353);
                return errMsg;
            case 10141354:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141354);
                return errMsg;
            case 10141355:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141355);
                return errMsg;
            case 10141356:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141356);
                return errMsg;
            case 10141357:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141357);
                return errMsg;
            case 10141358:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141358);
                return errMsg;
            case 10141359:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141359);
                return errMsg;
            case 10141360:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141360);
                return errMsg;
            case 10141361:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141361);
                return errMsg;
            case 10141362:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141362);
                return errMsg;
            // 10141399 stands apart from the run above; codes 10141363 to 10141398 have no label.
            // Worked case: errCode 10141370 matches nothing and the caller's message comes back
            // unchanged, with no bracketed prefix.
            case 10141399:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10141399);
                return errMsg;
            // The 1015 group has two codes, 10151010 and 10151011.
            case 10151010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10151010);
                return errMsg;
            case 10151011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10151011);
                return errMsg;
            // The 1016 group steps the hundreds digit from 0 to 6 with one code each, 10161010,
            // 10161110 and so on up to 10161510, then three consecutive codes from 10161610 to
            // 10161612.
            case 10161010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161010);
                return errMsg;
            case 10161110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161110);
                return errMsg;
            case 10161210:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161210);
                return errMsg;
            case 10161310:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161310);
                return errMsg;
            case 10161410:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161410);
                return errMsg;
            case 10161510:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161510);
                return errMsg;
            case 10161610:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161610);
                return errMsg;
            case 10161611:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161611);
                return errMsg;
            case 10161612:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10161612);
                return errMsg;
            // The 1017 group has three isolated codes, 10171010, 10171610 and 10171710; values
            // between them, such as 10171110, return eMsg.
            case 10171010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10171010);
                return errMsg;
            case 10171610:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10171610);
                return errMsg;
            case 10171710:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10171710);
                return errMsg;
            // The 1018 group uses three thousands digits: 10181010 and 10181011, then 10182010,
            // then 10183010; 10182011 has no label.
            case 10181010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10181010);
                return errMsg;
            case 10181011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10181011);
                return errMsg;
            case 10182010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10182010);
                return errMsg;
            case 10183010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10183010);
                return errMsg;
            // The 1019 group, 10191010 and 10191011, ends the codes that begin with 101.
            case 10191010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10191010);
                return errMsg;
            case 10191011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_10191011);
                return errMsg;
            // Codes starting with 1114 begin here and run to 11142221; no label starts with 1111,
            // 1112 or 1113, so a value such as 11131010 returns eMsg.
            case 11141010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141010);
                return errMsg;
            case 11141110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141110);
                return errMsg;
            case 11141210:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141210);
                return errMsg;
            case 11141211:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141211);
                return errMsg;
            case 11141212:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141212);
                return errMsg;

            // 11141310 and 11141311 form a pair.
            case 11141310:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141310);
                return errMsg;

            case 11141311:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141311);
                return errMsg;

            // Five consecutive codes, 11141410 to 11141414.
            case 11141410:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141410);
                return errMsg;

            case 11141411:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141411);
                return errMsg;

            case 11141412:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141412);
                return errMsg;

            case 11141413:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141413);
                return errMsg;

            case 11141414:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141414);
                return errMsg;

            // Three consecutive codes, 11141510 to 11141512.
            case 11141510:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141510);
                return errMsg;

            case 11141511:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141511);
                return errMsg;

            case 11141512:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141512);
                return errMsg;

            // 11141610 and 11141710 each stand alone, with no neighbours ending in 11.
            case 11141610:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141610);
                return errMsg;

            case 11141710:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141710);
                return errMsg;

            // Two pairs follow: 11141810 with 11141811 and 11141910 with 11141911.
            case 11141810:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141810);
                return errMsg;

            case 11141811:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141811);
                return errMsg;

            case 11141910:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141910);
                return errMsg;

            case 11141911:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11141911);
                return errMsg;

            // The thousands digit moves from 1 to 2 here: 11142010 and 11142110 stand alone, then
            // twelve consecutive codes from 11142210 to 11142221.
            case 11142010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142010);
                return errMsg;

            case 11142110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142110);
                return errMsg;

            case 11142210:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142210);
                return errMsg;

            case 11142211:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142211);
                return errMsg;

            case 11142212:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142212);
                return errMsg;

            case 11142213:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142213);
                return errMsg;

            case 11142214:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142214);
                return errMsg;

            case 11142215:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142215);
                return errMsg;

            case 11142216:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142216);
                return errMsg;

            case 11142217:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142217);
                return errMsg;

            case 11142218:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142218);
                return errMsg;

            case 11142219:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142219);
                return errMsg;

            // 11142221 is the highest 1114 code; everything from 11142222 up to 13141009 has no
            // label and returns eMsg.
            case 11142220:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142220);
                return errMsg;

            case 11142221:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_11142221);
                return errMsg;

            // The 1314 group starts here; no label starts with 12, so a value such as 12141010
            // returns eMsg.
            case 13141010:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141010);
                return errMsg;

            case 13141011:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141011);
                return errMsg;

            case 13141110:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141110);
                return errMsg;

            case 13141111:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141111);
                return errMsg;

            // From 13141210 on, each hundreds step has a single code; 13141710 is not listed, so
            // it returns eMsg while 13141610 and 13141810 get resource text.
            case 13141210:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141210);
                return errMsg;

            case 13141310:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141310);
                return errMsg;

            case 13141410:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141410);
                return errMsg;

            case 13141510:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141510);
                return errMsg;

            case 13141610:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141610);
                return errMsg;

            // 13141810 is the largest label in the switch; any errCode above it, up to
            // Integer.MAX_VALUE, reaches the final return.
            case 13141810:
                errMsg = "[" + errCode + "]";
                errMsg += BaseApplication.mInstance.getString(R.string.error_code_13141810);
                return errMsg;

        }
        // Fallback for every code without a case: eMsg is returned as it is, with no bracketed
        // prefix, so callers get either the bracketed code plus resource text or exactly what they
        // passed in, and a null eMsg gives null. Worked case: getErrorString(42, "timeout")
        // returns "timeout", and BaseApplication.mInstance is never touched on this path.
        return eMsg;
    }


}
