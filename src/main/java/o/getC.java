/*
 * Abstract function holding a name and an arity; subclasses implement cancel, which receives the
 * arguments as a varargs array.
 */
package o;

/**
 * A named math function of the expression evaluator (exp4j's Function) under its obfuscated name:
 * built from a name and an argument count (one unless given), evaluated by cancel.
 */
public abstract class getC {
    protected final String name;
    protected final int numArguments;

    public getC(String name) {
        this(name, 1);
    }

    /**
     * numArguments is stored as given, with no range check.
     */
    public getC(String name, int numArguments) {
        this.name = name;
        this.numArguments = numArguments;
    }

    public abstract double cancel(double... args);
}
