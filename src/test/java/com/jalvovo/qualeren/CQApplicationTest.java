/*
 * Checks from the captured log that the application skips SDK setup until the privacy preference
 * is stored and sets the SDKs up when onCreate runs again afterwards. It also checks that both
 * callback activities are declared, exported, under their own class names.
 */
package com.jalvovo.qualeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.jalvovo.qualeren.wxapi.WXEntryActivity;
import com.jalvovo.qualeren.wxapi.WXPayEntryActivity;

import io.dcloud.feature.internal.sdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CQApplicationTest {

    private static String logs() {
        return ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void startsWithoutSdkUntilPrivacyIsAgreed() {
        CQApplication app = (CQApplication) RuntimeEnvironment.getApplication();
        // The application already ran onCreate before the test, without the preference, so the
        // refusal line is logged and the setup line is not.
        assertTrue(logs().contains("拒绝授权隐私协议"));
        assertFalse(logs().contains("获取得到抖音渠道号版本号"));

        app.getSharedPreferences(SDK.PRIVACY_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(SDK.PRIVACY_AGREED, true).commit();
        // Clearing first leaves only the lines from the second onCreate to match.
        ShadowLog.clear();
        app.onCreate();
        assertTrue(logs().contains("已成功授权隐私协议"));
        assertTrue(logs().contains("获取得到抖音渠道号版本号: null：stand-in"));
    }

    @Test
    public void callbackActivitiesAreDeclaredForWechatAndThePaySdks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Class<?> type : new Class<?>[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
            // getActivityInfo throws for an undeclared activity, which fails the test.
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, type), 0);
            assertEquals(type.getName(), info.name);
            assertTrue(info.exported);
        }
    }
}
