/*
 * Computes the lowercase SHA-1 hex of the app's first signing certificate and caches it along with
 * the package name. It then passes both, together with the caller's value, to the signer service
 * to get an identifier. sign returns an empty string when the service gives nothing or any step
 * throws.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHelper {

    public OpenIdService signer = null;
    private String packageName = null;
    private String signatureHash = null;
    Context context;
    ServiceConnection serviceConnection = new SignerConnection(this);

    public SignatureHelper(Context context, final DeviceIdCallback callback) {
        this.context = context;
    }

    final String sign(String prevSignature) {
        String digest = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            // The hash is computed once. If it could not be computed, signatureHash stays null and
            // the lookup runs again on the next call.
            if (TextUtils.isEmpty(signatureHash)) {
                Signature[] signatures = null;
                try {
                    signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                } catch (PackageManager.NameNotFoundException ignore) {
                }
                if (signatures != null && signatures.length > 0) {
                    byte[] cert = signatures[0].toByteArray();
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        byte[] publicKey = md.digest(cert);
                        StringBuilder hexString = new StringBuilder();
                        for (byte aPublicKey : publicKey) {
                            // OR-ing with 0x100 forces three hex digits, and substring(1, 3) keeps
                            // the last two, so byte 0x0A becomes "0a" rather than "a".
                            hexString.append(Integer.toHexString(aPublicKey & 0xFF | 0x100).substring(1, 3));
                        }
                        digest = hexString.toString();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
                signatureHash = digest;
            }
            // digest is overwritten by the service result, so the certificate hash itself is never
            // returned.
            digest = this.signer.getIdentifier(packageName, signatureHash, prevSignature);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return TextUtils.isEmpty(digest) ? "" : digest;
    }
}
