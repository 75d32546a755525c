// Stand-in (stubs/) for the encrypted store's errno exception.
package info.briletia.libcore.io;

public class ErrnoException extends Exception {
    public ErrnoException(String functionName, Throwable cause) {
        super(functionName + " failed", cause);
    }
}
