package app.elf;

/**
 * The parts of an ELF file (a native library) as read from its bytes: the file header, its
 * program headers (segments), section headers and dynamic-section entries.
 */
public final class ElfParser {

    private ElfParser() {
    }

    /** The file header; the subclass for one ELF class reads the fields and opens the parts. */
    public abstract static class ElfFile {
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        /** The program header with this index. */
        public abstract SegmentReader openSegment(long position) throws java.io.IOException;

        /** The section header with this index. */
        public abstract SectionReader openSection(int index) throws java.io.IOException;

        /** Entry dataOffset of the dynamic section that starts at file offset nameOffset. */
        public abstract DataReader openSectionData(long nameOffset, int dataOffset) throws java.io.IOException;
    }

    /** A program header: segment type, file offset, virtual address and size in memory. */
    public abstract static class SegmentReader {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    /** A section header; info is its sh_info field. */
    public abstract static class SectionReader {
        public long info;
    }

    /** A dynamic-section entry: its tag (DT_NEEDED ...) and value. */
    public abstract static class DataReader {
        public long tag;
        public long value;
    }
}
