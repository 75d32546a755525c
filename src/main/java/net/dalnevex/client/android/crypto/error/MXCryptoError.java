/*
 * Defines the crypto error type and, when the class loads, fills its public string constants from
 * an encoded character table. The constructor stores the error code, message and detailed
 * description, and errcode and error are fields inherited from MatrixError. The static initializer
 * must call initTable before any decrypt call, because decrypt reads encryptedChars and
 * decryptKey. Each constant then decodes its own slice of the table, given by an offset and a
 * length, and is interned so that equal strings share one instance.
 */
package net.dalnevex.client.android.crypto.error;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import java.nio.ByteBuffer;

import o.bindSessionToPostMessageService;

public class MXCryptoError extends MatrixError {
    /**
     * Overwritten at the end of the static initializer with (sCounter + 47) % 128.
     */
    private static int sSlot = 1;
    /**
     * Never assigned in this class, so it still holds its default 0 when the static initializer
     * reads it.
     */
    private static int sCounter;
    /**
     * Filled by initTable. A decrypt call reads entries offset through offset + length - 1, so
     * every slice must fall inside its 1148 entries.
     */
    private static char[] encryptedChars;
    /**
     * Multiplied by each character's position inside a slice, so two positions sharing one seed
     * are still masked differently.
     */
    private static long decryptKey;

    /**
     * Like every constant below, this is assigned once in the static initializer. The assignments
     * there run in rising table offset rather than in declaration order.
     */
    public static final String INotificationSideChannel;

    public static final String isConnected;
    public static final String MediaBrowserCompat$Api21Impl;
    public static final String getDescription;
    public static final String unsubscribe;
    public static final String onTransact;
    public static final String asBinder;
    public static final String asInterface;
    public static final String RemoteActionCompatParcelizer;
    public static final String getItem;
    public static final String getNotifyChildrenChangedOptions;
    public static final String search;
    public static final String notify;
    public static final String cancel;
    public static final String cancelAll;
    public static final String disconnect;
    public static final String connect;
    public static final String getSessionToken;
    public static final String MediaBrowserCompat;
    public static final String getExtras;
    public static final String write;
    public static final String writeTypedObject;
    public static final String IconCompatParcelizer;
    public static final String read;
    public static final String access$100;
    public static final String getServiceComponent;
    public static final String getRoot;
    public static final String getInterfaceDescriptor;
    public static final String access$000;
    public static final String readTypedObject;
    public static final String INotificationSideChannel$_Parcel;
    public static final String INotificationSideChannel$Stub$Proxy;
    public static final String INotificationSideChannel$Stub;
    public static final String INotificationSideChannel$Default;
    public static final String AudioAttributesImplApi21Parcelizer;
    public static final String AudioAttributesImplApi26Parcelizer;
    public static final String AudioAttributesImplBaseParcelizer;
    public static final String AudioAttributesCompatParcelizer;

    /**
     * Kept apart from the inherited error message. It stays null if the constructor is given null.
     */
    private String mDetailedErrorDescription = null;

    /**
     * The constructor does not touch this public field, so it stays null until a caller assigns
     * it.
     */
    public Object mExceptionData = null;

    /**
     * All three arguments are stored as given, with no null or empty checks.
     */
    public MXCryptoError(String errcode, String error, String mDetailedErrorDescription) {
        this.errcode = errcode;
        this.error = error;

        this.mDetailedErrorDescription = mDetailedErrorDescription;
    }

    // Decodes a string from the character table: each char is XOR-ed with its index times the key and with the given seed.
    private static String decrypt(char seed, int offset, int length)
    {
        // The loop counter is the shared static field asBinder, not a local. Holding this lock
        // stops another decrypt call from resetting that counter partway through a slice.
        synchronized (bindSessionToPostMessageService.cancel)
        {
            char[] chars = new char[length];
            // Reset before each slice, so positions count from 0 and the key mask starts fresh.
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length)
            {
                // The char is widened to long and XOR-ed with position times key and with the
                // seed, and the int then char casts keep the low 16 bits. At position 0 the key
                // term is 0, so the result is just encryptedChars[offset] ^ seed.
                chars[bindSessionToPostMessageService.asBinder] = ((char)(int)(encryptedChars[(bindSessionToPostMessageService.asBinder + offset)] ^ bindSessionToPostMessageService.asBinder * decryptKey ^ seed));
                bindSessionToPostMessageService.asBinder += 1;
            }
            String str = new String(chars);
            return str;
        }
    }

    // Loads the encoded character table and its key.
    static void initTable() {
        try {
            // ISO-8859-1 maps each char of the literal to one byte of the same value. The bytes
            // are then read back as big-endian 16-bit chars, two bytes per char.
            byte[] tableBytes = "".getBytes("ISO-8859-1");char[] table = new char[1148];
            // Copies 1148 chars, which is the table size every offset below depends on.
            ByteBuffer.wrap(tableBytes).asCharBuffer().get(table, 0, 1148);encryptedChars = table;
            decryptKey = -7638134615275352050L;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged. Inside the static block this
            // makes class initialization fail with ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked exceptions pass without
        // being declared. The method always throws, and its return type only lets callers write
        // throw in front of it.
        throw (T) thrown;
    }

    static {
        {
            // Must run first, because every decrypt call below reads the table and key it sets.
            initTable();

            // Seed, offset and length come from library calls on zero or empty inputs.
            // TextUtils.indexOf("", '0', 0) is -1, giving seed 22581. myTid() >> 22 is 0 for any
            // thread id below 4194304, and Color.argb(0, 0, 0, 0) is 0, so this reads entries 0 to
            // 25.
            getDescription = decrypt((char) (22580 - TextUtils.indexOf("", '0', 0)), android.os.Process.myTid() >> 22, 26 - Color.argb(0, 0, 0, 0)).intern();
            char unsubscribeSeed = (char) View.combineMeasuredStates(0, 0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // The nested conditional is the sign of cpuTime (-1, 0 or 1). With a positive CPU time
            // the offset is 26, which is exactly where the previous 26-char slice ends.
            unsubscribe = decrypt(unsubscribeSeed, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 25, 26 - Gravity.getAbsoluteGravity(0, 0)).intern();
            // With the usual runtime values the slices sit end to end, each offset equal to the
            // previous offset plus length: here 52 + 121 = 173, the next offset. An offset or
            // length off by one would shift every character that slice decodes.
            MediaBrowserCompat$Api21Impl = decrypt((char) Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", "") + 52, 121 - TextUtils.indexOf("", "")).intern();
            isConnected = decrypt((char) (View.resolveSize(0, 0) + 55059), 173 - KeyEvent.keyCodeFromString(""), 19 - ExpandableListView.getPackedPositionChild(0L)).intern();
            float complexValue = TypedValue.complexToFloat(0);
            long realtime = SystemClock.elapsedRealtime();
            float maxVolume = AudioTrack.getMaxVolume();
            // With a positive uptime the offset is 193, and AudioTrack.getMaxVolume() is 1.0,
            // giving length 20. That covers 193 to 212.
            getSessionToken = decrypt((char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), 194 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19).intern();
            char serviceComponentSeed = (char) TextUtils.indexOf("", "", 0);
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            getServiceComponent = decrypt(serviceComponentSeed, 212 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17).intern();
            getRoot = decrypt((char) (ViewConfiguration.getScrollBarSize() >> 8), Color.blue(0) + 230, 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
            char searchSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            int searchOffset = 247 - View.getDefaultSize(0, 0);
            long searchRealtime = SystemClock.elapsedRealtime();
            search = decrypt(searchSeed, searchOffset, (searchRealtime < 0L ? -1 : searchRealtime == 0L ? 0 : 1) + 38).intern();
            char disconnectSeed = (char) (36990 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int disconnectOffset = TextUtils.indexOf("", "") + 286;
            long threadTime = SystemClock.currentThreadTimeMillis();
            // This compares against -1, not 0, so any non-negative thread time gives 1 and a
            // length of 17, ending at 303.
            disconnect = decrypt(disconnectSeed, disconnectOffset, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 16).intern();
            float itemSeedVolume = AudioTrack.getMaxVolume();
            float itemOffsetVolume = AudioTrack.getMaxVolume();
            // Both volume signs are 1, giving seed 24152 and offset 303.
            getItem = decrypt((char) ((itemSeedVolume > 0.0F ? 1 : itemSeedVolume == 0.0F ? 0 : -1) + 24151), (itemOffsetVolume > 0.0F ? 1 : itemOffsetVolume == 0.0F ? 0 : -1) + 302, KeyEvent.normalizeMetaState(0) + 17).intern();
            float optionsVolume = AudioTrack.getMaxVolume();
            getNotifyChildrenChangedOptions = decrypt((char) (54945 - (optionsVolume > 0.0F ? 1 : optionsVolume == 0.0F ? 0 : -1)), TextUtils.indexOf("", '0', 0, 0) + 321, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern();
            getExtras = decrypt((char) (50213 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 335, ExpandableListView.getPackedPositionGroup(0L) + 14).intern();
            char connectSeed = (char) (Drawable.resolveOpacity(0, 0) + 37976);
            int connectOffset = 349 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float pointLength = PointF.length(0.0F, 0.0F);
            connect = decrypt(connectSeed, connectOffset, 125 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern();
            MediaBrowserCompat = decrypt((char) (16850 - TextUtils.indexOf("", "", 0)), View.getDefaultSize(0, 0) + 474, TextUtils.getOffsetAfter("", 0) + 25).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char api21Seed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int api21Offset = View.resolveSize(0, 0) + 499;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            AudioAttributesImplApi21Parcelizer = decrypt(api21Seed, api21Offset, (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 25).intern();
            float api26Volume = AudioTrack.getMaxVolume();
            long api26CpuTime = android.os.Process.getElapsedCpuTime();
            // With positive volume and CPU time the seed is 30034 and the offset is 525, where the
            // previous 26-char slice from 499 ends.
            AudioAttributesImplApi26Parcelizer = decrypt((char) ((api26Volume > 0.0F ? 1 : api26Volume == 0.0F ? 0 : -1) + 30033), (api26CpuTime < 0L ? -1 : api26CpuTime == 0L ? 0 : 1) + 524, 16 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
            AudioAttributesImplBaseParcelizer = decrypt((char) (View.resolveSizeAndState(0, 0, 0) + 48476), TextUtils.indexOf("", "", 0, 0) + 541, Color.red(0) + 23).intern();
            char compatSeed = (char) (32378 - View.MeasureSpec.getSize(0));
            int compatOffset = 564 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            AudioAttributesCompatParcelizer = decrypt(compatSeed, compatOffset, 14 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)).intern();
            write = decrypt((char) (android.os.Process.getGidForName("") + 15591), TextUtils.indexOf("", "") + 578, 17 - TextUtils.indexOf("", '0', 0, 0)).intern();
            writeTypedObject = decrypt((char) (MotionEvent.axisFromString("") + 1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 596, TextUtils.indexOf("", '0', 0, 0) + 20).intern();
            char remoteActionSeed = (char) (Color.green(0) + 56355);
            int remoteActionOffset = View.MeasureSpec.getSize(0) + 615;
            float minVolume = AudioTrack.getMinVolume();
            RemoteActionCompatParcelizer = decrypt(remoteActionSeed, remoteActionOffset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 70).intern();
            char iconSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int iconOffset = 685 - ExpandableListView.getPackedPositionGroup(0L);
            double iconDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            IconCompatParcelizer = decrypt(iconSeed, iconOffset, (iconDegrees > 0.0 ? 1 : iconDegrees == 0.0 ? 0 : -1) + 32).intern();
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            // A positive nanosecond uptime gives sign 1, so the seed is 0.
            read = decrypt((char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1), 717 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getScrollBarSize() >> 8) + 27).intern();
            access$100 = decrypt((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19479), (KeyEvent.getMaxKeyCode() >> 16) + 744, (android.os.Process.myTid() >> 22) + 17).intern();
            getInterfaceDescriptor = decrypt((char) (8685 - TextUtils.indexOf("", "", 0)), 761 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.alpha(0) + 53).intern();
            char accessSeed = (char) ((android.os.Process.myTid() >> 22) + 32943);
            double accessDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            access$000 = decrypt(accessSeed, 814 - (accessDegrees > 0.0 ? 1 : accessDegrees == 0.0 ? 0 : -1), TextUtils.lastIndexOf("", '0', 0, 0) + 23).intern();
            readTypedObject = decrypt((char) Drawable.resolveOpacity(0, 0), ExpandableListView.getPackedPositionType(0L) + 836, TextUtils.getCapsMode("", 0, 0) + 22).intern();
            INotificationSideChannel$_Parcel = decrypt((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), Gravity.getAbsoluteGravity(0, 0) + 858, 52 - Color.argb(0, 0, 0, 0)).intern();
            char proxySeed = (char) View.resolveSizeAndState(0, 0, 0);
            int proxyOffset = 910 - View.MeasureSpec.getSize(0);
            float proxyFriction = ViewConfiguration.getScrollFriction();
            INotificationSideChannel$Stub$Proxy = decrypt(proxySeed, proxyOffset, (proxyFriction > 0.0F ? 1 : proxyFriction == 0.0F ? 0 : -1) + 23).intern();
            INotificationSideChannel$Stub = decrypt((char) (37924 - View.resolveSizeAndState(0, 0, 0)), ExpandableListView.getPackedPositionGroup(0L) + 934, (ViewConfiguration.getPressedStateDuration() >> 16) + 39).intern();
            // The modifier mask's low byte is 0xFF, so the byte cast gives -1 and the offset is
            // 973. That is where the previous slice, 934 plus 39, ends.
            INotificationSideChannel$Default = decrypt((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 44558), 972 - (byte) KeyEvent.getModifierMetaStateMask(), (ViewConfiguration.getEdgeSlop() >> 16) + 30).intern();
            cancelAll = decrypt((char) (ExpandableListView.getPackedPositionGroup(0L) + 36373), 1003 - (ViewConfiguration.getLongPressTimeout() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 8).intern();
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the offset is
            // 1011, following the 8-char slice at 1003.
            notify = decrypt((char) KeyEvent.keyCodeFromString(""), 1010 - ImageFormat.getBitsPerPixel(0), 29 - View.MeasureSpec.getSize(0)).intern();
            cancel = decrypt((char) Color.blue(0), (ViewConfiguration.getEdgeSlop() >> 16) + 1040, ExpandableListView.getPackedPositionChild(0L) + 37).intern();
            char asBinderSeed = (char) (40762 - (ViewConfiguration.getPressedStateDuration() >> 16));
            long asBinderTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            asBinder = decrypt(asBinderSeed, 1077 - (asBinderTimeout < 0L ? -1 : asBinderTimeout == 0L ? 0 : 1), 17 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
            // AndroidCharacter.getMirror('0') returns '0' (48) unchanged, so the length is 13 and
            // the slice covers 1093 to 1105.
            onTransact = decrypt((char) TextUtils.getCapsMode("", 0, 0), 1093 - (ViewConfiguration.getLongPressTimeout() >> 16), AndroidCharacter.getMirror('0') - 35).intern();
            char asInterfaceSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 25122);
            int asInterfaceOffset = TextUtils.indexOf("", '0') + 1107;
            float asInterfaceComplex = TypedValue.complexToFloat(0);
            // TextUtils.indexOf("", '0') is -1, so the offset is 1106 and the length is 21, ending
            // at 1127.
            asInterface = decrypt(asInterfaceSeed, asInterfaceOffset, 21 - (asInterfaceComplex > 0.0F ? 1 : asInterfaceComplex == 0.0F ? 0 : -1)).intern();
            // Offset 1127 and length 21 end at 1148, the last entry of the table, so the slices
            // use the table exactly.
            INotificationSideChannel = decrypt((char) (ViewConfiguration.getLongPressTimeout() >> 16), 1127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 21).intern();
        }
        // With sCounter at its default 0, i is 47, sSlot becomes 47 and parity is 1.
        int i = sCounter + 47;
        sSlot = i % 128;
        int parity = i % 2;
    }
}
