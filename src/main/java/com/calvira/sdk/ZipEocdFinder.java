/*
 * Finds the end-of-central-directory record at the tail of a ZIP file and reads fields from it.
 * findEocd first assumes an empty archive comment and reads only the last 22 bytes. When that
 * fails, it reads up to 65535 more bytes and scans backwards. Returned buffers are little-endian
 * slices that start at the record. The getters read the central-directory size and offset at fixed
 * offsets from the buffer's position.
 */
package com.calvira.sdk;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * zip解析工具类
 */
public abstract class ZipEocdFinder {

    public static final boolean hasZip64EndLocator(RandomAccessFile file, long eocdOffset) throws IOException {
        // The int 20 bytes before the record is compared with the constant; a record less than 20
        // bytes from the file start gives false without seeking.
        long offset = eocdOffset - 20L;
        if (offset < 0L) {
            return false;
        }
        file.seek(offset);
        return file.readInt() == 1347094023;
    }

    public static long getCentralDirectorySize(ByteBuffer eocdBuffer) {
        checkLittleEndian(eocdBuffer);
        // The 4 bytes at position+12 are read as unsigned, so values above Integer.MAX_VALUE come
        // back positive; the offset getter uses +16 the same way.
        return readUnsignedInt(eocdBuffer, eocdBuffer.position() + 12);
    }

    public static long getCentralDirectoryOffset(ByteBuffer eocdBuffer) {
        checkLittleEndian(eocdBuffer);
        return readUnsignedInt(eocdBuffer, eocdBuffer.position() + 16);
    }

    public static void checkLittleEndian(ByteBuffer eocdBuffer) {
        if(eocdBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    static Pair<ByteBuffer, Long> findEocd(RandomAccessFile file) throws IOException {
        if (file.length() < 22L) {
            return null;
        }
        // The zero-comment pass reads only 22 bytes; the full 65535-byte scan runs only when it
        // finds nothing.
        Pair<ByteBuffer, Long> eocdWithEmptyComment = findEocdWithComment(file, 0);

        return (eocdWithEmptyComment != null) ? eocdWithEmptyComment : findEocdWithComment(file, 65535);
    }

    /**
     * 在指定的block中找到ECD头进行处理
     */
    private static Pair<ByteBuffer, Long> findEocdWithComment(RandomAccessFile file, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }

        long fileLength = file.length();
        if (fileLength < 22L) {
            return null;
        }

        // Example: a 100-byte file with maxCommentSize 65535 gives actualCommentSize 78, so all
        // 100 bytes are read from offset 0.
        int actualCommentSize = (int)Math.min(maxCommentSize, fileLength - 22L);
        ByteBuffer footer = ByteBuffer.allocate(22 + actualCommentSize);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        long footerOffset = fileLength - footer.capacity();

        file.seek(footerOffset);
        file.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        int eocdOffsetInFooter = findEocdOffset(footer);

        if (eocdOffsetInFooter == -1) {
            return null;
        } else {
            ((Buffer) footer).position(eocdOffsetInFooter);
            ByteBuffer eocdBuf = footer.slice();
            eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
            // The Long is the record's absolute offset in the file.
            return Pair.of(eocdBuf, Long.valueOf(footerOffset + eocdOffsetInFooter));
        }
    }

    /**
     * 在block中找到Eocd头
     */
    private static int findEocdOffset(ByteBuffer footer) {
        checkLittleEndian(footer);
        int capacity = footer.capacity();

        if (capacity < 22) {
            return -1;
        } else {
            int maxCommentLength = Math.min(capacity - 22, 65535);
            int eocdWithEmptyCommentStartPosition = capacity - 22;

            // Scans from the empty-comment position toward the buffer start. A signature match
            // counts only if its stored comment length equals the bytes left after the record,
            // which rejects matches inside comment data. Example: capacity 30 checks position 8
            // with length 0, then 7 with length 1, and so on.
            for (int expectedCommentLength = 0; expectedCommentLength <= maxCommentLength; ++expectedCommentLength) {
                int eocdStartPos = eocdWithEmptyCommentStartPosition - expectedCommentLength;

                if (footer.getInt(eocdStartPos) == 101010256) {
                    int actualCommentLength = readUnsignedShort(footer, eocdStartPos + 20);
                    if (actualCommentLength == expectedCommentLength) {
                        return eocdStartPos;
                    }
                }
            }
            return -1;
        }
    }

    public static long readUnsignedInt(ByteBuffer buffer, int offset) {
        // Keeps the low 32 bits, so a stored -1 reads as 4294967295.
        return (long)buffer.getInt(offset) & 4294967295L;
    }

    public static int readUnsignedShort(ByteBuffer buffer, int offset) {
        // Keeps the low 16 bits, so a stored -1 reads as 65535.
        return buffer.getShort(offset) & '\uffff';
    }
}
