/*
 * Fetches the OAID by reflection against an OAID library that may or may not be on the classpath,
 * and hands the result to a single OnGetOAIResultListener. getOAID may load a native library, then
 * finds the identifier-listener interface and MdidSdkHelper, and may install a certificate read
 * from assets. It then wraps that interface in a proxy backed by mInvocationHandler and passes the
 * proxy to InitSdk. getOAID writes mListener and mOAIDType, and the handler reads them later,
 * possibly on another thread. Failures report an empty OAID at once, while a result from the
 * callback is posted to the main thread.
 */
package com.calvira.sdk.tracking.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvira.sdk.tracking.OaidType;
import com.calvira.sdk.tracking.Logger2;
import com.calvira.sdk.tracking.StringBuilderUtil;
import com.calvira.sdk.tracking.TrackingHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class GetOAIDHelperNew {

    /**
     * Starts at TYPE_1_0_25, and getOAID may change it to TYPE_1_0_0 or TYPE_1_0_26. The handler
     * uses it to pick which callback argument holds the supplier.
     */
    public OaidType mOAIDType = OaidType.TYPE_1_0_25;
    /**
     * 监听
     */
    public OnGetOAIResultListener mListener;
    /**
     * assets 下的文件名称
     */
    public String mAssetFileName;

    /**
     * 需要加载的 oaid 库名称
     */
    public String mOaidLibraryString;

    /**
     * @param fileName assets下的文件名称
     * @param oaidLibraryString 需要加载的 oaid 库名称
     */
    public GetOAIDHelperNew(String fileName, String oaidLibraryString) {
        mAssetFileName = fileName;
        mOaidLibraryString = oaidLibraryString;
    }


    /**
     * 获取 oaid 的方法
     */
    public void getOAID(Context context, OnGetOAIResultListener listener) {
        // Set first so every exit path below reports to this listener. Calling getOAID again
        // replaces it, and a result still waiting to be posted then goes to the new one.
        mListener = listener;
        Logger2.getSink().info("start MSA!!-101627");
        if (context == null) {
            Logger2.getSink().info("context is null! app may be destroyed");
            // Empty results in this method go through the one-argument setOaid, which calls the
            // listener at once on the caller's thread with isSupported false.
            setOaid("");
            return;
        }


        // 前置 lib 加载

        if (!TextUtils.isEmpty(mOaidLibraryString)) {
            // 低于 Q 的版本直接返回空
            if (Build.VERSION.SDK_INT < 29) {
                Logger2.getSink().error("is not emui and android int < 29");
                setOaid("");
                return;
            }
            try {
                // Any Throwable is caught, so an UnsatisfiedLinkError from a missing library is
                // also reported as an empty OAID.
                System.loadLibrary(mOaidLibraryString);
            } catch (Throwable ex) {
                Logger2.getSink().error("OaidLibrary字段异常，请检测");
                setOaid("");
                return;
            }
        }


        Class<?> idSupplierClass = null;
        try {
            // The newer package name is tried first, and if only the older one exists the type
            // becomes TYPE_1_0_0. If neither exists the class stays null, the certificate step
            // still runs, and the null check further down reports empty.
            idSupplierClass = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
        } catch (Exception e) {
            try {
                idSupplierClass = Class.forName("com.bun.supplier.IIdentifierListener");
                mOAIDType = OaidType.TYPE_1_0_0;
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
                Logger2.getSink().error(ex.getMessage() + " MdidSdkHelper构建失败，检测oaid aar包是否引用");
            }
        }

        Class<?> idHelperClass = null;
        try {
            idHelperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Logger2.getSink().error(e.getMessage() + " MdidSdkHelper构建失败，检测oaid aar包是否引用");
            setOaid("");
            return;
        }

        try {
            // InitCert is optional: when it is absent the NoSuchMethodException is ignored and the
            // type stays as set above. When it returns normally the type becomes TYPE_1_0_26,
            // overriding TYPE_1_0_0.
            Method method = idHelperClass.getMethod("InitCert", Context.class, String.class);
            if (method != null) {
                String config = TrackingHelper.readAssetFile(context, mAssetFileName); // 这个文件名称是 assets 目录下的文件名，放到代码里面
                method.invoke(null, context, config);
                mOAIDType = OaidType.TYPE_1_0_26;
            }
        } catch (NoSuchMethodException ex) {
        } catch (IllegalAccessException e) {
            Logger2.getSink().error(e.getMessage() + " oaid读取证书失败");
        } catch (InvocationTargetException e) {
            Logger2.getSink().error(e.getMessage() + " oaid读取证书失败");
        }


        if (null != idSupplierClass && null != idHelperClass) {
            try {
                // Every call on this proxy, including Object methods such as toString, is routed
                // to mInvocationHandler.
                Object proxy = Proxy.newProxyInstance(idSupplierClass.getClassLoader(), new Class[]{idSupplierClass},
                        mInvocationHandler);

                long start = System.currentTimeMillis();
                int code;

                // Any exception from finding or invoking the three-argument InitSdk, including a
                // failed int cast, falls back to the six-argument form. A failure there reaches
                // the outer Throwable catch and is reported as empty.
                try {
                    // 新版接口
                    Method InitSdk = idHelperClass.getMethod("InitSdk", Context.class, boolean.class, idSupplierClass);
                    code = (int) InitSdk.invoke(null, context, true, proxy);
                } catch (Exception exception) {
                    // 旧版接口
                    Method InitSdk = idHelperClass.getMethod("InitSdk", Context.class, boolean.class, boolean.class, boolean.class, boolean.class, idSupplierClass);
                    code = (int) InitSdk.invoke(null, context, true, true, true, true, proxy);
                }


                // Measures only the InitSdk call, not the wait for the callback.
                long duration = System.currentTimeMillis() - start;
                if (code == 1008612) {
                    Logger2.getSink().info("不支持的设备");
                    setOaid("");
                } else if (code == 1008613) {
                    Logger2.getSink().info("加载配置文件出错");
                    setOaid("");
                } else if (code == 1008611) {
                    Logger2.getSink().info("不支持的设备厂商");
                    setOaid("");
                } else if (code == 1008615) {
                    Logger2.getSink().info("反射调用出错");
                    setOaid("");
                } else if (code == 1008616) {
                    Logger2.getSink().info("oaid证书异常");
                    setOaid("");
                } else if (code == 1008614) {
                    // This code leaves the result to the asynchronous callback, and
                    // INIT_INFO_RESULT_OK means the callback has already run; every other code
                    // reports empty right away.
                    Logger2.getSink().info("获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程!!!");
                } else if (code == 1008610) {
                    Logger2.getSink().info("oaid INIT_INFO_RESULT_OK");
                } else {
                    Logger2.getSink().info("unknown code of msa init:" + code);
                    setOaid("");
                }
                Logger2.getSink().info("consume time:" + duration + "ms");
                Logger2.getSink().info("return value: " + code);
            } catch (Throwable e) {
                Logger2.getSink().error(e.getMessage());
                e.printStackTrace();
                setOaid("");
            }

        } else {
            setOaid("");
        }

    }


    /**
     * Reads the OAID by calling getOAID on the supplier's runtime class, then passes it on with
     * the supplier's support flag.
     */
    public InvocationHandler mInvocationHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            Logger2.getSink().info(StringBuilderUtil.createBuilder("msa回调成功").append(mOaidLibraryString).toString());
            try {
                Object supplier;
                boolean isSupported;
                // With TYPE_1_0_26 the supplier is the first argument, and with either other type
                // it is the second. An exception from an unsuitable argument lands in the outer
                // catch below.
                if (mOAIDType == OaidType.TYPE_1_0_26) {
                    supplier = args[0];
                } else {
                    supplier = args[1];
                }
                Method getOAID = supplier.getClass().getMethod("getOAID");
                // A null supplier or a missing getOAID throws here. The outer catch then reports
                // empty synchronously on the callback's thread instead of posting.
                String oaid = (String) getOAID.invoke(supplier);

                try {
                    // The supplier's own isSupported is passed on; if the method is missing, false
                    // is sent.
                    Method isSupportedMethod = supplier.getClass().getMethod("isSupported");
                    isSupported = (boolean) isSupportedMethod.invoke(supplier);
                } catch (Exception e) {
                    isSupported = false;
                }

                setOaid(oaid, isSupported);
                Logger2.getSink().info("获取oaid:" + oaid);
            } catch (Exception e) {
                setOaid("");
            }
            return null;
        }
    };


    /**
     * Posts to the main looper so the listener runs on the main thread whatever thread the
     * callback used. mListener is read when the runnable runs, not when it is posted.
     */
    private void setOaid(String oaid, boolean isSupported) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetODIDResult(oaid, isSupported);
                }
            }
        });
    }


    /**
     * Runs on the calling thread without posting, always with isSupported false.
     */
    private void setOaid(String oaid) {
        if (mListener != null) {
            mListener.onGetODIDResult(oaid, false);
        }
    }


}
