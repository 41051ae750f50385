/*
 * Reads the type, file offset, virtual address and memory size of one 64-bit program header, in
 * the file's byte order.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 64-bit program header (Elf64_Phdr), the one with the given index. */
class AdResponseListener extends ElfParser.SegmentReader {

    AdResponseListener(ByteSource source, ElfHeader header, long index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry start is the table offset plus index times entry size: with an offset of 64, a
        // size of 56 and index 2 it is 176.
        long base = header.programHeaderOffset + index * header.programHeaderEntrySize;
        type = source.readInt(bb, base);
        offset = source.readLong(bb, base + 8);
        vaddr = source.readLong(bb, base + 16);
        memsz = source.readLong(bb, base + 40);
    }
}
