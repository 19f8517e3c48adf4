/*
 * Reads IMEI and MEID identifiers for a SIM slot and returns an empty string when READ_PHONE_STATE
 * is not granted. On Android O and later the slot-aware getImei or getMeid is called by
 * reflection, while earlier versions read a ril system property. When that yields nothing, the
 * getters fall back to getDeviceId, which tries TelephonyManager.getDeviceId and then a reflective
 * call. Exceptions are swallowed and become empty results.
 */
package com.jalvovo.qualeren.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

/**
 * 本类封装常用的设备信息采集，如IMEI，MEID，并且集成了版本适配
 */
public class IMEIUtil {


    public static String getIMEI1(Context context) {
        return getImeiOrMeid(context, 0);
    }

    /**
     * Reads slot 0 twice, once through getIMEI1, and prefers the slot 1 value when it differs from
     * slot 0. It returns an empty string when slot 0 is empty or both slots match; for example,
     * slot 0 "A" and slot 1 "A" give "".
     */
    public static String getIMEI2(Context context) {
        final String imei1 = getIMEI1(context);
        if (TextUtils.isEmpty(imei1)) {
            return "";
        }

        String userImei1 = getImeiOrMeid(context, 0);
        String userImei2 = getImeiOrMeid(context, 1);

        if (!TextUtils.equals(userImei2, imei1)) {
            return userImei2;
        } else if (!TextUtils.equals(userImei1, imei1)) {
            return userImei1;
        }

        return "";
    }

    /**
     * Before O only the GSM IMEI property is read. The getDeviceId fallback is taken unfiltered,
     * so the result may be an IMEI or a MEID.
     */
    public static String getImeiOrMeid(Context context, int slotId) {
        final int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, slotId);
                } else {
                    imei = getSystemPropertyByReflect("ril.gsm.imei");
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceId(context, slotId);
        }
        return imei;
    }

    /**
     * Same lookup as getImeiOrMeid, but the fallback is kept only if it has at least 15
     * characters, which rejects a 14-character MEID. If the reflective call returned null and the
     * fallback is rejected, null is returned.
     */
    public static String getImeiOnly(Context context, int slotId) {
        final int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, slotId);
                } else {
                    imei = getSystemPropertyByReflect("ril.gsm.imei");
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(imei)) {
            String deviceId = getDeviceId(context, slotId);
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 15) {
                imei = deviceId;
            }
        }
        return imei;
    }

    /**
     * Mirror of getImeiOnly for MEID: it uses getMeid and the CDMA property and accepts the
     * fallback only at exactly 14 characters. A 15-digit IMEI from getDeviceId is discarded,
     * leaving an empty or null meid.
     */
    public static String getMeidOnly(Context context, int slotId) {
        final int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String meid = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    meid = (String) tm.getClass().getMethod("getMeid", int.class).invoke(tm, slotId);
                } else {
                    meid = getSystemPropertyByReflect("ril.cdma.meid");
                }
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(meid)) {
            // MEID有14位，按长度判断取到的是否为MEID
            String deviceId = getDeviceId(context, slotId);
            // getDeviceId(context, slotId) never returns null, because a null from its reflective
            // invoke makes toString throw, and that exception becomes an empty string.
            if (deviceId.length() == 14) {
                meid = deviceId;
            }
        }
        return meid;
    }

    /**
     * 通过反射读取系统属性，失败时返回空字符串
     */
    private static String getSystemPropertyByReflect(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            // Calls the hidden SystemProperties.get(key, default) with an empty default, so an
            // unset key also yields an empty string.
            return (String) clz.getMethod("get", String.class, String.class).invoke(clz, key, "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取IMEI号，只取第一个卡的，没有READ_PHONE_STATE权限时返回空字符串
     */
    public static String getDeviceId(Context context) {
        final int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String deviceId = getDeviceIdFromSystemApi(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdByReflect(context);
        }
        return deviceId;
    }

    /**
     * 获取指定卡槽的IMEI号
     *
     * @param slotId 0=sub1;1=sub2
     */
    public static String getDeviceId(Context context, int slotId) {
        String deviceId = getDeviceIdFromSystemApi(context, slotId);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdByReflect(context, slotId);
        }
        return deviceId;
    }

    /**
     * Throwable is caught rather than Exception so that a NoSuchMethodError on versions lacking
     * getDeviceId(int) is also absorbed.
     */
    public static String getDeviceIdFromSystemApi(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId(slotId);
            }
        } catch (Throwable ignored) {
        }
        return deviceId;
    }

    public static String getDeviceIdFromSystemApi(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (Throwable ignored) {
        }
        return deviceId;
    }

    public static String getDeviceIdByReflect(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The hidden getDefaultSim result is passed as the slot. If either method is not
            // declared, the lookup throws and an empty string is returned.
            Object defaultSim = TelephonyManager.class.getDeclaredMethod("getDefaultSim").invoke(manager);
            Method method = TelephonyManager.class.getDeclaredMethod("getDeviceId", int.class);
            return method.invoke(manager, defaultSim).toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getDeviceIdByReflect(Context context, int slotId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            Method method = manager.getClass().getMethod("getDeviceId", int.class);
            return method.invoke(manager, slotId).toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

}
