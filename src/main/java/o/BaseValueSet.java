/*
 * An abstract base that renders a value as text in toString: bracketed entries from asInterface,
 * then INotificationSideChannel$Stub$Proxy(), then the F_() items in angle brackets, and a
 * trailing "?" when INotificationSideChannel() is true.
 */
package o;

import java.util.Collection;

public abstract class BaseValueSet extends getFrame implements FlowReference, getFirstVerticalBias {
    public abstract BaseValueSet applyProperties(setTransitionProperties settransitionproperties);

    public abstract BaseValueSet setNullable(boolean z);

    public BaseValueSet() {
        // The getFrame superclass constructor always receives null here.
        super(null);
    }

    public java.lang.String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        // Each entry is printed as "[text] ", so two entries give "[a] [b] " before the main text.
        for (getPostMargin margin : asInterface()) {
            createBoxes.INotificationSideChannel(sb, new java.lang.String[]{"[", bottomToTop.asInterface(bottomToTop.cancelAll, margin, null, 2, null), "] "});
        }
        sb.append(INotificationSideChannel$Stub$Proxy());
        // An empty F_() adds no brackets at all; items x and y give "<x, y>".
        if (!((Collection) F_()).isEmpty()) {
            createRowCentering.asBinder((java.lang.Iterable) F_(), (java.lang.Appendable) sb, (java.lang.CharSequence) ", ", (java.lang.CharSequence) "<", (java.lang.CharSequence) ">", 0, null, null, 112, null);
        }
        if (INotificationSideChannel()) {
            sb.append("?");
        }
        java.lang.String result = sb.toString();
        displayHash.onTransact(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }
}
