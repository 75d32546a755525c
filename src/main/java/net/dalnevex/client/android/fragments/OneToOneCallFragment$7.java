/*
 * Handles a click that ends or dismisses the call and can close the screen. A session from
 * access$400 gets trigger 4. Failing that, a call object from access$600 gets action 9 when it is
 * incoming and its last status code is not 7, and action 10 otherwise. Next, a background task
 * from access$1200 that is not yet finished is cancelled, and the activity then closes with a
 * slide-down animation if the fragment is attached. With no unfinished task, the screen closes
 * only when neither session nor call object exists. decodeString rebuilds a string from a slice of
 * the shared charTable.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.LogUtil;

class OneToOneCallFragment$7
        implements View.OnClickListener {
    private static int state;
    private static int seed = 1;
    /**
     * Source chars that decodeString slices by start and length.
     */
    private static char[] charTable = {};
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$7(OneToOneCallFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View view) {
        String tag = OneToOneCallFragment.access$200(this.this$0);
        int[] layout = {};
        byte[] flags = {};
        LogUtil.logD(tag, decodeString(layout, flags, true).intern());
        // The session takes precedence; the call object is consulted only when it is null.
        if (OneToOneCallFragment.access$400(this.this$0) != null) {
            OneToOneCallFragment.access$500(this.this$0).onTrigger(4, OneToOneCallFragment.access$400(this.this$0));
        } else if (OneToOneCallFragment.access$600(this.this$0) != null) {
            if (OneToOneCallFragment.access$600(this.this$0).getLastStatusCode() != 7
                    && OneToOneCallFragment.access$600(this.this$0).isIncoming()) {
                OneToOneCallFragment.access$700(this.this$0).onAction(9, OneToOneCallFragment.access$600(this.this$0));
            } else {
                OneToOneCallFragment.access$700(this.this$0).onAction(10, OneToOneCallFragment.access$600(this.this$0));
            }
        }
        // A still running background task is cancelled before the screen closes.
        pendingTask: {
            // A finished task breaks out to the final check below instead of closing the screen
            // here.
            if (OneToOneCallFragment.access$1200(this.this$0) != null) {
                int next = seed + 33;
                state = next % 128;
                if (next % 2 != 0) {
                    AsyncTask.Status status = OneToOneCallFragment.access$1200(this.this$0).getStatus();
                    AsyncTask.Status finished = AsyncTask.Status.FINISHED;
                    try {
                        int crash = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (status == finished) {
                        break pendingTask;
                    }
                } else if (OneToOneCallFragment.access$1200(this.this$0).getStatus() == AsyncTask.Status.FINISHED) {
                    break pendingTask;
                }
                int step = state + 65;
                seed = step % 128;
                if (step % 2 == 0) {
                    // cancel(true) lets AsyncTask interrupt the worker thread if it is running;
                    // both parity paths do the same thing.
                    OneToOneCallFragment.access$1200(this.this$0).cancel(true);
                    // getActivity is null once the fragment is detached, so the method returns
                    // before touching the activity.
                    if (!this.this$0.isAdded()) {
                        return;
                    }
                } else {
                    OneToOneCallFragment.access$1200(this.this$0).cancel(true);
                    if (!this.this$0.isAdded()) {
                        return;
                    }
                }
                int finishStep = seed + 99;
                state = finishStep % 128;
                int ignored = finishStep % 2;
                this.this$0.getActivity().finish();
                // overridePendingTransition must follow finish to replace the default exit
                // animation.
                this.this$0.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                return;
            }
        }
        // With no unfinished task, the screen closes only when neither a session nor a call object
        // remains.
        if (OneToOneCallFragment.access$400(this.this$0) == null
                && OneToOneCallFragment.access$600(this.this$0) == null) {
            int next = state + 57;
            seed = next % 128;
            int ignored = next % 2;
            if (this.this$0.isAdded()) {
                this.this$0.getActivity().finish();
                this.this$0.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
            }
        }
    }

    // Decodes an obfuscated string constant from the shared char table.
    private static String decodeString(int[] layout, byte[] flags, boolean reverse) {
        try {
            int next = state + 5;
            seed = next % 128;
            int ignored = next % 2;
            int index = 0;
            // layout gives the start in charTable, the length, a value subtracted from each char,
            // and a left rotation; it needs at least four entries.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            char[] chars = new char[length];
            // Fails with IndexOutOfBoundsException if start plus length goes past charTable.
            System.arraycopy(table, start, chars, 0, length);
            char[] unpacked;
            // Null flags skip unpacking and use the copied chars as they are.
            if (flags == null) {
                unpacked = chars;
            } else {
                unpacked = new char[length];
                int step = seed + 39;
                state = step % 128;
                int ignoredStep = step % 2;
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        int flagStep = state + 11;
                        seed = flagStep % 128;
                        if (flagStep % 2 == 0) {
                            unpacked[i] = (char) ((chars[i] % 1 >>> 0) - previous);
                        } else {
                            // Each char is the doubled stored char, plus 1 when its flag is 1,
                            // minus the previous result; for example chars {3, 4} with flags {0,
                            // 1} give 6 - 0 = 6, then 8 + 1 - 6 = 3.
                            unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                        }
                    } else {
                        unpacked[i] = (char) ((chars[i] << 1) - previous);
                    }
                    // Every result feeds the next one, so the chars must be processed in order.
                    previous = unpacked[i];
                }
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(unpacked, 0, copy, 0, length);
                // Left rotation by rotation: copy[0..rotation-1] moves to the end; for length 5
                // and rotation 2, "abcde" becomes "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, unpacked, split, rotation);
                System.arraycopy(copy, rotation, unpacked, 0, split);
            }
            char[] ordered;
            if (reverse) {
                ordered = new char[length];
                // reverse flips the whole array after the rotation.
                for (int i = 0; i < length; i++) {
                    int step = seed + 1;
                    state = step % 128;
                    int ignoredStep = step % 2;
                    ordered[i] = unpacked[length - i - 1];
                }
            } else {
                ordered = unpacked;
            }
            // shift is the same value as layout[2]; with shift 0 or less no subtraction happens.
            if (shift > 0) {
                int step = state + 99;
                seed = step % 128;
                int ignoredStep = step % 2;
                while (index < length) {
                    int loopStep = state + 81;
                    seed = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        ordered[index] -= layout[2];
                        index += 30;
                        continue;
                    }
                    // On this path every char from index onward is lowered by layout[2], one at a
                    // time.
                    ordered[index] -= layout[2];
                    index++;
                }
            }
            return new String(ordered);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
