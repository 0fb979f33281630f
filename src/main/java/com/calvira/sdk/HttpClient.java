/*
 * Builds a URL-encoded form from params, sends it in the query string or the POST body, reads the
 * whole response, and decodes it with Codec. An empty body returns "" without decoding. A non-2xx
 * status or an undecodable body throws a LoginException with a message to contact support, and an
 * IO error throws one with a network message.
 */
package com.calvira.sdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Sends the channel SDK's form requests (ApiService.doPost) and returns the Codec-decoded body.
 * Every failure reaches the caller as a LoginException with a message for the user.
 */
public class HttpClient {

    private static Logger log = Logger.getLogger(HttpClient.class);

    /**
     * @param isGet true sends the fields as a query string with GET, false as a form body with
     *              POST
     */
    public static String post(String url, Map<String, String> params, boolean isGet) throws LoginException {
        StringBuilder form = new StringBuilder();
        try {
            // Fields keep the map's iteration order. Every key and value must be non-null, because
            // URLEncoder.encode rejects null.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }

            HttpURLConnection http = (HttpURLConnection) new URL(isGet ? url + "?" + form : url).openConnection();
            // Connect and read are each limited to five seconds; a timeout is an IOException and
            // ends as the network message.
            http.setConnectTimeout(5000);
            http.setReadTimeout(5000);
            http.setRequestProperty("Accept-Charset", "UTF-8");
            if (isGet) {
                http.setRequestMethod("GET");
            } else {
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = http.getOutputStream();
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                out.close();
            }

            int responseCode = http.getResponseCode();
            // Only statuses 200 through 299 go on to be read; a 404, for example, throws with the
            // support message, not the network one.
            if (responseCode < 200 || responseCode >= 300) {
                log.info("url: " + url + " response code: " + responseCode);
                throw new LoginException("请求异常，请联系客服");
            }
            StringBuilder body = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // readLine drops line breaks, so a body split over several lines is joined into one
            // hex string before decoding.
            while ((line = in.readLine()) != null) {
                body.append(line);
            }
            in.close();
            http.disconnect();

            if (body.length() == 0) {
                return "";
            }
            String json = Codec.decode(body.toString());
            // Codec.decode gives null for text it cannot parse or decrypt, and that ends as the
            // same support message as a bad status.
            if (json == null) {
                throw new LoginException("请求异常，请联系客服");
            }
            return json;
        } catch (IOException e) {
            log.error("url: " + url, e);
            throw new LoginException("您的网络不稳定，请确认网络环境后再尝试");
        }
    }
}
