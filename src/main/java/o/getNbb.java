package o;

/**
 * An operator of the expression evaluator (exp4j's Operator) under its obfuscated name; only held
 * by OperatorToken, so it declares no members.
 */
public abstract class getNbb {
}
