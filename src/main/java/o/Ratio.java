/*
 * Immutable integer pair written as numerator x denominator. It has scaling helpers and an
 * ordering by the product of the two values rather than by their quotient.
 */
package o;

import androidx.annotation.NonNull;

public class Ratio implements Comparable {
    public final int numerator;
    public final int denominator;

    public Ratio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public Ratio inverse() {
        return new Ratio(denominator, numerator);
    }

    public Ratio min(Ratio other) {
        // Compares the fractions by cross-multiplying instead of dividing. For 4/3 against 16/9,
        // 4*9=36 is less than 16*3=48, so the else branch gives (4*9/3, 9) = 12x9.
        if (this.numerator * other.denominator >= other.numerator * this.denominator) {
            // Integer division truncates, and a zero numerator throws ArithmeticException.
            return new Ratio(other.numerator, other.numerator * this.denominator / this.numerator);
        } else {
            return new Ratio(this.numerator * other.denominator / this.denominator, other.denominator);
        }
    }

    public Ratio max(Ratio other) {
        if (this.numerator * other.denominator <= other.numerator * this.denominator) {
            return new Ratio(other.numerator, other.numerator * this.denominator / this.numerator);
        } else {
            return new Ratio(this.numerator * other.denominator / this.denominator, other.denominator);
        }
    }

    /**
     * Orders by area: 4x3 (12) sorts before 3x5 (15), and 2x6 ties with 3x4 at 12.
     */
    public int compareArea(Ratio other) {
        int left = this.denominator * this.numerator;
        int right = other.denominator * other.numerator;
        if (right < left) {
            return 1;
        } else if (right > left) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return this.compareArea((Ratio) o);
    }

    @NonNull
    @Override
    public String toString() {
        return numerator + "x" + denominator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ratio ratio = (Ratio) o;
        return numerator == ratio.numerator &&
                denominator == ratio.denominator;
    }

    @Override
    public int hashCode() {
        return numerator * 31 + denominator;
    }
}
