/*
 * Walks the SEI messages of a video NAL unit payload, keeps only type 4 payloads whose region,
 * provider, identifier and data-type bytes match fixed constants, and copies their caption bytes
 * to every track output. consumeSeiMessages decodes each message's type and size with
 * readExtendedValue, then always resets the position to the end of that message. consumeCcData
 * reads a flags byte and writes the entries that follow as one sample per output.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CeaUtil {
    
    public static void consumeCcData(final long timestamp, final ParsableByteArray data, final TrackOutput[] outputs) {
        final int flags = data.readUnsignedByte();
        // Bit 0x40 clear means the block carries no caption entries, so nothing is written to any
        // output.
        if ((flags & 0x40) == 0x0) {
            return;
        }
        // One byte follows the flags byte and comes before the caption entries, so it is skipped.
        data.skipBytes(1);
        // The low five bits count three-byte entries, for example flags 0x45 give 5 entries and a
        // 15-byte sample.
        final int sampleLength = (flags & 0x1F) * 3;
        final int position = data.getPosition();
        for (TrackOutput output : outputs) {
            // sampleData advances the shared buffer, so each output must start again from the same
            // saved position.
            data.setPosition(position);
            output.sampleData(data, sampleLength);
            // Flag value 1 marks each sample as a key frame in ExoPlayer.
            output.sampleMetadata(timestamp, 1, sampleLength, 0, null);
        }
    }
    
    public static void consumeSeiMessages(final long timestamp, final ParsableByteArray data, final TrackOutput[] outputs) {
        // At least two bytes are needed to read a type byte and a size byte.
        while (data.bytesLeft() > 1) {
            final int payloadType = readExtendedValue(data);
            final int payloadSize = readExtendedValue(data);
            // The end of the payload is fixed before any payload bytes are read, so the loop skips
            // the whole payload however much of it was parsed.
            int nextPosition = data.getPosition() + payloadSize;
            // A size of -1 means the data ended inside the size value, and a larger size means the
            // payload is truncated.
            if (payloadSize != -1 && payloadSize <= data.bytesLeft()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    final int regionCode = data.readUnsignedByte();
                    final int providerCode = data.readUnsignedShort();
                    int identifier;
                    // Only provider 49 carries a four-byte identifier. For other providers it
                    // stays 0 and is not checked.
                    if (providerCode == 49) {
                        identifier = data.readInt();
                    }
                    else {
                        identifier = 0;
                    }
                    final int dataType = data.readUnsignedByte();
                    // Provider 47 has one extra byte before the data the caption reader expects.
                    if (providerCode == 47) {
                        data.skipBytes(1);
                    }
                    boolean supported = regionCode == 181 && (providerCode == 49 || providerCode == 47) && dataType == 3;
                    if (providerCode == 49) {
                        supported &= identifier == 1195456820;
                    }
                    if (supported) {
                        consumeCcData(timestamp, data, outputs);
                    }
                }
            }
            else {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                // Jumping to the limit makes bytesLeft zero, which ends the loop.
                nextPosition = data.limit();
            }
            data.setPosition(nextPosition);
        }
    }
    
    // Sums bytes while they equal 255; returns -1 if the data ends first.
    private static int readExtendedValue(final ParsableByteArray data) {
        int value = 0;
        while (true) {
            if (data.bytesLeft() == 0) {
                return -1;
            }
            final int current = data.readUnsignedByte();
            value += current;
            // Bytes 255, 255, 10 give 255 + 255 + 10 = 520.
            if (current != 255) {
                break;
            }
        }
        return value;
    }
}
