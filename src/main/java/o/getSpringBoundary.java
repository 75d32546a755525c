package o;

import java.util.Collection;
import java.util.List;

public interface getSpringBoundary {

    /**
     * Returns the names under fqName that nameFilter accepts.
     */
    Collection<hasContent> asBinder(hasContent fqName, Pools<? super CLKey, Boolean> nameFilter);

    /**
     * Returns the package fragments for fqName.
     */
    List<getRotationCenterId> onTransact(hasContent fqName);

}
