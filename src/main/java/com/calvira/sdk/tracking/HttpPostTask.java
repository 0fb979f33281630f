package com.calvira.sdk.tracking;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a body to a URL on the calling thread and reports through callback; the callback must be
 * non-null, because every outcome, including the catch blocks, calls it.
 */
public class HttpPostTask implements Runnable {
    public String url;
    public String body;
    public ResponseCallback callback;

    public HttpPostTask(String url, String body, ResponseCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            URL o = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) o.openConnection();
            conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.addRequestProperty("Accept-Charset", "UTF-8");
            // Both timeouts are 5000 ms, so a stalled connect or read ends in the IOException
            // branch with code -3.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (conn instanceof HttpsURLConnection) {
                //如果使用https,需要判断服务器证书
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, new TrustManager[]{new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    // An empty chain or authType throws IllegalArgumentException, which is not a
                    // CertificateException; any other failure, whether an expired certificate or
                    // an untrusted chain, is rethrown as a CertificateException.
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        if (chain == null || chain.length == 0) {
                            throw new IllegalArgumentException("parameter [chain] is not used");
                        }
                        if (authType == null || authType.length() == 0) {
                            throw new IllegalArgumentException("parameter [authType] is not used");
                        }
                        try {
                            for (X509Certificate x509Certificate : chain) {
                                x509Certificate.checkValidity();
                            }
                            defaultTrustManager.checkServerTrusted(chain, authType);
                        } catch (Exception e) {
                            throw new CertificateException("Certificate not valid or trusted.");
                        }
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }
                }}, null);
                ((HttpsURLConnection) conn).setSSLSocketFactory(sc.getSocketFactory());
            }

            // With a null body nothing is written and the request goes out without any content.
            if (this.body != null) {
                DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
                printout.write(this.body.getBytes("UTF-8"));
                printout.flush();
                printout.close();
            }


            // getInputStream throws for HTTP error statuses, so a non-200 reply usually ends in
            // the IOException branch (-3) rather than the responseCode branch below.
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            int responseCode = conn.getResponseCode();
            if (200 == responseCode) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                // Lines are joined without separators; a non-JSON body ends in the JSONException
                // branch (-6).
                JSONObject json = new JSONObject(sb.toString());
                Logger2.getInstance(false).info(" => doPost", "url:" + url + " response json:" + json.toString());
                // A missing code maps to -1, so only an explicit code of 100 counts as success.
                int rc = json.optInt("code", -1);
                if (100 == rc) {
                    //返回成功
                    this.callback.onSuccess(responseCode, json);
                } else {
                    //服务器端返回错误
                    String m = json.optString("message");
                    Logger2.getInstance(false).info(" => doPost", "url:" + url + " 请求码异常:code=" + rc);
                    this.callback.onFailure(new Exception("Request server failed! response Code=" + rc), m);
                }
            } else {
                Logger2.getInstance(false).info(" => doPost", "url:" + url + " 请求码异常:code=" + responseCode);
                this.callback.onFailure(new Exception("Request http server failed!"), "response Code=" + responseCode);
            }

        } catch (MalformedURLException e) {
            if (Config2.debug) {
                e.printStackTrace();
            }
            callback.onFailure(e, "response Code=-2");
        } catch (IOException e) {
            TrackingLogger logger;
            if (Config2.debug) {
                e.printStackTrace();
                logger = Logger2.getInstance(false);
                StringBuilder sb = new StringBuilder();
                sb.append("url:");
                sb.append(url);
                sb.append(" 异常信息:");
                sb.append(e);
                logger.info(" => doPost", sb.toString());
            }
            callback.onFailure(e, "response Code=-3");
        } catch (NoSuchAlgorithmException e) {
            TrackingLogger logger;
            logger = Logger2.getInstance(false);
            StringBuilder sb = new StringBuilder();
            sb.append("url:");
            sb.append(url);
            sb.append(" 异常信息:");
            sb.append(e);
            logger.info(" => doPost", sb.toString());
            if (Config2.debug) {
                e.printStackTrace();
            }
            callback.onFailure(e, "response Code=-4");
        } catch (KeyManagementException e) {
            TrackingLogger logger;
            logger = Logger2.getInstance(false);
            StringBuilder sb = new StringBuilder();
            sb.append("url:");
            sb.append(url);
            sb.append(" 异常信息:");
            sb.append(e);
            logger.info(" => doPost", sb.toString());
            if (Config2.debug) {
                e.printStackTrace();
            }
            callback.onFailure(e, "response Code=-5");
        } catch (JSONException e) {
            TrackingLogger logger;
            logger = Logger2.getInstance(false);
            StringBuilder sb = new StringBuilder();
            sb.append("url:");
            sb.append(url);
            sb.append(" 异常信息:");
            sb.append(e);
            logger.info(" => doPost", sb.toString());
            if (Config2.debug) {
                e.printStackTrace();
            }
            callback.onFailure(e, "response Code=-6");
        } catch (Exception e) {
            Logger2.getInstance(false).info(" => doPost", "url:" + url + " 异常信息:" + e);

            if (Config2.debug) {
                e.printStackTrace();
            }
            callback.onFailure(e, "response Code=-500");
        }

        // Runs after every path, because all exceptions are caught above.
        Logger2.getInstance(false).info(" => doPost end", "**********Post Request End ******************************************************************************url=" + url);
    }
}
