/*
 * Extends the igexin PushService without adding or overriding anything.
 */
package com.rensatec.smartvision.overseas.push.getui;

import com.igexin.sdk.PushService;

public class ZtiotPushService extends PushService {
}
