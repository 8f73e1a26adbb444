/*
 * Runs a single-client TCP server on a fixed port. connect opens the listening socket and starts a
 * thread that accepts one client and reads from it, while a separate writer thread drains a queue
 * of outgoing byte arrays to that client. The reader and writer share the socket streams and the
 * isClose flag, and connectLock makes the writer wait until an output stream exists. Registered
 * callbacks hear of each state change, every received chunk and every completed write. disconnect
 * closes everything and sets the status back to DISCONNECT, so connect can run again.
 */
package com.valledor.wifilib

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

import kotlin.text.Charsets

class TcpHelper {
    private var port: Int

    constructor(port: Int) {
        this.port = port
    }

    enum class Status {
        CONNECTED, CONNECTING, DISCONNECT
    }

    /**
     * Set by disconnect to stop the writer loop and to mark shutdown as intended, so a
     * SocketException raised after it does not trigger a second disconnect.
     */
    private var isClose: Boolean = false
    private var status = Status.DISCONNECT
    private var serverSocket: ServerSocket? = null
    private var socket: Socket? = null
    private var bos: BufferedOutputStream? = null
    private var bis: BufferedInputStream? = null
    /**
     * Copy-on-write, so callbacks can be added or removed while the I/O threads iterate over the
     * list.
     */
    private var callbacks: CopyOnWriteArrayList<WifiStatusCallback> = CopyOnWriteArrayList()
    /**
     * Unbounded; write never blocks, and arrays queued before a client connects wait here until
     * the writer can send them.
     */
    private var writeQueue: LinkedBlockingQueue<ByteArray> = LinkedBlockingQueue()
    /**
     * The writer waits on this lock until startServer sets bos or disconnect sets isClose; both of
     * those call notifyAll under it.
     */
    private val connectLock = java.lang.Object()

    private var serverSocketThread:ServerSocketThread = ServerSocketThread()
    private var writeThread: WriteThread = WriteThread()

    @Throws(IOException::class)
    fun connect() {
        // Runs only from DISCONNECT, so calls while CONNECTING or CONNECTED do nothing;
        // ServerSocket(port) can throw IOException, for example when the port is taken, before any
        // thread starts.
        if (status==Status.DISCONNECT) {
            isClose = false
            serverSocket = ServerSocket(port)
            bos = null
            // 线程只能启动一次：重连时换新的读线程，写线程还在就继续用
            serverSocketThread = ServerSocketThread()
            serverSocketThread.start();
            if (!writeThread.isAlive) {
                writeThread = WriteThread()
                writeThread.start();
            }
            status = Status.CONNECTING
        }
    }

    fun disconnect() {
        isClose = true
        // Wakes a writer parked on connectLock so it sees isClose and leaves its loop.
        synchronized(connectLock) {
            connectLock.notifyAll()
        }
        bos?.close()
        bis?.close()
        // Closing the server socket makes a pending accept throw SocketException, which ends the
        // reader thread.
        serverSocket?.close()
        socket?.close()
        for (callback in callbacks) {
            callback.disconnect()
        }
        status = Status.DISCONNECT
    }

    /**
     * Runs on ServerSocketThread: it accepts one client, publishes that client's streams, then
     * reads until end of stream or a socket error.
     */
    private fun startServer() {
        WifiLog.d("Start the server waiting for client access...")
        for (callback in callbacks) {
            callback.connectStart()
        }
        try {
            socket = serverSocket!!.accept()
        } catch (e: SocketException) {
            // disconnect 关闭了等待中的服务端
            return
        }
        // 每个客户端用新的流，上一次连接的流已关闭
        bis = null
        bos = null
        WifiLog.d("client access -> IP = " + socket?.inetAddress?.hostAddress)
        // Each read returns up to 16 KiB and is copied to its exact length for the callbacks;
        // chunk boundaries follow TCP reads, not the sender's messages.
        var buffer = ByteArray(16 * 1024)
        var length: Int
        if (bis == null) {
            bis = BufferedInputStream(socket!!.getInputStream())
        }

        if (bos == null) {
            bos = BufferedOutputStream(socket!!.getOutputStream())
        }
        // bos is already set at this point, so the woken writer can send whatever is queued.
        synchronized(connectLock) {
            connectLock.notifyAll()
        }

        status = Status.CONNECTED
        for (callback in callbacks) {
            callback.connectSuccess()
        }

        while (socket!!.isConnected && !socket!!.isInputShutdown && !socket!!.isClosed) {
            try {
                length = bis!!.read(buffer)
                // A value of -1 means the client closed its side, which is handled as a
                // disconnect.
                if (length == -1) {
                    disconnect()
                    return
                }
                val realBuffer = buffer.copyOfRange(0, length)
                for (callback in callbacks) {
                    callback.notifyData(realBuffer)
                }
                WifiLog.d("notifydata->" + String(realBuffer,Charsets.UTF_8))
            } catch (e: SocketException) {
                e.printStackTrace()
                if (!isClose) disconnect()
                return
            }
        }
        // Reached when the socket reports closed or its input shut down.
        if (!isClose) disconnect()
        return
    }

    private inner class ServerSocketThread : Thread() {
        override fun run() {
            super.run()
            startServer()
        }
    }

    private inner class WriteThread : Thread() {
        override fun run() {
            super.run()
            // Sends one array at a time in queue order; an array taken while the connection is
            // closing is dropped.
            while (!isClose) {
                try {
                    val byteArray = writeQueue.take()
                    synchronized(connectLock) {
                        // Rechecks after each wakeup, because disconnect also notifies without
                        // setting bos.
                        while (bos == null && !isClose) {
                            connectLock.wait()
                        }
                    }
                    if (bos == null || isClose) {
                        continue
                    }
                    bos?.write(byteArray)
                    bos?.flush()
                    for (callback in callbacks) {
                        callback.writeSuccess()
                    }
                    println("write->" + String(byteArray, Charsets.UTF_8))
                } catch (e: SocketException) {
                    e.printStackTrace()
                    if (!isClose) disconnect()
                }
            }
        }
    }

    /**
     * Only enqueues the data; the writer thread does the actual sending.
     */
    fun write(byteArray: ByteArray) {
        writeQueue.add(byteArray)
    }

    /**
     * A no-op base class, so callers override only the events they need.
     */
    open class WifiStatusCallbackImpl : WifiStatusCallback {
        override fun connectStart() {
        }

        override fun disconnect() {
        }

        override fun connectSuccess() {
        }

        override fun notifyData(byteArray: ByteArray) {
        }

        override fun writeSuccess() {
        }

    }

    fun addTcpStatusCallback(statusCallback: WifiStatusCallback) {
        callbacks.add(statusCallback)
    }

    fun removeTcpStatusCallback(tcpStatusCallback: WifiStatusCallback) {
        callbacks.remove(tcpStatusCallback)
    }

    /**
     * connectStart, connectSuccess and notifyData run on the server thread, writeSuccess on the
     * writer thread, and disconnect on whichever thread called disconnect.
     */
    interface WifiStatusCallback {
        fun connectStart()
        fun connectSuccess()
        fun disconnect()
        fun notifyData(byteArray: ByteArray)
        fun writeSuccess()
    }
}
