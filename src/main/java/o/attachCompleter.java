package o;

/**
 * Base class of CallbackToFutureAdapter.SafeFuture; the code calls none of its members.
 */
public class attachCompleter {
}
