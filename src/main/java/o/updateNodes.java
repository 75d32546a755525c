/*
 * Builds a text description of a path node by appending pieces to one StringBuffer, and loads the
 * cancel class the first time it is needed. cancel() keeps that class in an instance field so the
 * load runs only while the field is null. asBinder() appends text from the node, then the cancel
 * class and a space when node.cancel is set. It then appends more node text, one string made by
 * rotateChars and cancelAll(), and finally lets the node add its own parts. rotateChars keeps its
 * loop state in static fields of notifyMessageChannelReady and locks on a shared object while
 * using them.
 */
package o;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

class updateNodes extends getFloats implements createPathFromPathData {
    private static int counter = 1;
    /**
     * Subtracted from every shifted char in rotateChars.
     */
    private static int keyOffset = 86;
    private static int lastCounter;
    /**
     * Set by the constructor, and filled by cancel() when it is null.
     */
    Class cancelClass;

    updateNodes(int i, String name, Class type, Class[] types, String[] names, Class[] otherTypes, Class cancelClass) {
        super(i, name, type, types, names, otherTypes);
        this.cancelClass = cancelClass;
    }

    public Class cancel() {
        int i = counter + 7;
        lastCounter = i % 128;
        boolean z;
        if (i % 2 != 0) {
            Class cls = this.cancelClass;
            // Throws NullPointerException on purpose.
            ((updateNodes) null).superHashCode();
            z = cls == null;
        } else {
            z = this.cancelClass == null;
        }
        // When the field is null, asInterface(6) loads the class and the result is stored. The
        // load repeats on a later call only if it returned null.
        if (z) {
            try {
                this.cancelClass = asInterface(6);
            } catch (Exception e) {
                // The exception is rethrown unchanged, so the field stays null and the next call
                // tries again.
                throw e;
            }
        }
        Class cls = this.cancelClass;
        int i2 = counter + 67;
        lastCounter = i2 % 128;
        if (i2 % 2 != 0) {
            // Throws NullPointerException on purpose.
            int length = ((Object[]) null).length;
        }
        return cls;
    }

    @Override
    protected String asBinder(PathParser$PathDataNode node) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(node.INotificationSideChannel(INotificationSideChannel$Default()));
        // The char test is true only when node.cancel is set, so the class text is added only for
        // such nodes.
        if ((node.cancel ? '\b' : '3') != '3') {
            stringBuffer.append(node.asInterface(cancel()));
            int i = lastCounter + 73;
            counter = i % 128;
        }
        // Same test as above, so for the same nodes a single space separates the class text from
        // what follows.
        if ((node.cancel ? '\'' : '\b') != '\b') {
            int i2 = counter + 89;
            lastCounter = i2 % 128;
            if (i2 % 2 != 0) {
                stringBuffer.append(" ");
                // Throws NullPointerException on purpose.
                int length = ((Object[]) null).length;
            } else {
                stringBuffer.append(" ");
            }
        }
        stringBuffer.append(node.onTransact(onTransact(), INotificationSideChannel()));
        // Runs a one-element char array through rotateChars, with shift, rotation and length
        // computed from platform values. intern() returns the canonical String instance.
        stringBuffer.append(rotateChars(false, 132 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{0}, -ExpandableListView.getPackedPositionChild(0)).intern());
        stringBuffer.append(cancelAll());
        // The node writes into the same buffer after everything above, so the order of these
        // appends sets the final text.
        node.cancel(stringBuffer, asInterface());
        node.asInterface(stringBuffer, asBinder());
        return stringBuffer.toString();
    }

    // Shifts every char, then rotates the result left and optionally reverses it.
    private static String rotateChars(boolean reverse, int shift, int rotation, char[] chars, int length) {
        String result;
        // The index and current char live in static fields of notifyMessageChannelReady, so
        // callers must hold this lock or they would overwrite each other's loop state.
        synchronized (notifyMessageChannelReady.asInterface) {
            // chars needs at least length elements, or the read below throws
            // ArrayIndexOutOfBoundsException.
            char[] out = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = chars[notifyMessageChannelReady.onTransact];
                out[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel
                        + shift);
                // Each output char is input + shift - keyOffset, wrapping modulo 65536. For
                // example, 100 + 90 - 86 gives 104.
                out[notifyMessageChannelReady.onTransact] -= keyOffset;
                notifyMessageChannelReady.onTransact++;
            }
            // Left rotation. For length 5 and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b]. A
            // rotation larger than length gives negative copy bounds and throws.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - notifyMessageChannelReady.asBinder,
                        notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, out, 0,
                        length - notifyMessageChannelReady.asBinder);
            }
            // Reversal happens after rotation, so [c,d,e,a,b] becomes [b,a,e,d,c].
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = out[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
