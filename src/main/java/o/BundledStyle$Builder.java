/*
 * Offers form, query, path segment, path, unreserved and whole-URL encoding by passing the input
 * to one static encoder per kind, each built from its own character string, and decodes with
 * URLDecoder using UTF-8. Callers pick the method that matches the part of the URL being built.
 */
package o;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class BundledStyle$Builder {
    private static final applyStyleOnImageViewIfValid FORM_ENCODER = new getStyleKey("-_.*", true);
    private static final applyStyleOnImageViewIfValid QUERY_PARAM_ENCODER = new getStyleKey("-_.!~*'()@:$,;/?:");
    private static final applyStyleOnImageViewIfValid PATH_SEGMENT_ENCODER = new getStyleKey("-_.!~*'():$&,;=");
    private static final applyStyleOnImageViewIfValid PATH_ENCODER = new getStyleKey("-_.!~*'()@:$&,;=+");
    private static final applyStyleOnImageViewIfValid UNRESERVED_ENCODER = new getStyleKey("-_.*", false);
    private static final applyStyleOnImageViewIfValid URL_ENCODER = new getStyleKey("-_.!~*'()@:$&,;=+/?#[]");

    @Deprecated
    public static String encodeForm(String str) {
        return FORM_ENCODER.cancel(str);
    }

    public static String encode(String str) {
        return UNRESERVED_ENCODER.cancel(str);
    }

    /**
     * URLDecoder turns '+' into a space, and there is no null check here, unlike
     * decodeKeepingPlus.
     */
    public static String decode(String str) {
        try {
            return URLDecoder.decode(str, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    // Decodes while keeping literal '+' characters instead of turning them into spaces.
    public static String decodeKeepingPlus(String str) {
        // Null input returns null rather than reaching the decoder.
        if (str == null) {
            return null;
        }
        try {
            // Escaping each '+' first makes the decoder restore it as a literal plus, e.g.
            // "a+b%20c" becomes "a%2Bb%20c" and decodes to "a+b c".
            return URLDecoder.decode(str.replace("+", "%2B"), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String encodePath(String str) {
        return PATH_ENCODER.cancel(str);
    }

    public static String encodeUrl(String str) {
        return URL_ENCODER.cancel(str);
    }

    public static String encodePathSegment(String str) {
        return PATH_SEGMENT_ENCODER.cancel(str);
    }

    public static String encodeQuery(String str) {
        return QUERY_PARAM_ENCODER.cancel(str);
    }
}
