// Stand-in for React Native's NoSuchKeyException (the React Native engine is not part of this build): a map has no
// value under the key asked for.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
    public NoSuchKeyException(String msg) {
        super(msg);
    }
}
