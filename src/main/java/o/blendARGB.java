/*
 * Abstract base that stores a name and an int at construction; subclasses decide the address list
 * and the usability answer.
 */
package o;

import java.util.List;

/**
 * Base of a named entry (CnxComBaseApp$1) that gives a list of host addresses and says whether it is usable.
 * Subclasses supply both answers.
 */
public abstract class blendARGB {

    protected final String name;
    protected final int value;

    protected blendARGB(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public abstract List<String> asInterface();

    public abstract boolean onTransact();
}
