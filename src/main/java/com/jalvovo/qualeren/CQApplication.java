/*
 * Starts the app on the DCloud base, then reads the HumeSDK channel and version only after the
 * user has accepted the privacy agreement.
 */
package com.jalvovo.qualeren;

import android.util.Log;

import com.bytedance.hume.readapk.HumeSDK;

import io.dcloud.application.DCloudApplication;
import io.dcloud.feature.internal.sdk.SDK;

public class CQApplication extends DCloudApplication {
    private static final String TAG = CQApplication.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("程序已启动：", "onCreate");
        // onCreate calls initSDK only when consent has been given; otherwise it only logs the
        // refusal.
        if(SDK.isAgreePrivacy(getBaseContext())){
            Log.i(TAG,"已成功授权隐私协议");
            initSDK();
        }else{
            Log.i(TAG,"拒绝授权隐私协议");
        }
    }

    public void initSDK(){
        String channel = HumeSDK.getChannel(getApplicationContext());
        String version = HumeSDK.getVersion();
        Log.d(TAG, "获取得到抖音渠道号版本号: " + channel + "：" + version);
    }
}
