/*
 * The emitter handed to a `getPathMotionArc` task, which turns each task event into a listener
 * call on that object's main-thread `Handler`. Failure, result and completion events mark the
 * outer object as completed at once on the calling thread, but cancel does not. Listeners are
 * looked up inside the posted runnable, so the ones registered when it runs are the ones used. A
 * missing listener is skipped.
 */
package o;

class getPathMotionArc$1 implements getPathMotionArc.asInterface {
    final getPathMotionArc outer;
    getPathMotionArc$1(getPathMotionArc arc) {
        outer=arc;
    }

    @Override
    public void asInterface(Exception e) {
        // A failure calls the failure listener and then the complete listener with null.
        getPathMotionArc.setCompleted(outer, true);
        getPathMotionArc.getHandler(outer).post(() -> {
            getLayoutDuringTransition onFailureListener = getPathMotionArc.getOnFailureListener(outer);
            if (onFailureListener != null) {
                onFailureListener.invoke(e);
            }
            getLayoutDuringTransition onCompleteListener = getPathMotionArc.getOnCompleteListener(outer);
            if (onCompleteListener != null) {
                onCompleteListener.invoke(null);
            }
        });
    }
    /**
     * A result event only calls the success listener; completion is a separate event.
     */
    @Override
    public void onTransact(Object result) {
        getPathMotionArc.setCompleted(outer, true);
        getPathMotionArc.getHandler(outer).post(() -> {
            getLayoutDuringTransition onSuccessListener = getPathMotionArc.getOnSuccessListener(outer);
            if (onSuccessListener != null) {
                onSuccessListener.invoke(result);
            }
        });
    }

    @Override
    public void onTransact() {
        getPathMotionArc.setCompleted(outer, true);
        getPathMotionArc.getHandler(outer).post(() -> {
            getLayoutDuringTransition onCompleteListener = getPathMotionArc.getOnCompleteListener(outer);
            if (onCompleteListener != null) {
                onCompleteListener.invoke(null);
            }
        });
    }

    /**
     * Does not change the completed flag.
     */
    @Override
    public void cancel() {
        getPathMotionArc.getHandler(outer).post(() -> {
            getLayoutDuringTransition onCancelListener = getPathMotionArc.getOnCancelListener(outer);
            if (onCancelListener != null) {
                onCancelListener.invoke(null);
            }
        });
    }
}
