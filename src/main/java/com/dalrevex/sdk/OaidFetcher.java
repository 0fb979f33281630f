/*
 * Reads the device OAID from the MSA SDK through reflection, so the code compiles without the MSA
 * classes present. fetch optionally loads a native library, finds the listener interface and
 * MdidSdkHelper, calls InitCert when present, then registers a dynamic proxy through InitSdk. It
 * records in msaType which layout it detected. The proxy's oaidHandler uses msaType to find the ID
 * supplier among the listener arguments, then reports through notifyResult on the main thread.
 * Failures go through notifyFailure on the calling thread. The callback and msaType fields are
 * shared state between fetch and the proxy that fires later.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrevex.sdk.util.FileUtil;
import com.dalrevex.sdk.util.UnionLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class OaidFetcher {

    /**
     * Set on every fetch and read only when a result is delivered. A second fetch therefore
     * redirects results still pending from the first.
     */
    private OaidCallback callback;

    private String certAssetName = "";

    private String libraryName;

    /**
     * Starts as TYPE_1_0_25. fetch may change it to TYPE_1_0_0 or TYPE_1_0_26, and the value
     * persists across fetch calls on the same instance.
     */
    MsaType msaType = MsaType.TYPE_1_0_25;

    public OaidFetcher(String certAssetName, String libraryName) {
        this.certAssetName = certAssetName;
        this.libraryName = libraryName;
    }


    public void fetch(Context activity, OaidCallback callback) {
        this.callback = callback;

        UnionLog.debug("start MSA!!");
        if(activity == null){
            UnionLog.debug("context is null! app may be destroyed");
            notifyFailure("");
            return;
        }
        // The library is loaded only when a name was given. Below API 29 the fetch fails without
        // trying to load it.
        if(!TextUtils.isEmpty(libraryName)) {
            if (Build.VERSION.SDK_INT < 29) {
                UnionLog.error("is not emui and android int < 29");
                notifyFailure("");
                return;
            } else {
                // Any Throwable is caught, so an UnsatisfiedLinkError from loadLibrary is also
                // handled here.
                try {
                    System.loadLibrary(libraryName);
                } catch (Throwable e) {
                    UnionLog.error("OaidLibrary字段异常，请检测");
                    notifyFailure("");
                    return;
                }
            }
        }
        // The listener interface lives in different packages depending on the MSA SDK version
        Class identifyListener = null;
        // The first package is tried first, and the second one marks the older TYPE_1_0_0 layout.
        // If neither exists, identifyListener stays null and fetch still continues, failing later
        // at the final else.
        try {
            identifyListener = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
        } catch (Exception e) {
            try {
                identifyListener = Class.forName("com.bun.supplier.IIdentifierListener");
                msaType = MsaType.TYPE_1_0_0;
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();

                UnionLog.error(e1.getMessage()
                        + " MdidSdkHelper构建失败，检测oaid aar包是否引用");
            }
        }

        Class mdidSdkHelperClazz = null;
        try {
            // Without MdidSdkHelper nothing can be initialised, so failure is reported and fetch
            // returns at once.
            mdidSdkHelperClazz = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            UnionLog.error(e.getMessage()
                    + " MdidSdkHelper构建失败，检测oaid aar包是否引用");
            notifyFailure("");
            return;
        }


        try {
            // InitCert is optional. When it exists it receives the certificate read from the
            // certAssetName asset, and the type becomes TYPE_1_0_26, overriding an earlier
            // TYPE_1_0_0. NoSuchMethodException leaves the type unchanged and fetch carries on.
            Method method = mdidSdkHelperClazz.getMethod("InitCert", Context.class, String.class);
            if(method != null) {
                method.invoke(null, activity, FileUtil.getKeyFromAssets(activity, certAssetName));
                msaType = MsaType.TYPE_1_0_26;
            }
        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {
            UnionLog.error(e.getMessage() + " oaid读取证书失败");
        } catch (InvocationTargetException e) {
            UnionLog.error(e.getMessage() + " oaid读取证书失败");
        }


        if (identifyListener != null) {
            try {
                // The proxy implements the detected listener interface and routes every call on it
                // to oaidHandler.
                Object proxyInstance = Proxy.newProxyInstance(
                        identifyListener.getClassLoader(),
                         new Class[]{identifyListener},
                         oaidHandler);

                long tick1 = System.currentTimeMillis();

                int errCode;
                // The three-argument InitSdk is tried first, and any exception there falls back to
                // the six-argument form. If that also throws, the outer catch reports failure.
                try {
                    Method method = mdidSdkHelperClazz.getMethod("InitSdk",
                            Context.class,
                            boolean.class,
                            identifyListener);
                    errCode = (int) method.invoke(null, activity, true, proxyInstance);
                }catch (Exception e){
                    // Fall back to the InitSdk variant with four boolean flags
                    Method method = mdidSdkHelperClazz.getMethod("InitSdk",
                            Context.class,
                            boolean.class,
                            boolean.class,
                            boolean.class,
                            boolean.class,
                            identifyListener);
                    errCode = (int) method.invoke(null,
                            activity,
                            true,
                            true,
                            true,
                            true,
                            proxyInstance);
                }


                long tick2 = System.currentTimeMillis();
                // Elapsed time is only logged and has no effect on the outcome.
                long consum = tick2 - tick1;

                // 1008614 means the result will arrive later through the listener, and 1008610
                // means the listener has already run; every other code reports failure right away.
                if (errCode == 1008612) {
                    UnionLog.debug("不支持的设备");
                    notifyFailure("");
                } else if (errCode == 1008613) {
                    UnionLog.debug("加载配置文件出错");
                    notifyFailure("");
                } else if (errCode == 1008611) {
                    UnionLog.debug("不支持的设备厂商");
                    notifyFailure("");
                } else if (errCode == 1008615) {
                    UnionLog.debug("反射调用出错");
                    notifyFailure("");
                } else if (errCode == 1008616) {
                    UnionLog.debug("oaid证书异常");
                    notifyFailure("");
                } else if (errCode == 1008614) {
                    UnionLog.debug("获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程!!!");
                } else if (errCode == 1008610) {
                    UnionLog.debug("oaid INIT_INFO_RESULT_OK");
                } else {
                    UnionLog.debug("unknown code of msa init:" + errCode);
                    notifyFailure("");
                }

                UnionLog.debug("consume time:" + consum + "ms");
                UnionLog.debug("return value: " + errCode);
            } catch (Throwable e) {
                UnionLog.error(e.getMessage());
                e.printStackTrace();
                notifyFailure("");
            }
        } else {
            notifyFailure("");
        }

    }

    // Receives the MSA identifier callback and forwards the OAID and its limited flag
    private InvocationHandler oaidHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Runs on whatever thread MSA uses for the listener. Every failure inside is turned
            // into notifyFailure, so the proxy call always returns null.
            UnionLog.debug("msa回调成功" + libraryName);
            try {
                Object idSupplier;
                // The supplier's position depends on the detected layout. With TYPE_1_0_26 it is
                // args[0]; with TYPE_1_0_0 or TYPE_1_0_25 it is args[1].
                if(msaType == MsaType.TYPE_1_0_26){
                    idSupplier = args[0];
                }else{
                    idSupplier = args[1];
                }

                Class clazz = idSupplier.getClass();
                Method getId = clazz.getMethod("getOAID");
                String oaid = (String) getId.invoke(idSupplier);
                // isLimited is optional. If the method is missing or fails, the result is reported
                // with limited false.
                boolean isJk = false;
                try {
                    Method getJk = clazz.getMethod("isLimited");
                    isJk = (Boolean) getJk.invoke(idSupplier);
                }catch (Exception e){

                }

                try {
                    notifyResult(oaid, isJk);
                    UnionLog.debug("获取oaid:" + oaid);
                } catch (Exception e) {
                    notifyFailure("");
                }
            } catch (Exception e) {
                notifyFailure("");
            }
            return null;
        }
    };

    /**
     * Calls back synchronously on the current thread, unlike notifyResult, and always reports
     * limited as false.
     */
    private void notifyFailure(String oaid) {
         if(callback != null){
             callback.onResult(oaid, false);
         }
    }

    private void notifyResult(final String oaid, final boolean limited) {
        // Posting to the main looper delivers the result on the main thread even when MSA calls
        // back on a worker thread. The callback field is read when the post runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onResult(oaid, limited);
                }
            }
        });

    }

}
