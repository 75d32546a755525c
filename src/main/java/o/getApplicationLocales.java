/*
 * Reads and writes headers of "audio/ac4" frames. It finds the frame length from raw bytes, parses
 * a header bit by bit into version, rate, size and sample count, writes a seven-byte header with a
 * 24-bit size, and builds a format object. The ByteBuffer helper peeks at the first 16 bytes and
 * reuses the bit-level parser.
 */
package o;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class getApplicationLocales {
    /**
     * Indexed by the 4-bit index read from the header to give the sample count; at 44100 only
     * index 13 is used.
     */
    private static final int[] LOOKUP_TABLE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400,
            2048};

    /**
     * Parsed header values in constructor order: version, channel count, sample rate, frame size
     * including header, and sample count.
     */
    public static final class onTransact {
        public final int asBinder;
        public final int INotificationSideChannel;
        public final int onTransact;
        public final int cancel;
        public final int asInterface;

        private onTransact(int bitstreamVersion, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.asBinder = bitstreamVersion;
            this.INotificationSideChannel = channelCount;
            this.onTransact = sampleRate;
            this.cancel = frameSize;
            this.asInterface = sampleCount;
        }
    }

    /**
     * Returns the full frame length, or -1 for fewer than 7 bytes. A 16-bit size of 65535 switches
     * to the 24-bit size in bytes 4 to 6 with a 7-byte header; otherwise the header is 4 bytes,
     * and i equal to 44097 adds 2. E.g. bytes 2 and 3 of 1 and 0 give 256 + 4 = 260, or 262 with i
     * = 44097.
     */
    public static int INotificationSideChannel(byte[] bArr, int i) {
        int headerSize = 7;
        if (bArr.length < 7) {
            return -1;
        }
        int frameSize = ((bArr[2] & 255) << 8) | (bArr[3] & 255);
        if (frameSize == 65535) {
            frameSize = ((bArr[4] & 255) << 16) | ((bArr[5] & 255) << 8) | (bArr[6] & 255);
        } else {
            headerSize = 4;
        }
        if (i == 44097) {
            headerSize += 2;
        }
        return frameSize + headerSize;
    }

    /**
     * Peeks at 16 bytes and restores the position so the caller's buffer is left where it was;
     * with fewer than 16 bytes remaining, get throws BufferUnderflowException.
     */
    public static int cancel(ByteBuffer byteBuffer) {
        byte[] bArr = new byte[16];
        int position = byteBuffer.position();
        byteBuffer.get(bArr);
        ((Buffer) byteBuffer).position(position);
        return INotificationSideChannel(new onActionModeFinished(bArr)).asInterface;
    }

    public static void cancel(int i, onWindowFocusChanged onwindowfocuschanged) {
        onwindowfocuschanged.onTransact(7);
        byte[] asBinder = onwindowfocuschanged.asBinder();
        asBinder[0] = (byte) -84;
        asBinder[1] = (byte) 64;
        // Bytes 2 and 3 are both 255, so both length readers take the 24-bit size i from bytes 4
        // to 6.
        asBinder[2] = (byte) -1;
        asBinder[3] = (byte) -1;
        asBinder[4] = (byte) ((i >> 16) & 255);
        asBinder[5] = (byte) ((i >> 8) & 255);
        asBinder[6] = (byte) (i & 255);
    }

    public static ActionBarDrawerToggle$DelegateProvider asInterface(onWindowFocusChanged onwindowfocuschanged, String str, String str2, DrmInitData drmInitData) {
        onwindowfocuschanged.cancelAll(1);
        // Bit 5 of the byte read here selects 48000 when set and 44100 otherwise.
        int sampleRate = (onwindowfocuschanged.AudioAttributesImplApi21Parcelizer() & 32) >> 5 == 1 ? 48000 : 44100;
        return new ActionBarDrawerToggle$DelegateProvider.asBinder().asBinder(str).notify("audio/ac4").asInterface(2)
                .getInterfaceDescriptor(sampleRate).asBinder(drmInitData).onTransact(str2).cancel();
    }

    public static onTransact INotificationSideChannel(onActionModeFinished onactionmodefinished) {
        // The first 16 bits decide the two extra bytes below, exactly like the i argument of the
        // byte-array reader.
        int syncWord = onactionmodefinished.INotificationSideChannel(16);
        int frameSize = onactionmodefinished.INotificationSideChannel(16);
        int headerSize;
        if (frameSize == 65535) {
            frameSize = onactionmodefinished.INotificationSideChannel(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        frameSize += headerSize;
        if (syncWord == 44097) {
            frameSize += 2;
        }
        int bitstreamVersion = onactionmodefinished.INotificationSideChannel(2);
        // A version of 3 is an escape: a variable-length number is read and added to 3.
        if (bitstreamVersion == 3) {
            bitstreamVersion += readVariableLength(onactionmodefinished, 2);
        }
        int sequenceCounter = onactionmodefinished.INotificationSideChannel(10);
        // When the flag bit is set and the next 3 bits are non-zero, 2 further bits are skipped.
        if (onactionmodefinished.asInterface() && onactionmodefinished.INotificationSideChannel(3) > 0) {
            onactionmodefinished.onTransact(2);
        }
        int sampleRate = onactionmodefinished.asInterface() ? 48000 : 44100;
        int frameRateIndex = onactionmodefinished.INotificationSideChannel(4);
        int sampleCount = 0;
        // Sample count stays 0 at 44100 unless the index is 13, and at 48000 for indexes 14 and
        // 15. At 48000 some indexes gain one sample for certain counters, e.g. index 3 gives 1601,
        // or 1602 when the counter is 6 (6 % 5 = 1).
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = LOOKUP_TABLE[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < LOOKUP_TABLE.length) {
            sampleCount = LOOKUP_TABLE[frameRateIndex];
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        }
        return new onTransact(bitstreamVersion, 2, sampleRate, frameSize, sampleCount);
    }

    /**
     * Reads groups of i bits, adding one and shifting left by i between groups while the following
     * flag bit is set. With i = 2, reading 1, a set flag, 3 and a clear flag gives ((1 + 1) << 2)
     * + 3 = 11.
     */
    private static int readVariableLength(onActionModeFinished onactionmodefinished, int i) {
        int i2 = 0;
        while (true) {
            i2 += onactionmodefinished.INotificationSideChannel(i);
            if (onactionmodefinished.asInterface()) {
                i2 = (i2 + 1) << i;
            } else {
                return i2;
            }
        }
    }
}
