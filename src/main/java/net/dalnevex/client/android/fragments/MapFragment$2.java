/*
 * Handles GoogleApiClient connect and suspend callbacks for the enclosing MapFragment by logging a
 * pair of strings produced by decryptString. Every method here reads and advances the static
 * counters nextState and lastState, reduced modulo 128, and the parity of a counter sum picks each
 * branch. Because these counters are static, each call's branch depends on earlier calls made
 * through any instance.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

import net.dalnevex.client.android.utils.LogUtil;

import decoding.CharCipher;

class MapFragment$2 implements GoogleApiClient.ConnectionCallbacks
{
    private static int nextState = 1;
    private static int lastState;
    final MapFragment mapFragment;
    private static long decodeKey;

    // Decodes an obfuscated string constant; the first four decoded chars are only key material.
    private static String decryptString(final char[] charArray) {
        // lastState is not written inside the loop, so every pass takes the same branch; an even
        // lastState gives an odd sum and the XOR branch.
        final int onConnected = MapFragment$2.lastState + 65;
        MapFragment$2.nextState = onConnected % 128;
        final int n = onConnected % 2;
        final char[] decoded = CharCipher.decode(MapFragment$2.decodeKey, charArray);
        int i = 4;
        while (i < decoded.length) {
            final int onConnected2 = MapFragment$2.lastState + 99;
            MapFragment$2.nextState = onConnected2 % 128;
            if (onConnected2 % 2 != 0) {
                // Index i % 4 cycles through the four leading chars, and at i = 4 the product is
                // 0, so only decoded[0] is mixed into that char.
                decoded[i] = (char)(decoded[i] ^ decoded[i % 4] ^ (i - 4) * MapFragment$2.decodeKey);
                i++;
            }
            else {
                final int n4 = i / 2;
                decoded[i] = (char)((decoded[i] & decoded[i * 2]) ^ (n4 + MapFragment$2.decodeKey));
                i += 67;
            }
        }
        return new String(decoded, 4, decoded.length - 4);
    }
    
    static {
        MapFragment$2.decodeKey = -381825041463466369L;
    }
    
    @Override
    public void onConnectionSuspended(final int n) {
        final int onConnected = MapFragment$2.nextState + 87;
        MapFragment$2.lastState = onConnected % 128;
        final int parity = onConnected % 2;
        LogUtil.logD(decryptString(new char[0]).intern(), decryptString(new char[0]).intern());
        // This parity equals the parity of nextState on entry, because 87 + 113 = 200 and reducing
        // modulo 128 keeps parity; from the initial nextState 1, lastState becomes 88 and
        // resumedState 201, so the if is skipped.
        final int resumedState = MapFragment$2.lastState + 113;
        MapFragment$2.nextState = resumedState % 128;
        if (resumedState % 2 == 0) {
            // Always throws NullPointerException
            ((MapFragment$2) null).superHashCode();
        }
    }
    
    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        // With the initial nextState 1, n is 70, which is even, so only the else logging runs.
        final int n = 69 + MapFragment$2.nextState;
        MapFragment$2.lastState = n % 128;
        if (n % 2 != 0) {
            LogUtil.logD(decryptString(new char[0]).intern(), decryptString(new char[0]).intern());
            // Always throws ArithmeticException
            final int crash = 7 / 0;
        }
        else {
            LogUtil.logD(decryptString(new char[0]).intern(), decryptString(new char[0]).intern());
        }
    }
    
    MapFragment$2(final MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
