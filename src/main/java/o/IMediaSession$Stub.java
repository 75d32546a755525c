/*
 * Wraps one string token as a value object implementing removeQueueItem.asBinder, and both
 * asBinder and toString return that token. Equality and hashing depend only on the token, so two
 * instances with equal tokens, or both null, compare equal.
 */
package o;

public class IMediaSession$Stub
        implements removeQueueItem.asBinder
{

    public IMediaSession$Stub(String token)
    {
        this.token = token;
    }

    public String asBinder()
    {
        return token;
    }

    public String toString()
    {
        return token;
    }


    public int hashCode() {
        // A null token hashes to 31, which fits equals treating two null tokens as equal.
        return 31 + (token == null ? 0 : token.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IMediaSession$Stub other = (IMediaSession$Stub) obj;
        if (token == null) {
            if (other.token != null)
                return false;
        } else if (!token.equals(other.token))
            return false;
        return true;
    }

    private String token;
}
