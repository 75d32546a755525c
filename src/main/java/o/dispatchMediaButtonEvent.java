/*
 * Converts an option's string value into a constant of the given enum type, throwing JCommander's
 * ParameterException when no constant matches; asBinder delegates to onTransact.
 */
package o;

import com.beust.jcommander.ParameterException;

public class dispatchMediaButtonEvent<T extends Enum<T>> implements setCaptioningEnabled {
    private final String optionName;
    private final Class<T> enumClass;

    @Override
    public Object asBinder(String str) {
        return this.onTransact(str);
    }

    public dispatchMediaButtonEvent(java.lang.String optionName, Class<T> enumClass) {
        this.optionName = optionName;
        this.enumClass = enumClass;
    }

    public T onTransact(String str) {
        try {
            return Enum.valueOf(enumClass, str);
        } catch(java.lang.IllegalArgumentException ex) {
            //check case
            try {
                // Retries in upper case, so "fast" matches a constant named FAST after the exact
                // spelling fails.
                return Enum.valueOf(enumClass, str.toUpperCase());
            } catch (java.lang.IllegalArgumentException ex2) {
                // EnumSet.allOf lists every constant in declaration order.
                throw new ParameterException("Invalid value for " + optionName + " parameter. Allowed values:" + java.util.EnumSet.allOf(enumClass));
            }
        } catch (java.lang.Exception ex) {
            // Other failures, such as a null string, which makes Enum.valueOf throw
            // NullPointerException, give the same message.
            throw new ParameterException("Invalid value for " + optionName + " parameter. Allowed values:" + java.util.EnumSet.allOf(enumClass));
        }
    }
}
