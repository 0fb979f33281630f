/*
 * Keeps one TCP connection to the configured message server and turns numeric pushes into a
 * message count shown through a Handler. startSocket starts a thread pool running ConnectTask,
 * which retries connect every 60 seconds until a ping write succeeds and then hands off to
 * ReadLoop. ReadLoop probes the socket, reads one chunk at a time into messageCount and notifies
 * the handler, reconnecting when the probe fails. All state is static and shared by these tasks.
 * stopSocket clears running so the loops end, saves the count and closes the socket.
 */
package com.calvira.sdk;

import android.os.Handler;
import android.os.Message;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.function.floatview.CalviRaFloatView;
import com.calvira.sdk.util.common.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SocketClient{
    private static String TAG = "r7";
    private static Socket socket;
    private static SocketClient instance;

    private static OutputStream outputStream;

    private static InputStream inputStream;
    private static Handler handler;

    /**
     * Starts true so ConnectTask's loop runs at least once; true means there is no confirmed
     * connection.
     */
    private static Boolean serverClosed = true;
    private static boolean running;
    /**
     * 6000 * 10 ms is 60 seconds. It is the wait after each failed connection attempt and after
     * every attempt in reconnectLoop.
     */
    private static int retryIntervalMs = 6000 * 10;
    /**
     * Running total of server pushes; stopSocket copies it to lastMessageCount and then zeroes it.
     */
    public static int messageCount;
    public static int lastMessageCount;
    /**
     * Created anew by each startSocket call; runs ConnectTask and the ReadLoop it starts.
     */
    private java.util.concurrent.ExecutorService heartbeat;

    static {
        instance = new SocketClient();
    }

    private SocketClient() {
    }

    /**
     * Opens a new socket to the configured host and port, replacing the static streams. The
     * connection counts as open only if the ping write succeeds.
     */
    public static void connect() throws IOException {
        Socket socket;
        socket = new Socket(SdkConfig.cimRedDotUrl, Integer.parseInt(SdkConfig.cimRedDotUrlPort));
        SocketClient.socket = socket;
        SocketClient.socket.setKeepAlive(true);
        SdkLogger.getInstance(false).d(TAG, "========链接开始！========");
        outputStream = SocketClient.socket.getOutputStream();
        inputStream = SocketClient.socket.getInputStream();
        serverClosed = !sendPing();
    }

    public static SocketClient getInstance() {
        return instance;
    }

    /**
     * Blocks on one read of up to 1024 bytes and treats the whole chunk as one decimal number. A
     * chunk that does not parse, or a read error, is dropped silently by the empty catch, and end
     * of stream (-1) does nothing.
     */
    private void readMessages() throws IOException {
        if (running) {
            try {
                byte[] arrayOfByte = new byte[1024];
                int i = inputStream.read(arrayOfByte);
                if (i > -1) {
                    String result = new String(arrayOfByte, 0, i, "utf-8");
                    SdkLogger.getInstance(false).d(TAG, "收到数据CustomSocket.CUSTOM_MSG_NUM:" + result);

                    if (!StringUtils.isNull(result)) {
                        int count = Integer.parseInt(result);
                        if (count > 0) {
                            // Adds the payload's numeric value: "12" adds 12; zero or a negative
                            // number resets the count.
                            messageCount += count;
                        } else {
                            messageCount = 0;
                        }

                        Message msg = new Message();
                        // Posts to the handler's looper so handleMessage runs on the handler's
                        // thread.
                        msg.what = CalviRaFloatView.MSG_UPDATE_MSG_VISIBILITY;
                        handler.sendMessage(msg);
                    }
                }
            } catch (Exception localException) {
            }
        }
    }


    /**
     * Called from ReadLoop after a failed probe. It reconnects until a ping succeeds or running is
     * cleared, sleeping 60 seconds after every attempt, including a successful one.
     */
    private static void reconnectLoop() {
        while (running && serverClosed) {
            SdkLogger.getInstance(false).d(TAG, "重连socket" + Thread.currentThread().getId());
            try {
                connect();
                Thread.sleep(retryIntervalMs);
            } catch (IOException e) {
                try {
                    Thread.sleep(retryIntervalMs);
                } catch (InterruptedException localInterruptedException1) {
                    localInterruptedException1.printStackTrace();
                }
            } catch (InterruptedException localInterruptedException2) {
                localInterruptedException2.printStackTrace();
            }
        }
    }


    /**
     * Sends one urgent byte as a liveness probe; any exception counts as closed.
     */
    private static Boolean isServerClosed(Socket socket) {
        try {
            socket.sendUrgentData(0);
            return false;
        } catch (Exception localException) {
            return true;
        }
    }

    /**
     * Does nothing unless isUpload is true and a handler is given; that handler then receives
     * every count update.
     */
    public void startSocket(Handler paramHandler, boolean isUpload) {
        if (!isUpload) {
            return;
        }
        SdkLogger.getInstance().d(TAG, "startSocket");
        if (paramHandler == null) {
            return;
        }
        handler = paramHandler;
        running = true;
        heartbeat = java.util.concurrent.Executors.newCachedThreadPool();
        SocketClient.ConnectTask localConnectTask = new SocketClient.ConnectTask();
        heartbeat.execute(localConnectTask);
    }

    /**
     * Clearing running makes the loops exit after their current step. Closing the socket makes a
     * blocked read fail, which readMessages swallows, so ReadLoop can see the change. shutdown
     * lets running tasks finish rather than interrupting them, so a ConnectTask in its 60-second
     * sleep ends only after waking.
     */
    public void stopSocket(boolean isUpload) {
        if (!isUpload) {
            return;
        }
        SdkLogger.getInstance().d(TAG, "关闭socket");
        running = false;
        serverClosed = true;
        lastMessageCount = messageCount;
        messageCount = 0;
        heartbeat.shutdown();
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bytes of SdkConfig.payUrl as the handshake; success means only that the write did
     * not throw.
     */
    private static Boolean sendPing() {
        try {
            byte[] b = SdkConfig.payUrl.getBytes();
            outputStream.write(b);
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Runs until a connection is confirmed. A failed ping closes the fresh socket and takes the
     * same 60-second wait as a connect error. On success it starts one ReadLoop and exits, because
     * serverClosed is now false.
     */
    public class ConnectTask implements Runnable {
        @Override
        public void run() {
            while (running && serverClosed) {
                SdkLogger.getInstance(false).d(TAG, "连接socket" + Thread.currentThread().getId());
                try {
                    connect();
                    if (serverClosed) {
                        socket.close();
                        throw new IOException();
                    }
                    SocketClient.ReadLoop localReadLoop = new SocketClient.ReadLoop();
                    heartbeat.execute(localReadLoop);
                } catch (IOException e) {

                    try {
                        Thread.sleep(retryIntervalMs);
                    } catch (InterruptedException localInterruptedException2) {
                        localInterruptedException2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each pass probes the socket, reads at most one chunk while it is open, then calls
     * reconnectLoop. reconnectLoop returns at once when the socket is open.
     */
    public class ReadLoop implements Runnable {
        @Override
        public void run() {
            try {
                while (running) {
                    serverClosed = isServerClosed(socket);

                    SdkLogger.getInstance(false).d(TAG, "isServerClose:" + String.valueOf(serverClosed));
                    if (!serverClosed) {
                        readMessages();
                    }
                    reconnectLoop();
                }
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            }
        }
    }

}
