package unnamed;

import com.google.android.exoplayer2.util.d0;
import com.google.android.exoplayer2.util.u;

public final class CeaUtil {
    
    public static void consumeCcData(final long timestamp, final d0 data, final xs[] outputs) {
        final int flags = data.D();
        // Only data with the 0x40 flag bit set is consumed; otherwise it returns at once.
        if ((flags & 0x40) == 0x0) {
            return;
        }
        data.Q(1);
        // The low five bits count three-byte units: flags 0x48 gives 8 * 3 = 24.
        final int sampleLength = (flags & 0x1F) * 3;
        final int position = data.e();
        // Every output starts from the same saved position, so each receives the same sampleLength
        // bytes.
        for (xs output : outputs) {
            data.P(position);
            output.c(data, sampleLength);
            output.d(timestamp, 1, sampleLength, 0, null);
        }
    }
    
    public static void consumeSeiMessages(final long timestamp, final d0 data, final xs[] outputs) {
        while (data.a() > 1) {
            final int payloadType = readExtendedValue(data);
            final int payloadSize = readExtendedValue(data);
            // Computed before parsing, so the loop resumes past the whole payload however much of
            // it was read.
            int nextPosition = data.e() + payloadSize;
            // A size of -1 means the data ended inside the size field.
            if (payloadSize != -1 && payloadSize <= data.a()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    final int regionCode = data.D();
                    final int providerCode = data.J();
                    int identifier;
                    if (providerCode == 49) {
                        identifier = data.n();
                    }
                    else {
                        identifier = 0;
                    }
                    final int dataType = data.D();
                    if (providerCode == 47) {
                        data.Q(1);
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
                u.h("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = data.f();
            }
            data.P(nextPosition);
        }
    }
    
    // Sums bytes while they equal 255; returns -1 if the data ends first.
    private static int readExtendedValue(final d0 data) {
        int value = 0;
        while (true) {
            if (data.a() == 0) {
                return -1;
            }
            final int current = data.D();
            // For bytes 255, 255, 10 the value is 520.
            value += current;
            if (current != 255) {
                break;
            }
        }
        return value;
    }
}
