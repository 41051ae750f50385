/*
 * Shares one process-wide queue of 64 KiB buffers, locked by synchronizing on the queue itself.
 * acquire hands out a pooled buffer or allocates a fresh one. release takes back only buffers of
 * exactly that size, and only while fewer than 32 are held.
 */
package app.pool;

import java.util.ArrayDeque;
import java.util.Queue;

import app.log.LogUtil;

/**
 * Pool of byte[] buffers, can avoid frequently creating byte[] objects, optimize memory
 */
public final class BytePool {

    private static final BytePool instance = new BytePool();

    public static BytePool getInstance() {
        return instance;
    }

    private final Queue<byte[]> buffers = new ArrayDeque<>(0);

    private BytePool() {
    }

    public byte[] acquire() {
        synchronized (buffers) {
            // Buffers are reused without clearing, so contents from a previous user may remain.
            byte[] bytes = buffers.poll();
            if (bytes == null) {
                bytes = new byte[64 * 1024];
            }
            return bytes;
        }
    }

    public void release(byte[] bytes) {
        if (bytes.length == 64 * 1024) {
            synchronized (buffers) {
                if (buffers.size() < 32) {
                    boolean offered = buffers.offer(bytes);
                    if (!offered) {
                        LogUtil.log("ByteArrayPool", "releaseBytes false");
                    }
                }
            }
        }
    }
}
