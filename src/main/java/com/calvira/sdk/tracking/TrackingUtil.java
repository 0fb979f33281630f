package com.calvira.sdk.tracking;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;

public class TrackingUtil {

    /**
     * Process-wide caches; none are synchronised.
     */
    public static String deviceId;

    public static String cachedPackageName;

    public static String cachedOaid;

    public static String extraInfo;

    public static JSONArray eventArray;

    public static long lastTime;


    /**
     * 判断是否有权限
     */
    public static boolean hasPermission(Context ctx, String permission) {
        if (ctx == null) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        if (pm == null) {
            return false;
        }
        try {
            int ret = pm.checkPermission(permission, ctx.getPackageName());
            return (ret == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 获取设备信息
     */
    public static String getDeviceId(Context context) {
        // Fallback order: IMEI/device id by API level, then DeviceIdCache.id unless it is empty or
        // "unknown", then the id stored in the file, then ANDROID_ID. Any exception, such as
        // missing phone permission, enters the same chain after the telephony step.
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String rst;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                rst = tm.getImei(0);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rst = tm.getDeviceId(0);
            } else {
                rst = tm.getDeviceId();
            }
            if (!TextUtils.isEmpty(rst)) {
                return rst;
            }

            //没有获取设备信息
            if (DeviceIdCache.id != null && !DeviceIdCache.id.equals("unknown") && DeviceIdCache.id.length() > 0) {
                return DeviceIdCache.id;
            } else {
                // rst is always empty here, so these checks always pass.
                if (TextUtils.isEmpty(rst)) {
                    String path = getDeviceIdFromFile(context);
                    if (!TextUtils.isEmpty(path)) {
                        return path;
                    }
                }
                if (TextUtils.isEmpty(rst)) {
                    return getAndroidId(context);
                }
                return rst;
            }
        } catch (Exception e) {
            if (DeviceIdCache.id != null && !DeviceIdCache.id.equals("unknown") && DeviceIdCache.id.length() > 0) {
                return DeviceIdCache.id;
            } else {
                String path = getDeviceIdFromFile(context);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
                return getAndroidId(context);
            }
        }
    }

    /**
     * 获取设备信息，缓存
     */
    public static String getDeviceIdCached(Context context) {
        // Resolved once per process: first from the saved config, and only when that is
        // "_default_" is a new id computed and saved.
        if (deviceId == null) {
            deviceId = TrackingHelper.getConfig(context, "device_id");

            if ("_default_".equals(deviceId)) {
                deviceId = getDeviceId(context);
                TrackingHelper.saveDefault(context, "device_id", deviceId);
            }

        }
        return deviceId;
    }


    /**
     * 获取设备信息
     */
    public static String getAndroidId(Context context) {

        String device_id = "unknown";
        try {
            device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            device_id = "unknown";
        }
        // Never returns null or empty; it falls back to "unknown".
        if (device_id == null || device_id.length() == 0) {
            device_id = "unknown";
        }

        return device_id;
    }


    public static String getPackageName(Context context) {

        if (context == null) {
            return "unknown";
        }

        return context.getPackageName();
    }


    public static String getDeviceIdFromFile(Context mContext) {
        // Uses external storage when it is mounted and writable, otherwise app-private files; the
        // id file sits in the ".Android" directory there.
        String directoryPath = StringBuilderUtil.createBuilder(
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        && Environment.getExternalStorageDirectory().canWrite() ?
                        Environment.getExternalStorageDirectory().toString() : mContext.getFilesDir().getPath())
                .append(File.separator)
                .append(".Android").toString();

        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String commonUniqueID = "";
        String filePath = StringBuilderUtil.createBuilder(directoryPath).append(File.separator)
                .append(".com.Android.Identification")
                .toString();
        //如果文件不存在，创建之
        File file = new File(filePath);
        // On first use a 32-character uppercase hex UUID with no dashes is written, so later calls
        // return the same id while the file survives.
        if (!file.exists()) {
            try {
                file.createNewFile();

                String str = UUID.randomUUID().toString();
                str = str.replace("-", "").toUpperCase();

                FileOutputStream out = null;

                try {

                    out = new FileOutputStream(filePath);

                    out.write(str.getBytes());

                    out.flush();

                    out.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (new File(filePath).exists()) {// 读文件
            FileInputStream in = null;
            InputStreamReader reader = null;
            BufferedReader br = null;
            StringBuilder sb = new StringBuilder();
            try {
                in = new FileInputStream(filePath);
                reader = new InputStreamReader(in, "UTF-8");
                br = new BufferedReader(reader);
                String line = "";

                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }


            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            // Returns "" if the file could not be created or read; callers then fall back.
            commonUniqueID = sb.toString();
        }


        return commonUniqueID;
    }


    /**
     * 判断app是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (activityManager == null) {
                return false;
            }

            // Returns a list of application processes that are running on the
            // device
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

            if (appProcesses == null) {
                return false;
            }

            String packageName = context.getPackageName();
            // Returns the foreground state of the first process whose name equals the package
            // name. A process with a null name stops the search with false.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                // The name of the process that this object is associated
                // with.
                if (null == appProcess.processName) {
                    if (Config2.debug) {
                        Logger2.getSink().warn("TrackingIO", "appProcess.processName is null!");
                    }

                    return false;
                }
                if (appProcess.processName.equals(packageName)) {
                    return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Exception e) {
            logDebug("TrackingIO", StringBuilderUtil.createBuilder("isAppOnForeground!")
                    .append(e.getMessage()).toString());
        }
        return false;
    }



    public static void logDebug(String tag, String msg) {
        if (Config2.debug) {
            Log.d(tag, msg);
        }
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static String defaultIfBlankWithWarning(String value, String defaultValue, String warning) {
        if (isBlank(value)) {
            value = defaultValue;
        }

        // Also warns when the caller passed in a value that already equals the default.
        if (defaultValue.equals(value) && Config2.debug) {
            Log.w("reyunsdk", warning);
        }

        return value;
    }

    /**
     * Always formats in GMT+8, whatever the device time zone; for example, epoch 0 becomes
     * "1970-01-01 08:00:00".
     */
    public static String formatTime(long timeStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        //设置时区为  东八区
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dateFormat.format(timeStamp);
    }


    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = null;
        if (manager != null) {
            runningApps = manager.getRunningAppProcesses();
        }
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo != null && procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }


    /**
     * 获取MD5 字符串
     */
    public static String md5(String sourceStr) {
        // Null or empty input gives "" instead of a hash. Otherwise the result is 32 lowercase hex
        // characters; the bytes come from the platform default charset.
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuilder buf = new StringBuilder();
            for (byte value : b) {
                i = value;
                // Maps the signed byte onto 0-255; for example, -1 becomes 255, giving "ff".
                // Values under 16 get a leading zero, so 10 gives "0a".
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
