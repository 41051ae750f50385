/*
 * Reads the ELF64 file header fields at their fixed byte offsets into the inherited
 * ElfParser.ElfFile fields, decoding them in the byte order the caller passes in. The three open
 * methods then pass the same ByteSource and this header to readers for program segments, sections
 * and section data.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends ElfParser.ElfFile {

    private final ByteSource source;

    public ElfHeader(boolean bigEndian, ByteSource source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // Eight bytes fit the widest field read here, a 64-bit offset. The buffer's order decides
        // how every field is decoded.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = source.readShort(bb, 16);
        programHeaderOffset = source.readLong(bb, 32);
        sectionHeaderOffset = source.readLong(bb, 40);
        programHeaderEntrySize = source.readShort(bb, 54);
        programHeaderCount = source.readShort(bb, 56);
        sectionHeaderEntrySize = source.readShort(bb, 58);
        sectionHeaderCount = source.readShort(bb, 60);
        sectionNameIndex = source.readShort(bb, 62);
    }

    @Override
    public ElfParser.SegmentReader openSegment(long position) throws IOException {
        return new AdResponseListener(source, this, position);
    }

    @Override
    public ElfParser.SectionReader openSection(int index) throws IOException {
        return new CallbackDefaults(source, this, index);
    }

    @Override
    public ElfParser.DataReader openSectionData(long nameOffset, int dataOffset) throws IOException {
        return new StringDecoder(source, this, nameOffset, dataOffset);
    }
}
