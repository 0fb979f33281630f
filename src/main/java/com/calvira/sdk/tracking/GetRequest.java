/*
 * Runs one blocking GET, reads the whole body as UTF-8 into one string and parses it as JSON. A
 * code other than 100 gives onFailure with the server's message. Failures are tagged by kind: -3
 * for I/O, -6 for bad JSON, -500 for anything else, and a non-200 status reports that status.
 */
package com.calvira.sdk.tracking;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET twin of HttpPostTask: fetches a URL on the calling thread and reports through callback,
 * onSuccess only for a JSON reply with code 100.
 */
public class GetRequest implements Runnable {
    public String url;
    public ResponseCallback callback;

    public GetRequest(String url, ResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.addRequestProperty("Accept-Charset", "UTF-8");
            // A connect or read stall over 5 seconds throws SocketTimeoutException, an
            // IOException, so it ends in the -3 branch.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            int responseCode = conn.getResponseCode();
            if (200 == responseCode) {
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined without separators, which JSON parsing tolerates.
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                rd.close();
                JSONObject json = new JSONObject(sb.toString());
                Logger2.getInstance(false).info(" => doGet", "url:" + url + " response json:" + json.toString());
                // A reply without a numeric code yields -1 and so counts as a failure.
                int rc = json.optInt("code", -1);
                if (100 == rc) {
                    this.callback.onSuccess(responseCode, json);
                } else {
                    // The message field becomes the content, or an empty string when it is absent.
                    this.callback.onFailure(new Exception("Request server failed! response Code=" + rc), json.optString("message"));
                }
            } else {
                this.callback.onFailure(new Exception("Request http server failed!"), "response Code=" + responseCode);
            }
        } catch (IOException e) {
            Logger2.getInstance(false).info(" => doGet", "url:" + url + " 异常信息:" + e);
            callback.onFailure(e, "response Code=-3");
        } catch (JSONException e) {
            Logger2.getInstance(false).info(" => doGet", "url:" + url + " 异常信息:" + e);
            callback.onFailure(e, "response Code=-6");
        } catch (Exception e) {
            Logger2.getInstance(false).info(" => doGet", "url:" + url + " 异常信息:" + e);
            callback.onFailure(e, "response Code=-500");
        }
        // Logged on every path, after the callback has returned.
        Logger2.getInstance(false).info(" => doGet end", "**********GET Request End ******************************************************************************url=" + url);
    }
}
