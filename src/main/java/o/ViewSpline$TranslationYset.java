/*
 * Defines a Binder interface with four calls: register with three strings, start, stop and an
 * isActive query. Stub receives transactions and dispatches them by code to the abstract methods,
 * and Proxy packs each call into a Parcel and sends it through a remote IBinder. Codes 1 to 4 map
 * to register, start, stop and isActive on both sides. The interface token on each side is built
 * at runtime, by decodeString in Stub and decodeToken in Proxy, so both must yield the same string
 * for enforceInterface to accept a call. Both decoders keep their loop state in static fields of
 * other classes and hold a lock on those classes while they run; the mod-128 counters are static
 * and shared by every instance.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Callers get an implementation through Stub.asInterface, which returns either the in-process
 * object or a Proxy over the binder.
 */
public interface ViewSpline$TranslationYset extends IInterface {
    String DESCRIPTOR = "net.dalnevex.client.android.aidl.FaceRecognizerServiceInterface";

    /**
     * On the Proxy side the result comes from transaction 4 as an int in the reply, where any
     * nonzero value means true.
     */
    boolean isActive() throws RemoteException;

    /**
     * Sent as transaction 1, and the strings are written and read back in the same order, so
     * reordering either side would swap the arguments.
     */
    void register(String first, String second, String third);

    void start();

    void stop();

    abstract class Stub extends Binder implements ViewSpline$TranslationYset {
        /**
         * sDefaultIndex and sProxyIndex are counters kept in the range 0 to 127 by the % 128 after
         * each update.
         */
        private static int sDefaultIndex;
        private static int sProxyIndex = 1;
        /**
         * Added to the first argument of decodeString to give the first character of the result.
         */
        private static int sCharBase = 508759903;
        /**
         * Callers pass an index near 223987317, so sTableOffset + index lands near the start of
         * the tables.
         */
        private static int sTableOffset = -223987317;
        /**
         * Added to lengthArg; callers pass about -47, so the sum is -1 and the length is read from
         * a table entry instead.
         */
        private static int sLengthBias = 46;
        private static short[] sShortTable;
        private static byte[] sByteTable = {};

        /**
         * Returns null for a null binder. If the binder holds a local object registered under the
         * decoded descriptor that implements this interface, it is returned directly and calls
         * skip marshalling. Otherwise, including a non-null local object of another type, the
         * binder is wrapped in a new Proxy.
         */
        public static ViewSpline$TranslationYset asInterface(IBinder binder) {
            if (binder == null) {
                int i = sProxyIndex + 89;
                sDefaultIndex = i % 128;
                return null;
            }
            // Each platform value is shifted right by 16 or 22 bits, so for any value under that
            // bound the shift adds 0 and the argument stays at its constant part.
            int base = -508759793 - (android.os.Process.myPid() >> 22);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            IInterface queryLocalInterface = binder.queryLocalInterface(decodeString(base,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 48,
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 223987317,
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            if (queryLocalInterface != null) {
                int i = sProxyIndex + 89;
                sDefaultIndex = i % 128;
                if (queryLocalInterface instanceof ViewSpline$TranslationYset) {
                    int i2 = sDefaultIndex + 47;
                    sProxyIndex = i2 % 128;
                    return (ViewSpline$TranslationYset) queryLocalInterface;
                }
            }
            return new Proxy(binder);
        }

        /**
         * attachInterface registers this object under the decoded descriptor, which lets
         * queryLocalInterface in asInterface find it in the same process; both sides must decode
         * the same string.
         */
        public Stub() {
            int base = -508759794 - TextUtils.indexOf("", '0', 0);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            attachInterface(this, decodeString(base,
                    -46 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                    (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    223987317 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (short) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            int i = sProxyIndex + 109;
            sDefaultIndex = i % 128;
            if (i % 2 != 0) {
                // faults on purpose when the counter is odd
                int length = ((Object[]) null).length;
            }
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= 1 && code <= 16777215) {
                int base = KeyEvent.keyCodeFromString("") - 508759793;
                float minVolume = AudioTrack.getMinVolume();
                int lengthArg = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 47;
                byte key = (byte) View.resolveSizeAndState(0, 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                data.enforceInterface(decodeString(base, lengthArg, key,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 223987316,
                        (short) (-1 - android.os.Process.getGidForName(""))).intern());
            }
            // 1598968902 is Binder's INTERFACE_TRANSACTION, which asks for the descriptor; it is
            // answered below by writing the decoded string, with no token check.
            if (code != 1598968902) {
                int i3 = sProxyIndex + 93;
                sDefaultIndex = i3 % 128;
                // Each handled code writes the no-exception header before any result, because
                // Proxy calls readException before reading the payload.
                if (code == 1) {
                    register(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                } else if (code == 2) {
                    start();
                    reply.writeNoException();
                } else if (code == 3) {
                    stop();
                    reply.writeNoException();
                } else if (code == 4) {
                    boolean isActive = isActive();
                    reply.writeNoException();
                    // The boolean goes out as 1 or 0, matching the readInt() != 0 test in
                    // Proxy.isActive.
                    reply.writeInt(isActive ? 1 : 0);
                    int i5 = sDefaultIndex + 39;
                    sProxyIndex = i5 % 128;
                } else {
                    // Unknown codes go to Binder.onTransact, which handles system codes and
                    // otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
                }
                return true;
            }
            int base = -508759793 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int lengthArg = -47 - TextUtils.getOffsetBefore("", 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            reply.writeString(decodeString(base, lengthArg,
                    (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    223987317 - Color.red(0), (short) TextUtils.getTrimmedLength("")).intern());
            return true;
        }

        /**
         * Each method takes two pooled Parcels, writes the token and arguments, calls transact
         * with flags 0 (a blocking two-way call), then reads the reply.
         */
        static class Proxy implements ViewSpline$TranslationYset {
            private static int sIndexB = 1;
            private static int sIndexA;
            private static char[] sKeyChars = {};
            private static long sKey = -6284399512632331596L;
            /**
             * The only instance state, set once in the constructor and returned by asBinder.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // o.ViewSpline$TranslationYset
            public void register(String first, String second, String third) {
                try {
                    int i = sIndexA + 27;
                    sIndexB = i % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // With ordinary platform values the key is 54184, the offset is 0
                        // (Color.green(0)) and the length is 64, because getDoubleTapTimeout() >>
                        // 16 is 0.
                        obtain.writeInterfaceToken(decodeToken((char) (54184
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                Color.green(0), 64 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
                        obtain.writeString(first);
                        obtain.writeString(second);
                        obtain.writeString(third);
                        // Code 1 selects the register branch in Stub.onTransact.
                        this.remote.transact(1, obtain, obtain2, 0);
                        // Rethrows an exception that the service wrote into the reply; on success
                        // it only consumes the no-exception header.
                        obtain2.readException();
                    } finally {
                        // The finally returns both Parcels to the pool even when transact or
                        // readException throws.
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    int i2 = sIndexB + 53;
                    sIndexA = i2 % 128;
                    if (i2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } catch (Throwable undeclared) {
                    // register declares no checked exceptions, so a RemoteException from transact
                    // is passed on unchanged through rethrow instead of being wrapped.
                    throw rethrow(undeclared);
                }
            }

            @Override // o.ViewSpline$TranslationYset
            public void start() {
                try {
                    int i = sIndexB + 27;
                    sIndexA = i % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54184);
                        // PointF.length(0, 0) is 0, so the sign test gives an offset of 0.
                        float length = PointF.length(0.0F, 0.0F);
                        obtain.writeInterfaceToken(decodeToken(key, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                64 - ExpandableListView.getPackedPositionType(0L)).intern());
                        // Code 2 selects the start branch in Stub.onTransact.
                        this.remote.transact(2, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    int i2 = sIndexB + 55;
                    sIndexA = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((Proxy) null).superHashCode();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override // o.ViewSpline$TranslationYset
            public void stop() {
                try {
                    int i = sIndexB + 75;
                    sIndexA = i % 128;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54184);
                        int offset = View.combineMeasuredStates(0, 0);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        // elapsedRealtimeNanos is positive on a running device, so the length is
                        // 65 - 1 = 64.
                        obtain.writeInterfaceToken(decodeToken(key, offset,
                                65 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)).intern());
                        // Code 3 selects the stop branch in Stub.onTransact.
                        this.remote.transact(3, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                    int i2 = sIndexA + 123;
                    sIndexB = i2 % 128;
                    if (i2 % 2 != 0) {
                        return;
                    }
                    int i3 = 25 / 0;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override // o.ViewSpline$TranslationYset
            public boolean isActive() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                boolean nonZero;
                try {
                    obtain.writeInterfaceToken(decodeToken((char) (54183 - TextUtils.indexOf("", '0', 0, 0)),
                            ViewConfiguration.getLongPressTimeout() >> 16, TextUtils.indexOf("", "", 0, 0) + 64)
                            .intern());
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    // The int is read after readException, matching the order in which Stub writes
                    // the reply.
                    nonZero = obtain2.readInt() != 0;
                } catch (Throwable e) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw e;
                }
                if (nonZero) {
                    int i = sIndexB + 19;
                    sIndexA = i % 128;
                    z = true;
                }
                obtain2.recycle();
                obtain.recycle();
                int i2 = sIndexB + 23;
                sIndexA = i2 % 128;
                return z;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                int i = sIndexB + 89;
                sIndexA = i % 128;
                IBinder iBinder = this.remote;
                int i2 = sIndexA + 53;
                sIndexB = i2 % 128;
                return iBinder;
            }

            // Builds a string of the given length by XOR-ing the key table with a position-dependent key.
            private static String decodeToken(char key, int offset, int length) {
                String result;
                synchronized (bindSessionToPostMessageService.cancel) {
                    char[] chars = new char[length];
                    bindSessionToPostMessageService.asBinder = 0;
                    while (bindSessionToPostMessageService.asBinder < length) {
                        chars[bindSessionToPostMessageService.asBinder] = (char) (int) (sKeyChars[bindSessionToPostMessageService.asBinder
                                + offset] ^ bindSessionToPostMessageService.asBinder * sKey ^ key);
                        bindSessionToPostMessageService.asBinder++;
                    }
                    result = new String(chars);
                }
                return result;
            }

            // Throws any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Gives the identity hash from Object.hashCode.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        // Builds a string from the byte or short table, each char derived from the previous one.
        private static String decodeString(int first, int lengthArg, byte key, int index, short shift) {
            String result;
            synchronized (getContentPaddingBottom.cancelAll) {
                StringBuilder sb = new StringBuilder();
                int length = lengthArg + sLengthBias;
                boolean fromTable = length == -1;
                if (fromTable) {
                    if (sByteTable != null) {
                        length = (byte) (sByteTable[sTableOffset + index] + sLengthBias);
                    } else {
                        length = (short) (sShortTable[sTableOffset + index] + sLengthBias);
                    }
                }
                if (length > 0) {
                    // With p = sTableOffset + index and a length L read from the table, the start
                    // is p + L - 1, so the L - 1 steps read p + L - 1 down to p + 1 and skip the
                    // length entry at p; for L = 3 they read p + 2, then p + 1. Without the table
                    // the reads run from p + L - 2 down to p.
                    getContentPaddingBottom.INotificationSideChannel = index + length - 2 + sTableOffset + (fromTable ? 1 : 0);
                    getContentPaddingBottom.onTransact = key;
                    getContentPaddingBottom.asInterface = (char) (first + sCharBase);
                    sb.append(getContentPaddingBottom.asInterface);
                    // Saves the char just added as the base that the next step adds to.
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder = 1;
                    while (getContentPaddingBottom.asBinder < length) {
                        if (sByteTable != null) {
                            byte value = sByteTable[getContentPaddingBottom.INotificationSideChannel--];
                            getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                    + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                        } else {
                            short value = sShortTable[getContentPaddingBottom.INotificationSideChannel--];
                            getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                    + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                        }
                        sb.append(getContentPaddingBottom.asInterface);
                        getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                        getContentPaddingBottom.asBinder++;
                    }
                }
                result = sb.toString();
            }
            return result;
        }
    }
}
