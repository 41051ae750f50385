package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Entry number index (16 bytes each, Elf64_Dyn) of the dynamic section starting at base. */
class StringDecoder extends ElfParser.DataReader {

    StringDecoder(ByteSource source, ElfHeader header, long base, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long entry = base + index * 16L;
        tag = source.readLong(bb, entry);
        value = source.readLong(bb, entry + 8);
    }
}
