/*
 * Maps short function names to shared instances of getC. Each instance is an anonymous subclass
 * whose cancel applies one java.lang.Math routine to its double arguments. The static initializer
 * fills a 21-slot array once, when the class loads, and cancel(String) returns the matching slot,
 * so every caller asking for a given name gets the same object. Slot numbers do not follow the
 * initializer's order, and the lookup hard-codes each name's index, so the two must be edited
 * together. Names are matched exactly and case-sensitively, and an unrecognized name yields null.
 */
package o;

/**
 * Table of named math functions, looked up by name.
 */

public class getFlRoot
{

    /**
     * Indexed by fixed slots 0 to 20. The initializer assigns every slot, so none is null once
     * class initialization finishes.
     */
    private static final getC[] functions = new getC[21];
    static
        {
        functions[0] = new getC("sin") {
            public double cancel(double... values)
                {
                // Each one-argument entry reads only values[0]. Extra arguments are ignored, and
                // an empty array throws ArrayIndexOutOfBoundsException. The trigonometric entries
                // take radians.
                return Math.sin(values[0]);
                }
            };
        functions[1] = new getC("cos") {
            public double cancel(double... values)
                {
                return Math.cos(values[0]);
                }
            };
        functions[2] = new getC("tan") {
            public double cancel(double... values)
                {
                return Math.tan(values[0]);
                }
            };
        functions[3] = new getC("log") {
            public double cancel(double... args)
                {
                // Natural logarithm: zero gives negative infinity and a negative input gives NaN.
                return Math.log(args[0]);
                }
            };
        functions[20] = new getC("log2") {
            public double cancel(double... args)
                {
                // Base-2 log by change of base, for example 8 gives ln 8 / ln 2 ≈ 2.0794 / 0.6931
                // = 3.
                return Math.log(args[0]) / Math.log(2);
                }
            };
        functions[19] = new getC("log10") {
            public double cancel(double... args)
                {
                return Math.log10(args[0]);
                }
            };
        functions[4] = new getC("") {
            public double cancel(double... args)
                {
                // Computes ln(1 + x), which keeps precision for x near zero, where adding 1 first
                // would lose digits.
                return Math.log1p(args[0]);
                }
            };
        functions[5] = new getC("abs") {
            public double cancel(double... args)
                {
                return Math.abs(args[0]);
                }
            };
        functions[6] = new getC("acos") {
            public double cancel(double... args)
                {
                return Math.acos(args[0]);
                }
            };
        functions[7] = new getC("asin") {
            public double cancel(double... args)
                {
                return Math.asin(args[0]);
                }
            };
        functions[8] = new getC("atan") {
            public double cancel(double... args)
                {
                return Math.atan(args[0]);
                }
            };
        functions[9] = new getC("") {
            public double cancel(double... args)
                {
                // Cube root, which unlike sqrt accepts negative input: -8 gives -2.
                return Math.cbrt(args[0]);
                }
            };
        functions[11] = new getC("floor") {
            public double cancel(double... args)
                {
                // floor(-2.5) gives -3.0, while the ceil entry gives -2.0 for the same input. Both
                // return doubles, not integers.
                return Math.floor(args[0]);
                }
            };
        functions[12] = new getC("sinh") {
            public double cancel(double... args)
                {
                return Math.sinh(args[0]);
                }
            };
        functions[13] = new getC("sqrt") {
            public double cancel(double... args)
                {
                return Math.sqrt(args[0]);
                }
            };
        functions[14] = new getC("tanh") {
            public double cancel(double... args)
                {
                return Math.tanh(args[0]);
                }
            };
        functions[15] = new getC("cosh") {
            public double cancel(double... args)
                {
                return Math.cosh(args[0]);
                }
            };
        functions[10] = new getC("ceil") {
            public double cancel(double... args)
                {
                return Math.ceil(args[0]);
                }
            };
        // Passes 2 to the constructor and reads args[1] as the exponent, so callers must supply
        // two values, and a shorter array throws. For example, 2 and 10 give 1024.
        functions[16] = new getC("pow", 2) {
            public double cancel(double... args)
                {
                return Math.pow(args[0], args[1]);
                }
            };
        // exp and expm1 pass 1 to the same constructor, while the other one-argument entries use
        // the single-argument form.
        functions[17] = new getC("exp", 1) {
            public double cancel(double... args)
                {
                return Math.exp(args[0]);
                }
            };
        functions[18] = new getC("expm1", 1) {
            public double cancel(double... args)
                {
                // Computes e^x - 1 accurately for x near zero, the counterpart of the log1p entry.
                return Math.expm1(args[0]);
                }
            };

        }


    /**
     * A linear chain of equality tests, so cost grows with a name's position in the chain. A null
     * name throws NullPointerException because equals is invoked on it.
     */
    public static getC cancel(String name)
        {
        if (name.equals("sin"))
            return functions[0];
        if (name.equals("cos"))
            return functions[1];
        if (name.equals("tan"))
            return functions[2];
        if (name.equals("asin"))
            return functions[7];
        if (name.equals("acos"))
            return functions[6];
        if (name.equals("atan"))
            return functions[8];
        if (name.equals("sinh"))
            return functions[12];
        if (name.equals("cosh"))
            return functions[15];
        if (name.equals("tanh"))
            return functions[14];
        if (name.equals("abs"))
            return functions[5];
        if (name.equals("log"))
            return functions[3];
        if (name.equals("log10"))
            return functions[19];
        if (name.equals("log2"))
            return functions[20];
        if (name.equals(""))
            return functions[4];
        if (name.equals("ceil"))
            return functions[10];
        if (name.equals("floor"))
            return functions[11];
        if (name.equals("sqrt"))
            return functions[13];
        if (name.equals(""))
            return functions[9];
        if (name.equals("pow"))
            return functions[16];
        if (name.equals("exp"))
            return functions[17];
        if (name.equals("expm1"))
            return functions[18];
        return null;
        }
}
