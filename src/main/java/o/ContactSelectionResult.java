package o;

/**
 * The outcome of picking a contact to send money to.
 */
public class ContactSelectionResult {
    /** How the receiver was picked. Its values are not named anywhere in the project's code. */
    public enum Option {
    }
}
