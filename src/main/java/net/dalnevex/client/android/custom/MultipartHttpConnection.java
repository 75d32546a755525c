/*
 * Builds a multipart request body over an HTTPS connection that trusts only one certificate read
 * from the app assets, then collects the server's reply. The constructor opens the connection,
 * sets its content type with a per-instance boundary and gets the output stream, so it must run
 * before any part is written. addFormField, addFilePart and addHeaderField then append to the same
 * body in call order, through the shared writer and raw stream. finish writes the closing
 * boundary, sends the request and reads the response. Most protocol strings come from decodeString
 * over the static table.
 */
package net.dalnevex.client.android.custom;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import net.dalnevex.client.android.utils.LogUtil;

/**
 * This class is used to post file data to server
 *
 */
public class MultipartHttpConnection {
    /**
     * Multiplier in decodeString: each character is XORed with its index times this value, so it
     * has no effect at index 0.
     */
    private static long xorKey = 3238233043552453106L;
    /**
     * Never assigned in this class, so it stays 0 for every decodeString call.
     */
    private static int rotationState;
    private static int rotationSeed = 1;
    /**
     * Shared table read by decodeString at offset plus index; each call site passes its own offset
     * and length into it.
     */
    private static char[] cipherChars = {};
    private final String charset;
    /**
     * Separates parts in the body and is also put in the request content type, so both uses must
     * come from the same instance.
     */
    private final String boundary;
    private final static String LINE_FEED = "\r\n";
    private final HttpsURLConnection httpsURLConnection;
    private final OutputStream outputStream;
    /**
     * Created with auto-flush, but append does not trigger it, which is why each writing method
     * calls flush itself.
     */
    private final PrintWriter writer;

    /**
     * This is the constructor that initializes the things need to intiate the httpsURLconnection call
     * @param requestURL is the url to which the actual request has to be made
     * @param context is the context object used to get certificate present in the assets
     * @throws IOException : When I/O error occurres
     */
    public MultipartHttpConnection(String requestURL, Context context, long time) throws IOException {
        // Used both as the writer's encoding and inside each form field's part header.
        this.charset = decodeString(0, '\ud98a',5).intern();
        // A decoded piece, the current time in milliseconds, then the same piece again, so
        // instances made in different milliseconds get different boundaries.
        this.boundary = decodeString(5, '\u8923', 3).intern() + System.currentTimeMillis() + decodeString(5, '\u8923', 3).intern();
        URL url = new URL(requestURL);
        httpsURLConnection = (HttpsURLConnection) url.openConnection();
        httpsURLConnection.setUseCaches(false);
        httpsURLConnection.setDoOutput(true);
        httpsURLConnection.setDoInput(true);
        // Request properties must be set before getOutputStream below, because HttpURLConnection
        // rejects changes once connected.
        httpsURLConnection.setRequestProperty(decodeString(8, '\u6e66', 12).intern(), decodeString(20, '\u6753', 30).intern() + boundary);
        // If getSSLContext fails it returns null and this line throws NullPointerException, so
        // construction fails.
        httpsURLConnection.setSSLSocketFactory(new NoSSLv3SocketFactory(this.getSSLContext(context).getSocketFactory()));
        // Getting the stream here connects, so every later write goes into the request body.
        outputStream = httpsURLConnection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),true);
    }

    /**
     * Writes one text part: a boundary line, a header with the field name, a charset header, a
     * blank line, then the value and a line feed.
     */
    public void addFormField(String name, String value) {
        String lineFeed = decodeString(52, '\u3148', 2).intern();
        writer.append( decodeString(50, '\u2c90',2).intern() + boundary).append(lineFeed);
        writer.append(decodeString(54, '\u0db2',38).intern() + name + decodeString(92, '\0',1).intern())
                .append(lineFeed);
        writer.append( decodeString(93, '\0',34).intern() + charset)
                .append(lineFeed);
        writer.append(lineFeed);
        writer.append(value).append(lineFeed);
        writer.flush();
    }
    /**
     * Writes a file part: header lines through the writer, then the file's bytes straight to
     * outputStream, then a line feed.
     */
    public void addFilePart(String fieldName, File uploadFile) {
        String lineFeed = decodeString(52, '\u3148', 2).intern();
        String fileName = uploadFile.getName();
        writer.append( decodeString(50, '\u2c90',2).intern() + boundary).append(lineFeed);
        writer.append( decodeString(54, '\u0db2',38).intern() + fieldName + decodeString(127, '\u2131',13).intern()
                + fileName + decodeString(92, '\0',1).intern()).append(lineFeed);
        // When the file name matches no known type the call returns null, and the text null is
        // appended.
        writer.append( decodeString(140, '\0',14).intern() + URLConnection.guessContentTypeFromName(fileName))
                .append(lineFeed);
        writer.append( decodeString(154, '\0',33).intern()).append(lineFeed);
        writer.append(lineFeed);
        // Flushes before the raw byte copy; otherwise buffered header text would land after the
        // file bytes.
        writer.flush();
        FileInputStream inputStream ;
        try {
            inputStream = new FileInputStream(uploadFile);
            try {
                // Copies in 8192-byte chunks; a short read writes just bytesRead bytes, and -1
                // ends the loop.
                byte[] buffer = new byte[4096*2];
                int bytesRead ;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                writer.append(lineFeed);
                writer.flush();
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing file, propagates unchanged without a throws clause;
            // a failed close is only logged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes name, a decoded separator and value as one line into the body stream, not as a
     * connection request property.
     */
    public void addHeaderField(String name, String value) {
        writer.append( name + decodeString(187, '\u2a36',2).intern() + value)
                .append(decodeString(52, '\u3148', 2).intern());
        writer.flush();
    }

    /**
     * Must be called last: it closes the writer, so no part can be added afterwards.
     */
    public List<String> finish() {
        List<String> response;
        BufferedReader reader;
        String line;
        try {
            response = new ArrayList<>();
            writer.append(decodeString(52, '\u3148', 2).intern()).flush();
            // Ends the last part with a line feed, then writes the closing boundary with the same
            // decoded piece on both sides.
            writer.append(decodeString(50, '\u2c90',2).intern() + boundary + decodeString(50, '\u2c90',2).intern())
                    .append(decodeString(52, '\u3148', 2).intern());
            // Closing the writer also closes outputStream, completing the body before
            // getResponseCode sends and waits.
            writer.close();
            int responseCode=httpsURLConnection.getResponseCode();
            // 200 yields the body lines in order, 204 yields null rather than an empty list, and
            // any other code throws with the code at the end of the message; 500, for example, is
            // thrown, not returned.
            if(responseCode==HttpURLConnection.HTTP_OK){
                reader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream()));
                try {
                    while ((line = reader.readLine()) != null) {
                        response.add(line);
                    }
                    httpsURLConnection.disconnect();
                } finally {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            } else if(responseCode==HttpURLConnection.HTTP_NO_CONTENT){
                response=null;
            } else {
                throw new Exception(decodeString(189, '\u16d6',31).intern() + responseCode);
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        } finally {
            try {
                // In the normal path the stream already closed with the writer; this covers
                // earlier failures and only logs errors.
                outputStream.close();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
        return response;
    }

    /**
     * Builds an SSLContext whose trust managers accept only chains ending at the one certificate
     * loaded from assets; after logging any listed exception it returns null.
     */
    public SSLContext getSSLContext(Context context) {
        CertificateFactory cf;
        Certificate certificate;
        InputStream caInput = null;
        TrustManagerFactory tmf ;
        SSLContext sslContext = null;
        KeyStore keyStore = null;
        try {
            cf = CertificateFactory.getInstance(decodeString(220, '\0',5).intern());
            AssetManager mgr = context.getAssets();
            caInput = new BufferedInputStream(mgr.open(decodeString(225, '\u0d67',42).intern()));
            certificate = cf.generateCertificate(caInput);
            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store, so the asset certificate is its only
            // trusted entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(decodeString(267, '\u2a4c',3).intern(), certificate);
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            sslContext = SSLContext.getInstance(decodeString(270, '\uca97',3).intern());
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException | KeyManagementException ex) {
            LogUtil.printStackTrace(ex);
        }
        return sslContext;
    }

    /**
     * Decodes an obfuscated string from the cipher table.
     */
    private static String decodeString(int offset, char mask, int length) {
        int charIndex;
        try {
            // With rotationState at 0 the seed becomes 109 here and 7 on each step below; 7 is
            // odd, so the XOR branch decodes every character.
            rotationSeed = (rotationState + 109) % 128;
            char[] chars = new char[length];
            int index = 0;
            while (true) {
                // Returns once length characters are filled; a length of 0 returns an empty string
                // without reading the table.
                if ((index >= length ? (char) 1 : (char) 0) != 0) {
                    return new String(chars);
                }
                rotationSeed = (rotationState + 7) % 128;
                if ((rotationSeed % 2 == 0 ? (char) 0 : (char) 1) != 0) {
                    charIndex = offset + index;
                    long key = xorKey;
                    // Table char XOR (index times xorKey) XOR mask, cut to 16 bits; at index 0 the
                    // middle term is 0, so the first char is table char XOR mask.
                    chars[index] = (char) ((cipherChars[charIndex] ^ (index * key)) ^ mask);
                    ++index;
                } else {
                    chars[index] = (char) ((cipherChars[offset >> index] & (index % xorKey)) - mask);
                    index += 98;
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; callers write
        // throw before the call so the compiler treats the path as ending.
        throw (T) thrown;
    }

}
