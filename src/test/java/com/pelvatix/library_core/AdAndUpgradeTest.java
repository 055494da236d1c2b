/*
 * Runs the SDK's ad reward and upgrade managers against the stub platform server, signed in with
 * the demo email and working on the second demo camera. Each SDK call takes a callback, and the
 * tests bridge it with a Got holder whose result is read through await(...).value; ok(...) wraps
 * calls that only succeed or fail. The grants and soft helpers wrap the reward list and the device
 * software info in the same way, so the tests read as plain sequential steps.
 */
package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;

import org.junit.Test;

import stubs.platform.PlatformServer;

public class AdAndUpgradeTest extends PlatformTestSupport {

    private final String uid = PlatformServer.DEMO_CAMERAS[1];

    @Test
    public void rewardAdGrantsAreReportedAndSummed() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        // A fresh account starts with no reward time; getNextTime gives the amount used in both
        // reports below.
        assertEquals(0, grants(null).getSumTime());
        int next = grants(null).getNextTime();
        // The second report passes 2 * next as its last argument, and the sum read back after it
        // must equal that value.
        grants(new ReportIncentiveAdReq(uid, "trans-1", String.valueOf(next), String.valueOf(next)));
        GetIncentiveAdReceiveListRes.IncentiveAdReceive after =
                grants(new ReportIncentiveAdReq(uid, "trans-2", String.valueOf(next), String.valueOf(2 * next)));
        assertEquals(2 * next, after.getSumTime());
        // Two reports with distinct transaction ids leave two records.
        assertEquals(2, grants(null).getRecords().size());
    }

    @Test
    public void appAndFirmwareUpgrades() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        Got<GetCurrentVersionRes.AppVersion> app = new Got<>();
        // Version 3 for this package is expected to be older than the server's current version, so
        // isUpdate must be 1.
        ZtAppSdk.getInstance().getUpgradeManager().getLastedAppVersion("com.example.camera", 3, new IUpdateCallback() {
            @Override public void onSuccess(GetCurrentVersionRes.AppVersion v) { app.ok(v); }
            @Override public void onError(int code, String msg) { app.err(code, msg); }
        });
        assertEquals(1, await(app).value.getIsUpdate());

        assertEquals(1, soft().getIsUpdate());
        // Starts the firmware upgrade, which the polling loop then follows until the camera
        // reports status 5.
        ok(cb -> ZtAppSdk.getInstance().getUpgradeManager().setDeviceUpdate(uid, cb));
        int status;
        // The loop has no limit of its own: each pass issues a new status request with a fresh
        // holder, and it ends only when the status reaches 5.
        do {
            Got<Integer> got = new Got<>();
            ZtAppSdk.getInstance().getUpgradeManager().getDeviceUpdateStatus(uid, new IDeviceUpdateStatusCallback() {
                @Override public void onSuccess(int s) { got.ok(s); }
                @Override public void onError(int code, String msg) { got.err(code, msg); }
            });
            status = await(got).value;
        } while (status != 5);
        // Once the upgrade is done the device must report no pending update and the stub server's
        // firmware version.
        assertEquals(0, soft().getIsUpdate());
        assertEquals(PlatformServer.FIRMWARE_VERSION, soft().getVersion());
    }

    /** Reports a grant when req is given, then lists them. */
    private GetIncentiveAdReceiveListRes.IncentiveAdReceive grants(ReportIncentiveAdReq req) {
        Got<GetIncentiveAdReceiveListRes.IncentiveAdReceive> got = new Got<>();
        IIncentiveAdReceiveCallback cb = new IIncentiveAdReceiveCallback() {
            @Override public void onSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive r) { got.ok(r); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        };
        // With null only the list is fetched, so the same helper reads the starting state; the
        // report is awaited before listing so that the list includes it.
        if (req != null) {
            Got<Boolean> reported = new Got<>();
            ZtAppSdk.getInstance().getAdManager().reportIncentiveAd(req, new IResultCallback() {
                @Override public void onSuccess() { reported.ok(true); }
                @Override public void onError(int code, String msg) { reported.err(code, msg); }
            });
            await(reported);
        }
        ZtAppSdk.getInstance().getAdManager().getIncentiveAdReceiveList(uid, cb);
        return await(got).value;
    }

    private GetDeviceSoftInfoRes soft() {
        Got<GetDeviceSoftInfoRes> got = new Got<>();
        ZtAppSdk.getInstance().getUpgradeManager().getDeviceSoft(uid, new IDeviceUpdateInfoCallback() {
            @Override public void onSuccess(GetDeviceSoftInfoRes r) { got.ok(r); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        });
        return await(got).value;
    }
}
