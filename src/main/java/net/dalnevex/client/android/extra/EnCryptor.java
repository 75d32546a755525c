package net.dalnevex.client.android.extra;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import net.dalnevex.client.android.CnxComBaseApp;

import util.GridCipher;

public class EnCryptor {
    KeyStore mStore;
    RSAPrivateKey privateKey;
    RSAPublicKey publicKey;
    final String RSA_CIPHER = decodeString(new char[]{}, 20, (byte) 115).intern();
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    int RSA_BIT_LENGTH = 2048;
    private static int dataLimit;
    private static int seedA = 1;
    private static final byte[] dataBytes;
    private static int seedB;
    private static char[] charTable;
    private static char tableKey;

    public EnCryptor() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        loadKeyStore();
    }

    public String encrypt(String kloc, String pd) {
        int i = seedA + 97;
        seedB = i % 128;
        String encoded;
        if ((i % 2 != 0 ? 82 : 8) != 82) {
            encoded = Base64.encodeBase64String(encryptTextWithRSA(kloc, pd));
        } else {
            encoded = Base64.encodeBase64String(encryptTextWithRSA(kloc, pd));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = seedB + 87;
        seedA = i1 % 128;
        int i2 = i1 % 2;
        return encoded;
    }

    byte[] encryptTextWithRSA(String kloc, String input) {
        try {
            int i = seedB + 103;
            seedA = i % 128;
            int i1 = i % 2;
            generateRSAKeys(CnxComBaseApp.getContext(), kloc);
            loadRSAKeys(kloc);
            byte[] cipherInfo = RSAEncrypt(input.getBytes(decodeString(new char[]{}, 5,
                    (byte) 88).intern()));
            int i2 = seedA + 3;
            seedB = i2 % 128;
            int i3 = i2 % 2;
            return cipherInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        int i = seedB + 69;
        seedA = i % 128;
        mStore = KeyStore.getInstance(((i % 2 == 0 ? 0 : 1) != 1
                ? decodeString(new char[]{}, 78, (byte) 38)
                : decodeString(new char[]{}, 15, (byte) 108)).intern());
        mStore.load(null);
    }

    void generateRSAKeys(Context context, String kloc) {
        try {
            int i = seedB + 103;
            seedA = i % 128;
            int i1 = i % 2;
            boolean containsAlias = mStore.containsAlias(kloc);
            int i2 = 0;
            if (!containsAlias) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(1, 25);
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(decodeString(new char[]{}, 3,
                        (byte) 54).intern(),
                        decodeString(new char[]{}, 15, (byte) 108).intern());
                kpg.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(kloc).setKeySize(RSA_BIT_LENGTH)
                        .setKeyType(decodeString(new char[]{}, 3, (byte) 54).intern())
                        .setEndDate(end.getTime()).setStartDate(start.getTime())
                        .setSerialNumber(BigInteger.ONE)
                        .setSubject(new X500Principal(decodeString(new char[]{}, 53, (byte) 48).intern())).build());
                kpg.generateKeyPair();
                int i3 = seedB + 45;
                seedA = i3 % 128;
                if (i3 % 2 == 0) {}
            }
            int i3 = seedB + 69;
            seedA = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                try {
                    ((EnCryptor) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void loadRSAKeys(String kloc) {
        try {
            boolean containsAlias = mStore.containsAlias(kloc);
            int i = 0;
            if ((containsAlias ? 0 : 1) != 1) {
                int i1 = seedA + 81;
                seedB = i1 % 128;
                int i2 = i1 % 2;
                if ((!mStore.entryInstanceOf(kloc, KeyStore.PrivateKeyEntry.class) ? 1 : i) == 0) {
                    publicKey = (RSAPublicKey) ((KeyStore.PrivateKeyEntry) mStore.getEntry(kloc, null)).getCertificate()
                            .getPublicKey();
                }
            }
            int i1 = seedA + 71;
            seedB = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    byte[] RSAEncrypt(byte[] bytesToEncrypt) {
        try {
            int i = seedA + 53;
            seedB = i % 128;
            int i1 = i % 2;
            String transformation = decodeString(new char[]{}, 20,
                    (byte) 115).intern();
            int i2 = seedA + 35;
            seedB = i2 % 128;
            int i3 = i2 % 2;
            Cipher cipher;
            try {
                Object[] args = {transformation};
                cipher = (Cipher) Class.forName(decodeKey((byte) (dataBytes[17] - 1), (byte) dataBytes[16], (byte) dataBytes[4]))
                        .getMethod(decodeKey((byte) (dataBytes[32] + 1), (byte) dataBytes[32], (byte) dataBytes[33]), String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RSAPublicKey publicKey = this.publicKey;
            try {
                Object[] args = new Object[2];
                args[1] = publicKey;
                args[0] = 1;
                Class<?> cipherClass = Class.forName(decodeKey((byte) (dataBytes[17] - 1), (byte) dataBytes[16], (byte) dataBytes[4]));
                byte first = (byte) dataBytes[17];
                byte second = (byte) dataBytes[15];
                cipherClass.getMethod(decodeKey(first, second, (byte) (second + 1)), int.class, Key.class).invoke(cipher, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(bytesToEncrypt);
            cipherOutputStream.close();
            byte[] encrypted = outputStream.toByteArray();
            int i4 = seedB + 117;
            seedA = i4 % 128;
            if ((i4 % 2 == 0 ? 83 : 68) != 83) {
                return encrypted;
            }
            try {
                int length = ((Object[]) null).length;
                return encrypted;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string by looking up character pairs in the character grid.
    private static String decodeString(char[] data, int seed, byte n) {
        try {
            char[] table = charTable;
            char key = tableKey;
            char[] out = new char[seed];
            if ((seed % 2 != 0 ? 1 : 0) == 1) {
                seed--;
                out[seed] = (char) (data[seed] - n);
            }
            if (seed > 1) {
                int pos = 0;
                while (pos < seed) {
                    Exception e;
                    try {
                        int i2 = seedB + 63;
                        seedA = i2 % 128;
                        int i3 = i2 % 2;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    char first = data[pos];
                    int next = pos + 1;
                    char second = data[next];
                    if (first == second) {
                        int i3 = seedB + 73;
                        seedA = i3 % 128;
                        int i4 = i3 % 2;
                        out[pos] = (char) (first - n);
                        out[next] = (char) (second - n);
                    } else {
                        int firstRow = GridCipher.rowOf(first, key);
                        int firstColumn = GridCipher.columnOf(first, key);
                        int secondRow = GridCipher.rowOf(second, key);
                        int secondColumn = GridCipher.columnOf(second, key);
                        if ((firstColumn == secondColumn ? 1 : 0) != 0) {
                            int i7 = seedA + 95;
                            seedB = i7 % 128;
                            int i8 = i7 % 2;
                            try {
                                int shiftedFirstRow = GridCipher.step(firstRow, key);
                                int shiftedSecondRow = GridCipher.step(secondRow, key);
                                int firstIndex = GridCipher.cellIndex(shiftedFirstRow, firstColumn, key);
                                int secondIndex = GridCipher.cellIndex(shiftedSecondRow, secondColumn, key);
                                out[pos] = table[firstIndex];
                                out[next] = table[secondIndex];
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = GridCipher.step(firstColumn, key);
                            int shiftedSecondColumn = GridCipher.step(secondColumn, key);
                            int firstIndex = GridCipher.cellIndex(firstRow, shiftedFirstColumn, key);
                            int secondIndex = GridCipher.cellIndex(secondRow, shiftedSecondColumn, key);
                            out[pos] = table[firstIndex];
                            out[next] = table[secondIndex];
                        } else {
                            int firstIndex = GridCipher.cellIndex(firstRow, secondColumn, key);
                            int secondIndex = GridCipher.cellIndex(secondRow, firstColumn, key);
                            out[pos] = table[firstIndex];
                            out[next] = table[secondIndex];
                        }
                    }
                    pos += 2;
                    int i3 = seedB + 73;
                    seedA = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a name from a run of the key bytes, each byte adding a delta to the previous value.
    private static String decodeKey(int i, byte b, byte b2) {
        int i1 = seedB + 121;
        seedA = i1 % 128;
        byte[] result;
        done: {
            int value;
            int sourceIndex;
            byte[] source;
            int length;
            int index;
            int delta;
            seeded: {
                int first;
                if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                    value = b2 + 90;
                    int initial = i + 50;
                    source = dataBytes;
                    sourceIndex = b + 18;
                    result = new byte[value];
                    if ((source == null ? 25 : 34) == 25) {
                        index = 1;
                        delta = sourceIndex;
                        length = value;
                        break seeded;
                    }
                    length = value;
                    value = initial;
                    first = 1;
                } else {
                    value = b2 + 4;
                    int initial = 106 - i;
                    source = dataBytes;
                    sourceIndex = b + 4;
                    result = new byte[value];
                    if ((source == null ? 74 : 89) != 89) {
                        index = 0;
                        delta = sourceIndex;
                        length = value;
                        break seeded;
                    }
                    length = value;
                    value = initial;
                    first = 0;
                }
                sourceIndex++;
                index = first + 1;
                result[first] = (byte) value;
                if (index == length) {
                    break done;
                }
                delta = source[sourceIndex];
            }
            while (true) {
                value = value + delta - 10;
                int i7 = seedB + 31;
                seedA = i7 % 128;
                int i8 = i7 % 2;
                int current = index;
                sourceIndex++;
                index = current + 1;
                result[current] = (byte) value;
                if (index == length) {
                    break;
                }
                delta = source[sourceIndex];
            }
        }
        return new String(result, 0);
    }

    static void initCharTable() {
        charTable = new char[]{};
        tableKey = '\u0006';
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        initCharTable();
        dataBytes = new byte[]{};
        dataLimit = 150;
        int i = seedA + 99;
        seedB = i % 128;
        int i1 = i % 2;
    }
}
