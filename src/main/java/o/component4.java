package o;

public final class component4 extends ColorKt {
    protected component4(String literal) {
        super(literal);
    }

    // True when the literal starts or ends with a dash.
    protected static boolean onTransact(String literal) {
        // Checked first because charAt(0) on an empty literal would throw
        // StringIndexOutOfBoundsException.
        if (literal.isEmpty()) {
            return false;
        }
        if (literal.charAt(0) == '-') {
            return true;
        }
        if (literal.charAt(literal.length() - 1) == '-') {
            return true;
        }
        return false;
    }
}
