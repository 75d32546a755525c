/*
 * Declares a three-method contract and a shared constant, cancel, whose methods all throw
 * UnsupportedOperationException, so it can fill a slot that needs an implementation but must never
 * be called.
 */
package o;

public interface getSubDecor {
    /**
     * Any call on this instance fails at once, so a misuse shows up immediately.
     */
    public static final getSubDecor cancel = new getSubDecor() {
        @Override
        public updateStatusGuard asBinder(int resId, int position) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void asInterface() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onTransact(peekSupportActionBar menu) {
            throw new UnsupportedOperationException();
        }
    };

    updateStatusGuard asBinder(int resId, int pos);
    void asInterface();
    void onTransact(peekSupportActionBar menu);
}
