/*
 * Produces a per-device id string persisted in a text file under FileUtil's external path, so
 * later calls return the stored value instead of a new one. A candidate is built from
 * Constants.guidPrefix, the current time and getImei, then passed through TripleDesCipher.decrypt.
 * The candidate is written only when the file is missing or reads back empty.
 */
package com.dalrevex.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalrevex.sdk.ReflectLogger;
import com.dalrevex.sdk.TripleDesCipher;
import com.dalrevex.sdk.constant.Constants;

import java.io.File;
import java.io.IOException;

public class GuidProvider {


    public static String getGuid(Context mContext) {
        ReflectLogger.log(UnionGame.class, "getGuidStr mContext = " + mContext);
        String srcUid;
        File file = new File(FileUtil.getExternalPath(mContext) + File.separator + Constants.guidPrefix + ".txt");
        File fileDir = file.getParentFile();
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Built on every call, even when the file already holds a value, so getImei runs each
        // time. Before the cipher step the text has the form "<prefix>,<millis>,<imei>".
        srcUid = Constants.guidPrefix + "," + System.currentTimeMillis() + "," + DeviceInfoUtil.getImei(mContext);
        srcUid = TripleDesCipher.decrypt(srcUid);
        if (!file.exists()) {
            try {
                // If creating or writing fails, the exception is printed and the unsaved candidate
                // is still returned, so the next call builds a different one.
                file.createNewFile();
                FileUtil.writeString(file.getAbsolutePath(), srcUid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Non-empty file content is returned as read, without going through the cipher again.
            srcUid = FileUtil.readString(file.getAbsolutePath());
            if (TextUtils.isEmpty(srcUid)) {
                srcUid = Constants.guidPrefix + "," + System.currentTimeMillis() + "," + DeviceInfoUtil.getImei(mContext);
                srcUid = TripleDesCipher.decrypt(srcUid);

                FileUtil.writeString(file.getAbsolutePath(), srcUid);
            }
        }
        return srcUid;
    }

}
