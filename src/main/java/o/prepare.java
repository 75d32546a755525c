/*
 * Captures a Throwable as a plain tree of class name, message, cause, suppressed entries and
 * wrapped stack frames, all fixed at construction. The two-argument constructor recurses into the
 * cause first and then into each suppressed throwable, sharing one identity set, so every
 * throwable in the graph is recorded at most once.
 */
package o;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class prepare {
    private final String className;
    private final String message;
    private final prepare cause;
    private final prepare[] suppressedErrors;
    private final prepareFromMediaId[] stackFrames;

    public prepare(Throwable th) {
        this(th, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    public prepare(Throwable th, Set<Throwable> set) {
        // the identity set guards against cycles in cause and suppressed chains
        set.add(th);
        this.message = th.getMessage();
        // A cause already visited ends the chain: for A caused by B caused by A, the set holds A
        // and B when B is built, so B's cause is stored as null.
        if (th.getCause() == null || set.contains(th.getCause())) {
            this.cause = null;
        } else {
            this.cause = new prepare(th.getCause(), set);
        }
        this.className = th.getClass().getName();
        Throwable[] suppressed = th.getSuppressed();
        List<prepare> linkedList = new LinkedList<>();
        int length = suppressed.length;
        for (int i = 0; i < length; i++) {
            // Suppressed throwables already seen, including ones met earlier in the cause chain,
            // are dropped, so this array can be shorter than getSuppressed().
            if (!set.contains(suppressed[i])) {
                linkedList.add(new prepare(suppressed[i], set));
            }
        }
        this.suppressedErrors = linkedList.toArray(new prepare[0]);
        StackTraceElement[] stackTrace = th.getStackTrace();
        // Frames keep the throwable's order, with index 0 at the top of the stack.
        this.stackFrames = new prepareFromMediaId[stackTrace.length];
        int frameCount = stackTrace.length;
        for (int i = 0; i < frameCount; i++) {
            this.stackFrames[i] = new prepareFromMediaId(stackTrace[i]);
        }
    }

    public String cancel() {
        return this.message;
    }

    public prepare asBinder() {
        return this.cause;
    }

    public String asInterface() {
        return this.className;
    }

    public prepare[] onTransact() {
        return this.suppressedErrors;
    }

    public prepareFromMediaId[] INotificationSideChannel() {
        return this.stackFrames;
    }
}
