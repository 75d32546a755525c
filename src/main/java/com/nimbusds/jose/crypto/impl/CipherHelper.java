/*
 * Creates a Cipher for a transformation by loading a class and a static factory method whose names
 * are decoded from the byte table. It then calls that method through reflection, with either the
 * transformation alone or the transformation and a Provider. Failures from the reflective call are
 * unwrapped to their cause and passed through rethrow, so checked exceptions escape without a
 * throws clause.
 */
package com.nimbusds.jose.crypto.impl;

import java.security.Provider;

import javax.crypto.Cipher;

/**
 * Provides helper methods for Java Cipher instances.
 */
public class CipherHelper {

    public static final int size;
    public static final byte[] table = { };
    static {
        size = 32;
    }

    /**
     * A null provider selects the one-argument lookup; otherwise the provider is passed as the
     * second argument.
     */
    public static Cipher getInstance(String transformation, Provider provider) {
        try {
            if (provider == null) {
                try {
                    Object[] parameters = new Object[] {transformation};
                    byte classStart = (byte) -table[10];
                    byte classKey = (byte) (table[14] - 1);
                    Class<?> cipherClass = Class.forName(decode(classStart, classKey, (byte) classKey));
                    byte methodStart = (byte) table[12];
                    byte methodKey = (byte) table[14];
                    return (Cipher) cipherClass.getMethod(decode(methodStart, methodKey, (byte) methodKey), String.class).invoke(null, parameters);
                } catch (Throwable e) {
                    // unwrap exceptions thrown by the reflectively invoked method
                    Throwable cause = e.getCause();
                    // A Throwable with no cause is rethrown unchanged.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            try {
                Object[] parameters = new Object[2];
                parameters[1] = provider;
                parameters[0] = transformation;
                byte classStart = (byte) -table[10];
                byte classKey = (byte) (table[14] - 1);
                Class<?> cipherClass = Class.forName(decode(classStart, classKey, (byte) classKey));
                byte methodStart = (byte) table[12];
                byte methodKey = (byte) table[14];
                return (Cipher) cipherClass.getMethod(decode(methodStart, methodKey, (byte) methodKey), String.class, Provider.class).invoke(null, parameters);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string constant from the byte table.
    private static String decode(int start, short seed, int lengthKey) {
        // A lengthKey of 1 gives 11 bytes and a lengthKey of 2 gives 3; larger values make a
        // negative size, and the array allocation throws.
        int length = 19 - lengthKey * 8;
        int index = start + 4;
        // The first byte comes from seed alone, e.g. seed 2 gives 106 - 6 = 100; each later byte
        // adds the next table entry minus 10 to the previous value.
        int value = 106 - seed * 3;
        byte[] data = CipherHelper.table;
        byte[] temp = new byte[length];
        int last = length - 1;
        int i;
        if (data == null) {
            value = index + value - 10;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            temp[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                // A hibyte of 0 maps each byte to the char with its unsigned value, with no
                // charset decoding.
                return new String(temp, 0);
            }
            index++;
            value = value + data[index] - 10;
            i = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
