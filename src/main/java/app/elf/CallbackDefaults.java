package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 64-bit section header (Elf64_Shdr), the one with the given index. */
class CallbackDefaults extends ElfParser.SectionReader {

    CallbackDefaults(ByteSource source, ElfHeader header, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        info = source.readInt(bb, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 44);
    }
}
