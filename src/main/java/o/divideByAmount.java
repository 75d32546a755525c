package o;

/**
 * The single "no value" result (Kotlin's Unit under the name the code uses).
 */
public final class divideByAmount {
    public static final divideByAmount asInterface = new divideByAmount();

    private divideByAmount() {
    }
}
