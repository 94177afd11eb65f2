/*
 * Wraps UDP traffic with one device: a long-lived thread receives datagrams and posts them to an
 * Android Handler, while SendMsg fires single packets from short-lived threads. The receiver
 * thread and callers share mHandler and mRuning through volatile fields, so close() from another
 * thread is seen by the loop. Start the thread with start() to receive. Call close() to stop
 * delivery. After close() no further messages, success or failure, reach the handler.
 */
package com.dramerio.view.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dramerio.view.activity.DeviceEnterActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Receiver thread bound to local UDP port 9999. Each datagram goes to the handler as a
 * MSG_SOCKET_READ message with the text in obj. Sending uses the ip and port from the constructor,
 * not 9999.
 */
public class MyUdpUtils extends Thread {

    /**
     * The only constructor always replaces this default with its port argument.
     */
    private int mPort = 12345;
    private String mIP;//目标ip地址
    /**
     * Read on the receiver thread and cleared by close() on another, which is why it is volatile
     * and copied into a local before each use.
     */
    private volatile Handler mHandler = null;
    private volatile boolean mRuning = false;

    public MyUdpUtils(String ip, int port, Handler Handler) {
        mIP = ip;
        mPort = port;
        mHandler = Handler;
    }

    /**
     * Each call opens its own unbound socket on a new thread. Two quick calls can therefore reach
     * the network in either order. Failures are only printed, never reported to the handler.
     * getBytes() encodes with the platform default charset.
     */
    public void SendMsg(final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramSocket client = null;
                try {
                    client = new DatagramSocket();
                    // 构建需要发送的IP数据包
                    byte[] data = msg.getBytes();
                    InetAddress serverAddress = InetAddress.getByName(mIP);
                    int serverPort = mPort;
                    DatagramPacket packetToSend = new DatagramPacket(data, data.length, serverAddress, serverPort);
                    Log.d(DeviceEnterActivity.TAG, "MyUdpUtils(ip:" + mIP + ",port:" + mPort + " ... + msg:" + msg);
                    client.send(packetToSend);
                    client.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (client != null) {
                        client.close();
                    }
                }

            }
        }).start();
    }

    /**
     * Created lazily by run() and kept so the receive loop and the error path close the same
     * socket.
     */
    DatagramSocket socket;

    @Override
    public void run() {
        try {
            //创建UDP的Socket
            if (socket == null) {
                // Created unbound so that setReuseAddress can be applied before bind. The option
                // has no effect once the socket is bound.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
                InetSocketAddress address = new InetSocketAddress(9999);
                socket.bind(address);
            }
            //创建字节数组用于存储从客户端获得的数据
            mRuning = true;
            // One 1024-byte buffer and packet are reused for every datagram. Bytes beyond the
            // buffer are dropped by DatagramPacket, so longer datagrams arrive truncated.
            byte[] bt = new byte[1024];
            //创建接收客户端数据的Packet对象
            DatagramPacket dp = new DatagramPacket(bt, bt.length);
            // receive() blocks, so after close() the loop exits only once one more datagram
            // arrives. That last datagram is decoded but not posted, because the handler is
            // already null.
            while (mRuning) {
                //接收客户端信息
                socket.receive(dp);
                int len = dp.getLength();
                //将字节数组转换为字符串，并输出客户信息
                String msg = new String(bt, 0, len, StandardCharsets.US_ASCII);
                Handler handler = mHandler;
                Message msg2 = null;
                if (handler != null) {
                    msg2 = handler.obtainMessage();
                } else {
                    msg2 = Message.obtain();
                }
                msg2.what = ConstantUtils.MSG_SOCKET_READ;
                msg2.obj = msg;
                if (handler != null) {
                    handler.sendMessage(msg2);
                }
                Log.d(DeviceEnterActivity.TAG, "MyUdpUtils  收到来自  (mHandler != null)" + (mHandler != null) + " :" + dp.getAddress() + ",对方端口号为: " + dp.getPort() + "的消息: " + msg);
            }
            //关闭Socket
            socket.close();
        } catch (Exception e) {
            // Any exception, including a failed bind to 9999 or a receive error, ends the thread.
            // It is reported as MSG_SOCKET_CONNECTFAIL unless close() has already cleared the
            // handler.
            Handler handler = mHandler;
            if (handler != null) {
                handler.sendEmptyMessage(ConstantUtils.MSG_SOCKET_CONNECTFAIL);
            }
            if (socket != null) {
                socket.close();
            }
            e.printStackTrace();
        }
    }

    /**
     * Only clears the flags. The socket stays open until the blocked receive returns.
     */
    public void close() {
        mRuning = false;
        mHandler = null;
    }
}
