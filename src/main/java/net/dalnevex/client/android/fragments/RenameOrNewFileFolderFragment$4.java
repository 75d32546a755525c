/*
 * Turns the text typed in the owning fragment into a rename-folder, rename-file or new-folder
 * request and broadcasts the result inside the app. onClick reads the trimmed input, chooses a
 * branch from the fragment's Type, calls a static helper found at runtime through reflection, and
 * fills an Intent whose action and extra keys are produced by decode. After sending the Intent
 * through LocalBroadcastManager it clicks the fragment's asBinder view. The static counter and
 * seed fields are updated on every branch, and decode guards its loop state with a shared lock.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.Serializable;

import net.dalnevex.client.android.CnxComBaseApp;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getMaxCardElevation;

class RenameOrNewFileFolderFragment$4 implements View.OnClickListener {

    /**
     * Owning fragment; onClick reads its input field, its Type, its cancel string and its
     * asInterface File, and clicks its asBinder view at the end.
     */
    final RenameOrNewFileFolderFragment fragment;

    RenameOrNewFileFolderFragment$4(RenameOrNewFileFolderFragment renameOrNewFileFolderFragment) {
        this.fragment = renameOrNewFileFolderFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // counter and seed feed each other modulo 128; for example, with counter at its
            // initial 1, i2 is 114 and even, so the first branch below runs.
            int i2 = counter + 113;
            seed = i2 % 128;
            String trim;
            if (i2 % 2 == 0) {
                // Empty or whitespace-only input returns before any Intent is built, so nothing is
                // renamed, created or broadcast.
                trim = this.fragment.INotificationSideChannel.getText().toString().trim();
                if (trim.length() <= 0) {
                    return;
                }
            } else {
                trim = this.fragment.INotificationSideChannel.getText().toString().trim();
                int length = trim.length();
                int i = 21 / 0;
                if (!(length > 0)) {
                    return;
                }
            }
            Intent intent = new Intent();
            // Two steps pick the case: i3 is ';' only for NEW_FOLDER, which goes to the last
            // branch; otherwise c is '/' only for RENAME_FOLDER, and RENAME_FILE is checked after
            // that.
            int i3 = this.fragment.INotificationSideChannel$Default == RenameOrNewFileFolderFragment.Type.NEW_FOLDER ? ';' : (char) 4;
            if (i3 != ';') {
                char c = this.fragment.INotificationSideChannel$Default == RenameOrNewFileFolderFragment.Type.RENAME_FOLDER ? '/' : '1';
                if (c == '/') {
                    // Every branch updates counter or seed the same way before doing its work.
                    int i4 = seed + 3;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    String str = this.fragment.cancel;
                    // The helper gets the fragment's cancel string, the trimmed new name and the
                    // parent folder of asInterface, and invoke matches them to the declared
                    // String, String, File parameters by array index.
                    File parentFile = this.fragment.asInterface.getParentFile();
                    Serializable renamed;
                    try {
                        Object[] objArr = new Object[3];
                        objArr[2] = parentFile;
                        objArr[1] = trim;
                        objArr[0] = str;
                        // Looks up the helper class at runtime and invokes its static method.
                        renamed = (Serializable) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6251 - TextUtils.lastIndexOf("", '0', 0), -16777192 - Color.rgb(0, 0, 0), (char) Drawable.resolveOpacity(0, 0))).getMethod("onTransact", String.class, String.class, File.class).invoke(null, objArr);
                    } catch (Throwable th) {
                        // Method.invoke wraps anything the helper throws in
                        // InvocationTargetException; rethrowing getCause surfaces the helper's own
                        // exception, and the outer catch passes it on unchanged.
                        if ((th.getCause() == null) != true) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    // The action and both extra keys come from decode; the extras hold the
                    // original File and the Serializable the helper returned for the renamed
                    // folder.
                    intent.setAction(decode(new byte[]{}, null, 127 - (android.os.Process.myPid() >> 22), null).intern());
                    intent.putExtra(decode(new byte[]{}, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null).intern(), this.fragment.asInterface);
                    intent.putExtra(decode(new byte[]{}, null, TextUtils.getOffsetBefore("", 0) + 127, null).intern(), renamed);
                } else if (this.fragment.INotificationSideChannel$Default == RenameOrNewFileFolderFragment.Type.RENAME_FILE) {
                    // A file rename passes the same three arguments as a folder rename, but the
                    // helper's return value is dropped and the Intent gets only an action, with no
                    // extras.
                    int i6 = counter + 41;
                    seed = i6 % 128;
                    int i7 = i6 % 2;
                    String str = this.fragment.cancel;
                    File parentFile = this.fragment.asInterface.getParentFile();
                    try {
                        Object[] objArr = new Object[3];
                        objArr[2] = parentFile;
                        objArr[1] = trim;
                        objArr[0] = str;
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getDoubleTapTimeout() >> 16) + 6252, 24 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.indexOf("", ""))).getMethod("asInterface", String.class, String.class, File.class).invoke(null, objArr);
                    } catch (Throwable th) {
                        if ((th.getCause() == null) != true) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    intent.setAction(decode(new byte[]{}, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null).intern());
                }
            } else {
                // A new folder passes two arguments: the trimmed name and the asInterface File
                // itself, not its parent.
                int i8 = seed + 51;
                counter = i8 % 128;
                int i9 = i8 % 2;
                File file = this.fragment.asInterface;
                Serializable created;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = file;
                    objArr2[0] = trim;
                    // Only the sign of these two values, -1, 0 or 1, is used, and it shifts the
                    // numeric arguments given to the class lookup.
                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    created = (Serializable) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 6252, 24 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), (char) (TextUtils.lastIndexOf("", '0') + 1))).getMethod("cancel", String.class, File.class).invoke(null, objArr2);
                } catch (Throwable th3) {
                    // Same unwrapping as the rename branches with the tests in reverse order: the
                    // cause is thrown when there is one, otherwise the Throwable itself.
                    if (th3.getCause() == null) {
                        throw th3;
                    }
                    throw th3.getCause();
                }
                intent.setAction(decode(new byte[]{}, null, TextUtils.indexOf("", "", 0) + 127, null).intern());
                // The extras carry the helper's result and the asInterface folder in which the new
                // folder was requested.
                intent.putExtra(decode(new byte[]{}, null, 127 - View.combineMeasuredStates(0, 0), null).intern(), created);
                byte[] bArr3 = new byte[0];
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                intent.putExtra(decode(bArr3, null, 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), null).intern(), this.fragment.asInterface);
            }
            // LocalBroadcastManager delivers only to receivers registered with it in this app
            // process, using the context returned by CnxComBaseApp.asInterface().
            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
            // The asBinder click fires only after the broadcast has been sent; any exception
            // earlier in onClick skips it.
            this.fragment.asBinder.performClick();
        } catch (Throwable th4) {
            // Any Throwable, checked or not, leaves onClick unchanged through rethrow$, because
            // onClick cannot declare checked exceptions.
            throw rethrow$(th4);
        }
    }

    /**
     * Table that decode indexes to build each character.
     */
    private static char[] keyChars = {};
    /**
     * useByteKey is tested before useCharKey, so the char mode runs only when the byte mode is
     * off.
     */
    private static boolean useCharKey = true;
    private static int counter = 1;
    private static boolean useByteKey = true;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int key = 177;
    /**
     * Paired with counter in the modulo-128 updates in onClick.
     */
    private static int seed;

    // Builds a string from the key table, reading the index array back to front.
    private static String decode(byte[] bArr, int[] iArr, int i, char[] cArr) {
        // The loop length and index live in static fields of getMaxCardElevation, so the lock
        // keeps concurrent decode calls from overwriting each other's position.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] cArr2 = keyChars;
            int i2 = key;
            // Each of the three modes reads a different input array: byte mode uses bArr and adds
            // i to each entry, while char and int modes use cArr or iArr and subtract i.
            if (useByteKey) {
                getMaxCardElevation.asBinder = bArr.length;
                char[] cArr3 = new char[getMaxCardElevation.asBinder];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Output position n reads input position length-1-n; for an input of length 3,
                    // output 0 comes from input 2 and output 2 from input 0.
                    cArr3[getMaxCardElevation.asInterface] = (char) (cArr2[bArr[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] + i] - i2);
                    getMaxCardElevation.asInterface++;
                }
                return new String(cArr3);
            }
            if (useCharKey) {
                getMaxCardElevation.asBinder = cArr.length;
                char[] cArr4 = new char[getMaxCardElevation.asBinder];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    cArr4[getMaxCardElevation.asInterface] = (char) (cArr2[(cArr[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface]) - i] - i2);
                    getMaxCardElevation.asInterface++;
                }
                return new String(cArr4);
            }
            getMaxCardElevation.asBinder = iArr.length;
            char[] cArr5 = new char[getMaxCardElevation.asBinder];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                cArr5[getMaxCardElevation.asInterface] = (char) (cArr2[(iArr[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface]) - i] - i2);
                getMaxCardElevation.asInterface++;
            }
            return new String(cArr5);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * declared RuntimeException return lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
