/*
 * Signs a URL with a javax.crypto.Mac over its path and query, using a key from the app's
 * static_maps_secret_key string resource. request parses the URL and builds a UrlSigner, whose
 * constructor decodes the key into a static field. signRequest then returns path?query followed by
 * a separator and the URL-safe Base64 of the MAC. request prefixes protocol, a separator and host,
 * and algorithm names and separators come from decodeChars.
 */
package net.dalnevex.client.android.extra;

import android.util.Base64;

import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;

import codec.PairCipher;

public class UrlSigner
{
    /**
     * Static, so each new UrlSigner replaces the key that every instance then signs with.
     */
    private static byte[] key;
    private static int opCounter;
    private static String keyString;
    private static int opIndex;
    /**
     * The four key chars are passed to PairCipher.transform on every decodeChars step.
     */
    private static char keyChar2;
    private static char keyChar1;
    private static char keyChar3;
    private static char keyChar4;
    
    static {
        UrlSigner.opIndex = 0;
        UrlSigner.opCounter = 1;
        UrlSigner.keyChar2 = '\u765c';
        UrlSigner.keyChar1 = '\u9d45';
        UrlSigner.keyChar4 = '\u4e09';
        UrlSigner.keyChar3 = '\u9f42';
    }
    
    public static String request(final String spec) {
        try {
            final URL url = new URL(spec);
            UrlSigner.keyString = CnxComBaseApp.getContext().getString(R.string.static_maps_secret_key);
            final String signRequest = new UrlSigner(UrlSigner.keyString).signRequest(url.getPath(), url.getQuery());
            final String signedUrl = url.getProtocol() + decodeChars(new char[0]).intern() + url.getHost() + signRequest;
            final int counter = UrlSigner.opCounter + 45;
            UrlSigner.opIndex = counter % 128;
            if (counter % 2 != 0) {
                // Deliberately throws NullPointerException on this path
                final int length = ((Object[]) null).length;
            }
            return signedUrl;
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public UrlSigner(final String s) {
        // Maps URL-safe Base64 back to the standard alphabet before decoding, so "a-b_" becomes
        // "a+b/"; flag 0 is Base64.DEFAULT.
        UrlSigner.key = Base64.decode(s.replace('-', '+').replace('_', '/'), 0);
    }
    
    public String signRequest(final String s, final String s2) throws InvalidKeyException, NoSuchAlgorithmException {
        // The MAC covers exactly path + "?" + query, taken as bytes in the platform default
        // charset.
        final String string = s + "?" + s2;
        final SecretKeySpec key = new SecretKeySpec(UrlSigner.key, decodeChars(new char[0]).intern());
        final Mac instance = Mac.getInstance(decodeChars(new char[0]).intern());
        instance.init(key);
        // NO_WRAP keeps the signature on one line, and the two replacements make it URL-safe: a
        // signature ending "ab+/" goes out as "ab-_".
        final String replace = Base64.encodeToString(instance.doFinal(string.getBytes()), Base64.NO_WRAP).replace('+', '-').replace('/', '_');
        final String signed = string + decodeChars(new char[0]).intern() + replace;
        UrlSigner.opCounter = (UrlSigner.opIndex + 59) % 128;
        return signed;
    }
    
    /**
     * Transforms array two chars at a time with PairCipher under the four static key chars. array
     * needs an even length, since each step reads array[i + 1].
     */
    private static String decodeChars(final char[] array) {
        final int counter = UrlSigner.opCounter + 33;
        UrlSigner.opIndex = counter % 128;
        final char[] array2;
        final char[] array3;
        int i;
        if (counter % 2 == 0) {
            array2 = new char[array.length];
            array3 = new char[2];
            i = 0;
        } else {
            array2 = new char[array.length];
            array3 = new char[3];
            i = 1;
        }
        for (; i < array.length; i += 2) {
            UrlSigner.opIndex = (UrlSigner.opCounter + 109) % 128;
            array3[0] = array[i];
            array3[1] = array[i + 1];
            PairCipher.transform(array3, UrlSigner.keyChar1, UrlSigner.keyChar2, UrlSigner.keyChar3, UrlSigner.keyChar4);
            array2[i] = array3[0];
            array2[i + 1] = array3[1];
        }
        // The first decoded char holds the string length
        return new String(array2, 1, array2[0]);
    }
    
    /**
     * Throws the given Throwable unchanged, checked or not, without the caller declaring it; the
     * return type only lets callers write throw rethrow(thrown).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
