/*
 * Adapts getPostMargin elements to the untyped operations of the base class different. Each
 * Object-taking override casts its argument and delegates to a typed protected method. These
 * methods read the margin's own value, look up a setWavePeriod through applyAttribute, or walk the
 * margin's argument map and collect names from its values.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class yRotate extends different {
    public yRotate(getValueAttributes javaTypeEnhancementState) {
        super(javaTypeEnhancementState);
        displayHash.cancel(javaTypeEnhancementState, "javaTypeEnhancementState");
    }

    @Override
    public hasContent INotificationSideChannel(Object element) {
        // Each override casts without a check, so an element that is not a getPostMargin throws
        // ClassCastException.
        return cancel((getPostMargin) element);
    }

    @Override
    public Iterable cancel(Object element) {
        return asBinder((getPostMargin) element);
    }

    @Override
    public Iterable cancel(Object element, boolean filterByKey) {
        return onTransact((getPostMargin) element, filterByKey);
    }

    @Override
    public Object onTransact(Object element) {
        return onTransact((getPostMargin) element);
    }

    protected hasContent cancel(getPostMargin margin) {
        displayHash.cancel(margin, "<this>");
        return margin.cancel();
    }

    protected Iterable<getPostMargin> asBinder(getPostMargin margin) {
        Object result;
        displayHash.cancel(margin, "<this>");
        setWavePeriod period = applyAttribute.INotificationSideChannel(margin);
        if (period != null) {
            result = period.asInterface();
        } else {
            result = null;
        }
        // When applyAttribute finds no period, or the period's asInterface returns null, the
        // result is createRowCentering.INotificationSideChannel() and never null.
        return (Iterable) (result == null ? createRowCentering.INotificationSideChannel() : result);
    }

    protected Object onTransact(getPostMargin margin) {
        displayHash.cancel(margin, "<this>");
        setWavePeriod period = applyAttribute.INotificationSideChannel(margin);
        // Unlike asBinder, no fallback is applied here: the looked-up period goes through
        // displayHash.cancel and is returned as is.
        displayHash.cancel(period);
        return period;
    }

    protected Iterable<String> onTransact(getPostMargin margin, boolean filterByKey) {
        Iterable names;
        displayHash.cancel(margin, "<this>");
        Map arguments = margin.INotificationSideChannel();
        Collection collected = new ArrayList();
        Iterator iterator = arguments.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            CLKey key = (CLKey) entry.getKey();
            setHorizontalChainWeight value = (setHorizontalChainWeight) entry.getValue();
            // With filterByKey false, every entry contributes names. With it true, only entries
            // whose key passes displayHash.INotificationSideChannel against
            // setCustomAttribute.cancel contribute names, and the rest contribute the
            // createRowCentering fallback.
            if (!filterByKey || displayHash.INotificationSideChannel(key, setCustomAttribute.cancel)) {
                names = collectNames(value);
            } else {
                names = createRowCentering.INotificationSideChannel();
            }
            // Names are merged into collected in the map's entry-iteration order.
            createRowCentering.onTransact(collected, names);
        }
        return collected;
    }

    // Flattens nested array values and collects the names of the plain values
    private final List<String> collectNames(setHorizontalChainWeight<?> value) {
        List names;
        if (value instanceof rotationZ) {
            // Each nested element is handled by a recursive call, so a rotationZ holding a
            // startToEnd a and a rotationZ that holds a startToEnd b yields a's name, then b's.
            Iterable elements = (Iterable) ((rotationZ) value).onTransact();
            Collection collected = new ArrayList();
            for (setHorizontalChainWeight element : (Iterable<setHorizontalChainWeight>) elements) {
                createRowCentering.onTransact(collected, (Iterable) collectNames(element));
            }
            names = (List) collected;
        } else if (value instanceof startToEnd) {
            // A startToEnd contributes the value reached through cancel().onTransact(), converted
            // by createRowCentering.cancel. Any other value type falls through to the fallback.
            names = createRowCentering.cancel(((startToEnd) value).cancel().onTransact());
        } else {
            names = createRowCentering.INotificationSideChannel();
        }
        return names;
    }
}
