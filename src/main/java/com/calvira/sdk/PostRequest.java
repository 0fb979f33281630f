/*
 * Builds HTTP POST jobs that run later. createPostTask encodes the body with Codec, wraps it as a
 * single form field and returns a PostTask without sending anything. Running that task opens the
 * connection and, for HTTPS, installs a trust manager that checks certificate dates and then the
 * platform's default trust. It then writes the form and decodes a 200 reply with Codec before
 * passing it to ResponseHandler.onSuccess. Other statuses and caught exceptions go to onFailure
 * with an info string holding the status or a negative code, and the handler runs on whichever
 * thread runs the task.
 */
package com.calvira.sdk;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PostRequest {

    /**
     * Logs the plain body before it is encoded. The returned Runnable does blocking network I/O,
     * so on Android it has to run off the main thread, which rejects network calls.
     */
    public static Runnable createPostTask(String url, String body, ResponseHandler responseHandler) {
        SdkLogger.getInstance(false).d(" => doPost", "========== Post Request Begin =====================================================================================");
        SdkLogger.getInstance(false).d(" => doPost", "url = " + url + ", data = " + body +
                ", responseHandler = " + responseHandler);

        body = Codec.encode(body);

        // There is only one entry, so the form body is a single field named rBody.
        Map<String, String> contentValues = new HashMap<String, String>(1);
        contentValues.put("rBody", body);

        Iterator<Map.Entry<String, String>> entryIterator = contentValues.entrySet().iterator();

        StringBuilder builder = new StringBuilder();
        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            try {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append("=");
                builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                builder.append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Example: an encoded body "a b" becomes "rBody=a+b&", then "rBody=a+b" once the trailing
        // ampersand is deleted.
        builder.deleteCharAt(builder.length() - 1);

        return new PostTask(url, builder.toString(), responseHandler);
    }

    /**
     * Carries the already form-encoded body, so run writes it unchanged.
     */
    private static class PostTask implements Runnable {

        private String url;

        private String body;

        private ResponseHandler responseHandler;

        public PostTask(String url, String body, ResponseHandler responseHandler) {
            this.url = url;
            this.body = body;
            this.responseHandler = responseHandler;
        }

        // The platform's default trust manager, used to verify the server chain
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust store. The
                // first X509TrustManager found is returned, and a factory error or finding none
                // both surface as CertificateException.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void run() {
            try {
                HttpURLConnection http;
                String s;

                s = url;
                URL requestUrl = new URL(s);
                http = (HttpURLConnection) requestUrl.openConnection();

                http.addRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");
                http.addRequestProperty("Accept-Charset", "UTF-8");
                // Connecting and each read give up after 5 seconds. A timeout surfaces as an
                // IOException and so is reported with code -3.
                http.setConnectTimeout(5000);
                http.setReadTimeout(5000);
                http.setRequestMethod("POST");
                http.setDoOutput(true);

                // Only HTTPS connections get the custom socket factory; plain HTTP URLs go through
                // with no certificate checks.
                if(http instanceof HttpsURLConnection) {
                    SSLContext sslcontext = SSLContext.getInstance("TLS");
                    X509TrustManager x509tm = new X509TrustManager() {
                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            // An empty chain or auth type is rejected before any check, with
                            // IllegalArgumentException rather than CertificateException.
                            if (chain == null || chain.length == 0) {
                                throw new IllegalArgumentException("parameter [chain] is not used");
                            }
                            if (authType == null || authType.length() == 0) {
                                throw new IllegalArgumentException("parameter [authType] is not used");
                            }

                            // Every certificate must be inside its validity dates, and then the
                            // platform trust manager must accept the chain. A failure in either
                            // step is replaced by one generic CertificateException that does not
                            // keep the cause.
                            try {
                                for (X509Certificate cert : chain) {
                                    cert.checkValidity();
                                }
                                defaultTrustManager().checkServerTrusted(chain, authType);
                            } catch (Exception e) {
                                throw new CertificateException("Certificate not valid or trusted.");
                            }
                        }

                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            // Do nothing
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return null;
                        }
                    };

                    // Null key managers and a null SecureRandom leave those to SSLContext's
                    // defaults; only the trust manager above is supplied.
                    sslcontext.init(null, new TrustManager[]{x509tm}, null);
                    ((HttpsURLConnection)http).setSSLSocketFactory(sslcontext.getSocketFactory());
                }

                // With a null body nothing is written, although doOutput is still set.
                if (body != null) {
                    DataOutputStream os = new DataOutputStream(http.getOutputStream());
                    os.write(body.getBytes("UTF-8"));
                    os.flush();
                    os.close();
                }

                // The input stream is opened before the status is read. For error statuses
                // HttpURLConnection throws here, so those replies reach the IOException branch
                // with -3 rather than the non-200 branch.
                BufferedReader in = null;
                in = new BufferedReader(
                        new InputStreamReader(http.getInputStream()));
                int resonseCode = http.getResponseCode();
                if (200 == resonseCode) {

                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    // readLine drops line breaks, so a multi-line reply is joined into one string
                    // before Codec.decode.
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }

                    String content = Codec.decode(sb.toString());
                    SdkLogger.getInstance(false).d(" => doPost", "url:" + url + " response json:" + content);
                    // onSuccess is called inside the try, so an exception it throws is caught
                    // below and reported again through onFailure with -500.
                    responseHandler.onSuccess(resonseCode, content);
                } else {
                    SdkLogger.getInstance(false).d(" => doPost", "url:" + url + " 请求码异常:code=" + resonseCode);
                    responseHandler.onFailure(new Exception(
                            "Request http server failed!"), "response Code=" + resonseCode);
                }
            } catch (MalformedURLException e) {
                // MalformedURLException is caught before IOException because it is a subclass. The
                // info strings give -2 for a bad URL, -3 for I/O, -4 and -5 for TLS setup and -500
                // for anything else.
                SdkLogger.getInstance().logException(e);
                responseHandler.onFailure(e, "response Code=-2");
            } catch (IOException e) {
                SdkLogger.getInstance().logException(e);
                responseHandler.onFailure(e, "response Code=-3");
            } catch (NoSuchAlgorithmException e) {
                SdkLogger.getInstance().d(" => doPost", "url:" + url + " 异常信息:" + e);
                SdkLogger.getInstance().logException(e);
                responseHandler.onFailure(e, "response Code=-4");
            } catch (KeyManagementException e) {
                SdkLogger.getInstance().d(" => doPost", "url:" + url + " 异常信息:" + e);
                SdkLogger.getInstance().logException(e);
                responseHandler.onFailure(e, "response Code=-5");
            } catch (Exception e) {
                SdkLogger.getInstance(false).d(" => doPost", "url:" + url + " 异常信息:" + e);
                SdkLogger.getInstance().logException(e);
                responseHandler.onFailure(e, "response Code=-500");
            }
            // Logged after both the success and failure paths, since every exception is caught
            // above.
            SdkLogger.getInstance(false).d(" => doPost end", "**********Post Request End ******************************************************************************url=" + url);
        }
    }

    /**
     * onSuccess is called only for a 200 reply. onFailure's info text carries either the HTTP
     * status or one of the negative codes.
     */
    public interface ResponseHandler {
        void onSuccess(int resonseCode, String response);

        void onFailure(Throwable e, String info);
    }
}
