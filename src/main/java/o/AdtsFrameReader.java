/*
 * Detects and reads an ADTS audio stream. asInterface sniffs the input by skipping leading ID3
 * tags and then chaining frame headers. cancel(getSubDecor) must run first to set output and
 * prepare bitReader. After that, cancel(dismissPopups, ...) is called repeatedly: it feeds raw
 * chunks of up to 2048 bytes to bitReader and publishes a seek map once. With the seeking flags
 * set, the first read peeks up to 1000 frame headers to get the average frame length used for
 * constant-bitrate seeking, and onTransact(long, long) resets bitReader for a seek.
 */
package o;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

public final class AdtsFrameReader implements closePanel {

    /**
     * Each call builds a one-element array holding a new reader with flags 0.
     */
    public static final getPanelState FACTORY = () -> new closePanel[]{new AdtsFrameReader()};

    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 1;
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS = 2;
    private static final int MAX_PACKET_SIZE = 2048;
    private static final int ID3_HEADER_SIZE = 10;
    // "ID3" read as an unsigned 24-bit integer
    private static final int ID3_TAG = 4801587;
    private static final int SEARCH_LENGTH = 8192;
    private static final int RESULT_END_OF_INPUT = -1;
    private static final int RESULT_CONTINUE = 0;
    private static final int PACKET_START_FLAGS = 4;
    private static final int BITRATE_UNSET = -1;
    private static final int FRAMES_FOR_AVERAGE = 1000;
    /**
     * Sentinel meaning no time is known; it is compared against the value returned by
     * bitReader.asInterface().
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long MICROS_PER_SECOND = 1000000L;

    private final int flags;
    private final getListMenuView bitReader;
    private final onWindowFocusChanged frameScratch;
    private final onWindowFocusChanged headerBuffer;

    /**
     * Built over the array that headerBuffer wraps, so bytes peeked into headerBuffer are the
     * bytes bitArray parses.
     */
    private onActionModeFinished bitArray;
    private getSubDecor output;

    /**
     * Average frame length in bytes from computeAverageBitrate, or -1 while unknown; createSeekMap
     * scales it before passing it on.
     */
    private int bitrate;

    private boolean firstSampleWritten;
    /**
     * Byte offset just past the leading ID3 tags, or -1 until the first skipId3Tag call records
     * it.
     */
    private long firstFramePosition;


    /**
     * Set once computeAverageBitrate has run or has failed on a bad frame, so the peek pass
     * happens at most once.
     */
    private boolean endOfInput;
    /**
     * Guards outputSeekMap so the seek map is emitted at most once.
     */
    private boolean outputSent;
    /**
     * Time passed to bitReader with the first packet after a seek; it is 0 before any seek.
     */
    private long seekTimeUs;


    public AdtsFrameReader() {
        this(0);
    }


    public AdtsFrameReader(int flags) {
        // The always flag implies the basic one, so flags 2 become 3 and later checks of bit 1
        // alone also hold.
        this.flags = (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0
                ? flags | FLAG_ENABLE_CONSTANT_BITRATE_SEEKING : flags;
        bitReader = new getListMenuView(true);
        frameScratch = new onWindowFocusChanged(MAX_PACKET_SIZE);
        bitrate = -1;
        firstFramePosition = -1;
        headerBuffer = new onWindowFocusChanged(ID3_HEADER_SIZE);
        bitArray = new onActionModeFinished(headerBuffer.asBinder());
    }

    @Override
    public boolean asInterface(dismissPopups input) {
        // Sniffing starts after any ID3 tags, and the SEARCH_LENGTH window is counted from that
        // point.
        int firstAdtsHeader = skipId3Tag(input);
        int headerPosition = firstAdtsHeader;
        int validBytesSinceSync = 0;
        int syncCount = 0;

        do {

            input.cancel(headerBuffer.asBinder(), 0, 2);
            headerBuffer.notify(0);
            // A mismatch on the two sync bytes restarts the scan one byte later and clears the run
            // of chained frames below.
            if (!getListMenuView.INotificationSideChannel(headerBuffer.disconnect())) {
                headerPosition++;
                input.asInterface();
                input.asBinder(headerPosition);
            } else {
                // Example: three chained frames of 100 bytes give syncCount 4 at the fourth header
                // with 300 valid bytes, so the stream is accepted; runs of short frames must
                // continue until more than 188 bytes are chained.
                if (++syncCount >= 4 && validBytesSinceSync > 188) {
                    return true;
                }
                input.cancel(headerBuffer.asBinder(), 0, 4);
                // The four bytes peeked here follow the sync bytes; the 13 bits at bit 14 are the
                // ADTS frame length, which counts the whole frame including the six bytes already
                // peeked.
                bitArray.cancel(14);
                int frameSize = bitArray.INotificationSideChannel(13);
                // A length of 6 or less cannot hold a frame and is treated like a lost sync;
                // otherwise the peek skips the rest of the frame to land on the next header.
                if (frameSize > 6) {
                    input.asBinder(frameSize - 6);
                    validBytesSinceSync += frameSize;
                    continue;
                }
                headerPosition++;
                input.asInterface();
                input.asBinder(headerPosition);
            }
            syncCount = 0;
            validBytesSinceSync = 0;
        } while (headerPosition - firstAdtsHeader < SEARCH_LENGTH);
        return false;
    }

    /**
     * Loops because tags can follow one another: each pass peeks a 10-byte header, and on a match
     * reads the tag size and skips the body. At the first non-tag it rewinds, skips every tag
     * found and returns their total length.
     */
    private int skipId3Tag(dismissPopups dismissPopups) {
        int firstFramePosition = 0;
        while (true) {
            dismissPopups.cancel(headerBuffer.asBinder(), 0, ID3_HEADER_SIZE);
            headerBuffer.notify(0);
            if (headerBuffer.getExtras() == ID3_TAG) {
                headerBuffer.cancelAll(3);
                int framePosition = headerBuffer.AudioAttributesImplApi26Parcelizer();
                // Example: a tag of size 500 adds 510, counting its 10-byte header.
                firstFramePosition += ID3_HEADER_SIZE + framePosition;
                dismissPopups.asBinder(framePosition);
            } else {
                dismissPopups.asInterface();
                dismissPopups.asBinder(firstFramePosition);
                // Only the first call records the position, so a later call from
                // computeAverageBitrate leaves it unchanged.
                if (this.firstFramePosition == -1) {
                    this.firstFramePosition = firstFramePosition;
                }
                return firstFramePosition;
            }
        }
    }


    @Override
    public void cancel(getSubDecor output) {
        this.output = output;
        // The read path writes through output and bitReader, so this setup must come before any
        // read.
        bitReader.cancel(output, new createCheckedTextView.onTransact(0, 1));
        output.asInterface();
    }

    @Override
    public void onTransact(long position, long timeUs) {
        // bitReader drops its state, and the next chunk starts a new packet at the seek time.
        firstSampleWritten = false;
        bitReader.cancel();
        seekTimeUs = timeUs;
    }

    @Override
    public int cancel(dismissPopups dismissPopups, setDefaultLocalesForLocaleList positionHolder)
            throws ParserException {
        getRealOwner.asBinder(output);

        long inputLength = dismissPopups.INotificationSideChannel();

        // The average is computed when seeking is forced, or when seeking is enabled and the input
        // length is known (-1 means unknown).
        if ((flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0
                || (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0 && inputLength != -1) {
            computeAverageBitrate(dismissPopups);
        }

        // Reads a raw chunk and leaves frame boundaries to bitReader.
        int bytesRead = dismissPopups.onTransact(frameScratch.asBinder(), 0, MAX_PACKET_SIZE);
        boolean readEnded = bytesRead == -1;

        // Runs before the end check so a seek map is still emitted when the input ends early.
        outputSeekMap(inputLength, readEnded);

        if (readEnded) {
            return RESULT_END_OF_INPUT;
        }

        // Limits frameScratch to the bytes just read.
        frameScratch.notify(0);
        frameScratch.cancel(bytesRead);

        if (!firstSampleWritten) {


            // The first chunk after setup or a seek opens a packet with PACKET_START_FLAGS at
            // seekTimeUs.
            bitReader.asBinder(seekTimeUs, PACKET_START_FLAGS);
            firstSampleWritten = true;
        }
        bitReader.INotificationSideChannel(frameScratch);


        return RESULT_CONTINUE;
    }

    private void outputSeekMap(long inputLength, boolean readEnded) {
        // Waits while constant-bitrate seeking is possible, bitReader has no time yet and data
        // remains. Otherwise it emits a bitrate-based map when a time is known, or else a map
        // built with TIME_UNSET.
        if (outputSent) {
        } else {
            boolean isCbrSeeking = (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0 && bitrate > 0;
            if (isCbrSeeking && bitReader.asInterface() == TIME_UNSET && !readEnded) {
            } else {
                if (isCbrSeeking && bitReader.asInterface() != TIME_UNSET) {
                    boolean alwaysSeekable =
                            (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0;
                    output.onTransact(createSeekMap(inputLength, alwaysSeekable));
                } else {
                    output.onTransact(new peekSupportActionBar.INotificationSideChannel(TIME_UNSET));
                }
                outputSent = true;
            }
        }
    }

    @Override
    public void onTransact() {

    }

    private void computeAverageBitrate(dismissPopups dismissPopups) throws ParserException {

        if (endOfInput) {
            return;
        }

        // Clears the old value so a failed pass leaves the bitrate unknown.
        bitrate = BITRATE_UNSET;

        dismissPopups.asInterface();
        long frameStartPosition = 0;
        // ID3 tags are skipped only when the reported position is 0.
        if (dismissPopups.cancel() == 0) {

            skipId3Tag(dismissPopups);
        }

        int frameSize;
        int validFrames = 0;
        try {
            int headerSize;
            while (dismissPopups.asInterface(headerBuffer.asBinder(), 0, 2, true)) {
                headerBuffer.notify(0);

                // A lost sync discards the count, leaving the bitrate unknown rather than
                // averaging a partial run.
                if (!getListMenuView.INotificationSideChannel(headerBuffer.disconnect())) {
                    validFrames = 0;
                    break;
                }
                if (!dismissPopups.asInterface(headerBuffer.asBinder(), 0, 4, true)) {
                    break;
                }

                bitArray.cancel(14);
                frameSize = bitArray.INotificationSideChannel(13);

                // Fails the stream on an impossible length; endOfInput is set first so the pass is
                // not retried.
                if (frameSize <= 6) {
                    endOfInput = true;
                    throw ParserException.onTransact("Malformed ADTS stream", null);
                }
                frameStartPosition += frameSize;

                // Stops at 1000 frames; frameStartPosition holds the sum of the counted frame
                // lengths.
                if (++validFrames == FRAMES_FOR_AVERAGE) {
                    break;
                }
                headerSize = frameSize - 6;
                // Peeks past the frame body; a false result ends the pass with the frames counted
                // so far.
                if (!dismissPopups.cancel(headerSize, true)) {
                    break;
                }
            }
        } catch (EOFException e) {
        }

        // Running out of data only ends the count early, and resetting the peek position lets the
        // following read start where it was.
        dismissPopups.asInterface();
        // Example: 1000 frames totalling 371000 bytes give 371.
        bitrate = validFrames > 0 ? (int) (frameStartPosition / validFrames) : BITRATE_UNSET;
        endOfInput = true;
    }

    private peekSupportActionBar createSeekMap(
            long inputLength, boolean allowSeeksIfLengthUnknown) {

        // Scales the average frame length by the time value from bitReader, which outputSeekMap
        // has checked is not TIME_UNSET.
        int durationUs = bitrateFor(bitrate, bitReader.asInterface());
        return new updateResourcesConfiguration(
                inputLength, firstFramePosition, durationUs, bitrate, allowSeeksIfLengthUnknown);
    }


    /**
     * Computes value*8*1000000/time: with 371 and 23219 this is 2968000000/23219, which truncates
     * to 127826.
     */
    private static int bitrateFor(int bitsPerByte, long durationUs) {
        return (int) (bitsPerByte * 8 * MICROS_PER_SECOND / durationUs);
    }
}
