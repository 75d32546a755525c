/*
 * Abstract base whose string form is its name, followed by a description from its details in
 * parentheses.
 */
package o;

public abstract class CLObject {
    private String name;
    private putValue details;

    public String toString() {
        String description = describe();
        // A name "x" with description "y" gives "x (y)"; an empty description gives just "x".
        if (description.length() > 0) {
            return this.name + " (" + description + ")";
        }
        return this.name;
    }

    /**
     * Relies on getDetails(), so a subclass overriding it changes the description.
     */
    public String describe() {
        return getDetails().asInterface();
    }

    public putValue getDetails() {
        return this.details;
    }
}
