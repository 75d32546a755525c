/*
 * Walks the SEI messages in a buffer and forwards closed-caption bytes to every given output.
 * cancel reads each payload's type and size, checks caption payloads, and jumps past each message
 * by its declared size; asInterface copies the cc_data entries to each output in turn.
 */
package o;

public final class updateAppConfiguration {

    public static void cancel(long presentationTimeUs, onWindowFocusChanged sei, updateStatusGuard[] output) {
        int userIdentifier;
        for (;;) {
            int bytesLeft = sei.onTransact();
            // A message needs at least a type byte and a size byte, so one remaining byte or fewer
            // ends the loop.
            if (bytesLeft <= 1) {
                return;
            }
            int payloadType = readVariableLength(sei);
            int payloadSize = readVariableLength(sei);
            // This is computed before any payload bytes are read, so the seek at the loop's end
            // lands here whatever the branch consumed.
            int nextPosition = sei.cancel() + payloadSize;
            // A size of -1 means the bytes ran out while reading it, so the rest of the unit is
            // skipped.
            if (payloadSize == -1 || payloadSize > sei.onTransact()) {
                dispatchTouchEvent.asBinder("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = sei.INotificationSideChannel();
            } else {
                // Registered user data carrying closed captions
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = sei.AudioAttributesImplApi21Parcelizer();
                    int providerCode = sei.disconnect();
                    if (providerCode == 49) {
                        userIdentifier = sei.getInterfaceDescriptor();
                    } else {
                        userIdentifier = 0;
                    }
                    int userDataTypeCode = sei.AudioAttributesImplApi21Parcelizer();
                    if (providerCode == 47) {
                        sei.cancelAll(1);
                    }
                    boolean isCaption = false;
                    // Example: country 181, provider 49 and type code 3 pass here but still need
                    // the identifier match below; provider 47 needs no identifier.
                    if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                        isCaption = true;
                    }
                    if (providerCode == 49) {
                        // "GA94" user identifier
                        isCaption &= userIdentifier == 1195456820;
                    }
                    if (isCaption) {
                        asInterface(presentationTimeUs, sei, output);
                    }
                }
            }
            sei.notify(nextPosition);
        }
    }

    public static void asInterface(long presentationTimeUs, onWindowFocusChanged buffer, updateStatusGuard[] output) {
        int ccFlags = buffer.AudioAttributesImplApi21Parcelizer();
        if ((ccFlags & 64) != 0) {
            buffer.cancelAll(1);
            // Each caption entry is three bytes long
            int ccDataSize = (ccFlags & 31) * 3;
            int startPosition = buffer.cancel();
            for (updateStatusGuard trackOutput : output) {
                // Rewinds before each output, so every output reads the same bytes.
                buffer.notify(startPosition);
                trackOutput.INotificationSideChannel(buffer, ccDataSize);
                if (presentationTimeUs != -9223372036854775807L) {
                    trackOutput.onTransact(presentationTimeUs, 1, ccDataSize, 0, null);
                }
            }
        }
    }

    /**
     * Adds up bytes while each equals 255 and stops after the first smaller one, so 255, 255, 10
     * gives 520; returns -1 if the buffer empties first.
     */
    private static int readVariableLength(onWindowFocusChanged byteBuffer) {
        int currentByte;
        int i = 0;
        while (true) {
            if (byteBuffer.onTransact() == 0) {
                return -1;
            }
            currentByte = byteBuffer.AudioAttributesImplApi21Parcelizer();
            i += currentByte;
            if (currentByte != 255) {
                return i;
            }
        }
    }
}
