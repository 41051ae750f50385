/*
 * Reads 1, 2, 4 or 8 bytes at an absolute file offset into the caller's buffer, in that buffer's
 * byte order. The narrower reads are returned widened as unsigned values. The buffer must hold at
 * least the requested length.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned fields of an ELF file at absolute offsets, in the byte order of the buffer
 * handed in.
 */
public class ByteSource {

    private final FileChannel channel;

    public ByteSource(FileChannel channel) {
        this.channel = channel;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        // The mask keeps 0xFFFFFFFF as 4294967295 instead of -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public short readByte(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 1);
        return (short) (buffer.get() & 0xFF);
    }

    /**
     * Positional reads leave the channel's own position untouched. The loop repeats because a read
     * may fill only part of the buffer, and hitting end of file before it is full throws an
     * IOException.
     */
    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, position);
            if (read == -1) {
                throw new IOException("end of file at " + position);
            }
            position += read;
        }
        // Rewinds so that the following get reads from the first byte.
        buffer.position(0);
    }
}
