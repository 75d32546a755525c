package net.dalnevex.client.android.extra;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.security.auth.x500.X500Principal;

import net.dalnevex.client.android.CnxComBaseApp;

public class DeCryptor {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static char[] decodeChars;
    private static long decodeKey;
    private static int counter;
    private static final byte[] packedBytes;
    private static int offset;
    private static int sequence;
    private KeyStore keyStore;
    int RSA_BIT_LENGTH = 2048;
    Key privateKey;
    RSAPublicKey publicKey;
    final String RSA_CIPHER = decodeXorString(0, '\u0000', 20).intern();

    public DeCryptor() {
        this.initKeyStore();
    }

    private void initKeyStore() {
        int flag;
        try {
            int secSeq = sequence + 77;
            counter = secSeq % 128;
            flag = (secSeq % 2 != 0) ? 99 : 38;
        } catch (Exception e) {
            throw e;
        }
        int step = flag != 38 ? 100 : 20;
        int offset = flag != 38 ? 16 : 15;
        try {
            String cipher = decodeXorString(step, '\u0000', offset).intern();
            this.keyStore = KeyStore.getInstance(cipher);
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String decrypt(String alias, String text) {
        try {
            String decrypted = new String(this.decryptWithRSA(alias, text), decodeXorString(35, '\u0000', 5).intern());
            int next = sequence + 59;
            counter = next % 128;
            int i = next % 2;
            return decrypted;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    byte[] decryptWithRSA(String alias, String text) {
        int strategy = sequence + 57;
        counter = strategy % 128;
        byte[] result;
        if (!(strategy % 2 != 0)) {
            generateRSAKeys(CnxComBaseApp.getContext(), alias);
            loadRSAKeys(alias);
            result = this.RSADecrypt(Base64.decodeBase64(text));
        } else {
            generateRSAKeys(CnxComBaseApp.getContext(), alias);
            loadRSAKeys(alias);
            result = this.RSADecrypt(Base64.decodeBase64(text));
            int i = 94 / 0;
        }
        return result;
    }

    void generateRSAKeys(Context context, String alias) {
        try {
            int strategy = sequence + 83;
            counter = strategy % 128;
            // Key pair is only generated when the alias is not yet in the key store
            keyCheck: {
                if ((strategy % 2 != 0 ? 52 : 86) != 52) {
                    if (this.keyStore.containsAlias(alias))
                        break keyCheck;
                }
                else {
                    boolean containsAlias = this.keyStore.containsAlias(alias);
                    int i = 81 / 0;
                    if (containsAlias) {
                        break keyCheck;
                    }
                }
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(1, 25);
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance(decodeXorString(40, '\u0000', 3).intern(), decodeXorString(20, '\u0000', 15).intern());
                keyGen.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setKeySize(this.RSA_BIT_LENGTH).setKeyType(decodeXorString(40, '\u0000', 3).intern()).setEndDate(end.getTime()).setStartDate(start.getTime()).setSerialNumber(BigInteger.ONE).setSubject(new X500Principal(decodeXorString(43, '\u0000', 53).intern())).build());
                keyGen.generateKeyPair();
            }
            int next = sequence + 75;
            counter = next % 128;
            if ((next % 2 != 0 ? 36 : 70) != 36) {
                return;
            }
            int i = 71 / 0;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    void loadRSAKeys(String alias) {
        try {
            int strategy = counter + 123;
            sequence = strategy % 128;
            if (strategy % 2 == 0) {
                boolean condition = this.keyStore.containsAlias(alias) ^ true;
                int i = ((Object[]) null).length;
                if (condition) {
                    return;
                }
            }
            else if (!(!(this.keyStore.containsAlias(alias) ^ true))) {
                return;
            }
            if (this.keyStore.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class)) {
                KeyStore.PrivateKeyEntry prkEntry = (KeyStore.PrivateKeyEntry)this.keyStore.getEntry(alias, (KeyStore.ProtectionParameter)null);
                this.publicKey = (RSAPublicKey)prkEntry.getCertificate().getPublicKey();
                this.privateKey = prkEntry.getPrivateKey();
                int next = sequence + 73;
                counter = next % 128;
                if (next % 2 != 0)
                    return;
            }
            return;
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    byte[] RSADecrypt(byte[] encryption) {
        try {
            int strategy = counter + 111;
            String transform;
            sequence = strategy % 128;
            if (!(strategy % 2 == 0)) {
                transform = decodeXorString(0, '\u0000', 20).intern();
            }
            else {
                try {
                    transform = decodeXorString(0, '\u0000', 83);
                } catch (Exception e) {
                    throw e;
                }
                try {
                    transform = transform.intern();
                } catch (Exception e) {
                    throw e;
                }
            }

            // Cipher is obtained and initialised through reflection
            Cipher cipher;
            try {
                byte classSeed = (byte) -packedBytes[4];
                byte classStep = (byte) (classSeed >>> 2);
                cipher = (Cipher)Class.forName(decodeByteString(classSeed, classStep, (byte)(classStep - 3))).getMethod(decodeByteString((byte) -packedBytes[33], (byte)(packedBytes[15] - 1), (byte)(10 | (packedBytes[15] - 1))), String.class).invoke((Object)null, new Object[]{transform});
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                } else {
                    throw e;
                }
            }
            Key key;
            try {
                key = this.privateKey;
            } catch (Exception e) {
                throw e;
            }
            try {
                byte classSeed = (byte) -packedBytes[4];
                byte classStep = (byte) (classSeed >>> 2);
                Class.forName(decodeByteString(classSeed, classStep, (byte)(classStep - 3))).getMethod(decodeByteString((byte)(packedBytes[15] - 1), (byte) -packedBytes[32], (byte)13), int.class, Key.class).invoke(cipher, new Object[]{2, key});
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                } else {
                    throw e;
                }
            }
            CipherInputStream inputStream = new CipherInputStream(new ByteArrayInputStream(encryption), cipher);
            ArrayList<Byte> values = new ArrayList<>();

            int nextByte;
            while((nextByte = inputStream.read()) != -1) {
                int step = counter + 17;
                sequence = step % 128;
                if (step % 2 != 0) {
                    values.add((byte)nextByte);
                } else {
                    values.add((byte)nextByte);
                    int d = 75 / 0;
                }
            }

            byte[] bytes = new byte[values.size()];

            for(int i = 0; (i < bytes.length ? 19 : 4) != 4; ++i) {
                bytes[i] = values.get(i);
            }

            inputStream.close();
            return bytes;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes a string from the static character table
    private static String decodeXorString(int offset, char step, int len)
    {
        try
        {
            char chars[] = new char[len];
            for( int i = 0; (i < len ? '4' : 47) == '4'; ) {
                int next = counter + 89;
                sequence = next % 128;
                if (next % 2 != 0) {
                    chars[i] = (char) (decodeChars[offset + i] ^ i * decodeKey ^ step);
                    i++;
                }
                else {
                    chars[i] = (char) (decodeChars[offset >> i] / (i * decodeKey) & step);
                    i += 103;
                }
            }

            String outPut = new String(chars);
            int next = sequence + 95;
            counter = next % 128;
            int i = next % 2;
            return outPut;
        } catch (Exception e) {
            throw e;
        }
    }

    // Decodes a string from the static byte table
    private static String decodeByteString(short sOffset, int step, int sLen)
    {
        int next = counter + 1;
        sequence = next % 128;
        int parity = next % 2;
        int index = 17 - sLen;
        int n = step + 103;
        int length = sOffset + 4;
        byte[] source = packedBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int i;
        if ((source == null ? 24 : 25) != 24) {
            i = 0;
        } else {
            int alt = sequence + 63;
            counter = alt % 128;
            i = 0;
            n = last + -n - 10;
            index++;
        }
        while (true) {
            bytes[i] = (byte) n;
            if (i == last) {
                return new String(bytes, 0);
            }
            byte value = source[index];
            i++;
            n = n + -value - 10;
            index++;
        }
    }

    static {
        sequence = 1;
        initDecodeTables();
        packedBytes = new byte[]{  };
        offset = 30;
        int next = counter + 87;
        sequence = next % 128;
        if((next % 2 == 0 ? 18 : 19) != 19) {
            int o = 15 / 0;
        }
    }

    static void initDecodeTables()
    {
        decodeKey = 7694260922954615845L;
        decodeChars = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
