/*
 * Adds upload progress reporting to Apache's MultipartEntity. writeTo wraps the target stream in a
 * counting FilterOutputStream. After each write, that stream passes the running byte count and the
 * entity's content length to an optional listener. With the no-argument constructor the listener
 * is null, so writes go through unreported.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class ImageFilterButton$1 extends MultipartEntity {

	private final INotificationSideChannel listener;

	public ImageFilterButton$1() {
		super();
		this.listener = null;
	}

	public ImageFilterButton$1(final HttpMultipartMode mode,
			final String boundary, final Charset charset,
			final INotificationSideChannel listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		// A new counting stream is created for each writeTo call, so the count starts at zero each
		// time. If getContentLength returns -1 for an unknown length, that value is passed on as
		// the total.
		super.writeTo(new onTransact(outstream, this.listener,
				getContentLength()));
	}

	public static class onTransact extends FilterOutputStream {

		private final INotificationSideChannel listener;
		private long written;
		private long total;

		public onTransact(final OutputStream out,
				final INotificationSideChannel listener, final long total) {
			super(out);
			this.listener = listener;
			this.written = 0;
			this.total = total;
		}

		@Override
		public void write(final byte[] b, final int off, final int len)
				throws IOException {
			// Sends the whole range in one call instead of FilterOutputStream's default
			// byte-by-byte write. The count grows by len only after the write succeeds.
			out.write(b, off, len);
			this.written += len;
			if (listener != null) {
				listener.cancel(this.written, total);
			}
		}

		@Override
		public void write(final int b) throws IOException {
			out.write(b);
			// 1 = the newly written byte
			this.written += 1;
			if (listener != null) {
				listener.cancel(this.written, total);
			}
		}

	}

	/**
	 * Called on the writing thread after every write.
	 */
	public interface INotificationSideChannel {
		/**
		 * Reports the bytes written so far and the total content length.
		 */
		void cancel(final long current, final long total);
	}

}
