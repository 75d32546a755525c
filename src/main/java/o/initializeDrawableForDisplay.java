/*
 * Decodes bitmap subtitle packets into cues. Each call loads the packet into a shared buffer,
 * inflates it if it is compressed, then reads sections one at a time until too few bytes remain.
 * Palette, bitmap and window sections accumulate in the CueState. An end section turns that state
 * into one bitmap cue and clears it. The two buffers, the lazily created Inflater and the CueState
 * are reused across calls.
 */
package o;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class initializeDrawableForDisplay extends generateTransitionKey {
    private final onWindowFocusChanged buffer;
    private final onWindowFocusChanged inflatedBuffer;
    private final CueState cueState;
    private Inflater inflater;

    public initializeDrawableForDisplay() {
        super("PgsDecoder");
        this.buffer = new onWindowFocusChanged();
        this.inflatedBuffer = new onWindowFocusChanged();
        this.cueState = new CueState();
    }

    @Override
    protected isTransitionReversed asInterface(byte[] data, int length, boolean reset) {
        this.buffer.asBinder(data, length);
        maybeInflateData(this.buffer);
        // Reset before parsing so partial state from an earlier packet cannot leak into this
        // packet's cues.
        this.cueState.reset();

        ArrayList<AnimatedStateListDrawableCompat$1> cues = new ArrayList<>();
        // The loop stops when fewer than three bytes remain, too few for a type and length header.
        while (this.buffer.onTransact() >= 3) {
            AnimatedStateListDrawableCompat$1 cue = readCue(this.buffer, this.cueState);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new resolveDensity(Collections.unmodifiableList(cues));
    }

    // Data starting with a zlib header byte is inflated before parsing.
    private void maybeInflateData(onWindowFocusChanged data) {
        if ((data.onTransact() > 0) && (data.INotificationSideChannel$Stub() == 120)) {
            // Created for the first compressed packet and reused afterwards.
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            if (WindowCallbackWrapper$Api26Impl.cancel(data, this.inflatedBuffer, this.inflater)) {
                // When the helper returns true, the working buffer is repointed at the inflated
                // bytes; otherwise the raw data is parsed as is.
                data.asBinder(this.inflatedBuffer.asBinder(), this.inflatedBuffer.INotificationSideChannel());
            }
        }
    }

    private static AnimatedStateListDrawableCompat$1 readCue(onWindowFocusChanged buffer, CueState cueState) {
        int limit = buffer.INotificationSideChannel();
        int sectionType = buffer.AudioAttributesImplApi21Parcelizer();
        int sectionLength = buffer.disconnect();
        // Section end is the body start plus its declared length, e.g. a body at 3 with length 10
        // ends at 13.
        int nextSectionPosition = sectionLength + buffer.cancel();
        AnimatedStateListDrawableCompat$1 cue = null;
        // A section claiming more bytes than remain jumps to the limit, which ends the caller's
        // loop without a cue.
        if (nextSectionPosition > limit) {
            buffer.notify(limit);
            return null;
        }
        // Section types: 20 palette, 21 bitmap data, 22 window definition, 128 end of display set.
        switch (sectionType) {
            default:
                break;
            case 22:
                cueState.readWindowDefinition(buffer, sectionLength);
                break;
            case 21:
                cueState.readBitmapData(buffer, sectionLength);
                break;
            case 20:
                cueState.readPalette(buffer, sectionLength);
                break;
            case 128:
                cue = cueState.buildBitmap();
                // Cleared so the next display set starts empty.
                cueState.reset();
        }
        // Seeking to the computed end, rather than trusting the handler, keeps alignment even when
        // a handler returned early or read only part of the body.
        buffer.notify(nextSectionPosition);
        return cue;
    }

    static final class CueState {
        private final onWindowFocusChanged bitmapStream = new onWindowFocusChanged();
        private final int[] palette = new int[256];
        private boolean hasPalette;
        private int windowWidth;
        private int windowHeight;
        private int windowX;
        private int windowY;
        private int bitmapWidth;
        private int bitmapHeight;

        public CueState() {
        }

        private void readPalette(onWindowFocusChanged buffer, int sectionLength) {
            // A body is 2 leading bytes plus 5-byte entries, so 12 bytes gives 2 entries; other
            // lengths are ignored and leave any earlier palette in place.
            if (sectionLength % 5 != 2) {
                return;
            }
            buffer.cancelAll(2);
            // Ids not listed in this section map to 0, which is fully transparent.
            Arrays.fill(this.palette, 0);
            int entryCount = sectionLength / 5;
            for (int entry = 0; entry < entryCount; entry++) {
                int id = buffer.AudioAttributesImplApi21Parcelizer();
                int luma = buffer.AudioAttributesImplApi21Parcelizer();
                int chromaRed = buffer.AudioAttributesImplApi21Parcelizer();
                int chromaBlue = buffer.AudioAttributesImplApi21Parcelizer();
                int alpha = buffer.AudioAttributesImplApi21Parcelizer();
                double y = luma;
                double cr = chromaRed - 128;
                double cb = chromaBlue - 128;
                // Converts YCrCb to ARGB with alpha in the top byte, each channel passed through
                // the helper with bounds 0 and 255; e.g. luma 128 with both chroma at 128 gives cr
                // = cb = 0 and grey 128 per channel.
                this.palette[id] = (alpha << 24 | WindowCallbackWrapper$Api26Impl.onTransact((int) (y + 1.402D * cr), 0, 255) << 16
                        | WindowCallbackWrapper$Api26Impl.onTransact((int) (y - 0.34414D * cb - cr * 0.71414D), 0, 255) << 8
                        | WindowCallbackWrapper$Api26Impl.onTransact((int) (y + cb * 1.772D), 0, 255));
            }
            this.hasPalette = true;
        }

        private void readBitmapData(onWindowFocusChanged buffer, int length) {
            if (length < 4) {
                return;
            }
            // Skips three bytes before the flags byte; the 4 subtracted below count those plus the
            // flags.
            buffer.cancelAll(3);
            // Bit 0x80 marks the first fragment, which carries the size header.
            boolean isBaseSection = (buffer.AudioAttributesImplApi21Parcelizer() & 0x80) != 0;
            length -= 4;
            if (isBaseSection) {
                if (length < 7) {
                    return;
                }

                // The declared length counts the 4 width and height bytes, so the stream is sized
                // totalLength - 4 for pixel data only, e.g. 1004 gives 1000.
                int totalLength = buffer.getExtras();
                if (totalLength < 4) {
                    return;
                }

                this.bitmapWidth = buffer.disconnect();
                this.bitmapHeight = buffer.disconnect();
                this.bitmapStream.onTransact(totalLength - 4);
                length -= 7;
            }
            // Fragments append at the stream position and bytes past its capacity are dropped;
            // after a reset the capacity is 0, so nothing is copied until a first fragment
            // arrives.
            int position = this.bitmapStream.cancel();
            int limit = this.bitmapStream.INotificationSideChannel();
            if ((position < limit) && (length > 0)) {
                int bytesToRead = Math.min(length, limit - position);
                buffer.asInterface(this.bitmapStream.asBinder(), position, bytesToRead);
                this.bitmapStream.notify(position + bytesToRead);
            }
        }

        private void readWindowDefinition(onWindowFocusChanged buffer, int sectionLength) {
            // Needs 19 bytes: two 2-byte sizes, 11 skipped bytes, then two 2-byte coordinates.
            if (sectionLength < 19) {
                return;
            }
            this.windowWidth = buffer.disconnect();
            this.windowHeight = buffer.disconnect();
            buffer.cancelAll(11);
            this.windowX = buffer.disconnect();
            this.windowY = buffer.disconnect();
        }

        public AnimatedStateListDrawableCompat$1 buildBitmap() {
            // A cue is built only when the window and bitmap sizes are set, the stream was filled
            // exactly to capacity by its fragments, and a palette arrived; otherwise the result is
            // null.
            if ((this.windowWidth == 0)
                    || (this.windowHeight == 0)
                    || (this.bitmapWidth == 0)
                    || (this.bitmapHeight == 0)
                    || (this.bitmapStream.INotificationSideChannel() == 0)
                    || (this.bitmapStream.cancel() != this.bitmapStream.INotificationSideChannel()) || (!this.hasPalette)) {
                return null;
            }
            // Computed in long so a size like 65535 x 65535 is rejected instead of overflowing the
            // array length.
            long pixelCount = (long) this.bitmapWidth * this.bitmapHeight;
            if (pixelCount > Integer.MAX_VALUE) {
                return null;
            }
            // Rewinds to decode the filled stream from its start.
            this.bitmapStream.notify(0);
            int[] pixels = new int[(int) pixelCount];
            int position = 0;
            while ((position < pixels.length) && (this.bitmapStream.onTransact() > 0)) {
                int colorIndex = this.bitmapStream.AudioAttributesImplApi21Parcelizer();
                // A non-zero byte is one pixel of that palette colour.
                if (colorIndex != 0) {
                    pixels[(position++)] = this.palette[colorIndex];
                } else {
                    int switchBits = this.bitmapStream.AudioAttributesImplApi21Parcelizer();
                    // A zero byte is followed by a switch byte. A switch byte of 0 writes nothing.
                    // Bit 0x40 adds a second length byte and bit 0x80 adds a colour byte, and the
                    // run is skipped unless those extra bytes remain.
                    if ((switchBits != 0) && (this.bitmapStream.onTransact() >= (((switchBits & 0x40) == 0) ? 0 : 1) + (((switchBits & 0x80) == 0) ? 0 : 1))) {
                        // E.g. 0x00 0x85 0x07 paints 5 pixels of palette[7]. The sequence 0x00
                        // 0x41 0x2C paints (1 << 8 | 0x2C) = 300 pixels of 0, clipped to the
                        // pixels left.
                        int runLength = ((switchBits & 0x40) == 0) ? (switchBits & 0x3F) : ((switchBits & 0x3F) << 8 | this.bitmapStream.AudioAttributesImplApi21Parcelizer());
                        runLength = Math.min(runLength, pixels.length - position);
                        int color = ((switchBits & 0x80) == 0) ? 0 : this.palette[this.bitmapStream.AudioAttributesImplApi21Parcelizer()];
                        Arrays.fill(pixels, position, position + runLength, color);
                        position = position + runLength;
                    }
                }
            }
            // Pixels the data never reached stay 0.
            Bitmap bitmap = Bitmap.createBitmap(pixels, this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
            // Position and size are passed as fractions of the window: x 480 in a 1920-wide window
            // gives 0.25, and a 960-wide bitmap gives 0.5.
            return new AnimatedStateListDrawableCompat$1.asInterface().cancel(bitmap)
                    .asInterface((float) this.windowX / this.windowWidth)
                    .INotificationSideChannel(0)
                    .cancel((float) this.windowY / this.windowHeight, 0)
                    .asInterface(0)
                    .INotificationSideChannel((float) this.bitmapWidth / this.windowWidth)
                    .onTransact((float) this.bitmapHeight / this.windowHeight)
                    .cancel();
        }

        public void reset() {
            this.windowWidth = 0;
            this.windowHeight = 0;
            this.windowX = 0;
            this.windowY = 0;
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            // Empties the bitmap stream so data must restart from a first fragment; the palette
            // array keeps old values, but hasPalette gates their use.
            this.bitmapStream.onTransact(0);
            this.hasPalette = false;
        }
    }
}
