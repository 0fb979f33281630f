/*
 * Reads a channel string stored at the very end of an APK file. The file tail must be laid out as
 * channel bytes, then a 2-byte little-endian length, then the SdkKeys.keyBytes marker. readChannel
 * works backwards from the file end through these three fields and closes the file on every path.
 */
package com.calvira.sdk;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * apk包文件渠道读取工具类,二进制读取
 * Get the Apk package file channel reading tool class, binary reading
 */
public class ApkChannelReader {

	/**
	 * 读取渠道
	 * Fetching ApK File channel object
	 */
	public static String readChannel(File apkFile) throws Exception {
		String channel = null;
		RandomAccessFile apkRandomAccess = null;
		try {
			// read data from random access file
			apkRandomAccess = new RandomAccessFile(apkFile, "r");

			// get channel flag bytes
			long magicPosition = apkRandomAccess.length() - SdkKeys.keyBytes.length;
			byte[] magicBytes = new byte[SdkKeys.keyBytes.length];
			apkRandomAccess.seek(magicPosition);
			apkRandomAccess.readFully(magicBytes);
			if (!matchesMagic(magicBytes)) {
				throw new Exception("zip v1 magic not found");
			}

			// get channel length, which is lengths of bytes before channel flag bytes
			long lengthPosition = magicPosition - 2;
			apkRandomAccess.seek(lengthPosition);
			short length = readShort(apkRandomAccess);
			// The length is a signed short, so a stored value above 32767 reads as negative and is
			// rejected along with zero.
			if (length <= 0) {
				throw new Exception("zip channel info not found");
			}

			// read channel bytes
			long channelPosition = lengthPosition - length;
			byte[] channelBytes = new byte[length];
			apkRandomAccess.seek(channelPosition);
			apkRandomAccess.readFully(channelBytes);
			channel = new String(channelBytes, "UTF-8");
		} catch (Throwable e) {
			throw e;
		} finally {
			if (apkRandomAccess != null) {
				apkRandomAccess.close();
			}
		}

		return channel;
	}

	/**
	 * get short (2 bytes) data, little endian
	 */
	private static short readShort(DataInput in) throws IOException {
		final byte[] buf = new byte[2];
		in.readFully(buf);
		final ByteBuffer bb = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
		return bb.getShort(0);
	}

	/**
	 * matches sdk keys
	 * 
	 * @return boolean
	 */
	private static boolean matchesMagic(byte[] bytes) {
		// A length mismatch can't happen from readChannel, which sizes the array to the key, but
		// it keeps the index loop in bounds.
		if (bytes.length != SdkKeys.keyBytes.length)
			return false;
		for (int i = 0; i < SdkKeys.keyBytes.length; i++) {
			if (bytes[i] != SdkKeys.keyBytes[i]) {
				return false;
			}
		}
		return true;
	}

}
