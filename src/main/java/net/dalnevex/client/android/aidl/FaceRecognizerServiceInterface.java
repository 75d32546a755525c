/*
 * Defines a Binder IPC contract with four calls: onResume with three strings, onPause, stopSelf
 * and a boolean getAuthenticationState. On the service side, Stub's onTransact picks a branch by
 * transaction code, checks the interface token, calls the abstract method and writes the reply. On
 * the client side, Proxy packs the arguments into a Parcel, sends it through the remote IBinder
 * with the matching code, and reads back the status and the result. asInterface chooses between
 * the in-process object and a Proxy. Each class builds the interface descriptor from its own
 * static tables through its own decryptString, and updates static counters that its methods share.
 */
package net.dalnevex.client.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FaceRecognizerServiceInterface extends IInterface {

    /**
     * Service-side base class: a concrete service extends it and implements the four methods, and
     * the Binder framework routes each incoming call to onTransact.
     */
    abstract class Stub extends Binder implements FaceRecognizerServiceInterface {

        /**
         * Transaction codes shared with Proxy. onTransact compares against the literals 1 to 4
         * rather than these names, so any renumbering has to change both places.
         */
        static final int TRANSACTION_onResume = 1;
        static final int TRANSACTION_onPause = 2;
        static final int TRANSACTION_stopSelf = 3;
        static final int TRANSACTION_getAuthenticationState = 4;

        private static final String DESCRIPTOR = "net.dalnevex.client.android.aidl.FaceRecognizerServiceInterface";
        /**
         * nextState and lastState are static counters shared by every Stub method. Each update
         * adds a constant and reduces the sum modulo 128, and the parity of the result selects
         * branches.
         */
        private static int nextState = 1;
        /**
         * keyOffset, keyShift, charBase and the two tables are the inputs decryptString combines
         * with its arguments. Changing any of them changes the descriptor text, which must stay
         * equal to what Proxy produces.
         */
        private static int keyOffset = 1681604774;
        private static int keyShift = 61;
        private static short[] shortTable;
        private static int lastState;
        private static byte[] byteTable = {3, 52, 52, 45, 38, 63, 35, 56, 87, 22, 52, 44, 37, 54, 63, 68, 19, 63, 29, 67, 45, 57, 42, 62, 48, 69, 31, 52, 52, 77, 74, -12, 58, 45, 58, 101, -4, 45, 44, 47, 64, 40, 63, 101, -20, 56, 59, 46, 47, 59, 103, -13, 48, 62, 29, 69, 41, 50, 49, 62, 103, -20, 65, 41};
        private static int charBase = -809405169;

        public Stub() {
            // Registers this object as the local implementation under the descriptor, so that
            // queryLocalInterface with the same descriptor in the same process returns it.
            this.attachInterface(this, decryptString(-62, (short) -50, -1681604774, 809405279, (byte) 0).intern());
        }

        /**
         * Converts a raw IBinder into the interface, returning null for null, the object itself
         * when it lives in this process, and otherwise a Proxy that marshals every call.
         */
        public static FaceRecognizerServiceInterface asInterface(IBinder obj) {
            int i = lastState + 85;
            nextState = i % 128;
            int i1 = i % 2;
            if ((obj == null)) {
                int j = lastState + 3;
                nextState = j % 128;
                int i2 = j % 2;
                return null;
            }
            // A non-null result means the Binder belongs to this process, so calls can go straight
            // to the object without Parcel marshalling.
            IInterface iin = obj.queryLocalInterface(decryptString(-62, (short) -50, -1681604774, 809405279, (byte) 0).intern());
            if (((iin != null))) {
                if (((iin instanceof FaceRecognizerServiceInterface))) {
                    return (FaceRecognizerServiceInterface) iin;
                }
            }
            // For a remote Binder, queryLocalInterface returns null, so calls are wrapped in a
            // Proxy.
            FaceRecognizerServiceInterface.Stub.Proxy proxy = new FaceRecognizerServiceInterface.Stub.Proxy(obj);
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            int i = lastState + 25;
            nextState = i % 128;
            int i2 = i % 2;
            int j = lastState + 97;
            nextState = j % 128;
            int i3 = j % 2;
            return this;
        }

        /**
         * Dispatches on code. Codes 1 to 4 each check the token, call the matching method and
         * write a reply, while unknown codes fall through to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) {
            try {
                int i = nextState + 117;
                lastState = i % 128;
                int i2 = i % 2;
                String descriptor = decryptString(-62, (short) -50, -1681604774, 809405279, (byte) 0).intern();
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                // 1598968902 is IBinder.INTERFACE_TRANSACTION, the framework's
                                // request for the descriptor, which is answered without a token
                                // check.
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flag);
                                }
                                reply.writeString(descriptor);
                                return true;
                            }
                            // Rejects the Parcel with a SecurityException unless the token written
                            // by the caller equals this descriptor.
                            data.enforceInterface(descriptor);
                            boolean result = getAuthenticationState();
                            // The status has to precede the result, because Proxy calls
                            // readException before readInt.
                            reply.writeNoException();
                            // The boolean travels as an int, and Proxy reads any nonzero value as
                            // true.
                            reply.writeInt(result ? 1 : 0);
                            return true;
                        }
                        data.enforceInterface(descriptor);
                        stopSelf();
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    onPause();
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(descriptor);
                // The three strings are read in the order Proxy writes them: operator, token,
                // clientId. Reordering either side silently swaps the arguments.
                onResume(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                int j = lastState + 41;
                nextState = j % 128;
                if (j % 2 == 0) {
                    // Throws a NullPointerException
                    ((FaceRecognizerServiceInterface.Stub) null).hashCode();
                }
                return true;
            } catch (RemoteException e) {
                // Uses rethrow so that a RemoteException raised by onResume or onPause escapes
                // even though onTransact does not declare it.
                throw rethrow(e);
            }
        }

        /**
         * Builds a string of k characters. The first character is base + charBase, and each later
         * one adds (table entry + delta) XOR mask to the previous character while walking the
         * table backward.
         */
        private static String decryptString(int index, short delta, int offset, int base, byte mask) {
            StringBuilder message = new StringBuilder();
            // For example, the call sites pass index -62, so with keyShift 61 the sum k is -1, and
            // the length is taken from the table.
            int k = index + keyShift;
            int extra = 0;
            int count = 1;
            // A length of -1 means the length is read from the table
            boolean fromTable = k == -1;
            if (fromTable) {
                int i = nextState + 79;
                lastState = i % 128;
                int i2 = i % 2;
                if (byteTable == null) {
                    // The table index is keyOffset + offset, and with offset -1681604774 the two
                    // cancel, so the length is read from entry 0.
                    k = (short) (shortTable[keyOffset + offset] + keyShift);
                } else {
                    int j = nextState + 107;
                    lastState = j % 128;
                    int i3 = j % 2;
                    k = (byte) (byteTable[keyOffset + offset] + keyShift);
                }
            }
            // When k is zero or negative, no characters are produced and the result is an empty
            // string.
            if (k > 0) {
                int i = lastState + 111;
                nextState = i % 128;
                int start;
                if (i % 2 == 0) {
                    start = (offset >>> k) % 4 << keyOffset;
                } else {
                    // When the length came from the table, start is k - 2 because offset and
                    // keyOffset cancel, and extra adds 1. The walk therefore reads entries k-1
                    // down to 1 and skips entry 0, which holds the length.
                    start = offset + k - 2 + keyOffset;
                }
                if (fromTable) {
                    extra = 1;
                }
                int position = start + extra;
                // set first char
                char lastLetter = (char) (base + charBase);
                message.append(lastLetter);
                int j = lastState + 95;
                nextState = j % 128;
                int i2 = j % 2;
                for (; count < k; count++) {
                    short current;
                    if (byteTable != null) {
                        current = (byte) (byteTable[position] + delta);
                    } else {
                        current = (short) (shortTable[position] + delta);
                    }
                    position--;
                    // The char accumulates a running sum, and arithmetic on a char wraps modulo
                    // 65536.
                    lastLetter += current ^ mask;
                    message.append(lastLetter);
                }
            }
            return message.toString();
        }

        /**
         * The unchecked cast lets a checked RemoteException escape from methods that do not
         * declare it.
         */
        private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
            throw (E) t;
        }

        static class Proxy implements FaceRecognizerServiceInterface {
            private static int keyOffset = -678069351;
            private static int nextState = 1;
            private static short[] shortTable;
            private static byte[] byteTable = {-17, -17, -24, -31, -6, -34, -13, 18, -47, -17, -25, -32, -15, -6, -1, -50, -6, -40, -2, -24, -12, -27, -7, -21, 0, -38, -17, -17, 8, 5, -81, -11, -24, -11, 32, -73, -24, -25, -22, -5, -29, -6, 32, -89, -13, -10, -23, -22, -10, 34, -82, -21, -7, -40, 0, -28, -19, -20, -7, 34, -89, -4, -28, 0};
            private static int keyShift = 123;
            private static int lastState = 0;
            private static int charBase = 1391726199;
            /**
             * The remote Binder from asInterface. Each call goes through its transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                int i = nextState + 115;
                lastState = i % 128;
                IBinder iBinder = this.mRemote;
                if (i % 2 != 0) {
                    // Throws a NullPointerException
                    ((Proxy) null).hashCode();
                }
                return iBinder;
            }

            /**
             * Returns the same string that every method writes as its interface token.
             */
            public String getInterfaceDescriptor() {
                int i = lastState + 7;
                nextState = i % 128;
                int j = i % 2;
                String decryptString = decryptString(-59, (short) 19, 678069351, -1391726089, (byte) 0).intern();
                int i2 = lastState + 53;
                nextState = i2 % 128;
                int i3 = i2 % 2;
                return decryptString;
            }

            @Override
            public void onResume(String operator, String token, String clientId) {
                try {
                    int i = nextState + 1;
                    lastState = i % 128;
                    int j = i % 2;
                    // Parcels come from a shared pool and are returned in the finally block below,
                    // so an exception during transact does not leak them.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // This token must equal Stub's descriptor, or enforceInterface on the
                        // service side rejects the call.
                        data.writeInterfaceToken(decryptString(-59, (short) 19, 678069351, -1391726089, (byte) 0).intern());
                        data.writeString(operator);
                        data.writeString(token);
                        data.writeString(clientId);
                        // Flag 0 makes the call synchronous: transact returns only after the
                        // service has written the reply.
                        mRemote.transact(Stub.TRANSACTION_onResume, data, reply, 0);
                        // Rethrows any exception the service recorded with its reply, and returns
                        // normally after writeNoException.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int i2 = lastState + 73;
                    nextState = i2 % 128;
                    int i3 = i2 % 2;
                } catch (RemoteException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onPause() {
                try {
                    int i = nextState + 51;
                    lastState = i % 128;
                    int j = i % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decryptString(-59, (short) 19, 678069351, -1391726089, (byte) 0).intern());
                        mRemote.transact(Stub.TRANSACTION_onPause, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int i2 = lastState + 69;
                    nextState = i2 % 128;
                    int i3 = i2 % 2;
                } catch (RemoteException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void stopSelf() {
                try {
                    int i = lastState + 45;
                    nextState = i % 128;
                    int j = i % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decryptString(-59, (short) 19, 678069351, -1391726089, (byte) 0).intern());
                        mRemote.transact(Stub.TRANSACTION_stopSelf, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int i2 = nextState + 65;
                    lastState = i2 % 128;
                    if (i2 % 2 != 0) {
                        int i3 = 61 / 0;
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public boolean getAuthenticationState() {
                try {
                    Parcel data;
                    Parcel reply;
                    boolean result = false;
                    data = Parcel.obtain();
                    reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decryptString(-59, (short) 19, 678069351, -1391726089, (byte) 0).intern());
                        mRemote.transact(Stub.TRANSACTION_getAuthenticationState, data, reply, 0);
                        reply.readException();
                        // Mirrors Stub, which writes 1 for true and 0 for false.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int i = nextState + 109;
                    lastState = i % 128;
                    int i3 = nextState + 1;
                    lastState = i3 % 128;
                    int i4 = i3 % 2;
                    return result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                }
            }

            /**
             * Same scheme as Stub.decryptString, with this class's tables and counters. With index
             * -59 and keyShift 123, k is 64 directly, so no length entry is read. On the
             * odd-parity branch, start is offset + 62 + keyOffset, which equals 62, and the loop
             * reads entries 62 down to 0 for characters 2 to 64.
             */
            private static String decryptString(int index, short delta, int offset, int base, byte mask) {
                StringBuilder message = new StringBuilder();
                int k = index + keyShift;
                int extra = 0;
                int count = 1;
                // A length of -1 means the length is read from the table
                boolean fromTable = k == -1;
                if (fromTable) {
                    int i = nextState + 33;
                    lastState = i % 128;
                    int i2 = i % 2;
                    if (byteTable != null) {
                        int j = lastState + 53;
                        nextState = j % 128;
                        int i3 = j % 2;
                        k = (byte) (byteTable[keyOffset + offset] + keyShift);
                    } else {
                        k = (short) (shortTable[keyOffset + offset] + keyShift);
                    }
                }
                if (k > 0) {
                    int i = lastState + 29;
                    nextState = i % 128;
                    int start;
                    if (i % 2 == 0) {
                        start = offset >> k >>> 5 >>> keyOffset;
                    } else {
                        start = offset + k - 2 + keyOffset;
                    }
                    if (fromTable) {
                        extra = 1;
                    }
                    int position = start + extra;
                    // set first char
                    char lastLetter = (char) (base + charBase);
                    message.append(lastLetter);
                    while (count < k) {
                        short current;
                        if (byteTable != null) {
                            current = (byte) (byteTable[position] + delta);
                        } else {
                            current = (short) (shortTable[position] + delta);
                        }
                        position--;
                        lastLetter += current ^ mask;
                        message.append(lastLetter);
                        count++;
                        int j = lastState + 53;
                        nextState = j % 128;
                        int i2 = j % 2;
                    }
                }
                return message.toString();
            }

            /**
             * Lets Proxy methods surface a RemoteException from transact, although stopSelf and
             * getAuthenticationState do not declare it.
             */
            private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
                throw (E) t;
            }

        }
    }

    /**
     * The arguments travel as strings in the order operator, token, clientId.
     */
    void onResume(String operator, String token, String clientId) throws RemoteException;

    void onPause() throws RemoteException;

    /**
     * This method and getAuthenticationState do not declare RemoteException, so both classes pass
     * it through rethrow instead.
     */
    void stopSelf();

    /**
     * True when the service replies with a nonzero int.
     */
    boolean getAuthenticationState();
}
