/*
 * Shows a pageable set of intro images for the user's language, lets the user close it, and
 * records when it was shown. onCreate does all the work in one pass: a reflective setup call,
 * choosing a language, styling two close marks, preparing a cache directory from an asset path,
 * listing matching files into a ViewPager with linked tabs, then saving a timestamp and passing
 * false to a settings object. Most helpers are reached by looking up a method by name on a Class
 * returned by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and invoking it, with the
 * target's own exception unwrapped and rethrown. Keys and path parts come from table-driven
 * decoders that hold a lock while they reuse static index fields on other classes. The static
 * counters stateA and stateB are stepped modulo 128 by onCreate, onResume and getResources.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ResourcesWrapper;
import net.dalnevex.client.android.adapters.IntroScreensPagerAdapter;
import o.bindSessionToPostMessageService;
import o.getCardBackgroundColor;
import o.getMaxCardElevation;

import one.socializer.android.R;

/**
 * The raw Class casts on reflective results and the raw ArrayList of languages are what these
 * suppressed warnings cover.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class IntroScreenActivity extends BaseActivity {
    // Counter that starts at 1; each update takes the other counter plus a fixed step modulo 128,
    // so with non-negative starts both stay within 0 to 127. For example, the first step of
    // onResume with stateB 0 sets stateA to 85.
    private static int stateA = 1;
    // Selects the byte key branch of decodeString while true; it starts true.
    private static boolean useByteKeys = true;
    // Second counter, starting at 0 and always written as stateA plus a step, modulo 128.
    private static int stateB;
    // Checked only when useByteKeys is false: true picks the char key branch, false the int key
    // branch.
    private static boolean useCharKeys = true;
    // Subtracted from each character that decodeString takes from charTable.
    private static int charOffset;
    // Source table for decodeString; a key plus base that falls outside it throws
    // ArrayIndexOutOfBoundsException.
    private static char[] charTable = {};

    @Override
    public void onCreate(Bundle bundle) {
        // All of onCreate runs in one try so any Throwable, including checked exceptions from the
        // reflective calls that the signature does not declare, leaves through rethrow unchanged.
        try {
            super.onCreate(bundle);
            // The layout must be inflated before the findViewById calls below, or they return
            // null.
            setContentView(R.layout.layout_intro_screen);
            try {
                Object[] args = {this};
                // The class id, a length and a char built from the sign of the scroll friction
                // minus one go to cancel, whose Class result is searched for a method taking an
                // Activity; null is the receiver, so that method must be static.
                int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 12185;
                int classLength = 11 - ExpandableListView.getPackedPositionType(0L);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                        .getMethod("INotificationSideChannel", Activity.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // its cause is rethrown to expose the real error; lookup failures such as
                // NoSuchMethodException have no cause and are rethrown as they are. Every
                // reflective call below repeats this unwrapping.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            LinearLayout dontShowAgainLayout = (LinearLayout) findViewById(R.id.lyt_dont_show_tips_again);
            LinearLayout enoughForTodayLayout = (LinearLayout) findViewById(R.id.lyt_enough_for_today);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_lyt_intro_screen);
            ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager_intro_screens);
            TextView enoughForTodayCross = (TextView) findViewById(R.id.txt_enough_for_today_cross);
            TextView dontShowAgainCross = (TextView) findViewById(R.id.txt_dont_show_tips_again_cross);
            // Language values accepted as the current one; the default is not added, and contains
            // below compares entries with equals.
            ArrayList supportedLanguages = new ArrayList<>();
            // Default language, kept unless the current language is in the list. Its base is the
            // first code point of a string resource plus 49, read through the wrapped
            // getResources, so editing that resource changes the decoded value.
            String language = decodeString(new byte[]{}, null,
                    getResources().getString(2131954599).substring(0, 1).codePointAt(0) + 49, null).intern();
            // The base here is the package name length plus 105, so the decoded entry depends on
            // the package name.
            supportedLanguages.add(decodeString(new byte[]{}, null, getPackageName().length() + 105, null)
                    .intern());
            // decodeString reads these keys back to front, adding the base to each: for keys {3,
            // 5} and base 10 the result's first character comes from charTable[15] and its second
            // from charTable[13], each minus charOffset.
            byte[] keys = {-127, -125};
            float complexToFloat = TypedValue.complexToFloat(0);
            // The nested ternary is a sign function, so the base is 127 plus -1, 0 or 1 depending
            // on the sign of TypedValue.complexToFloat(0).
            supportedLanguages.add(decodeString(keys, null,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null).intern());
            String currentLanguage;
            try {
                // The target is a static no-argument method; invoke accepts null in place of an
                // empty argument array, and the result is cast to String.
                currentLanguage = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getCapsMode("",
                        0, 0) + 5437, Gravity.getAbsoluteGravity(0, 0) + 28,
                        (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("asBinder", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Fall back to the default language when the current one has no intro screens
            if (supportedLanguages.contains(currentLanguage)) {
                // A null currentLanguage is not found by contains unless null is in the list, so
                // it keeps the default.
                language = currentLanguage;
            }
            Object fontProvider;
            try {
                Object[] args = {this};
                // A static factory taking a Context, called with this activity, returns the
                // provider that supplies the typeface.
                fontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - View.resolveSize(0, 0),
                        65 - TextUtils.indexOf("", '0', 0), (char) (27440 - (android.os.Process.myTid() >> 22))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface enoughForTodayTypeface;
            try {
                // fontProvider is passed as the receiver of the no-argument method, so it must be
                // obtained first; the result is cast to Typeface.
                enoughForTodayTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getTouchSlop() >> 8), TextUtils.lastIndexOf("", '0') + 67,
                        (char) (TextUtils.indexOf("", "", 0) + 27440))).getMethod("cancel", null).invoke(fontProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            enoughForTodayCross.setTypeface(enoughForTodayTypeface);
            // The second cross gets its typeface from a separate provider built the same way,
            // through the same Context factory and no-argument method.
            Object fontProvider1;
            try {
                Object[] args = {this};
                int classId = 5465 - TextUtils.indexOf("", "", 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                fontProvider1 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 66,
                        (char) (MotionEvent.axisFromString("") + 27441))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface dontShowAgainTypeface;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int classId = 5466 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int classLength = View.resolveSizeAndState(0, 0, 0) + 66;
                float minVolume = AudioTrack.getMinVolume();
                dontShowAgainTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27440))).getMethod("cancel", null)
                        .invoke(fontProvider1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            dontShowAgainCross.setTypeface(dontShowAgainTypeface);
            // Tapping the "don't show again" area saves a true flag under a decoded key, then
            // closes the activity.
            dontShowAgainLayout.setOnClickListener(new View.OnClickListener() {
                // The listener keeps its own counters and table, separate from the activity's
                // static fields of the same names.
                private static int stateA = 1;
                private static int stateB;
                private static char[] table = {};

                @Override
                public void onClick(View view) {
                    try {
                        // Advances this listener's counters: with stateB 0, stateA becomes 89.
                        int step = stateB + 89;
                        stateA = step % 128;
                        int parity = step % 2;
                        // The key comes from the local decode, whose int array holds start,
                        // length, shift and rotation in that order.
                        String key = decode(new byte[]{}, new int[]{}, false).intern();
                        // The base context, not the activity, is handed to the storage method.
                        Context baseContext = IntroScreenActivity.this.getBaseContext();
                        // Persist the "don't show tips again" preference
                        try {
                            // Arguments follow the looked-up signature String, boolean, Context;
                            // true is boxed to Boolean in the array and invoke unboxes it to match
                            // boolean.class.
                            Object[] args = new Object[3];
                            args[2] = baseContext;
                            args[1] = true;
                            args[0] = key;
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819
                                    - KeyEvent.getDeadChar(0, 0), 30 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (35463 - ImageFormat.getBitsPerPixel(0))))
                                    .getMethod("onTransact", String.class, boolean.class, Context.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The activity closes only after the flag was written, so a failed write
                        // propagates instead of closing the screen.
                        IntroScreenActivity.this.finish();
                        int step1 = stateB + 17;
                        stateA = step1 % 128;
                        if ((step1 % 2 == 0 ? 72 : 34) != 34) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    } catch (Throwable undeclared) {
                        // Rethrows any Throwable unchanged, since onClick cannot declare checked
                        // exceptions.
                        throw rethrow(undeclared);
                    }
                }

                // Builds a string from a slice of table: an optional running decode driven by
                // bits, then a left rotation, an optional reversal and a subtraction of shift from
                // each character.
                private static String decode(byte[] bits, int[] params, boolean reverse) {
                    String result;
                    // The loop index is the static field getCardBackgroundColor.asBinder on
                    // another class, so the work runs under the lock on
                    // getCardBackgroundColor.cancel to stop concurrent calls from overwriting it.
                    synchronized (getCardBackgroundColor.cancel) {
                        int start = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] source = table;
                        char[] chars = new char[length];
                        // Copies length characters starting at start; a slice running past the end
                        // of table throws.
                        System.arraycopy(source, start, chars, 0, length);
                        // Each output char is twice the input, plus one where bits holds 1, minus
                        // the previous output char. For input {5, 7} and bits {1, 0}: 11 - 0 = 11,
                        // then 14 - 11 = 3. bits must be at least length long.
                        if (bits != null) {
                            char[] decoded = new char[length];
                            getCardBackgroundColor.asBinder = 0;
                            char previous = '\0';
                            while (getCardBackgroundColor.asBinder < length) {
                                if (bits[getCardBackgroundColor.asBinder] == 1) {
                                    decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder]
                                            << 1) + 1 - previous);
                                } else {
                                    decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder]
                                            << 1) - previous);
                                }
                                previous = decoded[getCardBackgroundColor.asBinder];
                                getCardBackgroundColor.asBinder++;
                            }
                            chars = decoded;
                        }
                        // Rotates left by rotation: with length 5 and rotation 2, abcde becomes
                        // cdeab, the first two characters moving to the end.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int rest = length - rotation;
                            System.arraycopy(copy, 0, chars, rest, rotation);
                            System.arraycopy(copy, rotation, chars, 0, rest);
                        }
                        // Reversal happens after the rotation, so the two steps do not commute.
                        if (reverse) {
                            char[] reversed = new char[length];
                            getCardBackgroundColor.asBinder = 0;
                            while (getCardBackgroundColor.asBinder < length) {
                                reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                                getCardBackgroundColor.asBinder++;
                            }
                            chars = reversed;
                        }
                        // Subtracts params[2], the same value as shift, from each character.
                        if (shift > 0) {
                            getCardBackgroundColor.asBinder = 0;
                            while (getCardBackgroundColor.asBinder < length) {
                                chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder]
                                        - params[2]);
                                getCardBackgroundColor.asBinder++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                }

                // Casting to the type variable T is unchecked, so the compiler accepts throwing
                // any Throwable undeclared; the RuntimeException return type lets callers write
                // throw rethrow(...).
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // The "enough for today" area closes the screen without writing any flag.
            enoughForTodayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntroScreenActivity.this.finish();
                }
            });
            // The cache subdirectory name is a decoded prefix followed by the chosen language, so
            // each language gets its own directory.
            File introDir = new File(getCacheDir(),
                    new StringBuilder(decodeString(new byte[]{}, null, 127 - TextUtils.getCapsMode("", 0, 0), null).intern())
                    .append(language).toString());
            // Copy the bundled intro screens for the chosen language into the cache directory
            try {
                // The asset path is a decoded prefix, the language and a decoded suffix; the
                // prefix base comes from the package name length and the suffix base from the
                // third character of a string resource plus 47.
                String assetPath = new StringBuilder(decodeString(new byte[]{}, null,
                        getPackageName().length() + 105, null).intern()).append(language)
                        .append(decodeString(new byte[]{}, null,
                        getResources().getString(2131953793).substring(0, 3).codePointAt(2) + 47, null).intern())
                        .toString();
                try {
                    // Arguments follow the signature Context, File, String: this activity, the
                    // target directory and the asset path.
                    Object[] args = new Object[3];
                    args[2] = assetPath;
                    args[1] = introDir;
                    args[0] = this;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313
                            - (ViewConfiguration.getLongPressTimeout() >> 16), 51 - Color.blue(0),
                            (char) TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("asBinder", Context.class, File.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (IOException e) {
                try {
                    Object[] args = {e};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 12209,
                            MotionEvent.axisFromString("") + 43,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            // Accepts a file only when its lowercase name ends with a suffix decoded on each call.
            FilenameFilter imageFilter = new FilenameFilter() {
                private static int stateA = 1;
                private static int stateB;
                private static char[] table = {};
                // decode multiplies this by each character's position and XORs it into the table
                // value.
                private static long key = -6971018132338384122L;

                @Override
                public boolean accept(File file, String name) {
                    // Advances this filter's counters: with stateA 1 the first step sets stateB to
                    // 68.
                    int step = stateA + 67;
                    stateB = step % 128;
                    int parity = step % 2;
                    // toLowerCase makes the suffix test case-insensitive; it uses the default
                    // locale.
                    String lowerName = name.toLowerCase();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // decode runs inside accept, so listing a directory decodes the suffix once
                    // per entry.
                    boolean matches = lowerName.endsWith(decode((char) ((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 45138),
                            ViewConfiguration.getPressedStateDuration() >> 16,
                            ExpandableListView.getPackedPositionChild(0L) + 6).intern());
                    int step1 = stateB + 57;
                    stateA = step1 % 128;
                    if ((step1 % 2 == 0 ? 0 : 1) != 0) {
                        return matches;
                    }
                    try {
                        int unused = 43 / 0;
                        return matches;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // Each output char is table[start + i] XOR i times key XOR mask; at position 0 the
                // key term is zero, so the first char is table[start] XOR mask.
                private static String decode(char mask, int start, int length) {
                    String result;
                    // The loop index is the static bindSessionToPostMessageService.asBinder, so
                    // the lock on bindSessionToPostMessageService.cancel keeps concurrent decodes
                    // from overwriting it.
                    synchronized (bindSessionToPostMessageService.cancel) {
                        char[] chars = new char[length];
                        bindSessionToPostMessageService.asBinder = 0;
                        while (bindSessionToPostMessageService.asBinder < length) {
                            // The XOR runs in long arithmetic because key is a long; the cast
                            // keeps only the low 16 bits.
                            chars[bindSessionToPostMessageService.asBinder] = (char) (int) (table[bindSessionToPostMessageService.asBinder
                                    + start] ^ bindSessionToPostMessageService.asBinder * key ^ mask);
                            bindSessionToPostMessageService.asBinder++;
                        }
                        result = new String(chars);
                    }
                    return result;
                }
            };
            // File URIs of the accepted images, in listing order, become the pages.
            ArrayList<String> imageUris = new ArrayList<>();
            // listFiles returns null when the path is not a directory or an I/O error occurs;
            // File.listFiles promises no order, so page order is not guaranteed.
            File[] files = introDir.listFiles(imageFilter);
            // With no listing the activity is finished, but finish only schedules closing, so
            // onCreate still saves the timestamp below.
            if ((files != null ? 9 : 35) != 9) {
                finish();
            } else {
                // Advances the activity's counters: with stateB 0 this sets stateA to 45.
                int step = stateB + 45;
                stateA = step % 128;
                int parity = step % 2;
                int length = files.length;
                for (int index = 0; (index < length ? 43 : 75) != 75; index++) {
                    File imageFile = files[index];
                    // Skips null entries, directories and files deleted after listing.
                    if (imageFile != null && !imageFile.isDirectory() && imageFile.exists()) {
                        int step1 = stateA + 123;
                        stateB = step1 % 128;
                        if (step1 % 2 != 0) {
                            // Stored as file-scheme URI strings produced by Uri.fromFile.
                            imageUris.add(Uri.fromFile(imageFile).toString());
                            try {
                                int length1 = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            imageUris.add(Uri.fromFile(imageFile).toString());
                        }
                    }
                }
                // The adapter receives the URI list; setupWithViewPager then builds one tab per
                // adapter page and keeps tab and page selection in step.
                viewPager.setAdapter(new IntroScreensPagerAdapter(this, imageUris));
                tabLayout.setupWithViewPager(viewPager);
                int step2 = stateA + 31;
                stateB = step2 % 128;
                int parity1 = step2 % 2;
            }
            // Remember when the intro screens were last shown
            String shownKey = decodeString(new byte[]{},
                    null, View.resolveSizeAndState(0, 0, 0) + 127, null).intern();
            // Declared as Long because the lookup below names Long.class and getMethod matches
            // parameter types exactly.
            Long now = System.currentTimeMillis();
            Context baseContext = getBaseContext();
            try {
                Object[] args = new Object[3];
                args[2] = baseContext;
                args[1] = now;
                args[0] = shownKey;
                // Arguments keep the same order as the flag write in the click listener: key,
                // value, base context.
                int classId = TextUtils.getOffsetBefore("", 0) + 12819;
                int classLength = KeyEvent.getDeadChar(0, 0) + 30;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 35463)))
                        .getMethod("asBinder", String.class, Long.class, Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Context baseContext1 = getBaseContext();
            Object settings;
            // A static asInterface taking a Context returns the object the next call runs on, so
            // settings must be obtained first.
            try {
                Object[] args = {baseContext1};
                int classId = -16771779 - Color.rgb(0, 0, 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                settings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        28 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)))
                        .getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // false is boxed for the Object array and unboxed by invoke for the boolean
                // parameter.
                Object[] args = {false};
                int classId = -16771779 - Color.rgb(0, 0, 0);
                int classLength = 27 - TextUtils.indexOf("", '0', 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                        .getMethod("INotificationSideChannel$Stub$Proxy", boolean.class).invoke(settings, args);
                // Normal completion leaves onCreate here, from inside the try.
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Rethrows the Throwable unchanged so checked exceptions from the reflective calls
            // escape without being declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onResume() {
        // Steps the counters around super.onResume, which Activity requires to be called; with
        // stateB 0, stateA ends at 7.
        int step = stateB + 85;
        stateA = step % 128;
        int parity = step % 2;
        super.onResume();
        int step1 = stateB + 7;
        stateA = step1 % 128;
        if ((step1 % 2 == 0 ? 89 : 20) != 89) {
            return;
        }
        try {
            int unused = 53 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds a string by reading the chosen key array back to front, looking each key up in
    // charTable shifted by base (added for byte keys, subtracted for char and int keys) and
    // subtracting charOffset.
    private static String decodeString(byte[] byteKeys, int[] intKeys, int base, char[] charKeys) {
        String result;
        // Length and index live in static fields on getMaxCardElevation, so this method uses them
        // under the lock on getMaxCardElevation.INotificationSideChannel to keep concurrent calls
        // apart.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = charTable;
            int offset = IntroScreenActivity.charOffset;
            if (useByteKeys) {
                // The key count is stored in getMaxCardElevation.asBinder and bounds the loop; a
                // null byteKeys throws NullPointerException here.
                char[] chars = new char[getMaxCardElevation.asBinder = byteKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[byteKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + base] - offset);
                    getMaxCardElevation.asInterface++;
                }
                // Returning inside synchronized still releases the lock.
                return new String(chars);
            }
            if (useCharKeys) {
                char[] chars = new char[getMaxCardElevation.asBinder = charKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[charKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - base] - offset);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            // Int key branch, reached only when both flags are false; it subtracts base like the
            // char key branch.
            char[] chars = new char[getMaxCardElevation.asBinder = intKeys.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                chars[getMaxCardElevation.asInterface] = (char) (table[intKeys[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - base] - offset);
                getMaxCardElevation.asInterface++;
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public Resources getResources() {
        int branch;
        try {
            // Steps the counters: stateA from stateB plus 113, then stateB from stateA plus 33,
            // both modulo 128.
            int step = stateB + 113;
            stateA = step % 128;
            branch = step % 2 == 0 ? 73 : 93;
        } catch (Exception e) {
            throw e;
        }
        Resources resources = super.getResources();
        Resources wrapped;
        if (branch != 73) {
            try {
                wrapped = ResourcesWrapper.asBinder(resources);
            } catch (Exception e) {
                throw e;
            }
        } else {
            wrapped = ResourcesWrapper.asBinder(resources);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step1 = stateA + 33;
        stateB = step1 % 128;
        int parity = step1 % 2;
        return wrapped;
    }

    // Same unchecked generic cast as the listener's rethrow: it throws the given Throwable as is,
    // and the RuntimeException return type lets callers write throw rethrow(...).
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
