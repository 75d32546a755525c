/*
 * CurveFit that also exposes a list of CurveFit objects.
 */
package o;

import java.util.List;

public interface getArc extends CurveFit {
    List<CurveFit> asInterface();
}
