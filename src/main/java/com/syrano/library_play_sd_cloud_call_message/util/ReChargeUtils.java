package com.syrano.library_play_sd_cloud_call_message.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.play.RechargeActivity;
import com.syrano.library_play_sd_cloud_call_message.play.RechargeYiWenActivity;

/**
 * Top-up of a device's 4G card: picks the card vendor's recharge screen by its code.
 */
public class ReChargeUtils {

    public static void recharge(Activity activity, String iccid, String cardOrg, String imei) {
        if (TextUtils.isEmpty(iccid)) {
            ToastUtils.showShort(activity.getString(R.string.recharge_no_card_number_available));
            return;
        }
        if (TextUtils.isEmpty(cardOrg)) {
            ToastUtils.showShort(activity.getString(R.string.recharge_no_card_org_available));
            return;
        }
        switch (cardOrg) {
            case Constant.CHUANG_SAN_CHENG:
                // The vendor tops up by ICCID, which the screen shows and copies.
                RechargeActivity.intentStart(activity, iccid);
                break;
            case Constant.YI_WEN:
                // The vendor's page is reached by scanning a code that carries the device's IMEI.
                if (TextUtils.isEmpty(imei)) {
                    ToastUtils.showShort(activity.getString(R.string.recharge_no_card_number_available));
                } else {
                    RechargeYiWenActivity.intentStart(activity, imei);
                }
                break;
            default:
                ToastUtils.showShort(activity.getString(R.string.recharge_not_support));
                break;
        }
    }
}
