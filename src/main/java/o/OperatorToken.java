/*
 * A token that carries a getNbb operator and passes the fixed value 2 to its superclass
 * constructor.
 */
package o;

public class OperatorToken extends getIntOrNull {
    private final getNbb operator;

    public OperatorToken(getNbb operator) {
        super(2);
        // A null operator is rejected here, so getOperator never returns null.
        if (operator == null) {
            throw new IllegalArgumentException("Operator is unknown for token.");
        }
        this.operator = operator;
    }

    public getNbb getOperator() {
        return this.operator;
    }
}
