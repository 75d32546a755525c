/*
 * Holds a getC returned by asInterface and passes the fixed value 3 to the superclass constructor.
 */
package o;

public class getFloatOrNull extends getIntOrNull {

    private final getC function;


    public getFloatOrNull(getC function) {
        super(3);
        this.function = function;
    }


    public getC asInterface()
        {
        return function;
        }


}
