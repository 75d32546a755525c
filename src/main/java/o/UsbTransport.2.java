/*
 * Base for USB transports that pick a device interface by one fixed class and subclass pair.
 * asInterface only reports whether a device has such an interface, while findAndClaimInterface
 * finds the same interface and claims it on an open connection before it is used. Both rely on the
 * same search in findInterface, so they always agree on which interface is meant.
 */
package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

abstract class UsbTransport<T extends getBitmaskLsb$annotations> implements mutableObjectListOf<T> {

    /**
     * Class of the interface used by this transport
     */
    private final int interfaceClass;
    /**
     * Subclass of the interface used by this transport
     */
    private final int interfaceSubclass;

    protected UsbTransport(int interfaceClass, int interfaceSubclass) {
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }

    @Override
    public boolean asInterface(UsbDevice device) {
        return findInterface(device) != null;
    }

    /**
     * Find an interface on the device of the type handled by this transport, and claim it
     * @param device USB device to operate on
     * @param connection connection to the device
     * @return interface, if successfully claimed
     * @throws IOException if the interface cannot be claimed for the connection
     */
    protected UsbInterface findAndClaimInterface(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        UsbInterface usbInterface = findInterface(device);
        if (usbInterface == null) {
            // An unchecked exception here marks a device with no matching interface, kept apart
            // from the IOException below, which means a match exists but could not be claimed.
            throw new IllegalStateException("The connection type is not available via this transport");
        }

        // Passing true for force lets Android detach a kernel driver bound to the interface; a
        // false return is turned into an IOException rather than returning an unclaimed interface.
        if (!connection.claimInterface(usbInterface, true)) {
            throw new IOException("Unable to claim interface");
        }

        return usbInterface;
    }

    /**
     * Find the interface of the type used by this transport on a given device
     * @param device USB device to operate on
     * @return the found interface, or null if it wasn't found
     */
    private UsbInterface findInterface(UsbDevice device) {
        // Scans in index order and stops at the first match, so if matches sit at indices 1 and 3,
        // index 1 is used.
        for (int i=0; i<device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            // Both class and subclass must match exactly; the interface protocol is not compared.
            if (usbInterface.getInterfaceClass() == interfaceClass &&
                    usbInterface.getInterfaceSubclass() == interfaceSubclass) {
                return usbInterface;
            }
        }

        return null;
    }
}
