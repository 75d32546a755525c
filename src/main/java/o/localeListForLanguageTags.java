/*
 * Holds the encryption parameters of one sample for MediaCodec decoding. They are kept both in
 * public fields and in a single reused MediaCodec.CryptoInfo handed out by
 * INotificationSideChannel(). cancel(...) fills both copies, then asBinder(int) can adjust the
 * first subsample's clear-byte count. The pattern is applied only when
 * WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub is at least 24.
 */
package o;

import android.media.MediaCodec;

public final class localeListForLanguageTags {
    /**
     * The public fields keep cancel's arguments as passed, for example notify the clear byte
     * counts and cancelAll the encrypted ones.
     */
    public byte[] INotificationSideChannel_3;
    public int INotificationSideChannel$Stub;
    public int asBinder;
    public byte[] asInterface;
    public int cancel;
    public int[] cancelAll;
    public int[] notify;
    public int onTransact;
    private final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Created under the same at-least-24 check used in cancel, so the holder is non-null whenever
     * setPattern is reached.
     */
    private final PatternHolder patternHolder = (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 24 ? new PatternHolder(this.cryptoInfo) : null);

    static final class PatternHolder {
        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        /**
         * One Pattern object is reused and re-applied to cryptoInfo on every call.
         */
        private void setPattern(int encryptBlocks, int skipBlocks) {
            this.pattern.set(encryptBlocks, skipBlocks);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }

    public void cancel(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptBlocks, int skipBlocks) {
        this.INotificationSideChannel$Stub = numSubSamples;
        this.notify = numBytesOfClearData;
        this.cancelAll = numBytesOfEncryptedData;
        this.INotificationSideChannel_3 = key;
        this.asInterface = iv;
        this.onTransact = mode;
        this.asBinder = encryptBlocks;
        this.cancel = skipBlocks;
        // Arrays are stored by reference, not copied, so later changes to the caller's arrays, or
        // by asBinder, show up in cryptoInfo.
        this.cryptoInfo.numSubSamples = numSubSamples;
        this.cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        this.cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.cryptoInfo.key = key;
        this.cryptoInfo.iv = iv;
        this.cryptoInfo.mode = mode;
        if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 24) {
            getRealOwner.onTransact(this.patternHolder).setPattern(encryptBlocks, skipBlocks);
        }
    }

    public MediaCodec.CryptoInfo INotificationSideChannel() {
        return this.cryptoInfo;
    }

    public void asBinder(int i) {
        if (i != 0) {
            // A missing clear-byte array is replaced by a one-element array shared with
            // cryptoInfo, so with no array and i = 5 both see {5}. An existing array is changed in
            // place and needs at least one element.
            if (this.notify == null) {
                this.notify = new int[1];
                this.cryptoInfo.numBytesOfClearData = this.notify;
            }
            this.notify[0] = this.notify[0] + i;
        }
    }
}
