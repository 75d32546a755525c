/*
 * Serves one IOCipher file to local players over HTTP on the loopback interface. The constructor
 * opens a server socket on a free port, starts an accept loop on the shared thread pool, and
 * returns a URI that holds the port, a random token and the file path. Each connection whose first
 * read contains the token gets a header with the MIME type and file length, then the whole file in
 * buffer-sized chunks. The loop ends only once destroy closes the server socket.
 */
package net.dalnevex.client.android.iocipher.media.streamer;

import android.net.Uri;
import android.util.Log;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileInputStream;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.utils.LogUtil;

import codec.CharCipher;

public class HttpMediaStreamer {

    private static final String TAG = HttpMediaStreamer.class.getSimpleName();

    private Uri uri;
    /**
     * Shared by the accept loop and destroy; closing it is the only way to stop the serving
     * thread.
     */
    private ServerSocket serverSocket;

    public HttpMediaStreamer(final File fileStream,
                             final String mimeType) {

        this.uri = create(fileStream, mimeType);
    }

    public Uri getUri() {
        return this.uri;
    }

    /**
     * Closing makes the blocked accept throw, and the loop then sees isClosed and exits; errors
     * from close are ignored.
     */
    public void destroy() {
        if (serverSocket != null)
            try {
                serverSocket.close();
            } catch (final Exception e) {

                //ignore
            }
    }

    private Uri create(final File fileStream,
                       final String mimeType) {

        // Any earlier listener is closed first, so an instance keeps at most one open server
        // socket.
        if (serverSocket != null)
            try {
                serverSocket.close();
            } catch (final Exception e) {

                //ignore
            }

        try {
            // Port 0 picks a free ephemeral port, backlog 0 means the default, and the socket
            // binds only to loopback.
            serverSocket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
            // The token sits in the URL path; a connection whose first read lacks it is closed
            // without a response.
            final String token = UUID.randomUUID().toString();
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    // Connections are handled one at a time on this thread, so the next accept
                    // waits until the current transfer ends.
                    while (true) {

                        Socket accept = null;
                        try {

                            accept = serverSocket.accept();

                            final byte[] chunk = new byte[AppManager.BUFFER_SIZE];

                            final InputStream inputStream = accept.getInputStream();
                            StringBuilder header = new StringBuilder();
                            // Only a single read is made, so the token check sees just what that
                            // read returned, up to BUFFER_SIZE bytes.
                            inputStream.read(chunk);
                            String str = new String(chunk);
                            header.append(str);
                            if (!str.contains("/" + token + "/")) {
                                accept.close();
                                continue;
                            }

                            // The header is built from encoded literals: a leading part, a part
                            // wrapping the MIME type, and a part wrapping the file length, written
                            // before the body.
                            final String leadingSegment = decodeChars(new char[]{}).intern();

                            final String mimeTypeSegment = decodeChars(new char[]{}).intern() + mimeType +
                                    decodeChars(new char[]{}).intern();

                            final String lengthSegment = decodeChars(new char[]{}).intern() +
                                    fileStream.length() + decodeChars(new char[]{}).intern();

                            Log.d(TAG, decodeChars(new char[]{}).intern() +
                                    fileStream.length());

                            final BufferedOutputStream bos = new BufferedOutputStream(accept.getOutputStream());
                            bos.write((leadingSegment + mimeTypeSegment + lengthSegment).getBytes());

                            // The body is read through IOCipher's stream and reuses the same chunk
                            // buffer that held the request.
                            final FileInputStream iocFileInputStream = new FileInputStream(fileStream);

                            int bytesRead;
                            int current = 0;
                            while ((bytesRead = iocFileInputStream.read(chunk)) != -1) {

                                bos.write(chunk, 0, bytesRead);
                                current += bytesRead;

                                Log.d(TAG, decodeChars(new char[]{}).intern() + current);
                            }

                            iocFileInputStream.close();
                            bos.flush();
                            bos.close();

                            accept.close();

                        } catch (final Exception ex) {
                            LogUtil.printStackTrace(ex);

                            // only a closed server socket ends serving; a failed connection is closed and the next one is served
                            if (serverSocket.isClosed()) {
                                break;
                            }
                            // The failed connection is closed and its close error ignored, so the
                            // loop goes on to the next accept.
                            try {
                                if (accept != null) {
                                    accept.close();
                                }
                            } catch (final Exception e) {

                                //ignore
                            }
                        }
                    }
                }

            });

            // The path is appended straight after the token; port 40123, token t and path /a/b.mp4
            // give a URI ending 40123/t/a/b.mp4, which contains the /t/ the loop checks for.
            return Uri.parse(decodeString(127, new byte[]{}, null, null).intern() +
                    serverSocket.getLocalPort() + "/" + token + fileStream.getAbsolutePath());

        } catch (final Exception ex) {

            // Setup failures reach the constructor's caller unchanged and without a throws clause.
            throw rethrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is erased at runtime, so the original exception is thrown as is; the RuntimeException
        // return type lets callers write throw rethrow(ex).
        throw (T) thrown;
    }

    // START Obfuscation Methods
    static {
        // Runs when the class loads, so the fields below are set before any decoding.
        HttpMediaStreamer.initStatics();
    }

    private static int keyOffset;
    private static boolean useKeyTable;
    private static char[] keyTable;
    private static boolean keyPresent;

    /**
     * useKeyTable is set to true, so decodeString takes its byteKey branch.
     */
    static void initStatics() {
        keyOffset = 0xBB;
        keyPresent = true;
        useKeyTable = true;
        keyTable = new char[]{};
    }

    // Decrypts the array, then unmasks everything after the first four chars.
    private static String decodeChars(char[] keyChars) {

        keyChars = CharCipher.decrypt(3399899971281275749L, keyChars);

        // The first four decrypted chars form a repeating key, and each later char is also XORed
        // with its offset from index 4 times the constant, truncated to char. A result shorter
        // than four chars makes the String constructor throw.
        for (int arrLength = 4; arrLength < keyChars.length; arrLength++) {
            keyChars[arrLength] = (char) (keyChars[arrLength] ^ keyChars[arrLength % 4] ^ (arrLength - 4) * 3399899971281275749L);
        }

        return new String(keyChars, 4, keyChars.length - 4);
    }

    // Maps the given indices in reverse order through the lookup table.
    private static String decodeString(int keyOffset,
                                       byte[] byteKey,
                                       int[] keyLookup,
                                       char[] charKey) {

        char[] tempKeyTable = keyTable;
        // The parameter keyOffset shadows the static field: the argument shifts the table index,
        // while the static value read here is subtracted from each looked-up char.
        int tempKeyOffset = HttpMediaStreamer.keyOffset;
        char[] dBytes;
        if (useKeyTable) {

            // Output position i takes input position length-1-i; an empty key array gives an empty
            // string.
            dBytes = new char[byteKey.length];
            for (int i = 0; i < byteKey.length; i++) {

                dBytes[i] = (char) (tempKeyTable[byteKey[(byteKey.length - 1) - i] + keyOffset] - tempKeyOffset);
            }
        } else if (keyPresent) {

            dBytes = new char[charKey.length];
            for (int i = 0; i < charKey.length; i++) {

                dBytes[i] = (char) (tempKeyTable[charKey[(charKey.length - 1) - i] - keyOffset] - tempKeyOffset);
            }
        } else {

            dBytes = new char[keyLookup.length];
            for (int i = 0; i < keyLookup.length; i++) {

                dBytes[i] = (char) (tempKeyTable[keyLookup[(keyLookup.length - 1) - i] - keyOffset] - tempKeyOffset);
            }
        }
        return new String(dBytes);
    }
    // END Obfuscation Methods
}
