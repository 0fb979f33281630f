/*
 * Reads a channel string that was appended to the end of an APK file. The file's last bytes must
 * equal ZipConstants.MAGIC. The two bytes before them hold a little-endian length, and that many
 * bytes before the length are the UTF-8 channel text. readShort and matchesMagic handle those two
 * checks.
 */
package com.calvira.sdk;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkChannelReader2 {


    /**
     * 从apk包末尾读取渠道信息，其中UTF-8需要与写入apk时的编码对应
     */
    public static String readChannelFromApk(File apkFile) throws Exception {

        RandomAccessFile randomFile = null;
        try {
            randomFile = new RandomAccessFile(apkFile, "r");
            long fileLength = randomFile.length();

            // read magic
            byte[] magic = new byte[ZipConstants.MAGIC.length];
            // Example: with a file length of 1000 and a magic of M bytes, the magic starts at
            // 1000-M and the length field at 998-M. A length of 10 then puts the text at 988-M.
            long magicOffset = fileLength - magic.length;
            randomFile.seek(magicOffset);
            randomFile.readFully(magic);

            if (!matchesMagic(magic)) {
                throw new Exception("zip v1 magic not found");
            }

            // read info
            long infoOffset = magicOffset - 2;
            randomFile.seek(infoOffset);
            short infoLength = readShort(randomFile);
            // The length is read as a signed short, so a value of zero or anything from 0x8000
            // upward comes out as zero or negative and is rejected here.
            if (infoLength <= 0) {
                throw new Exception("zip channel info not found");
            }

            byte[] info = new byte[infoLength];
            randomFile.seek(infoOffset - info.length);
            randomFile.readFully(info);
            return new String(info,"UTF-8");
        } finally {
            //关流
            if (randomFile != null) {
                randomFile.close();
            }
        }
    }

    /**
     * 从DataInput中获取Short，采用"Little-Endian"模式
     */
    private static short readShort(DataInput din) throws IOException {
        byte bs[] = new byte[2];
        din.readFully(bs);
        ByteBuffer bb = ByteBuffer.wrap(bs);
        bb = bb.order(ByteOrder.LITTLE_ENDIAN);
        // This is an absolute read at index 0 in little-endian order, so the first byte in the
        // file is the low byte.
        return bb.getShort(0);
    }

    /*
     * check if the magic matches
     */
    private static boolean matchesMagic(byte[] magic) {

        if (magic.length != ZipConstants.MAGIC.length) {
            return false;
        }
        for (int i = 0; i < ZipConstants.MAGIC.length; i++) {
            if (magic[i] != ZipConstants.MAGIC[i]) {
                return false;
            }
        }
        return true;
    }
}
