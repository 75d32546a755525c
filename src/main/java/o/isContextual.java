package o;

public final class isContextual {
}
