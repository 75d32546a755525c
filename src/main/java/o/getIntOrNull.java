/*
 * Abstract token storing an int kind fixed at construction; subclasses pass their own value to the
 * protected constructor.
 */
package o;

/**
 * A token of the expression evaluator (exp4j's Token) under its obfuscated name: holds its kind
 * (2 operator, 3 function, 4 opening parenthesis), given by the subclass.
 */
public abstract class getIntOrNull {
    protected final int type;

    protected getIntOrNull(int type) {
        this.type = type;
    }
}
