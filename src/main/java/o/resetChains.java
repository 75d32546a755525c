package o;

/**
 * Base class of ChainHead; the code calls none of its members.
 */
public class resetChains {
}
