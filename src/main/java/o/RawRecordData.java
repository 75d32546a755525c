/*
 * Keeps a DNS record's data as raw bytes together with its record type. It reads exactly n bytes
 * from a stream and writes them back unchanged.
 */
package o;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.minidns.record.Record;

public final class RawRecordData extends Insets {

	private final Record.TYPE type;

	private final byte[] data;

	private RawRecordData(final DataInputStream dataInputStream, final int n, final Record.TYPE asInterface) throws IOException {
		this.type = asInterface;
		this.data = new byte[n];
		// readFully blocks until all n bytes arrive and throws EOFException if the stream ends
		// first, so the array is never left partly filled.
		dataInputStream.readFully(this.data);
	}

	@Override
	public Record.TYPE INotificationSideChannel() {
		return this.type;
	}

	@Override
	public void asBinder(final DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.write(this.data);
	}

	public static RawRecordData cancel(final DataInputStream dataInputStream, final int n, final Record.TYPE asInterface) throws IOException {
		return new RawRecordData(dataInputStream, n, asInterface);
	}
}
