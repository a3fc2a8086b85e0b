/*
 * Parses one program map section. It reads the program header, then walks each elementary stream
 * entry and its descriptors to settle a stream type and language. It builds a payload reader for
 * every PID not already marked in the extractor's writingPes. The readers are first collected in
 * two local sparse maps keyed by PID, then in a second pass the PIDs are marked, each reader is
 * initialised and registered with the extractor, and extractor state is updated.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;

import media.SectionPayloadReader;
import media.SeiReader;

import java.util.ArrayList;
import java.util.Arrays;

public final class PmtReader implements SectionReader {
    /**
     * Five-byte bit buffer reused for every fixed-size header group. Each readBits(scratch, n)
     * call loads n bytes into it before bit fields are pulled out.
     */
    public final ParsableBitArray scratch;
    public final SparseArray<ElementaryStreamReader> payloadReaders;
    public final SparseIntArray pidMapping;
    public final TsExtractor extractor;
    /**
     * Whatever reader is registered under this PID is removed from the extractor's readers at the
     * end of every parse.
     */
    public final int ignoredPid;

    public PmtReader(TsExtractor tsExtractor, int n) {
        this.extractor = tsExtractor;
        this.scratch = new ParsableBitArray(new byte[5], 5);
        this.payloadReaders = new SparseArray<ElementaryStreamReader>();
        this.pidMapping = new SparseIntArray();
        this.ignoredPid = n;
    }

    @Override
    public final void init(final TimestampAdjuster timestampAdjuster, final ExtractorOutput output, final TrackIdGenerator idGenerator) {
    }

    // reads a program map section and creates a reader for every elementary stream not handled yet
    @Override
    public final void parse(final ParsableByteArray parsableByteArray) {
        // Sections whose first byte is not 2 are dropped before any state changes.
        if (parsableByteArray.readUnsignedByte() != 2) {
            return;
        }
        // This first entry of mPendingOutputs is what every reader initialised further down
        // receives.
        final TimestampAdjuster mPendingOutputs = this.extractor.mPendingOutputs.get(0);
        // A section is processed only if the high bit of this byte is set.
        if ((parsableByteArray.readUnsignedByte() & 0x80) == 0x0) {
            return;
        }
        parsableByteArray.skipBytes(1);
        // Header layout after the checks: 1 byte skipped, a 2-byte program number, 3 bytes
        // skipped, then 2 bytes whose low 13 bits become the extractor's pcrPid.
        final int programNumber = parsableByteArray.readUnsignedShort();
        parsableByteArray.skipBytes(3);
        parsableByteArray.readBits(this.scratch, 2);
        this.scratch.skipBits(3);
        this.extractor.pcrPid = this.scratch.readBits(13);
        // The next 2 bytes hold a 12-bit length after 4 skipped bits, and that many bytes of
        // program-level data are skipped whole.
        parsableByteArray.readBits(this.scratch, 2);
        this.scratch.skipBits(4);
        parsableByteArray.skipBytes(this.scratch.readBits(12));
        // Both local maps are cleared, so each parse builds readers only from the current section.
        this.payloadReaders.clear();
        this.pidMapping.clear();
        // Counts every byte left in the buffer. Each entry then subtracts its 5 header bytes plus
        // its descriptor length, and the loop stops when the count reaches zero or below.
        int remaining = parsableByteArray.limit - parsableByteArray.position;
        while (remaining > 0) {
            // Each entry header is 5 bytes: an 8-bit stream type, 3 skipped bits, a 13-bit PID, 4
            // skipped bits and a 12-bit descriptor length.
            parsableByteArray.readBits(this.scratch, 5);
            int streamType = this.scratch.readBits(8);
            this.scratch.skipBits(3);
            final int elementaryPid = this.scratch.readBits(13);
            this.scratch.skipBits(4);
            final int esInfoLength = this.scratch.readBits(12);
            final int esInfoStart = parsableByteArray.position;
            final int esInfoEnd = esInfoStart + esInfoLength;
            int descriptorStreamType = -1;
            ArrayList<Descriptor> list = null;
            String language = null;
            // Each descriptor is a tag byte, a length byte and a body. When a later descriptor
            // also sets descriptorStreamType, it overrides the earlier one, so the last match
            // wins.
            while (parsableByteArray.position < esInfoEnd) {
                final int tag = parsableByteArray.readUnsignedByte();
                final int length = parsableByteArray.readUnsignedByte();
                final int next = parsableByteArray.position + length;
                if (next > esInfoEnd) {
                    break;
                }
                if (tag == 5) {
                    // a four-byte format identifier selects the stream type
                    final long formatId = parsableByteArray.readUnsignedInt();
                    // An identifier not listed leaves descriptorStreamType unchanged.
                    if (formatId == 1094921523L) {
                        descriptorStreamType = 129;
                    }
                    else if (formatId == 1161904947L) {
                        descriptorStreamType = 135;
                    }
                    else if (formatId == 1094921524L) {
                        descriptorStreamType = 172;
                    }
                    else if (formatId == 1212503619L) {
                        descriptorStreamType = 36;
                    }
                }
                else if (tag == 106) {
                    descriptorStreamType = 129;
                }
                else if (tag == 122) {
                    descriptorStreamType = 135;
                }
                else if (tag == 127) {
                    // Only a first body byte of 21 sets 172; any other byte keeps the previous
                    // value.
                    descriptorStreamType = ((parsableByteArray.readUnsignedByte() == 21) ? 172 : descriptorStreamType);
                }
                else if (tag == 123) {
                    descriptorStreamType = 138;
                }
                else if (tag == 10) {
                    // The language is the 3-character code with surrounding whitespace trimmed. It
                    // is shared by every audio and DTS reader built for this entry.
                    language = parsableByteArray.readString(3, CharsetConstants.TEXT).trim();
                }
                else if (tag == 89) {
                    // The body is read as repeated 8-byte groups: a 3-character language, one
                    // skipped byte and 4 kept bytes. A length of 16 therefore yields two
                    // Descriptors.
                    list = new ArrayList<Descriptor>();
                    while (parsableByteArray.position < next) {
                        final String trim = parsableByteArray.readString(3, CharsetConstants.TEXT).trim();
                        parsableByteArray.readUnsignedByte();
                        final byte[] array = new byte[4];
                        parsableByteArray.readBytes(array, 0, 4);
                        list.add(new Descriptor(trim, array));
                    }
                    descriptorStreamType = 89;
                }
                else if (tag == 111) {
                    descriptorStreamType = 257;
                }
                // Skips whatever part of the body was not read, so the next tag starts exactly at
                // next.
                parsableByteArray.skipBytes(next - parsableByteArray.position);
            }
            parsableByteArray.setPosition(esInfoEnd);
            // EsInfo keeps a copy of the raw descriptor bytes for this entry, taken after the
            // position has been forced to esInfoEnd.
            final EsInfo esInfo = new EsInfo(descriptorStreamType, language, list, Arrays.copyOfRange(parsableByteArray.data, esInfoStart, esInfoEnd));
            // Only stream types 5 and 6 take the descriptor-derived type. With no matching
            // descriptor that type is -1, which reaches the default case and gives a null reader.
            if (streamType == 6 || streamType == 5) {
                streamType = descriptorStreamType;
            }
            remaining -= esInfoLength + 5;
            // PIDs already marked in writingPes are skipped, so a stream that is already being
            // read keeps its reader across later sections.
            if (!this.extractor.writingPes.get(elementaryPid)) {
                final PayloadReaderFactory descriptorFactory = this.extractor.descriptorFactory;
                final ElementaryStreamReader sectionPayloadReader;
                // Maps the stream type to a reader stack. For example, 27 gives a PesReader around
                // an H264Reader whose SeiReader gets caption formats from the factory. 134 and 257
                // use a SectionStreamReader instead of a PesReader.
                switch (streamType) {
                    case 2:
                    case 128: {
                        sectionPayloadReader = new PesReader(new Mpeg2VideoReader(new UserDataReader(descriptorFactory.buildCaptionFormats(esInfo))));
                        break;
                    }
                    case 3:
                    case 4: {
                        sectionPayloadReader = new PesReader(new MpegAudioReader(language));
                        break;
                    }
                    case 15: {
                        sectionPayloadReader = new PesReader(new AdtsReader(false, language));
                        break;
                    }
                    case 16: {
                        sectionPayloadReader = new PesReader(new Mpeg4VideoReader(new UserDataReader(descriptorFactory.buildCaptionFormats(esInfo))));
                        break;
                    }
                    case 17: {
                        sectionPayloadReader = new PesReader(new LatmReader(language));
                        break;
                    }
                    case 21: {
                        sectionPayloadReader = new PesReader(new Id3Reader());
                        break;
                    }
                    case 27: {
                        sectionPayloadReader = new PesReader(new H264Reader(new SeiReader(descriptorFactory.buildCaptionFormats(esInfo))));
                        break;
                    }
                    case 36: {
                        sectionPayloadReader = new PesReader(new H265Reader(new SeiReader(descriptorFactory.buildCaptionFormats(esInfo))));
                        break;
                    }
                    case 89: {
                        sectionPayloadReader = new PesReader(new DvbSubtitleReader(esInfo.descriptors));
                        break;
                    }
                    case 129:
                    case 135: {
                        sectionPayloadReader = new PesReader(new Ac3Reader(language));
                        break;
                    }
                    case 134: {
                        sectionPayloadReader = new SectionStreamReader(new SectionPayloadReader("application/x-scte35"));
                        break;
                    }
                    case 138: {
                        sectionPayloadReader = new PesReader(new DtsReader(language));
                        break;
                    }
                    case 172: {
                        sectionPayloadReader = new PesReader(new FrameTimings(language));
                        break;
                    }
                    case 257: {
                        sectionPayloadReader = new SectionStreamReader(new SectionPayloadReader(""));
                        break;
                    }
                    default: {
                        sectionPayloadReader = null;
                        break;
                    }
                }
                // The PID is recorded even when the reader is null, so it is still marked in
                // writingPes below. No reader is registered for it, though.
                this.pidMapping.put(elementaryPid, elementaryPid);
                this.payloadReaders.put(elementaryPid, sectionPayloadReader);
            }
        }
        final int size = this.pidMapping.size();
        // pidMapping and payloadReaders always receive the same keys, and sparse arrays keep keys
        // sorted. Index i therefore refers to the same PID in both maps.
        for (int i = 0; i < size; ++i) {
            final int key = this.pidMapping.keyAt(i);
            final int value = this.pidMapping.valueAt(i);
            this.extractor.writingPes.put(key, true);
            this.extractor.mSectionPayloadReaders.put(value, true);
            final ElementaryStreamReader elementaryStreamReader = this.payloadReaders.valueAt(i);
            if (elementaryStreamReader != null) {
                // Each reader is initialised before it is registered, with a track id generator
                // built from the program number and its own PID.
                elementaryStreamReader.init(mPendingOutputs, this.extractor.timestampAdjuster, new TrackIdGenerator(programNumber, key, 8192));
                this.extractor.readers.put(value, elementaryStreamReader);
            }
        }
        // Runs after registration, so a reader created for ignoredPid by this parse is also
        // removed.
        this.extractor.readers.remove(this.ignoredPid);
        final TsExtractor extractor = this.extractor;
        // This state update happens only for sections that passed both checks at the top.
        extractor.timestampSearchBytes = 0;
        extractor.timestampAdjuster.endTracks();
        this.extractor.hasOutputSeekMap = true;
    }
}
