/*
 * Adds an Accept-Encoding header to outgoing requests that lack one, but only when the request
 * configuration has content compression turned on. The constructor fixes the header value once. It
 * is either the given codings joined by a separator that decodeString builds from static tables,
 * or "gzip,deflate" when the list is null or empty. process only reads that value. The static
 * counters are rewritten modulo 128 on each pass and are shared by all instances.
 */
package cz.msebera.android.httpclient.client.protocol;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.List;

import o.getContentPaddingBottom;

public class RequestAcceptEncoding implements HttpRequestInterceptor {

    private static int keyA=223584454;
    private static int counterA = 1;
    private static int counterB = 0;
    private static int lengthOffset = 20;
    private static int mask=-121103519;
    private static byte[] encodedBytes = new byte[]{-19};
    private static short[] encodedShorts;

    /**
     * Set once by the constructor and sent unchanged by process.
     */
    private final String acceptEncoding;

    public RequestAcceptEncoding(List<String> list) {
        // A null or empty list falls through to the default value at the end.
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int i2 = 0;
            while (i2 < list.size()) {
                // The separator goes before every element except the first, so ["gzip","br"]
                // yields gzip, separator, br with nothing trailing.
                if (i2 > 0) {
                    int i3 = counterA + 69;
                    counterB = i3 % 128;
                    sb.append(decodeString(TextUtils.lastIndexOf("", '0', 0) + 121103564, -21 - View.MeasureSpec.getMode(0), (byte) (15 - Color.alpha(0)), View.getDefaultSize(0, 0) - 223584454, (short) KeyEvent.normalizeMetaState(0)).intern());
                    i3 = counterB + 35;
                    counterA = i3 % 128;
                }
                sb.append(list.get(i2));
                i2++;
                int i = counterB + 43;
                counterA = i % 128;
            }
            this.acceptEncoding = sb.toString();
            return;
        }
        this.acceptEncoding = "gzip,deflate";
    }

    public RequestAcceptEncoding() {
        // Passing null selects the "gzip,deflate" default.
        this(null);
    }

    public void process(HttpRequest httpRequest, HttpContext httpContext) {
        HttpClientContext adapt;
        try {
            adapt = HttpClientContext.adapt(httpContext);
            RequestConfig requestConfig = adapt.getRequestConfig();
            // A header already on the request is left as it is, whether or not compression is
            // enabled.
            if (httpRequest.containsHeader("Accept-Encoding")) {
                return;
            }
            int i = counterA + 69;
            counterB = i % 128;
            if (i % 2 == 0) {
                if (!requestConfig.isContentCompressionEnabled()) {
                    return;
                }
            } else {
                boolean z = requestConfig.isContentCompressionEnabled();
                int unused = 66 / 0;
                if (!z) {
                    return;
                }
            }
            // Reached only when no Accept-Encoding header existed and compression is enabled.
            httpRequest.addHeader("Accept-Encoding", this.acceptEncoding);
            i = counterA + 111;
            counterB = i % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    // Decodes a string from the obfuscated tables.
    private static String decodeString(int charBase, int lengthSeed, byte xorKey, int indexSeed, short delta) {
        // The lock guards the static fields of getContentPaddingBottom, which hold the read index,
        // key and previous character between steps. Without it, two threads decoding at once would
        // overwrite each other's state.
        synchronized (getContentPaddingBottom.cancelAll) {
            boolean lengthFromTable;
            int value;
        StringBuilder stringBuilder = new StringBuilder();
            // The constructor passes -21 here, so with lengthOffset 20 the length is -1 and is
            // read from the table instead.
            int length = lengthSeed + lengthOffset;
            if (length == -1) {
                lengthFromTable = true;
        } else {
                lengthFromTable = false;
        }
            if (lengthFromTable) {
                if (encodedBytes != null) {
                // The byte cast wraps the table entry plus the offset into -128..127.
                length = (byte) (encodedBytes[(indexSeed + keyA)] + lengthOffset);
                } else {
                length = (short) (encodedShorts[(indexSeed + keyA)] + lengthOffset);
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // The read index starts at the end of the encoded run and walks downward, one
                // entry per character; the extra 1 applies when the length came from the table.
                getContentPaddingBottom.INotificationSideChannel = (indexSeed + length) - 2 + keyA + (lengthFromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character comes from charBase plus mask alone and reads nothing from
                // the table.
                getContentPaddingBottom.asInterface =(char) (charBase + mask);
                stringBuilder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < length) {
                    if (encodedBytes != null) {
                        value = encodedBytes[getContentPaddingBottom.INotificationSideChannel];
                    // Each later character is the previous one plus the shifted table value XORed
                    // with the key, so one wrong entry changes every character after it.
                    getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((byte) (value + delta) ^ getContentPaddingBottom.onTransact));
                        getContentPaddingBottom.INotificationSideChannel--;
                    } else {
                        value = encodedShorts[getContentPaddingBottom.INotificationSideChannel];
                    getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((short) (value + delta) ^ getContentPaddingBottom.onTransact));
                        getContentPaddingBottom.INotificationSideChannel--;
                    }
                    stringBuilder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder++;
                }
            }
            return stringBuilder.toString();
        }
    }
}
