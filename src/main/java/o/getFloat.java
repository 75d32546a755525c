package o;

public final class getFloat
{
    private final measureContentWidth value;

    getFloat(measureContentWidth source)
        {
        value = initTitle.asInterface(source);
        }

    public final measureContentWidth cancel()
        {
        return value;
        }
}
