/*
 * Adapts an IOCipher file to Android's MediaDataSource so media players can read it by random
 * access on API 23 and later. The constructor opens one RandomAccessFile with an encoded mode
 * string, readAt seeks and reads through it on every call, and close releases it.
 */
package net.dalnevex.client.android.iocipher.media.streamer;

import android.media.MediaDataSource;
import android.os.Build;

import androidx.annotation.RequiresApi;

import info.briletia.iocipher.File;
import info.briletia.iocipher.RandomAccessFile;

import codec.KeyMixer;

@RequiresApi(api = Build.VERSION_CODES.M)
public class IOCipherMediaDataSource extends MediaDataSource {

    private File file;
    private RandomAccessFile randomAccessFile;

    public IOCipherMediaDataSource(final File file) {

        this.file = file;
        randomAccessFile =
                new RandomAccessFile(file, decodeWithKey(new char[]{}, '\ub9ce', new char[]{},
                        new char[]{}, 649601277).intern());
    }

    @Override
    public int readAt(final long position, final byte[] buffer, final int offset, final int size) {

        // Positions up to and including the file length are read; any larger position returns -1
        // as end of data.
        if (position <= getSize()) {

            randomAccessFile.seek(position);
            // Data passes through a temporary array of the requested size before it is copied into
            // the caller's buffer at offset; the return value is the count the read reported.
            byte[] someData = new byte[size];
            final int bytesRead = randomAccessFile.read(someData, 0, size);
            System.arraycopy(someData, 0, buffer, offset, size);

            return bytesRead;
        }

        return -1;

    }

    @Override
    public long getSize() {

        // The length is read from the file on every call rather than cached.
        return file.length();
    }

    @Override
    public void close() {

        if (randomAccessFile != null) {

            randomAccessFile.close();
        }
    }

    // START Obfuscation Methods
    private static long keySeed;
    private static char mixKey;
    private static int keyConstant = 2001047071;

    // Decodes an encrypted string literal with a rolling key.
    private static String decodeWithKey(char[] keye, char key1, char[] encryptText, char[] initKey, int r) {

        char[] decryptText = new char[encryptText.length];
        char[] keyx1 = keye.clone();
        char[] keyx2 = initKey.clone();

        keyx1[0] = (char) (key1 ^ keyx1[0]);
        keyx2[2] = (char) (keyx2[2] + r);

        for (int i = 0; i < encryptText.length; i++) {

            KeyMixer.mix(keyx1, keyx2, i);

            decryptText[i] = (char) (encryptText[i] ^ keyx1[(i + 3) % 4] ^ keySeed ^ keyConstant ^ mixKey);

        }

        return new String(decryptText);
    }

    // END Obfuscation Methods
}
