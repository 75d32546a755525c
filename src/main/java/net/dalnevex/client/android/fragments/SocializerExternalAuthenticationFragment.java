/*
 * Shows a username and password form with tap-to-clear icons and a login control, then validates
 * the input and signs in off the main thread. A login tap goes through callProcessValidation to
 * processValidation. Empty input sends an error title, message and activity to a static method
 * looked up by reflection; otherwise LoginTask passes the credentials to a reflectively obtained
 * object and gets back a Boolean. On success, onPostExecute calls removeFragment, which is also
 * what toolbar navigation calls. removeFragment builds a Bundle through a chain of reflective
 * calls and hands it to mainFragmentListener. onDestroy nulls the view fields, so the listeners,
 * getters and task check for null or isAdded before using them, and reflective failures are
 * rethrown unchecked as their underlying cause.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingTop;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * A MainFragment subclass that reports to the inherited mainFragmentListener: busy state through
 * asBinder(boolean) and, when leaving, a Bundle through INotificationSideChannel$Stub$Proxy.
 */
public class SocializerExternalAuthenticationFragment extends MainFragment {
    /**
     * Assigned in onCreateView and cleared in onDestroy. processValidation reads its text, and
     * removeFragment reads its window token.
     */
    private EditText edtUsername;
    private EditText edtPassword;
    /**
     * Clear icons for the two fields; the TextWatchers show each one only while its field holds
     * text, and onDestroy sets both to null.
     */
    private TextView txtIconUserNameClear;
    private TextView txtIconPasswordClear;
    /**
     * Static counters shared by every instance. They start at 1 and 0, only grow by positive
     * amounts and are then taken % 128, so each stays within 0..127.
     */
    private static int cursor = 1;
    private static int mode = 0;
    /**
     * Mixed into every character by decodeString, together with the index-times-seed term.
     */
    private static long stringKey = -6184861800927603767L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = cursor + 89;
        mode = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        // Clears bit 1024, WindowManager.LayoutParams.FLAG_FULLSCREEN, on the host activity's
        // window. It must run after super.onCreate, while the fragment is attached, because
        // getActivity() is null otherwise.
        getActivity().getWindow().clearFlags(1024);
        int i2 = mode + 75;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every Throwable from this body, checked or not, reaches the catch at the end and is
        // rethrown through sneakyThrow without being wrapped.
        try {
            // attachToRoot is false, so the fragment manager attaches the returned view to
            // container; passing true would add it twice.
            View inflate = inflater.inflate(R.layout.authentication_layout, container, false);
            this.txtIconUserNameClear = (TextView) inflate.findViewById(R.id.txt_icon_user_name_clear);
            this.txtIconPasswordClear = (TextView) inflate.findViewById(R.id.txt_icon_password_clear);
            this.edtPassword = (EditText) inflate.findViewById(R.id.edt_password);
            this.edtUsername = (EditText) inflate.findViewById(R.id.edt_user_name);
            LinearLayout layoutLogin = (LinearLayout) inflate.findViewById(R.id.lyt_login);
            TextView userNameClearView = this.txtIconUserNameClear;
            // Icon typeface, step one: a class resolved from three computed arguments supplies a
            // static asBinder(Context), which returns a provider object for the current context.
            Context context = getContext();
            Object fontProvider;
            try {
                fontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464
                        - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 66,
                        (char) (View.combineMeasuredStates(0, 0) + 27440))).getMethod("asBinder", Context.class)
                        .invoke(null, context);
            } catch (Throwable e) {
                // Method.invoke wraps any exception thrown by the target in an
                // InvocationTargetException; unwrap rethrows the target's own exception instead.
                throw unwrap(e);
            }
            Typeface typeface;
            try {
                int classId = TextUtils.indexOf("", "", 0) + 5465;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Step two calls the provider's no-argument cancel(), whose result is cast to
                // Typeface and applied to the username clear icon.
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 65,
                        (char) (27440 - (KeyEvent.getMaxKeyCode() >> 16)))).getMethod("cancel")
                        .invoke(fontProvider);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            userNameClearView.setTypeface(typeface);
            TextView passwordClearView = this.txtIconPasswordClear;
            // The password icon repeats the same two steps with a new provider and typeface of its
            // own, rather than reusing the ones fetched for the username icon.
            Context passwordContext = getContext();
            Object passwordFontProvider;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                passwordFontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        66 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, passwordContext);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            Typeface passwordTypeface;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                passwordTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5466,
                        66 - TextUtils.indexOf("", "", 0),
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 27440))).getMethod("cancel")
                        .invoke(passwordFontProvider);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            passwordClearView.setTypeface(passwordTypeface);
            ((MaterialToolbar) inflate.findViewById(R.id.topAppBar))
                    .setNavigationOnClickListener(view -> {
                        int i = cursor + 113;
                        mode = i % 128;
                        boolean z = i % 2 != 0;
                        // Toolbar navigation leaves the screen by the same path as a successful
                        // login, so the keyboard-token call and the Bundle delivery also happen on
                        // back navigation.
                        removeFragment();
                        if (z) {
                            int nullValue = ((Object[]) null).length;
                        }
                    });
            this.txtIconUserNameClear.setOnClickListener(view -> {
                // Read at click time, not when the listener is created; after onDestroy the field
                // is null and the tap does nothing.
                EditText editText = SocializerExternalAuthenticationFragment.this.edtUsername;
                if (editText != null) {
                    int i = cursor + 107;
                    mode = i % 128;
                    int i1 = i % 2;
                    // Clearing the text fires the TextWatcher below with length 0, which hides
                    // this icon again.
                    editText.setText("");
                    int i2 = cursor + 9;
                    mode = i2 % 128;
                    int i3 = i2 % 2;
                }
            });
            this.txtIconPasswordClear.setOnClickListener(view -> {
                int i = mode + 61;
                cursor = i % 128;
                // Read on every tap, like the username icon, so a tap after onDestroy returns at
                // the null check.
                EditText editText = SocializerExternalAuthenticationFragment.this.edtPassword;
                if (i % 2 == 0) {
                    ((SocializerExternalAuthenticationFragment) null).superHashCode();
                }
                if (editText == null) {
                    return;
                }
                editText.setText("");
                int i2 = cursor + 1;
                mode = i2 % 128;
                int i3 = i2 % 2;
            });
            this.edtUsername.addTextChangedListener(new TextWatcher() {
                boolean isCorrectPhone = false;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The getter can return null once onDestroy has cleared the icon field; the
                    // watcher keeps running and simply skips the update.
                    if (SocializerExternalAuthenticationFragment.this.getUsernameClearView() != null) {
                        // Worked example: typing "a" gives length 1, so the icon is VISIBLE;
                        // deleting it gives length 0, so the icon is GONE and takes no space in
                        // the layout.
                        if (s.toString().length() > 0) {
                            SocializerExternalAuthenticationFragment.this.getUsernameClearView().setVisibility(View.VISIBLE);
                        } else {
                            SocializerExternalAuthenticationFragment.this.getUsernameClearView().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
            this.edtPassword.addTextChangedListener(new TextWatcher() {
                boolean isCorrectPhone = false;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule for the password icon: any text shows it, and an empty field hides
                    // it.
                    if (SocializerExternalAuthenticationFragment.this.getPasswordClearView() != null) {
                        if (s.toString().length() > 0) {
                            SocializerExternalAuthenticationFragment.this.getPasswordClearView().setVisibility(View.VISIBLE);
                        } else {
                            SocializerExternalAuthenticationFragment.this.getPasswordClearView().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
            layoutLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes through the static bridge to processValidation, which checks the
                    // fields and starts LoginTask only when both hold text.
                    SocializerExternalAuthenticationFragment.callProcessValidation(SocializerExternalAuthenticationFragment.this);
                }
            });
            Context layoutContext = getContext();
            Object layoutHelper;
            try {
                // A third provider for this context, obtained the same way as the typeface
                // providers but from a different class.
                layoutHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("", 0)
                        + 5465, 66 - KeyEvent.getDeadChar(0, 0), (char) (27440 - (android.os.Process.myTid() >> 22))))
                        .getMethod("asBinder", Context.class).invoke(null, layoutContext);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                // Calls that provider's asBinder(View) with the login layout; it runs after the
                // click listener is already set.
                int classId = 5464 - (byte) KeyEvent.getModifierMetaStateMask();
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        67 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27440)))
                        .getMethod("asBinder", View.class).invoke(layoutHelper, layoutLogin);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            int i = cursor + 83;
            mode = i % 128;
            if (i % 2 != 0) {
                ((SocializerExternalAuthenticationFragment) null).superHashCode();
            }
            // Returned only after every reflective call above has succeeded; any failure
            // propagates out of onCreateView instead.
            return inflate;
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(t);
        }
    }

    private void removeFragment() {
        try {
            int i = mode + 43;
            cursor = i % 128;
            int i1 = i % 2;
            // getContext, the window token and mainFragmentListener are used only while the
            // fragment is attached; otherwise the method does nothing.
            if (isAdded()) {
                try {
                    Context context = getContext();
                    // Taken from the username field's view. This can run from LoginTask.showResult
                    // after the keyboard was used, so the token belongs to the current window.
                    IBinder windowToken = this.edtUsername.getWindowToken();
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Drawable.resolveOpacity(0,
                                0) + 12185, Color.green(0) + 11, (char) Color.blue(0)))
                                .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                                .invoke(null, context, windowToken);
                    } catch (Throwable e) {
                        // Any exception from this reflective call is caught by the catch below,
                        // which reports it and lets the method go on to the listener step.
                        throw unwrap(e);
                    }
                    int i2 = mode + 15;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                } catch (Exception e) {
                    // Passes the caught exception to a static asBinder(Throwable). Because this
                    // catch handles it, a failure in the first step never stops the Bundle
                    // delivery.
                    try {
                        int classId = 12209 - (ViewConfiguration.getTapTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41,
                                (char) Color.argb(0, 0, 0, 0))).getMethod("asBinder", Throwable.class)
                                .invoke(null, e);
                    } catch (Throwable e1) {
                        throw unwrap(e1);
                    }
                }
                // With no listener attached nothing is delivered, although the first step has
                // already run.
                if (this.mainFragmentListener != null) {
                    MainFragment.asBinder realClickListener = this.mainFragmentListener;
                    Object builder;
                    try {
                        // Creates a fresh builder object through its no-argument constructor on
                        // each call, so no state is carried over from earlier exits.
                        builder = ((Class) lambda$new$1.asInterface((char) TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 206,
                                TextUtils.getOffsetAfter("", 0) + 51)).getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Each string is produced by decodeString from a computed seed and an inline
                    // char array; intern() returns the canonical String instance for its content.
                    String firstText = decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 44971,
                            new char[]{}).intern();
                    String secondText = decodeString(Color.alpha(0) + 54401,
                            new char[]{}).intern();
                    Object stage1;
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char c = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 206;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The first stage takes two strings. Its return value, not the builder, is
                        // the receiver of the next call.
                        stage1 = ((Class) lambda$new$1.asInterface(c, classId,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 50))
                                .getMethod("INotificationSideChannel", String.class, String.class)
                                .invoke(builder, firstText, secondText);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    String thirdText = decodeString(34536 - TextUtils.indexOf("", '0', 0),
                            new char[]{}).intern();
                    Object stage2;
                    try {
                        // Each onTransact(String, int) call runs on the result of the previous
                        // stage and takes R.anim.no_anim as its int. Four such stages run in a
                        // fixed order, each needing the object returned before it.
                        stage2 = ((Class) lambda$new$1.asInterface((char) (Color.rgb(0, 0, 0) + 16777216),
                                206 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.getOffsetAfter("", 0) + 51)).getMethod("onTransact", String.class, int.class)
                                .invoke(stage1, thirdText, R.anim.no_anim);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    String fourthText = decodeString(55967 - TextUtils.getOffsetBefore("", 0),
                            new char[]{}).intern();
                    Object stage3;
                    try {
                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        stage3 = ((Class) lambda$new$1.asInterface(c,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 205,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 51))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(stage2, fourthText, R.anim.no_anim);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    String fifthText = decodeString(37117
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            new char[]{}).intern();
                    Object stage4;
                    try {
                        stage4 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                206 - Color.green(0), android.os.Process.getGidForName("") + 52))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(stage3, fifthText, R.anim.no_anim);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    String sixthText = decodeString((ViewConfiguration.getTouchSlop() >> 8) + 61909,
                            new char[]{}).intern();
                    Object stage5;
                    try {
                        stage5 = ((Class) lambda$new$1.asInterface((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                AndroidCharacter.getMirror('0') + 158,
                                51 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("onTransact", String.class, int.class)
                                .invoke(stage4, sixthText, R.anim.no_anim);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    Bundle bundle;
                    try {
                        char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // The no-argument cancel() on the last stage turns the chain into the
                        // Bundle.
                        bundle = (Bundle) ((Class) lambda$new$1.asInterface(c,
                                206
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                TextUtils.getOffsetBefore("", 0) + 51)).getMethod("cancel").invoke(stage5);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    // Hands the finished Bundle to the host listener, which ends removeFragment.
                    realClickListener.INotificationSideChannel$Stub$Proxy(bundle);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onDestroy() {
        int i = mode + 59;
        cursor = i % 128;
        int i2 = i % 2;
        super.onDestroy();
        // Releasing the views lets them be collected; every later reader in the listeners,
        // getters, processValidation and LoginTask checks for null or isAdded first.
        this.edtUsername = null;
        this.edtPassword = null;
        this.txtIconPasswordClear = null;
        this.txtIconUserNameClear = null;
        int i3 = cursor + 29;
        mode = i3 % 128;
        if (i3 % 2 != 0) {
            ((SocializerExternalAuthenticationFragment) null).superHashCode();
        }
    }

    private void processValidation() {
        try {
            // Skips everything once the fragment is detached or onDestroy has cleared the fields,
            // so a late click cannot start a login.
            if (isAdded() && this.edtPassword != null && this.edtUsername != null) {
                int i = mode + 117;
                cursor = i % 128;
                int i1 = i % 2;
                // Empty fields become null, while text made only of spaces is kept. For example, "
                // " has length 2 and passes TextUtils.isEmpty, which checks only for null or zero
                // length.
                String username = this.edtUsername.length() > 0 ? this.edtUsername.getText().toString() : null;
                String password;
                if (this.edtPassword.length() > 0) {
                    int i2 = mode + 59;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    password = this.edtPassword.getText().toString();
                } else {
                    password = null;
                }
                // The username is checked first, so when both fields are empty only the
                // email-required message is shown.
                if (TextUtils.isEmpty(username)) {
                    String title = getString(R.string.error);
                    String message = getString(R.string.authentication_required_email);
                    // The title, message and activity go to a static asBinder(String, String,
                    // Activity) on a reflectively resolved class; the showResult failure path uses
                    // the same method.
                    FragmentActivity activity = getActivity();
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int classId = 8574 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 8;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, length,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 37277))).getMethod("asBinder", String.class, String.class, Activity.class)
                                .invoke(null, title, message, activity);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                } else if (TextUtils.isEmpty(password)) {
                    // Reached only when the username has text; shows the password-required message
                    // through the same static method.
                    String title = getString(R.string.error);
                    String message = getString(R.string.authentication_required_password);
                    FragmentActivity activity = getActivity();
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
                                - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 8,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 37278)))
                                .getMethod("asBinder", String.class, String.class, Activity.class)
                                .invoke(null, title, message, activity);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                } else {
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of queuing on the default serial executor. The empty String array is
                    // ignored, because LoginTask takes its credentials from the constructor.
                    new LoginTask(this, username, password).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    int i2 = mode + 91;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string literal
    private static String decodeString(int seed, char[] chars) {
        String result;
        // The seed and loop index live in static fields of getContentPaddingTop, so calls are
        // serialized on its shared lock; without the lock, two threads would overwrite each
        // other's index and seed.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] decoded = new char[chars.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < chars.length) {
                // Multiplication binds first, then the two XORs run left to right, widening to
                // long; the casts keep the low 16 bits. At index 3 with seed 10, the character is
                // XORed with 30 and then with stringKey.
                decoded[getContentPaddingTop.INotificationSideChannel] = (char) (int) (chars[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ stringKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void callRemoveFragment(SocializerExternalAuthenticationFragment fragment) {
        int i = cursor + 37;
        mode = i % 128;
        int i1 = i % 2;
        // Static bridge that LoginTask.showResult calls after a successful login.
        fragment.removeFragment();
        int i2 = mode + 13;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    static void callProcessValidation(SocializerExternalAuthenticationFragment fragment) {
        int i = mode + 111;
        cursor = i % 128;
        boolean z = i % 2 == 0;
        // Static bridge used by the login layout's click listener.
        fragment.processValidation();
        if (z) {
            ((SocializerExternalAuthenticationFragment) null).superHashCode();
        }
    }

    /**
     * Returns the username clear icon, or null after onDestroy; the username TextWatcher relies on
     * this null.
     */
    private TextView getUsernameClearView() {
        int i = cursor + 7;
        mode = i % 128;
        TextView textView = this.txtIconUserNameClear;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = mode + 61;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return textView;
    }

    /**
     * Returns the password clear icon, or null after onDestroy, for the password TextWatcher.
     */
    private TextView getPasswordClearView() {
        int i = mode + 91;
        cursor = i % 128;
        int i2 = i % 2;
        TextView textView = this.txtIconPasswordClear;
        int i3 = mode + 113;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            return textView;
        }
        int i4 = 48 / 0;
        return textView;
    }

    // Unwraps the cause of a failed reflective call
    private static Throwable unwrap(Throwable e) {
        // For example, an InvocationTargetException wrapping an IllegalStateException yields the
        // IllegalStateException; a throwable with no cause is returned unchanged.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked throwables pass out of
        // methods that do not declare them.
        throw (T) thrown;
    }

    /**
     * Runs one login attempt. onPreExecute and onPostExecute run on the main thread and
     * doInBackground on a worker thread; the Boolean result chooses between leaving the screen and
     * showing an error.
     */
    static class LoginTask extends AsyncTask<String, Void, Boolean> {
        /**
         * A weak reference, so a pending task does not keep a destroyed fragment alive; each step
         * calls get() and may find null.
         */
        private WeakReference<SocializerExternalAuthenticationFragment> fragmentRef = null;
        private String username;
        private String password;

        private LoginTask(SocializerExternalAuthenticationFragment fragment, String username, String password) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.username = username;
            this.password = password;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Worker thread: this step touches no views and only reads the fragment's context
            // before passing the credentials on.
            return login(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Main thread, so showResult may safely update the UI and remove the fragment.
            showResult(result);
        }

        protected Boolean login(String... params) {
            try {
                SocializerExternalAuthenticationFragment fragment = this.fragmentRef.get();
                // Stays false when the fragment is gone or the call fails, and showResult then
                // takes the failure branch if the fragment is still attached.
                boolean success = false;
                if (fragment != null && fragment.isAdded()) {
                    try {
                        Context context = fragment.getContext();
                        Object manager;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // A manager object for the context comes from a static
                            // asBinder(Context), in the same two-step way as the typeface
                            // providers.
                            manager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5295
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    15 - KeyEvent.getDeadChar(0, 0), (char) (android.os.Process.myPid() >> 22)))
                                    .getMethod("asBinder", Context.class).invoke(null, context);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        try {
                            int classId = 5295 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // Sends the stored username and password to the manager; the Boolean
                            // it returns is unboxed into success.
                            success = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14,
                                    (char) TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("INotificationSideChannel$_Parcel", String.class, String.class)
                                    .invoke(manager, this.username, this.password);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                    } catch (Exception e) {
                        // Reports the failure through the static asBinder(Throwable) handler and
                        // leaves success false, so the user sees the authentication_not_found
                        // message.
                        try {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 12208,
                                    42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, e);
                        } catch (Throwable e1) {
                            throw unwrap(e1);
                        }
                    }
                }
                return success;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        protected void showResult(Boolean result) {
            try {
                SocializerExternalAuthenticationFragment fragment = this.fragmentRef.get();
                // Does nothing if the fragment was collected, detached or has no listener; in
                // those cases the busy state set in onPreExecute is not cleared.
                if (fragment != null && fragment.isAdded() && fragment.mainFragmentListener != null) {
                    // Calls asBinder(false), reversing the asBinder(true) call made in
                    // onPreExecute, before either outcome is handled.
                    fragment.mainFragmentListener.asBinder(false);
                    if (result) {
                        // A successful login leaves through removeFragment, the same exit used by
                        // toolbar navigation.
                        SocializerExternalAuthenticationFragment.callRemoveFragment(fragment);
                    } else {
                        String title = fragment.getString(R.string.error);
                        String message = fragment.getString(R.string.authentication_not_found);
                        FragmentActivity activity = fragment.getActivity();
                        try {
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 8574, (ViewConfiguration.getJumpTapTimeout() >> 16) + 8,
                                    (char) (37277 - (byte) KeyEvent.getModifierMetaStateMask())))
                                    .getMethod("asBinder", String.class, String.class, Activity.class)
                                    .invoke(null, title, message, activity);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                    }
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                // Runs on the main thread before doInBackground; it sets the listener's busy state
                // and then makes a reflective call with the activity.
                SocializerExternalAuthenticationFragment fragment = this.fragmentRef.get();
                if (fragment != null && fragment.isAdded()) {
                    if (fragment.mainFragmentListener != null) {
                        fragment.mainFragmentListener.asBinder(true);
                    }
                    FragmentActivity activity = fragment.getActivity();
                    try {
                        // A static INotificationSideChannel(Activity) on a resolved class, called
                        // even when no listener is set.
                        int classId = 12185 - View.getDefaultSize(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                .getMethod("INotificationSideChannel", Activity.class).invoke(null, activity);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }

    /**
     * Gives access to the hashCode inherited through MainFragment, even if this class were to
     * override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
