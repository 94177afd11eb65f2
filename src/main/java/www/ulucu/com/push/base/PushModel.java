/*
 * Keeps one process-wide push connection through a lazily created singleton. start stops any
 * earlier connection. A thread named push-channel then parses the address, opens a socket and
 * writes the registration id plus a newline in UTF-8. It reads UTF-8 lines until the stream ends
 * or fails, passing each non-empty line to the callback from init on that thread. stop and start
 * synchronize on the instance; stop closes the current socket and clears mThread, so an older
 * thread that connects afterwards discards its socket.
 */
package www.ulucu.com.push.base;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import www.ulucu.com.support.ULog;

/**
 * The push channel's connection: connects to the push server ("host" or "host:port", port 80 by
 * default), sends the registration id as its first line and hands every line the server sends to
 * the callback, on the connection's own thread.
 */
public class PushModel {

    private static final int DEFAULT_PORT = 80;
    private static PushModel instance;

    private UPushCallback mCallback;
    private Socket mSocket;
    private Thread mThread;

    public static synchronized PushModel getInstance() {
        if (instance == null) {
            instance = new PushModel();
        }
        return instance;
    }

    public void init(UPushCallback callback) {
        mCallback = callback;
    }

    public synchronized void start(final String registrationId, final String serverAddress) {
        stop();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String host = serverAddress;
                int port = DEFAULT_PORT;
                // Splits at the last colon, so "host:8080" gives port 8080; with no colon, or only
                // a leading one, the whole text stays the host on port 80.
                int colon = serverAddress.lastIndexOf(':');
                if (colon > 0) {
                    host = serverAddress.substring(0, colon);
                    // A port that is not a number throws NumberFormatException, which is caught
                    // below and logged like a closed connection.
                    port = Integer.parseInt(serverAddress.substring(colon + 1));
                }
                Socket socket = null;
                try {
                    socket = new Socket(host, port);
                    synchronized (PushModel.this) {
                        // A newer start or a stop replaced this thread while it was connecting;
                        // returning lets finally close this socket without touching mSocket.
                        if (mThread != Thread.currentThread()) {
                            return;
                        }
                        mSocket = socket;
                    }
                    Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
                    out.write(registrationId + "\n");
                    out.flush();
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    String line;
                    // readLine blocks until a line arrives and returns null when the server closes
                    // the connection. A read blocked when stop closes the socket ends in an
                    // IOException. Either way the thread finishes.
                    while ((line = in.readLine()) != null) {
                        if (mCallback != null && line.length() > 0) {
                            mCallback.onMessage(line);
                        }
                    }
                } catch (IOException | NumberFormatException e) {
                    ULog.i(PushModel.class, "push channel closed: " + e.getMessage());
                } finally {
                    synchronized (PushModel.this) {
                        // Clears mSocket only while it still holds this thread's socket, so a
                        // newer connection's socket is kept.
                        if (mSocket == socket) {
                            mSocket = null;
                        }
                    }
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }, "push-channel");
        mThread.start();
    }

    public synchronized void stop() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
            mSocket = null;
        }
        // Clearing mThread tells a thread that is still connecting to give up (see the check after
        // the connect).
        mThread = null;
    }
}
