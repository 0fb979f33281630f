/*
 * Posts form-encoded parameters over HttpURLConnection and returns the response body passed
 * through TripleDesCipher.encrypt. The two overloads differ only in retry policy: post(url,
 * params) retries network failures up to three attempts, while passing false attempts once.
 * Non-2xx statuses and protocol errors surface as SdkException with a user-facing message.
 */
package com.dalrevex.sdk;

import android.text.TextUtils;

import com.dalrevex.sdk.util.UnionLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpUtil {

    private static final String TAG = HttpUtil.class.getSimpleName() + "unionSDK";

    public static String post(String url, Map<String, String> param)
            throws SdkException {
        return post(url, param, true);
    }

    /**
     * post请求。
     *
     * @param response_encrypt 为 false 时网络异常不再重试
     */
    public static String post(String url, Map<String, String> params,
                              boolean response_encrypt) throws SdkException {
        UnionLog.debugWithTag(TAG, TAG + " => doPost " + url + " params => " + params, true);
        LogManager.getLogger(false).debug(" => doPost", "========== Post Request Begin =====================================================================================");

        String resultContent;

        HttpURLConnection connection;
        Iterator<Map.Entry<String, String>> iterator = params.entrySet()
                .iterator();

        // Builds key=value& pairs with UTF-8 URL encoding; a value of a b under rBody becomes
        // rBody=a+b.
        StringBuilder paramsBuilder = new StringBuilder();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                paramsBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                paramsBuilder.append("=");
                paramsBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                paramsBuilder.append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Drops the trailing ampersand; an empty map leaves the builder empty and this call throws
        // StringIndexOutOfBoundsException.
        paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);

        UnionLog.debug(TAG + " url = " + url + "?" + paramsBuilder.toString());

        // This transformed value is used only for logging; the body actually sent is
        // paramsBuilder.
        String data = TripleDesCipher.encrypt(params.get("rBody"));
        LogManager.getLogger(false).debug(" => doPost", "url:" + url + ", data = " + data);
        // Counts attempts: starting at 1, each failure increments it, so with retries allowed the
        // third failure makes it 4 and ends the loop.
        int time = 1;

        while (true) {
            try {
                // A fresh connection is opened on every attempt, and the same encoded body is
                // written each time.
                connection = HttpConnections.open(url);
                connection.setRequestMethod(HttpConnections.HttpMethod.POST.name());

                // Getting the output stream already connects, so the body is sent before the
                // explicit connect, which then has no effect; the timer below covers only waiting
                // for the response.
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                out.write(paramsBuilder.toString().getBytes("UTF-8"));
                out.flush();
                out.close();

                long start = System.currentTimeMillis();
                connection.connect();
                int responseCode = connection.getResponseCode();

                if (responseCode >= 200 && responseCode < 300) {
                    InputStream In = connection.getInputStream();
                    BufferedReader is = new BufferedReader(new InputStreamReader(
                            In));
                    // available() is only a capacity hint; the loop reads until end of stream.
                    StringBuilder sb = new StringBuilder(In.available());
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = is.readLine()) != null) {
                        sb.append(line);
                        // Every line, including the last, gets a separator appended, so non-empty
                        // content always ends with one.
                        sb.append(newLine);
                    }
                    In.close();
                    is.close();
                    resultContent = sb.toString();// 解析结果
                    UnionLog.debugWithTag(TAG, "[" + TAG + "] ==> times : "
                            + (System.currentTimeMillis() - start) + " code : "
                            + responseCode + "\t response :" + resultContent, true);
                } else {
                    UnionLog.debug("[" + TAG + "] ==> code : " + responseCode);
                    // Because this throw sits inside the try, if SdkException is an Exception
                    // subtype the general catch below receives it, retrying it like a network
                    // error and rethrowing with that clause's message.
                    throw new SdkException("请求异常，请联系客服");
                }

                // An empty body returns the empty string directly, skipping the transform.
                if (TextUtils.isEmpty(resultContent)) {
                    return "";
                }

                String str = TripleDesCipher.encrypt(resultContent);
                LogManager.getLogger(false).debug(" => doPost", "url:" + url + " response json:" + str);
                LogManager.getLogger(false).debug(" => doPost end", "**********Post Request End ******************************************************************************url=" + url);
                return str;
            } catch (ProtocolException e) {
                e.printStackTrace();
                throw new SdkException("请求异常，请联系客服");
            } catch (Exception e) {
                e.printStackTrace();
                time++;
                // Stops after the third failure, or after the first when retries are off.
                if (time > 3 || !response_encrypt) {
                    throw new SdkException("您的网络不稳定，请确认网络环境后再尝试");
                }
            }
        }
    }
}
