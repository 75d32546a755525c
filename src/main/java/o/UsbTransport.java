/*
 * Stores a USB connection and two endpoints on top of the base interface class, adding no transfer
 * logic of its own.
 */
package o;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public class UsbTransport extends UsbInterfaceBase implements UsbDeviceLink {
    private final UsbDeviceConnection connection;
    private final UsbEndpoint endpoint;
    private final UsbEndpoint secondEndpoint;

    UsbTransport(UsbDeviceConnection connection, UsbInterface ui, UsbEndpoint endpoint, UsbEndpoint secondEndpoint) {
        // The superclass also receives the connection and interface.
        super(connection, ui);
        this.connection = connection;
        this.endpoint = endpoint;
        this.secondEndpoint = secondEndpoint;
    }
}
