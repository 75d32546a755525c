/*
 * Parses a profile and level from a byte reader into an immutable record of both numbers plus a
 * derived codecs string. The static cancel reads two bytes and returns null for any profile other
 * than 4, 5, 7, 8 or 9. Otherwise it joins a prefix, the profile and the level. Levels of 10 or
 * more take their separator from decrypt, a 16-round Feistel routine.
 */
package o;

import android.media.AudioTrack;

public final class getMenuInfo {
    // rolling state values advanced on each branch
    private static int stateA = 1;
    private static int stateB;
    private static int[] keySchedule = {};
    public final int asInterface;
    public final int INotificationSideChannel;
    public final String cancel;

    private getMenuInfo(int profile, int level, String codecs) {
        this.asInterface = profile;
        this.INotificationSideChannel = level;
        this.cancel = codecs;
    }

    public static getMenuInfo cancel(onWindowFocusChanged data) {
        data.cancelAll(2);
        int firstByte = data.AudioAttributesImplApi21Parcelizer();
        int profile = firstByte >> 1;
        // Profile is the first byte's top seven bits; its low bit becomes bit 5 of level, above
        // five bits of the second byte. Example: 0x0B then 0x30 give profile 5 and level 6 | 32 =
        // 38.
        int level = (data.AudioAttributesImplApi21Parcelizer() >> 3 & 0x1f) | (firstByte & 1) << 5;
        String codecPrefix;
        if (profile == 4 || profile == 5 || profile == 7) {
            if (profile != 4) {
                stateB = (stateA + 11) % 128;
            }
            stateA = (stateB + 117) % 128;
            codecPrefix = "";
        } else {
            stateB = (stateA + 11) % 128;
            if (profile == 8) {
                stateA = (stateB + 125) % 128;
                codecPrefix = "";
            } else if (profile == 9) {
                codecPrefix = "";
            } else {
                stateB = (stateA + 15) % 128;
                // Unsupported profiles yield null, so callers must check the result.
                return null;
            }
        }
        String levelPrefix;
        // Below 10 the level gets a ".0" separator, so level 6 prints as ".06".
        if (level < 10) {
            stateA = (stateB + 83) % 128;
            levelPrefix = ".0";
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of the maximum volume, mapped to 1, 0 or -1, is the output length passed to
            // decrypt.
            levelPrefix = decrypt(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, new int[]{626092059, 1851166441})
                    .intern();
        }
        String codecs = new StringBuilder(codecPrefix.length() + 24 + levelPrefix.length()).append(codecPrefix)
                .append(".0").append(profile).append(levelPrefix).append(level).toString();
        return new getMenuInfo(profile, level, codecs);
    }

    /**
     * Decodes each pair of ints as one 64-bit block into four chars; encoded needs an even length
     * because each step reads both index and index + 1.
     */
    private static String decrypt(int length, int[] encoded) {
        String result;
        // The lock covers the static TrustedWebUtils fields used as block index and halves, so
        // concurrent calls cannot interleave their state.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] schedule = keySchedule.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            while (TrustedWebUtils.INotificationSideChannel < encoded.length) {
                block[0] = (char) (encoded[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) encoded[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (encoded[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) encoded[TrustedWebUtils.INotificationSideChannel + 1];
                // onTransact is the left 32-bit half and cancel the right half, each rebuilt from
                // two chars.
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(schedule);
                // Feistel rounds over the two 32-bit halves
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= schedule[round])
                            ^ TrustedWebUtils.cancel;
                    int left = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = left;
                }
                // Undoing the final swap and mixing in schedule entries 16 and 17 completes the
                // block, so schedule needs 18 entries.
                int swapped = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swapped;
                TrustedWebUtils.cancel = swapped ^ schedule[16];
                TrustedWebUtils.onTransact ^= schedule[17];
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(schedule);
                // Block index i fills output positions 2i to 2i + 3, then the index advances by 2.
                output[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
