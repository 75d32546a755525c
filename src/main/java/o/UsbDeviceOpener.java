package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/**
 * Opens a USB device and returns an object of type T to work with it.
 */
public interface UsbDeviceOpener<T extends BaseTransport> {

    /**
     * Returns true if the USB device is supported by this opener.
     */
    boolean isSupported(UsbDevice usbDevice);

    /**
     * Returns object for working with the USB device.
     * @throws IOException Opening the actual connection has failed
     */
    T open(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) throws IOException;
}
