/*
 * One static int and a lock object shared by all callers; the private constructor keeps the class
 * from being instantiated.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders: the static fields that their code
 * reads and writes, and the lock it holds while doing so. Holds no data and decodes nothing.
 */
public final class bindSessionToPostMessageService {
    public static final Object cancel = new Object();
    public static int asBinder;

    private bindSessionToPostMessageService() {
    }
}
