/*
 * Source of getFloatValue items, exposed as two lists and one set.
 */
package o;

import java.util.List;
import java.util.Set;

public interface FloatValueSource {

    List<getFloatValue> getValues();

    List<getFloatValue> getOtherValues();

    Set<getFloatValue> getUniqueValues();

}
