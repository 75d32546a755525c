/*
 * Extends CallableMemberDescriptor and OnSwipe$Side with accessors for related objects, and with
 * cancel, which takes a TypeSubstitutor and yields another instance of this type. It also narrows
 * cancelAll to return instances of this interface.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface getSpringStopThreshold extends CallableMemberDescriptor, OnSwipe$Side {

    getSpringStopThreshold cancel(TypeSubstitutor typeSubstitutor);

    setMaxAcceleration AudioAttributesCompatParcelizer();

    setDragScale MediaBrowserCompat();

    List<setAutoCompleteMode> INotificationSideChannel();

    KeyPositions read();

    KeyPositions writeTypedObject();

    getSpringStopThreshold AudioAttributesImplApi26Parcelizer();

    /**
     * The narrowed element type lets callers use the results without casts.
     */
    @Override
    Collection<? extends getSpringStopThreshold> cancelAll();

}
