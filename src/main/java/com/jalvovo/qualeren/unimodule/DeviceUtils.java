/*
 * Exposes device identifiers to uni-app JavaScript: getAndroidID returns the Android ID and
 * getIpv4 returns one IPv4 and one IPv6 address, each wrapped in a fastjson object. Both methods
 * run off the UI thread. getIpv4 reads the addresses through the static getIPAddress, which other
 * code can also call directly.
 */
package com.jalvovo.qualeren.unimodule;

import android.provider.Settings;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtils extends UniModule {
    private static final String TAG = DeviceUtils.class.getName();

    @UniJSMethod(uiThread = false)
    public JSONObject getAndroidID() {
        String androidId = Settings.System.getString(mUniSDKInstance.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG, "获取得到AndroidID:" + androidId);
        JSONObject data = new JSONObject();
        data.put("code", androidId);

        return data;
    }

    @UniJSMethod(uiThread = false)
    public JSONObject getIpv4() {
        // Each call walks every interface again, so the two values may come from different
        // interfaces, and either one is an empty string when nothing matches.
        String ipv4 = getIPAddress(true);
        String ipv6 = getIPAddress(false);
        JSONObject data = new JSONObject();
        data.put("ipv4", ipv4);
        data.put("ipv6", ipv6);
        Log.i("ip地址：", data.toJSONString());

        return data;
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order, or an empty string if none matches or enumeration throws.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        Log.i("ip地址-：", sAddr);
                        // The family is decided by the text alone: any colon marks the address as
                        // IPv6.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // only accept full 8-group or "::"-compressed IPv6 addresses
                                if (sAddr.split(":").length != 8 && !sAddr.contains("::")) {
                                    continue;
                                }

                                // For example, "fe80::1%wlan0" passes the "::" test, delim is 7,
                                // and the result is "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // eat exceptions
        return "";

    }
}
