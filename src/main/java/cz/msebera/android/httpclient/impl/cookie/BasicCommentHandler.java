/*
 * Handles the cookie comment attribute: parse stores the given value on the cookie once the cookie
 * passes a null check. getAttributeName builds the attribute name at run time by passing XOR a mix
 * of constants and values read from Android system calls. XOR draws on the static tables and
 * constants that the static block sets. It holds DecodeStateB.lock because its index, key and
 * previous-char state are static fields that callers share.
 */
package cz.msebera.android.httpclient.impl.cookie;

import android.graphics.ImageFormat;
import android.os.Process;
import android.view.ViewConfiguration;

import cz.msebera.android.httpclient.cookie.CommonCookieAttributeHandler;
import cz.msebera.android.httpclient.cookie.SetCookie;
import cz.msebera.android.httpclient.util.Args;

import o.DecodeStateB;

public class BasicCommentHandler extends AbstractCookieAttributeHandler implements CommonCookieAttributeHandler {
    private static int base;
    private static int seed;
    private static short[] shorts;
    private static byte[] bytes;
    private static int adjust;

    public BasicCommentHandler() {
    }

    @Override
    public void parse(SetCookie cookie, String commentValue) {
        Args.notNull(cookie, "Cookie");
        // The comment value is stored as given, with no null or format check.
        cookie.setComment(commentValue);
    }

    static {
        base = 1746476686;
        seed = 539813709;
        adjust = 56;
        bytes = new byte[]{};
    }

    @Override
    public String getAttributeName() {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // For a thread priority in Android's usual -20..19 range, (p + 20) >> 6 is 0, so the
        // offset becomes -539813709 and cancels seed inside XOR. The timeout term adds -1, 0 or 1
        // depending on the sign of the timeout.
        return XOR(-1746476586 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                ImageFormat.getBitsPerPixel(0) - 48, (byte)0,
                ((Process.getThreadPriority(0) + 20) >> 6) - 539813709,
                (short)(-19 - ((Process.getThreadPriority(0) + 20) >> 6))).intern();
    }

    // Decodes an encoded string: starts from a first char and adds successive deltas read backwards from the table.
    private static String XOR(int first, int length, byte key, int offset, short shift) {
        synchronized (DecodeStateB.lock) {
            StringBuilder sb_ = new StringBuilder();
            // With adjust at 56, a length argument of ImageFormat.getBitsPerPixel(0) - 48 gives
            // len_ equal to that bit count plus 8.
            int len_ = length + adjust;
            // A len_ of -1 means the real length is stored in the table slot at seed + offset.
            boolean selectBytes_ = len_ == -1;
            if (selectBytes_) {
                if (bytes != null) {
                    len_ = (byte)(bytes[seed + offset] + adjust);
                } else {
                    len_ = (short)(shorts[seed + offset] + adjust);
                }
            }
            // A zero or negative length returns an empty string.
            if (len_ > 0) {
                // Reading starts at the last delta and walks backward; when the length came from
                // the table, the extra 1 skips over that length slot.
                DecodeStateB.idx = offset + len_ - 2 + seed + (selectBytes_ ? 1 : 0);
                DecodeStateB.key = key;
                DecodeStateB.bytesResult = ((char)(first + base));
                sb_.append(DecodeStateB.bytesResult);
                DecodeStateB.prev = DecodeStateB.bytesResult;
                for (DecodeStateB.i = 1; (DecodeStateB.i < len_); ++DecodeStateB.i) {
                    // The byte table is used whenever bytes is non-null, and the short table only
                    // otherwise.
                    if (bytes != null) {
                        DecodeStateB.bytesResult = ((char)(DecodeStateB.prev + ((byte)(bytes[DecodeStateB.idx--] + shift) ^ DecodeStateB.key)));
                    } else {
                        DecodeStateB.bytesResult = ((char)(DecodeStateB.prev + ((short)(shorts[DecodeStateB.idx--] + shift) ^ DecodeStateB.key)));
                    }
                    sb_.append(DecodeStateB.bytesResult);
                    DecodeStateB.prev = DecodeStateB.bytesResult;
                }
            }
            return sb_.toString();
        }
    }
}
