/*
 * Low-level helpers for the OAID lookups: reading system properties by reflection, hashing the
 * app's signing certificate, reading a value column from a provider cursor, and talking to a bound
 * remote service. SerConnect passes the binder from onServiceConnected to a waiting caller through
 * a one-slot queue. myInterface wraps that binder to send one raw transaction with an interface
 * token and read back a single string. DevicesIDHelper binds with a SerConnect, takes the binder
 * from getBinder and hands it to myInterface.
 */
package com.reyun.tracking.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public class OaidUntil {

    private static String TAG = "OAIDInfo";

    /**
     * 获取系统信息
     * key = 参数  type = class名称
     */
    public static String getMyProperty(String key, String type) {
        // Returns null for a null key or on any reflection failure; an unset property yields the
        // "unknown" default passed to get.
        if (key == null) {
            return null;
        }
        String msageBox = null;
        try {
            Class<?> spr = Class.forName(type);
            Method getm = spr.getMethod("get", String.class, String.class);
            // get is invoked as a static method, so the Class object passed as receiver is
            // ignored.
            msageBox = (String) getm.invoke(spr, key, "unknown");
        } catch (Exception ep) {
            //不进行打印
        }
        return msageBox;
    }

    /**
     * 获取包签名
     */
    public static String packSign(Context context) {
        String packageName = context.getPackageName();
        Signature[] signatures = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Only the first signature is hashed; failure to read signatures or to hash them
            // returns an empty string.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (signatures != null && signatures.length > 0) {
            byte[] signature = signatures[0].toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                if (md != null) {
                    byte[] digestSign = md.digest(signature);
                    StringBuilder hexString = new StringBuilder();
                    for (byte b : digestSign) {
                        // (0xFF & b) | 0x100 forces three hex digits so substring(1, 3) keeps two
                        // with a leading zero: 0x0A gives "10a" then "0a", and -1 gives "1ff" then
                        // "ff".
                        String hex = Integer.toHexString(0xFF & b | 0x100).substring(1, 3);
                        hexString.append(hex);
                    }
                    return hexString.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取Uri得到OAID
     */
    public static String getOaid(Cursor cursor) {
        String oaid = null;
        if (cursor != null && !cursor.isClosed()) {
            // Only the first row is read; a null or closed cursor or a missing value column
            // returns null.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("value");
            if (columnIndex >= 0) {
                oaid = cursor.getString(columnIndex);
            }
        }
        return oaid;
    }

    /**
     * Minimal Binder proxy: token is the interface descriptor written first, and code is the
     * transaction number.
     */
    public static class myInterface implements IInterface {
        private IBinder iBinder;
        private String token = "";
        private int code;

        public myInterface(IBinder iBinder, String token, int code) {
            this.iBinder = iBinder;
            this.token = token;
            this.code = code;
        }

        @Override
        public IBinder asBinder() {
            return iBinder;
        }

        public String getId() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id = null;
            try {
                // A null token or negative code skips the transaction and returns null.
                if (this.token != null && code >= 0) {
                    data.writeInterfaceToken(this.token);
                    iBinder.transact(code, data, reply, 0);
                    // readException turns a remote exception in the reply into a local throw,
                    // which is caught and logged, so the id stays null.
                    reply.readException();
                    id = reply.readString();
                }
            } catch (Throwable ex) {
                Log.d(TAG, "getId error: " + ex.toString());
            } finally {
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        public String getId(String name, String ip, String fir) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id = null;
            try {
                // The three strings follow the token in this order; the remote side reads them
                // positionally.
                data.writeInterfaceToken(this.token);
                data.writeString(name);
                data.writeString(ip);
                data.writeString(fir);
                this.iBinder.transact(code, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }
            return id;
        }
    }

    /**
     * One-shot handoff of the bound service's binder from the connection callback to the thread
     * that called bindService.
     */
    public static class SerConnect implements ServiceConnection {
        boolean retrieved = false;
        /**
         * With capacity one, a second put waits until the slot is taken.
         */
        LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);

        public IBinder getBinder() {
            try {
                // Only the first call takes from the queue, blocking until a binder arrives; every
                // later call on this instance returns null at once.
                if (!retrieved) {
                    retrieved = true;
                    return queue.take();
                }
            } catch (Throwable ex) {
                Log.d(TAG, "serConnect error: " + ex.toString());
            }
            return null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                queue.put(service);
            } catch (Throwable ex) {
                Log.d(TAG, "onServiceConnected error: " + ex.toString());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
