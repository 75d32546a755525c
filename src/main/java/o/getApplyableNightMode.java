/*
 * Holds sample arrays for one run plus a byte buffer in notify. cancel(int, int) sizes the arrays,
 * and cancel(int) sizes the buffer and marks it pending. Either fill method then passes the buffer
 * to a source and clears the pending mark. asInterface() resets counts and flags for reuse but
 * keeps every array.
 */
package o;

final class getApplyableNightMode {
    public int INotificationSideChannel$Default;
    public generateConfigDelta_colorMode INotificationSideChannel;
    public boolean asInterface;
    public final onWindowFocusChanged notify;
    public boolean INotificationSideChannel$Stub$Proxy;
    public boolean cancelAll;
    public boolean[] readTypedObject;
    public int[] access$100;
    public int read;
    public long INotificationSideChannel$Stub;
    public long[] getInterfaceDescriptor;
    public boolean[] access$000;
    public int[] write;
    public long[] writeTypedObject;
    public long asBinder;
    public long cancel;
    public AppCompatDelegateImpl$AutoBatteryNightModeManager INotificationSideChannel$_Parcel;
    public long onTransact;

    public getApplyableNightMode() {
        writeTypedObject = new long[0];
        write = new int[0];
        access$100 = new int[0];
        getInterfaceDescriptor = new long[0];
        readTypedObject = new boolean[0];
        access$000 = new boolean[0];
        notify = new onWindowFocusChanged();
    }

    public void asInterface() {
        read = 0;
        INotificationSideChannel$Stub = 0L;
        cancelAll = false;
        asInterface = false;
        INotificationSideChannel$Stub$Proxy = false;
        INotificationSideChannel$_Parcel = null;
    }

    /**
     * The two scratch arrays are replaced only when write is shorter than scratchCapacity, and
     * then get exactly that length. The four per-index arrays grow to 125% of totalSize, e.g. 100
     * becomes 125, so small later increases reuse them.
     */
    public void cancel(int scratchCapacity, int totalSize) {
        read = scratchCapacity;
        INotificationSideChannel$Default = totalSize;
        if (write.length < read) {
            writeTypedObject = new long[read];
            write = new int[read];
        }
        if (access$100.length < INotificationSideChannel$Default) {
            totalSize = totalSize * 125 / 100;
            access$100 = new int[totalSize];
            getInterfaceDescriptor = new long[totalSize];
            readTypedObject = new boolean[totalSize];
            access$000 = new boolean[totalSize];
        }
    }

    /**
     * Sets both flags: asInterface marks the buffer as present and
     * INotificationSideChannel$Stub$Proxy marks it as still to be filled.
     */
    public void cancel(int requestedSize) {
        notify.onTransact(requestedSize);
        asInterface = true;
        INotificationSideChannel$Stub$Proxy = true;
    }

    /**
     * Passes notify's array, offset 0 and notify.INotificationSideChannel() to
     * dismisspopups.asBinder, then calls notify(0) and clears the pending flag.
     */
    public void cancel(dismissPopups dismisspopups) {
        dismisspopups.asBinder(notify.asBinder(), 0, notify.INotificationSideChannel());
        notify.notify(0);
        INotificationSideChannel$Stub$Proxy = false;
    }

    public void asInterface(onWindowFocusChanged onwindowFocusChanged) {
        onwindowFocusChanged.asInterface(notify.asBinder(), 0, notify.INotificationSideChannel());
        notify.notify(0);
        INotificationSideChannel$Stub$Proxy = false;
    }

    public long INotificationSideChannel(int sampleIndex) {
        return getInterfaceDescriptor[sampleIndex];
    }

    /**
     * True only when the buffer flag is set and the entry at sampleIndex is marked; without the
     * flag the array is not read.
     */
    public boolean onTransact(int sampleIndex) {
        return asInterface && access$000[sampleIndex];
    }
}
