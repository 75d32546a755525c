/*
 * Reports true only for a null or empty string; any other string, even whitespace, gives false.
 */
package o;

public class IMediaSession$Stub$Proxy {

    public static boolean onTransact(String text)
    {
        if ((text == null) || ("".equals(text)))
        {
            return true;
        }
        return false;
    }
}
