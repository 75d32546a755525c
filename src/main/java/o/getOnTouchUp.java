/*
 * Interface extending getSpringBoundary with two operations, each taking a hasContent description.
 */
package o;

import java.util.Collection;

public interface getOnTouchUp extends getSpringBoundary {

	void asInterface(hasContent description, Collection<getRotationCenterId> records);

	boolean cancel(hasContent description);

}
