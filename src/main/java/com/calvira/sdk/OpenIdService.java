/*
 * Binder interface that asks another process for an identifier, given a package name, key and
 * secret. Stub.asInterface returns the local object when the binder's local interface implements
 * OpenIdService. Otherwise it wraps the binder in Proxy2, which writes the three strings into a
 * Parcel and sends transaction code 1.
 */
package com.calvira.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    String getIdentifier(String str, String str2, String str3) throws RemoteException;

    abstract class Stub extends Binder implements OpenIdService {

        public static OpenIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Proxy2 writes the same descriptor as the interface token, so both sides must use it
            // unchanged for the call to be accepted.
            IInterface iInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface == null || !(iInterface instanceof OpenIdService)) {
                return new Proxy2(obj);
            }
            return (OpenIdService) iInterface;
        }

        public static OpenIdService getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        static final class Proxy2 implements OpenIdService {
            private IBinder remote;
            public static OpenIdService defaultImpl;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final String getIdentifier(String packageName, String app_key, String app_secret) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(packageName);
                    obtain.writeString(app_key);
                    obtain.writeString(app_secret);
                    // When transact returns false and a default implementation is set, the call
                    // goes to that implementation. Otherwise the reply is read, and readException
                    // rethrows any exception the remote side wrote before the result string.
                    if (this.remote.transact(1, obtain, _reply, 0) || OpenIdService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return OpenIdService.Stub.getDefaultImpl().getIdentifier(packageName, app_key, app_secret);
                } finally {
                    // Both parcels come from Parcel.obtain's pool and are recycled on every exit,
                    // including when an exception is thrown.
                    _reply.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

    }

}
