/*
 * Static helpers for the tracking SDK: string settings in the XJ_TRACKING preferences, asset text
 * loading, OAID setup through reflection, and event recording. sendEvent stores each event in the
 * EventStore first. When the event is to go out at once, it builds an encrypted, form-encoded
 * request with buildPostRequest and hands it to a LooperWorker. The OAID helper prints and
 * swallows reflective failures and returns 0 instead of throwing.
 */
package com.calvira.sdk.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.calvira.sdk.tracking.sdk.XJTracking;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

public class TrackingHelper {
  /**
   * Reaches the MIIT identifier SDK only through reflection, so the app still runs when that SDK
   * is absent. A dynamic proxy implements its listener interface and sends calls to an
   * OaidInvocationHandler built with the caller's callback.
   */
  public static int initMiitSdk(Context context, OaidCallback callback) {
    int result = 0;
    // 加载获取oaid的插件
    try {
      Class<?> IdListenerCls = Class
              .forName("com.bun.miitmdid.interfaces.IIdentifierListener");

      Object proxy = Proxy.newProxyInstance(IdListenerCls.getClassLoader(),
              new Class[] { IdListenerCls }, new OaidInvocationHandler(callback));


      long start = System.currentTimeMillis();
      Class<?> sdkCls = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");

      Method initSdk = sdkCls.getMethod("InitSdk",
              Context.class, boolean.class, IdListenerCls);
      // The receiver is null because InitSdk is invoked as a static method; the int it returns
      // becomes the result, which stays 0 if any step above throws.
      result = (int) initSdk.invoke(null, context, true, proxy);

    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }

    return result;
  }

  /**
   * 获取配置变量
   */
  public static String getConfig(final Context context, final String key) {
    // Uses the literal "_default_" as the fallback whenever the key has no stored value.
    return getConfig(context, key, "_default_");
  }

  /**
   * 获取配置变量
   */
  public static String getConfig(final Context context,
                                 final String key, final String defValue) {
    return context.getSharedPreferences(
            "XJ_TRACKING", Context.MODE_PRIVATE).getString(key, defValue);
  }

  /**
   * Encrypts postData with Triple DES (CBC, PKCS5 padding), turns the ciphertext into a hex
   * string, and sends it as the single form field rBody. The returned Runnable does no network
   * work until someone runs it.
   */
  public static Runnable buildPostRequest(final String urlString,
                                          final String postData,
                                          final ResponseCallback responseHandler) {
    Logger2.getInstance(false).debug(" => doPost", "========== Post Request Begin =====================================================================================");

    Logger2.getInstance(false).debug(" => doPost",  "url = " + urlString +
            ", data = " + postData + ", responseHandler = " + responseHandler);
    DESedeKeySpec dks = null;
    byte[] cipherByte = null;
    String hexString = null;
    try {

      dks = new DESedeKeySpec("your-desede-key-24-bytes".getBytes());

      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

      SecretKey securekey = keyFactory.generateSecret(dks);//密钥对象

      Cipher cipher=Cipher.getInstance("desede/CBC/PKCS5Padding");

      IvParameterSpec iv = new IvParameterSpec("iv-8byte".getBytes());

      cipher.init(Cipher.ENCRYPT_MODE,securekey,iv);

      // 加密操作
      byte[] postDataBytes = null;
      try {
        // postData must not be null; its UTF-8 bytes are the plaintext.
        postDataBytes = postData.getBytes("utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // PKCS5 padding rounds up to the 8-byte block size, so a 10-byte body becomes 16 bytes of
      // ciphertext.
      cipherByte = cipher.doFinal(postDataBytes);
      hexString = HexUtil.toHexString(cipherByte);
    }catch (Exception e){
      e.printStackTrace();
    }

    Map<String,String> params = new HashMap<String, String>(1);
    params.put("rBody", hexString);


    Set<Map.Entry<String, String>> entrySet = params.entrySet();
    Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
    StringBuilder dataBuilder = new StringBuilder();
    // Each pair is appended as key=value& with both parts URL-encoded.
    while(iterator.hasNext()){
      Map.Entry<String, String> entry = iterator.next();
      try {
        dataBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
        dataBuilder.append("=");
        dataBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        dataBuilder.append("&");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

    }
    // Removes the trailing '&' after the last pair, which gives "rBody=<hex>"; this needs params
    // to hold at least one entry.
    dataBuilder.deleteCharAt(dataBuilder.length() - 1);
    return new HttpPostTask(urlString, dataBuilder.toString(), responseHandler);
  }

  /**
   * Records an event row, and when the network is up and immediate sending applies, also posts it
   * to the server. The request's RecordCallback receives the action and the new row id.
   */
  public static void sendEvent(Context context,
                               String action,JSONObject jsonObject, boolean promptly){

    ConnectivityManager cm = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean isNetWorkAvailable = false;
    // The network counts as available as soon as any interface reports CONNECTED.
    if (cm != null) {
      NetworkInfo[] netInfos = cm.getAllNetworkInfo();
      if(netInfos != null) {
        for (int i = 0; i < netInfos.length; i++) {
          if (netInfos[i].getState() == NetworkInfo.State.CONNECTED) {
            isNetWorkAvailable = true;
            break;
          }
        }
      }
    }

    // 1 = send immediately, 0 = keep in the database only
    int priority = 0;
    // Example: connected, heartbeat sending off, promptly true gives priority 1; any other
    // combination gives 0, and the row is only stored.
    if (isNetWorkAvailable && !XJTracking.SEND_DATA_WITH_HEARTBEAT && promptly) {
      priority = 1;
    }

    byte[] data = null;
    // A null jsonObject, or one that fails to serialize, leaves the value column null.
    if (jsonObject != null) {
      try {
        String serializedData = jsonObject.toString();
        data = serializedData.getBytes("utf-8");
      } catch (Exception e) {
      }
    }

    long rowid = -1;
    try {
      ContentValues values = new ContentValues();
      values.put("what", action);
      values.put("value", data);
      values.put("priority", priority);
      // rowid stays -1 if the insert throws, and that -1 is what RecordCallback receives.
      rowid = EventStore.getInstance(context, Config2.ReportType.Tracking).insert(values);
    } catch (Exception e) {
      String dbgmsg = StringBuilderUtil.createBuilder("Exception in addRecordToDbase:")
              .append(e.getMessage()).toString();
      if (Config2.debug) {
        Log.w("TrackingIO", dbgmsg);
      }
    }

    // jsonObject must be non-null on this path, because attach and toString are called on it.
    if (priority != 0) {
      String baseUrl = Config2.baseUrl;
      ResponseCallback callback = new RecordCallback(action, context, rowid);

      String hostAddress = Config2.baseUrl + "/app/appEventReceive.jhtml";
      
      Config2.ReportType msgBuilder = Config2.ReportType.Tracking;
      
      // The stored bytes were serialized earlier, so any change attach makes to jsonObject reaches
      // only the posted body.
      EventParams.attach(jsonObject, context);
      Runnable postRequest = buildPostRequest(hostAddress, jsonObject.toString(), callback);
      // The request runs on the Tracking LooperWorker, not on the caller's thread.
      LooperWorker.getInstance(msgBuilder).post(postRequest);
    }
  }

  /**
   * 保存变量到默认配置文件
   */
  public static boolean saveDefault(final Context context,
                                    final String key, final String value) {
    // Writes to the same preferences file that getConfig reads.
    return savePreference(context, "XJ_TRACKING", key, value);
  }

  /**
   * 保存变量到指定配置文件
   */
  public static boolean savePreference(final Context context,
                                       final String prefName, final String key, final String value) {
    SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(key, value);
    // commit writes synchronously and returns false if the write fails.
    return editor.commit();
  }

  /**
   * 读取assets中的文本文件
   */
  public static String readAssetFile(final Context context, final String fileName) {
    // Adds '\n' after every line, so a non-empty file always comes back ending in a newline. On
    // IOException it logs and returns "".
    try {

      InputStream is = context.getAssets().open(fileName);

      BufferedReader reader = new BufferedReader(new InputStreamReader(is));

      StringBuilder builder = new StringBuilder();

      String line = null;

      while ((line = reader.readLine()) != null) {

        builder.append(line);

        builder.append('\n');

      }

      return builder.toString();

    } catch (IOException e) {
      Log.e("Tracking", "loadPemFromAssetFile failed");
    }
    return "";
  }
}
