/*
 * Gets public keys from signing certificates. toPublicKey parses an Android Signature as an X.509
 * certificate. getApkPublicKey reads every non-META-INF entry of an APK and requires all of them
 * to carry the same certificate set. It returns the first certificate's key, or null when an entry
 * is unsigned, the sets differ or anything fails.
 */
package com.calvira.sdk;

import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 签名工具类
 */
public final class SignatureUtil {
	/**
	 * 从Android标准的Signature对象中，得到公钥
	 */
	public static PublicKey toPublicKey(Signature signature) throws CertificateException {
		CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
		ByteArrayInputStream bais = new ByteArrayInputStream(signature.toByteArray());
		Certificate cert = certFactory.generateCertificate(bais);
		try {
			bais.close();
		} catch (Throwable t) {
			HexUtil.logError();
		}
		// The close failure is only logged; the key is returned whether or not close succeeded.
		return cert.getPublicKey();
	}

	/**
	 * 从APK文件中，读取公钥
	 */
	public static PublicKey getApkPublicKey(String apkPath) {
		try {
			if (TextUtils.isEmpty(apkPath)) {
				return null;
			}
			// One 8 KB buffer is shared by every entry read, since the bytes are only drained,
			// never kept.
			byte readBuffer[] = new byte[8192];
			@SuppressWarnings("resource")
			JarFile jarFile = new JarFile(apkPath);
			Enumeration<JarEntry> entries = jarFile.entries();
			Certificate[] certs = null;
			while (entries.hasMoreElements()) {
				JarEntry je = (JarEntry) entries.nextElement();
				// META-INF holds the signature files, which are not themselves signed entries.
				if (je.isDirectory() || je.getName().startsWith("META-INF/"))
					continue;
				Certificate localCertificates[] = loadCertificates(jarFile, je, readBuffer);
				// One entry without certificates makes the whole APK count as unsigned, and the
				// method returns null.
				if (localCertificates == null || localCertificates.length <= 0) {
					jarFile.close();
					return null;
				}
				if (certs == null) {
					certs = localCertificates;
				} else {
					// The first entry's set is the reference: each of its certificates must appear
					// in the current entry's set, and the two counts must match, or the result is
					// null.
					for (int i = 0; i < certs.length; i++) {
						boolean found = false;
						for (int j = 0; j < localCertificates.length; j++) {
							if (certs[i] != null && certs[i].equals(localCertificates[j])) {
								found = true;
								break;
							}
						}
						if (!found || certs.length != localCertificates.length) {
							jarFile.close();
							return null;
						}
					}
				}
			}
			jarFile.close();
			// An APK with only directories and META-INF entries leaves certs null and returns
			// null.
			if (certs != null && certs.length > 0) {
				return certs[0].getPublicKey();
			}
		} catch (Throwable t) {
		}
		return null;
	}

	private static Certificate[] loadCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
		InputStream is = null;
		try {
			is = new BufferedInputStream(jarFile.getInputStream(je));
			// the entry must be read fully before its certificates are available
			while (is.read(readBuffer, 0, readBuffer.length) != -1) {
			}
			return je != null ? je.getCertificates() : new Certificate[0];
		} catch (Throwable e) {
			HexUtil.logError();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable e) {
					HexUtil.logError();
				}
			}
		}
		// A read failure yields an empty array, which getApkPublicKey treats as an unsigned entry.
		return new Certificate[0];
	}
}
