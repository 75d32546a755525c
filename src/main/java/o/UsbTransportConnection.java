/*
 * Wraps an Android UsbDeviceConnection and its UsbInterface, passing both to the superclass and
 * keeping a flag that records when the connection has been closed.
 */
package o;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public class UsbTransportConnection extends emptyObjectLongMap implements match {
    /**
     * Instance of the Android SDK UsbDeviceConnection
     */
    private final UsbDeviceConnection connection;

    /**
     * Instance of the UsbInterface this connection is associated with
     */
    private final UsbInterface usbInterface;

    /**
     * Flag that indicates whether this connection has been closed/released.
     */
    private boolean closed = false;

    UsbTransportConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
        super(connection, usbInterface);
        this.connection = connection;
        this.usbInterface = usbInterface;
    }

    @Override
    public void close() {
        // The flag is set before the superclass close runs and is never reset, so it stays true
        // even if that close throws.
        closed = true;
        super.close();
    }
}
