/*
 * Holds the data of a DNS AAAA record, which is an IPv6 address. It can be built from an
 * Inet6Address, from raw bytes that must be exactly 16 long, or by reading exactly 16 bytes from a
 * stream. It prints itself as colon-separated hex groups.
 */
package o;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Inet6Address;

import org.minidns.record.Record;

public class ImageDecoderKt$decodeBitmap$1 extends of<Inet6Address> {

    @Override
    public Record.TYPE INotificationSideChannel() {
        return Record.TYPE.AAAA;
    }

    public ImageDecoderKt$decodeBitmap$1(Inet6Address inet6Address) {
        super(inet6Address);
    }

    public ImageDecoderKt$decodeBitmap$1(byte[] payloadData) {
        super(payloadData);
        if (payloadData.length != 16) {
            throw new IllegalArgumentException("IPv6 address in AAAA record is always 16 byte");
        }
    }

    public static ImageDecoderKt$decodeBitmap$1 onTransact(DataInputStream dis) throws IOException {
        byte[] data = new byte[16];
        // readFully throws EOFException if the stream ends before 16 bytes arrive.
        dis.readFully(data);
        return new ImageDecoderKt$decodeBitmap$1(data);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < asBinder.length; i += 2) {
            if (i != 0) sb.append(':');
            // Each byte pair forms one 16-bit group, printed without leading zeros or ::
            // compression. For example, bytes 0x20,0x01 give "2001", and bytes 0x00,0x00 give "0".
            sb.append(Integer.toHexString((asBinder[i] & 0xff) << 8 | (asBinder[i + 1] & 0xff)));
        }
        return sb.toString();
    }
}
