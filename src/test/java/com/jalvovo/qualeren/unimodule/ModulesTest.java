/*
 * Checks the device and pay modules and IMEIUtil under Robolectric. Each module gets the page
 * instance in both of its instance fields. A pay answer is checked through the callback activity
 * it starts, which must finish itself, or through the log when no activity starts. IMEIUtil is
 * checked with and without READ_PHONE_STATE and with both phone slots.
 */
package com.jalvovo.qualeren.unimodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jalvovo.qualeren.Page;
import com.jalvovo.qualeren.utils.IMEIUtil;
import com.jalvovo.qualeren.wxapi.WXEntryActivity;
import com.jalvovo.qualeren.wxapi.WXPayEntryActivity;

import io.dcloud.feature.uniapp.common.UniModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private final Page page = new Page();

    private <T extends UniModule> T module(T module) {
        module.mUniSDKInstance = page.instance;
        module.mWXSDKInstance = page.instance;
        return module;
    }

    /** The activity the pay SDK started for its answer, started and finished as Android does. */
    private Intent answerTo(Class<? extends Activity> callback) {
        // Takes the next activity started from the page's activity and checks its class.
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(callback.getName(), intent.getComponent().getClassName());
        // The callback activity is set up with that same intent and must finish itself.
        assertTrue(Robolectric.buildActivity(callback, intent).setup().get().isFinishing());
        return intent;
    }

    @Test
    public void deviceUtilsGivesAndroidIdAndAddresses() {
        // Android answers this key from the secure table; Robolectric's System table has to hold it.
        Settings.System.putString(page.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The id comes back wrapped as code in a JSON object.
        assertEquals("{\"code\":\"9774d56d682e549c\"}", module(new DeviceUtils()).getAndroidID().toJSONString());

        JSONObject ip = module(new DeviceUtils()).getIpv4();
        // Each address is either empty or in a fixed form: IPv4 is a dotted quad not starting with
        // 127, and IPv6 is eight groups of one to four uppercase hex digits. The value itself is
        // the failure message.
        assertTrue(ip.getString("ipv4"), ip.getString("ipv4").matches("|\\d+\\.\\d+\\.\\d+\\.\\d+") && !ip.getString("ipv4").startsWith("127."));
        assertTrue(ip.getString("ipv6"), ip.getString("ipv6").matches("|([0-9A-F]{1,4}:){7}[0-9A-F]{1,4}"));
    }

    @Test
    public void kqianPayHandsTheRequestToThePaySdkWhichAnswersUnpaid() {
        module(new KqianPay()).reqPay("wechat", JSONObject.parseObject("{\"orderId\":\"42\"}"));
        Intent answer = answerTo(WXEntryActivity.class);
        // The answer carries the platform it was asked for and payStatus unpaid.
        assertEquals("wechat", answer.getStringExtra("platform"));
        assertEquals("unpaid", answer.getStringExtra("payStatus"));
    }

    @Test
    public void zjPayTakesWechatForPayTypeOneAndAlipayOtherwise() {
        ZJPay pay = module(new ZJPay());
        pay.reqPay(JSONObject.parseObject("{\"payType\":1,\"appId\":\"wx1\",\"authCode\":\"code\"}"));
        // payType 1 starts WXPayEntryActivity; payType 2, or none, starts nothing and logs status
        // unpaid under the tag 支付成功：.
        assertEquals("unpaid", answerTo(WXPayEntryActivity.class).getStringExtra("payStatus"));

        for (String payInfo : new String[] {"{\"payType\":2,\"authCode\":\"code\"}", "{\"authCode\":\"code\"}"}) {
            ShadowLog.clear();
            pay.reqPay(JSONObject.parseObject(payInfo));
            assertEquals(null, shadowOf(page.activity).getNextStartedActivity());
            assertTrue(ShadowLog.getLogsForTag("支付成功：").get(0).msg.equals("{\"status\":\"unpaid\"}"));
        }
    }

    @Test
    public void imeiUtilNeedsThePermissionAndFollowsSlotsAndLengths() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setImei(0, "860000000000001");
        phone.setImei(1, "860000000000002");
        phone.setDeviceId("A0000012345678");
        // Without READ_PHONE_STATE both answers are empty strings.
        assertEquals("", IMEIUtil.getIMEI1(context));
        assertEquals("", IMEIUtil.getDeviceId(context));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", IMEIUtil.getIMEI1(context));
        assertEquals("860000000000002", IMEIUtil.getIMEI2(context));
        assertEquals("A0000012345678", IMEIUtil.getDeviceId(context));
        // A second slot that repeats the first slot's IMEI gives an empty IMEI2.
        phone.setImei(1, "860000000000001");
        assertEquals("", IMEIUtil.getIMEI2(context));

        // A slot without IMEI or MEID falls back to its device id, taken by length.
        phone.setImei(1, null);
        phone.setDeviceId(1, "A0000012345678");
        // The 14-character id counts as a MEID only, and the 15-digit id counts as an IMEI only.
        assertEquals("A0000012345678", IMEIUtil.getImeiOrMeid(context, 1));
        assertTrue(TextUtils.isEmpty(IMEIUtil.getImeiOnly(context, 1)));
        assertEquals("A0000012345678", IMEIUtil.getMeidOnly(context, 1));
        phone.setDeviceId(1, "990000000000003");
        assertEquals("990000000000003", IMEIUtil.getImeiOnly(context, 1));
        assertTrue(TextUtils.isEmpty(IMEIUtil.getMeidOnly(context, 1)));
    }
}
