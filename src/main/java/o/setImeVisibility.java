/*
 * Renders a message object as indented text, one field per line. onTransact(message, title) writes
 * a "# title" header and calls printMessage at indent 0. printMessage uses reflection over the
 * message's public no-argument get/has methods and its set method names to choose which fields to
 * print. It hands each name/value pair to INotificationSideChannel, which formats lists, maps,
 * strings, byte values, nested messages and map entries, recursing with indent + 2 for nested
 * blocks. The static counters stateA and stateB are advanced throughout, and their parity steers
 * some branches.
 */
package o;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.play_billing.zzax;
import com.google.android.gms.internal.play_billing.zzba;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Formats a message as indented text by reflecting over its accessors.
 */
final class setImeVisibility {

    /**
     * Counters advanced by most methods. Each starts non-negative and is kept in 0..127 by the %
     * 128 steps, and its parity picks between branches.
     */
    private static int stateA = 0;
    /**
     * keyLong, keyInt and keyChar are set by onTransact() and XORed into every character that
     * unscramble produces, so they must be set before any decode.
     */
    private static long keyLong = 0;
    private static char keyChar;
    private static int stateB = 1;
    private static int keyInt = 0;
    /**
     * Holds 80 spaces once the static block has run; appendIndent copies slices of it instead of
     * appending spaces one at a time.
     */
    private static final char[] SPACES = new char[80];

    static {
        // Runs first so that the decode keys are in place before any unscramble call made later by
        // the formatting methods.
        onTransact();
        Arrays.fill(SPACES, ' ');
        int i = stateA + 103;
        stateB = i % 128;
        if (!(i % 2 != 0)) {
            int x = 91 / 0;
        }
    }

    /**
     * Appends one field to sb. A List or Map is expanded into repeated calls under the same key
     * and indent. Any other value starts a new line at the given indent, followed by the key
     * converted to lower case with a decoded separator before each former uppercase letter:
     * "FooBar" becomes "foo", separator, "bar". The value part depends on its type.
     */
    static void INotificationSideChannel(StringBuilder sb, int indent, String key, Object value) {
        int i = stateA + 105;
        stateB = i % 128;
        int i1 = i % 2;
        // Lists are checked before maps, so a list of maps expands element by element, and each
        // element is then expanded by the map branch.
        if ((value instanceof List ? '.' : 'J') != '.') {
            if ((value instanceof Map ? 'a' : 'W') != 'W') {
                int i2 = stateB + 7;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                // Each entry is passed back as a Map.Entry, so the entry branch below prints it as
                // a block with a "key" field and a value field.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    INotificationSideChannel(sb, indent, key, entry);
                }
                return;
            }
            sb.append('\n');
            appendIndent(indent, sb);
            // An empty key is appended unchanged, since charAt(0) would fail on it.
            if (!key.isEmpty()) {
                // camelCase -> snake_case
                StringBuilder snake = new StringBuilder();
                // The first character gets no separator, so a leading capital such as "Name" gives
                // "name" and not a separator followed by "name".
                snake.append(Character.toLowerCase(key.charAt(0)));
                for (int i4 = 1; i4 < key.length(); i4++) {
                    char charAt = key.charAt(i4);
                    if (Character.isUpperCase(charAt)) {
                        int i5 = stateB + 103;
                        stateA = i5 % 128;
                        int i6 = i5 % 2;
                        snake.append(unscramble(new char[0], new char[0], 1256701385 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[0], (char) (TextUtils.getCapsMode("", 0, 0) + 44669)).intern());
                    }
                    snake.append(Character.toLowerCase(charAt));
                }
                key = snake.toString();
            }
            sb.append(key);
            // String values are encoded with the charset held in onClose.INotificationSideChannel,
            // wrapped in zzax and formatted by getIcon1.onTransact, then quoted.
            if (value instanceof String) {
                sb.append(": \"");
                sb.append(getIcon1.onTransact(new zzax(((String) value).getBytes(onClose.INotificationSideChannel))));
                sb.append('\"');
                return;
            } else if ((value instanceof zzba ? 'T' : ')') != ')') {
                int i7 = stateA + 21;
                stateB = i7 % 128;
                if (!(i7 % 2 != 0)) {
                    sb.append(": \"");
                    sb.append(getIcon1.onTransact((zzba) value));
                    sb.append('l');
                } else {
                    sb.append(": \"");
                    sb.append(getIcon1.onTransact((zzba) value));
                    sb.append('\"');
                }
            } else if ((value instanceof SearchView$8 ? 22 : 73) != 73) {
                int i8 = stateA + 71;
                stateB = i8 % 128;
                int i9 = i8 % 2;
                sb.append(" {");
                printMessage((SearchView$8) value, sb, indent + 2);
                sb.append(unscramble(new char[0], new char[0], 2126063055 - ImageFormat.getBitsPerPixel(0), new char[0], (char) (53658 - KeyEvent.normalizeMetaState(0))).intern());
                appendIndent(indent, sb);
                sb.append("}");
                return;
            } else if (value instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry<?, ?> pair = (Map.Entry<?, ?>) value;
                int i10 = indent + 2;
                INotificationSideChannel(sb, i10, "key", pair.getKey());
                INotificationSideChannel(sb, i10, unscramble(new char[0], new char[0], android.os.Process.getGidForName("") - 1140327098, new char[0], (char) (35214 - TextUtils.getOffsetBefore("", 0))).intern(), pair.getValue());
                sb.append(unscramble(new char[0], new char[0], 2126063056 - View.getDefaultSize(0, 0), new char[0], (char) (KeyEvent.normalizeMetaState(0) + 53658)).intern());
                appendIndent(indent, sb);
                sb.append("}");
                return;
            } else {
                // Every other value, such as a number, boolean or enum, is printed through its
                // string form after ": ".
                sb.append(": ");
                sb.append(value);
                return;
            }
        } else {
            int i11 = stateA + 21;
            stateB = i11 % 128;
            int i12 = i11 % 2;
            Iterator<?> it = ((List<?>) value).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int i13 = stateA + 79;
                stateB = i13 % 128;
                if ((i13 % 2 == 0 ? 'C' : 11) != 'C') {
                    INotificationSideChannel(sb, indent, key, next);
                } else {
                    INotificationSideChannel(sb, indent, key, next);
                    Object[] none = null;
                    int length = none.length;
                }
            }
        }
    }

    /** Resets the keys used to decode the scrambled strings. */
    static void onTransact() {
        keyLong = 0;
        keyInt = 0;
        keyChar = '\ube11';
    }

    /**
     * Writes indent spaces in chunks copied from SPACES, subtracting each chunk until indent
     * reaches 0. A zero or negative indent writes nothing. In the 80-cap branch, indent 100
     * appends 80 spaces and then 20.
     */
    private static void appendIndent(int indent, StringBuilder sb) {
        int i;
        int i2;
        while ((indent > 0 ? 18 : 5) == 18) {
            try {
                int i3 = stateA + 21;
                stateB = i3 % 128;
                i = i3 % 2 == 0 ? ' ' : 'Z';
            } catch (Exception e) {
                throw e;
            }
            if (i != 'Z') {
                if (indent > 116) {
                    int i4 = stateA + 93;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    i2 = 108;
                } else {
                    i2 = indent;
                }
            } else if (indent > 80) {
                int i6 = stateA + 93;
                stateB = i6 % 128;
                int i7 = i6 % 2;
                i2 = 80;
            } else {
                i2 = indent;
            }
            sb.append(SPACES, 0, i2);
            indent -= i2;
        }
    }

    /**
     * Gathers the message class's declared non-static methods whose names have at least 3
     * characters. set* names go into setters, and public no-argument has* and get* methods go into
     * hazzers and getters. getters is a TreeMap, so fields print in sorted getter-name order. Each
     * getter then yields at most one field, followed by the message's zzc content.
     */
    private static void printMessage(setSearchView message, StringBuilder sb, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hazzers = new HashMap<>();
        Map<String, Method> getters = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    int i2 = stateB + 109;
                    stateA = i2 % 128;
                    if (i2 % 2 != 0) {
                        setters.add(method.getName());
                        int x = 52 / 0;
                    } else {
                        setters.add(method.getName());
                    }
                } else {
                    if (Modifier.isPublic(method.getModifiers())) {
                        if ((method.getParameterTypes().length == 0 ? 'R' : '`') != '`') {
                            if (method.getName().startsWith("has")) {
                                hazzers.put(method.getName(), method);
                            } else if (method.getName().startsWith("get")) {
                                int i3 = stateA + 119;
                                stateB = i3 % 128;
                                if ((i3 % 2 == 0 ? 'Z' : ';') != 'Z') {
                                    getters.put(method.getName(), method);
                                } else {
                                    getters.put(method.getName(), method);
                                    int x2 = 86 / 0;
                                }
                            }
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            // Strips the "get" prefix: "getUserName" gives "UserName".
            String name = entry.getKey().substring(3);
            printed: {
                notList: {
                    // A getter named "...List" (not "...OrBuilderList" or exactly "getList") that
                    // returns java.util.List prints under its name without the suffix, so
                    // getTagsList prints as "Tags". Other getters fall through to the checks
                    // below.
                    if (name.endsWith("List") && !name.endsWith("OrBuilderList")) {
                        int i4 = stateA + 59;
                        stateB = i4 % 128;
                        if (i4 % 2 == 0) {
                            boolean bare = name.equals("List");
                            Object[] none = null;
                            int length = none.length;
                            if (bare) {
                                break notList;
                            }
                        } else if (name.equals("List")) {
                            break notList;
                        }
                        Method getter = entry.getValue();
                        if (getter != null && getter.getReturnType().equals(List.class)) {
                            INotificationSideChannel(sb, indent, name.substring(0, name.length() - 4), SearchView$8.INotificationSideChannel(getter, message));
                            break printed;
                        }
                    }
                }
                // A public, non-@Deprecated getter named "...Map" that returns java.util.Map
                // prints under its name minus "Map", so getLabelsMap prints as "Labels".
                if (name.endsWith("Map")) {
                    int i5 = stateA + 15;
                    stateB = i5 % 128;
                    int i6 = i5 % 2;
                    if (!name.equals("Map")) {
                        int i7 = stateB + 19;
                        stateA = i7 % 128;
                        int i8 = i7 % 2;
                        Method getter = entry.getValue();
                        if (getter != null && getter.getReturnType().equals(Map.class)
                                && !getter.isAnnotationPresent(Deprecated.class)
                                && Modifier.isPublic(getter.getModifiers())) {
                            int i9 = stateA + 39;
                            stateB = i9 % 128;
                            if (i9 % 2 == 0) {
                                INotificationSideChannel(sb, indent, name.substring(1, name.length() % 3), SearchView$8.INotificationSideChannel(getter, message));
                                break printed;
                            }
                            INotificationSideChannel(sb, indent, name.substring(0, name.length() - 3), SearchView$8.INotificationSideChannel(getter, message));
                            break printed;
                        }
                    }
                }
                // A remaining getter prints only when a matching set method exists. A "...Bytes"
                // getter is skipped when a getter without "Bytes" also exists, so getNameBytes is
                // not printed alongside getName.
                if (setters.contains("set".concat(String.valueOf(name))) && (!name.endsWith("Bytes") || !getters.containsKey("get".concat(String.valueOf(name.substring(0, name.length() - 5)))))) {
                    Method getter = entry.getValue();
                    Method hazzer = hazzers.get("has".concat(String.valueOf(name)));
                    if ((getter == null ? 'K' : '4') != 'K') {
                        Object fieldValue = SearchView$8.INotificationSideChannel(getter, message);
                        // When a has method exists, its Boolean result alone decides whether the
                        // field prints, even if the value is a default.
                        if (hazzer != null) {
                            if ((Boolean) SearchView$8.INotificationSideChannel(hazzer, message)) {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                            }
                        } else if (fieldValue instanceof Boolean) {
                            if ((Boolean) fieldValue) {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                            }
                        } else if (fieldValue instanceof Integer) {
                            if (((Integer) fieldValue).intValue() != 0) {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                            }
                        } else if (fieldValue instanceof Float) {
                            // Compares raw bits, so +0.0f is omitted while -0.0f and NaN are
                            // printed.
                            if (Float.floatToRawIntBits(((Float) fieldValue).floatValue()) != 0) {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                            }
                        } else if (fieldValue instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) != 0L) {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                            }
                        } else {
                            boolean isDefault;
                            if (fieldValue instanceof String) {
                                isDefault = fieldValue.equals("");
                            } else if (fieldValue instanceof zzba) {
                                isDefault = fieldValue.equals(zzba.onTransact);
                            } else if (fieldValue instanceof setSearchView) {
                                // A nested message prints unless it is the very object its
                                // INotificationSideChannel$Stub() returns, because the test uses
                                // reference identity and not equals.
                                if (fieldValue != ((setSearchView) fieldValue).INotificationSideChannel$Stub()) {
                                    INotificationSideChannel(sb, indent, name, fieldValue);
                                }
                                break printed;
                            } else if ((fieldValue instanceof Enum ? '#' : '.') != '#') {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                                break printed;
                            } else {
                                int i10 = stateA + 77;
                                stateB = i10 % 128;
                                if (i10 % 2 == 0) {
                                    int ordinal = ((Enum<?>) fieldValue).ordinal();
                                    Object[] none = null;
                                    int length = none.length;
                                    if (ordinal != 0) {
                                        INotificationSideChannel(sb, indent, name, fieldValue);
                                    }
                                    break printed;
                                }
                                if (((Enum<?>) fieldValue).ordinal() != 0) {
                                    INotificationSideChannel(sb, indent, name, fieldValue);
                                }
                                break printed;
                            }
                            if (!isDefault) {
                                INotificationSideChannel(sb, indent, name, fieldValue);
                            }
                        }
                    }
                }
            }
            int i11 = stateB + 17;
            stateA = i11 % 128;
            int i12 = i11 % 2;
        }
        if (message instanceof SearchView$3) {
            SearchView$10 extra = ((SearchView$3) message).zzb;
            throw null;
        }
        // After the getter fields, any non-null zzc appends its own content at the same indent.
        storeInIconCache tail = ((SearchView$8) message).zzc;
        if ((tail != null ? 'W' : '?') != '?') {
            tail.INotificationSideChannel(sb, indent);
        }
    }

    /**
     * Every field begins with a newline, so the fields follow the "# title" header on lines of
     * their own.
     */
    static String onTransact(setSearchView message, String title) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(title);
        printMessage(message, sb, 0);
        String result = sb.toString();
        int i = stateB + 65;
        stateA = i % 128;
        if (i % 2 != 0) {
            int x = 97 / 0;
        }
        return result;
    }

    /** Decodes a scrambled string literal. */
    private static String unscramble(char[] seed, char[] state, int offset, char[] data, char mask) {
        String str;
        // Held around the whole loop because the loop index and the intermediate value live in
        // static fields of launchAsTrustedWebActivity that every caller shares.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Cloned so the caller's arrays are left unchanged while the key stream is updated in
            // place.
            char[] mixed = (char[]) state.clone();
            char[] carry = (char[]) seed.clone();
            mixed[0] = (char) (mask ^ mixed[0]);
            carry[2] += (char) offset;
            // The output is exactly as long as data, one char for each input char.
            char[] out = new char[data.length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < out.length) {
                int i2 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int i3 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                launchAsTrustedWebActivity.asInterface = (char) ((mixed[launchAsTrustedWebActivity.onTransact % 4] * 32718 + carry[i2]) % 65535);
                carry[i3] = (char) ((mixed[i3] * 32718 + carry[i2]) / 65535);
                mixed[i3] = launchAsTrustedWebActivity.asInterface;
                // Each output char is the current mixed value XOR the input char XOR the three
                // keys set by onTransact().
                out[launchAsTrustedWebActivity.onTransact] = (char) (mixed[i3] ^ data[launchAsTrustedWebActivity.onTransact] ^ keyLong ^ keyInt ^ keyChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            str = new String(out);
        }
        return str;
    }
}
