/*
 * Finds the device's OAID identifier by choosing one lookup path from the uppercased
 * Build.MANUFACTURER and running it in a Runnable posted to ReYunWorkHandler. Each path writes its
 * result into the shared mOaid field, or leaves it unchanged when it fails. A path is a
 * content-provider call or query, a reflective call, or a bound service read over raw Binder
 * transactions through OaidUntil. After the branch, a null or sentinel value becomes "unknown",
 * the value is cached through SaveUtil under the app's package name, and the IdsUpdate callback
 * receives it. getOAID serves the cached value first and calls findOAID only when nothing is
 * stored.
 */
package com.reyun.tracking.oaid;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.reyun.tracking.oaid.OaidUntil.SerConnect;
import com.reyun.tracking.oaid.OaidUntil.myInterface;
import com.reyun.tracking.sdk.ReYunWorkHandler;

import java.lang.reflect.Method;

/**
 * 按厂商获取OAID的帮助类
 */
public class DevicesIDHelper {
    /**
     * Receives the result; found is false when no path produced a value, and also whenever the
     * value came from the cache.
     */
    public interface IdsUpdate {
        void isAsynOaid(String oaid, boolean found);
    }

    private String TAG = "OAIDInfo";

    private Context mContext;
    /**
     * The literal "null" string is the not-found sentinel. Lookups may also store a real null when
     * a remote read yields nothing, so both cases are checked after the branch. The field is not
     * reset at the start of a run.
     */
    private String mOaid = "null";
    /**
     * One connection object is shared by every bind path, and its getBinder hands out a binder
     * only on its first call, so only the first bind on this helper can use a binder.
     */
    private SerConnect mConnect = new SerConnect();
    private IdsUpdate mCallBack;

    public DevicesIDHelper(IdsUpdate callback, Context context) {
        mCallBack = callback;
        mContext = context;
    }

    /**
     * Only one branch runs per call, chosen by exact match on the uppercased manufacturer. An
     * unlisted manufacturer leaves mOaid untouched, which ends as "unknown" with found false.
     */
    public void findOAID() {
        // All lookups, including bind paths that wait for onServiceConnected, run inside this
        // Runnable; the result reaches the caller only through mCallBack.
        ReYunWorkHandler.getInstance().postRunnableSafely(new Runnable() {
            @Override
            public void run() {
                Log.e("tete", Build.MANUFACTURER.toUpperCase());
                boolean found = true;
                if ("ASUS".equals(Build.MANUFACTURER.toUpperCase())) {
                    //华硕
                    getOaidFormComponent(StringConst.asusArr[0], StringConst.asusArr[1],
                            StringConst.asusArr[2], StringConst.asusArr[3], StringConst.asusArr[4], 3);
                } else if ("HUAWEI".equals(Build.MANUFACTURER.toUpperCase())) {
                    //华为
                    getOaidFormPackage(StringConst.hwArr[0], StringConst.hwArr[1],
                            StringConst.hwArr[0], StringConst.hwArr[2], 1);
                } else if ("LENOVO".equals(Build.MANUFACTURER.toUpperCase()) || "MOTOROLA".equals(Build.MANUFACTURER.toUpperCase())) {
                    //联想
                    getOaidFormClass(StringConst.zukArr[0], StringConst.zukArr[1],
                            StringConst.zukArr[2], 1);
                } else if ("MEIZU".equals(Build.MANUFACTURER.toUpperCase())) {
                    //魅族
                    getOaidFormQuery(StringConst.mzArr[0], StringConst.mzArr[1],
                            StringConst.mzArr[2]);
                } else if ("NUBIA".equals(Build.MANUFACTURER.toUpperCase())) {
                    //努比亚
                    getOaidFormCall(StringConst.nubiaArr[0], StringConst.nubiaArr[1], StringConst.nubiaArr[2]);
                } else if ("OPPO".equals(Build.MANUFACTURER.toUpperCase()) || "ONEPLUS".equals(Build.MANUFACTURER.toUpperCase())
                        || "REALME".equals(Build.MANUFACTURER.toUpperCase())) {
                    //oppo
                    String packSign = OaidUntil.packSign(mContext);
                    // This overload sends the app's package name and its SHA-1 signature hex with
                    // the request, so packSign runs before the bind.
                    getOaidFormComponent(StringConst.oppoArr[0], StringConst.oppoArr[1],
                            StringConst.oppoArr[0], StringConst.oppoArr[2], packSign, StringConst.oppoArr[3],
                            StringConst.oppoArr[4], 1);

                } else if ("SAMSUNG".equals(Build.MANUFACTURER.toUpperCase())) {
                    //三星
                    getOaidFormClass(StringConst.sumArr[0], StringConst.sumArr[1],
                            StringConst.sumArr[2], 1);
                } else if ("VIVO".equals(Build.MANUFACTURER.toUpperCase())) {
                    //vivo
                    getOaidFormQuery("", StringConst.vivoArr[0], "");
                } else if ("XIAOMI".equals(Build.MANUFACTURER.toUpperCase()) || "BLACKSHARK".equals(Build.MANUFACTURER.toUpperCase())) {
                    //小米
                    getOaidFormInvoke(StringConst.miArr[0], StringConst.miArr[1], mContext);
                } else if ("ZTE".equals(Build.MANUFACTURER.toUpperCase()) || "FERRMEOS".equals(Build.MANUFACTURER.toUpperCase())
                        || isZTEChild(StringConst.systemKey[0], StringConst.systemKey[1], StringConst.systemKey[2], StringConst.systemKey[3])) {
                    //中兴
                    getOaidFormClass(StringConst.zteArr[0], StringConst.zteArr[1], StringConst.zteArr[2],
                            StringConst.zteArr[3], mContext.getPackageName(), StringConst.zteArr[4], 3);
                } else if ("GOOGLE".equals(Build.MANUFACTURER.toUpperCase())) {
                    //google走googleGms接口
                    getOaidFormPackage(StringConst.googleArr[0], StringConst.googleArr[1],
                            StringConst.googleArr[2], StringConst.googleArr[3], 1);
                }
                // TextUtils.equals returns false for a null mOaid, so the second test catches
                // lookups that stored null, such as a cursor with no value column.
                if (TextUtils.equals(mOaid, "null") || mOaid == null) {
                    mOaid = "unknown";
                    found = false;
                }
                String pkName = mContext.getPackageName();
                // The value is cached even when it is "unknown". getOAID treats any non-empty
                // cached string as a hit, so that result is served later without a new lookup.
                SaveUtil.writeDateToShared(mContext, pkName + "oaid", "devid", mOaid);
                mCallBack.isAsynOaid(mOaid, found);
            }
        });
    }

    /**
     * Cache first: a non-empty stored value is delivered at once through the callback with found
     * false, while an empty or unreadable store starts the asynchronous findOAID.
     */
    public void getOAID() {
        String pkName = mContext.getPackageName();
        String devId = SaveUtil.readDateFromShared(mContext, pkName + "oaid", "devid");
        if (TextUtils.isEmpty(devId)) {
            findOAID();
            return;
        }
        mCallBack.isAsynOaid(devId, false);
    }


    /**
     * 通过ContentProvider的call接口获取OAID，返回码为0时读取结果
     */
    public void getOaidFormCall(String authority, String method, String key) {
        Uri uri = Uri.parse(authority);
        try {
            Bundle bundle = null;
            // API 18 and later go through a ContentProviderClient, closed with close() from API 24
            // and release() below that; older levels call through the resolver directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient providerClient = mContext.getContentResolver().acquireContentProviderClient(uri);
                bundle = providerClient.call(method, null, null);
                if (providerClient != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        providerClient.close();
                    } else {
                        providerClient.release();
                    }
                }
            } else {
                bundle = mContext.getContentResolver().call(uri, method, null, null);
            }
            // The id is read only when the provider reports code 0; a missing code defaults to -1
            // and leaves mOaid unchanged, and any exception here is logged.
            if (bundle.getInt("code", -1) == 0) {
                mOaid = bundle.getString(key);
            }

        } catch (Exception e) {
            Log.d(TAG, "getOaidFormCall error: " + e.toString());
        }
    }

    /**
     * 利用Action+包名绑定服务获取OAID
     *
     * @param name        需安装的包名
     * @param action      action
     * @param sign        服务所在包名
     * @param interfaces  接口描述符
     * @param methodIndex 方法编号
     */
    public void getOaidFormPackage(String name, String action, String sign, String interfaces, int methodIndex) {
        // The bind is tried only when the named package is installed; otherwise the method returns
        // with mOaid unchanged.
        try {
            mContext.getPackageManager().getPackageInfo(name, 0);
        } catch (Throwable e) {
            Log.d(TAG, "check package error: " + e.toString());
            return;
        }
        Intent intent = new Intent(action);
        // The implicit action intent is restricted to the sign package, which may differ from the
        // package checked above.
        intent.setPackage(sign);
        // getBinder blocks on the connection's queue until onServiceConnected delivers a binder,
        // so it is called only after bindService reports success; methodIndex is the Binder
        // transaction code.
        if (mContext.bindService(intent, mConnect, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder iBinder = mConnect.getBinder();
                if (iBinder != null) {
                    myInterface mi = new myInterface(iBinder, interfaces, methodIndex);
                    mOaid = mi.getId();
                }
            } catch (Throwable e) {
                Log.d(TAG, "getOaidFormComponent error: " + e.toString());
            }
        }
    }

    /**
     * 利用ContentResolver查询方式获取oaid
     *
     * @param name      需安装的包名，为空时不检查
     * @param uri       uri路径
     * @param selection 查询参数
     */
    public void getOaidFormQuery(String name, String uri, String selection) {
        // An empty name skips the install check, as the lookup path that passes "" does.
        if (!TextUtils.isEmpty(name)) {
            try {
                mContext.getPackageManager().getPackageInfo(name, 0);
            } catch (Throwable e) {
                Log.d(TAG, "check package error: " + e.toString());
                return;
            }
        }
        Cursor cursor = null;
        Uri Suri = Uri.parse(uri);
        ContentResolver resolver = mContext.getContentResolver();
        try {
            String[] cols = null;
            if (!TextUtils.isEmpty(selection)) {
                cols = new String[]{
                        selection
                };
            }
            // The selection string goes in as the only selection argument, with a null projection
            // and a null selection clause; OaidUntil.getOaid then reads the value column of the
            // first row.
            cursor = resolver.query(Suri, null, null, cols, null);
            mOaid = OaidUntil.getOaid(cursor);
        } catch (Throwable e) {
            Log.d(TAG, "getOaidFormResolver error: " + e.toString());
        }
    }


    /**
     * 按类名绑定服务获取OAID (联想、三星)
     * name = 包名
     * httpHead = 服务类名
     * interfaces = 接口描述符
     */
    public void getOaidFormClass(String name, String httpHead, String interfaces, int methodIndex) {
        // This follows the same flow as getOaidFormPackage, except that the service is addressed
        // by explicit package and class name instead of an action.
        try {
            mContext.getPackageManager().getPackageInfo(name, 0);
        } catch (Throwable e) {
            Log.d(TAG, "check getOaidFormClass package error: " + e.toString());
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(name, httpHead);
        if (mContext.bindService(intent, mConnect, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder iBinder = mConnect.getBinder();
                if (iBinder != null) {
                    myInterface mi = new myInterface(iBinder, interfaces, methodIndex);
                    mOaid = mi.getId();
                }
            } catch (Throwable e) {
                Log.d(TAG, "getOaidFormComponent error: " + e.toString());
            }
        }
    }

    /**
     * 按类名+Action绑定服务获取OAID (中兴)
     * name = 包名
     * httpHead = 服务类名
     * authorities = action
     * actionValue = extra键
     * actionName = extra值
     * interfaces = 接口描述符
     */
    public void getOaidFormClass(String name, String httpHead, String authorities, String actionValue, String actionName, String interfaces, int methodIndex) {
        try {
            mContext.getPackageManager().getPackageInfo(name, 0);
        } catch (Throwable e) {
            Log.d(TAG, "check getOaidFormClass package error: " + e.toString());
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(name, httpHead);
        intent.setAction(authorities);
        // The remote service receives the class name, the action and one extra; findOAID passes
        // the app's package name as the extra value under the key actionValue.
        intent.putExtra(actionValue, actionName);
        if (mContext.bindService(intent, mConnect, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder iBinder = mConnect.getBinder();
                if (iBinder != null) {
                    myInterface mi = new myInterface(iBinder, interfaces, methodIndex);
                    mOaid = mi.getId();
                }
            } catch (Throwable e) {
                Log.d(TAG, "getOaidFormComponent2 error: " + e.toString());
            }
        }
    }

    /**
     * 利用组件方式调用(OPPO)
     * name = 需安装的包名
     * action = "action"
     * sign = 组件包名
     * httpHead = 组件类名
     * packageIp = 签名信息
     * interfaces = 接口描述符
     * methodIndex = 请求的ID类型
     * resultIndex = 方法编号
     */
    public void getOaidFormComponent(String name, String action, String sign, String httpHead, String packageIp, String interfaces, String methodIndex, int resultIndex) {
        try {
            mContext.getPackageManager().getPackageInfo(name, 0);
        } catch (Throwable e) {
            Log.d(TAG, "check component2 package error: " + e.toString());
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        // The intent names both an action and an explicit component.
        intent.setComponent(new ComponentName(sign, httpHead));
        if (mContext.bindService(intent, mConnect, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder iBinder = mConnect.getBinder();
                if (iBinder != null) {
                    // resultIndex is the transaction code. The string methodIndex is sent third,
                    // after the app's package name and the signature hex.
                    myInterface mi = new myInterface(iBinder, interfaces, resultIndex);
                    mOaid = mi.getId(mContext.getPackageName(), packageIp, methodIndex);
                }
            } catch (Throwable e) {
                Log.d(TAG, "getOaidFormComponent error: " + e.toString());
            }
        }
    }

    /**
     * This is the eight-argument overload without the request strings, so the transaction carries
     * only the interface token.
     */
    public void getOaidFormComponent(String name, String action, String sign, String httpHead, String interfaces, int resultIndex) {
        try {
            mContext.getPackageManager().getPackageInfo(name, 0);
        } catch (Throwable e) {
            Log.d(TAG, "check component package error: " + e.toString());
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setComponent(new ComponentName(sign, httpHead));
        if (mContext.bindService(intent, mConnect, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder iBinder = mConnect.getBinder();
                if (iBinder != null) {
                    myInterface mi = new myInterface(iBinder, interfaces, resultIndex);
                    mOaid = mi.getId();
                }
            } catch (Throwable e) {
                Log.d(TAG, "getOaidFormComponent error: " + e.toString());
            }
        }
    }

    /**
     * 利用class反射调用接口
     */
    public void getOaidFormInvoke(String classPath, String methodName, Object param) {
        // classPath must name a class with a public no-argument constructor and a public method
        // taking a Context. The result is cast to String, so any failure, including a non-string
        // return, is logged and leaves mOaid unchanged.
        try {
            Object obj;
            Class<?> clz = Class.forName(classPath);
            obj = clz.newInstance();
            Method method = clz.getMethod(methodName, Context.class);
            if (obj != null && method != null) {
                mOaid = (String) method.invoke(obj, param);
            }
        } catch (Throwable e) {
            Log.d(TAG, "getOaidFormInvoke error: " + e.toString());
        }
    }

    /**
     * Returns true when the first property equals paramvalue ignoring case, or when the second
     * property is non-empty and differs from paramvalue2. With paramvalue2 "unknown", an unset
     * second property reads back as "unknown" and gives false, while any other value gives true.
     * It runs only when earlier manufacturer branches and names did not match.
     */
    public boolean isZTEChild(String method, String paramvalue, String method2, String paramvalue2) {
        String value = OaidUntil.getMyProperty(method, StringConst.systemKey[4]);
        if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase(paramvalue)) {
            return true;
        }
        String value2 = OaidUntil.getMyProperty(method2, StringConst.systemKey[4]);
        return !TextUtils.isEmpty(value2) && !value2.equalsIgnoreCase(paramvalue2);
    }

}
