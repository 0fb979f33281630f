/*
 * Copies a stream through gzip in 2 KB chunks: gzipCompress reads plain bytes and writes them
 * compressed, and gzipDecompress reads gzip data and writes plain bytes.
 */
package com.calvira.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipUtil {

    public static void gzipCompress(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipout = new GZIPOutputStream(out);
        int size = 0;
        byte[] buf = new byte[2 * 1024];
        while ((size = in.read(buf, 0, buf.length)) != -1) {
            gzipout.write(buf, 0, size);
        }
        gzipout.flush();
        // finish writes the gzip trailer; close then also closes the caller's output stream, just
        // as gzipin.close closes the caller's input stream.
        gzipout.finish();
        gzipout.close();
    }

    public static void gzipDecompress(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gzipin = new GZIPInputStream(in);
        int size = 0;
        byte[] buf = new byte[2 * 1024];
        while ((size = gzipin.read(buf, 0, buf.length)) != -1) {
            out.write(buf, 0, size);
        }
        gzipin.close();
    }

}
