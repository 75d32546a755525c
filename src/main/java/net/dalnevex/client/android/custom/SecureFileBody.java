package net.dalnevex.client.android.custom;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.mime.content.FileBody;

public class SecureFileBody extends FileBody {

	private final File file;
	private final String filename;
	private final String charset;

	public SecureFileBody(final File file, final String filename,
			final String mimeType, final String charset) {
		super(file, filename, mimeType, charset);
		if (file == null) {
			throw new IllegalArgumentException(getString(233, 20, new char[]{}, false, 2).intern());
		}
		this.file = file;
		if (filename == null) {
			this.filename = file.getName();
		} else {
			this.filename = filename;
		}
		this.charset = charset;
	}

	public SecureFileBody(final File file, final String mimeType,
			final String charset) {
		this(file, null, mimeType, charset);
	}

	public SecureFileBody(final File file, final String mimetype) {
		this(file, mimetype, null);
	}

	public SecureFileBody(final File file) {
		this(file, getString(245, 24, new char[]{}, true, 8).intern());
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return new FileInputStream(this.file);
	}

	@Override
	public void writeTo(final OutputStream out) throws IOException {
		if (out == null) {
			throw new IllegalArgumentException(getString(238, 29, new char[]{}, true, 2).intern());
		}
		final InputStream in = new FileInputStream(this.file);
		final byte[] tmp = new byte[8192];
		int l;
		try {
			while ((l = in.read(tmp)) != -1) {
				out.write(tmp, 0, l);
			}
			out.flush();
		} finally {
			in.close();
		}
	}

	@Override
	public String getTransferEncoding() {
		return getString(250, 6, new char[]{}, false, 4).intern();
	}

	@Override
	public String getCharset() {
		return this.charset;
	}

	@Override
	public long getContentLength() {
		return this.file.length();
	}
	
	@Override
	public String getFilename() {
		return this.filename;
	}

	@Override
	public File getFile() {
		return file;
	}
	private static int stateA = 1;
	private static int stateB;

	private static int decodeOffset = 143;

    // Decodes an embedded string: shifts each char, optionally rotates and reverses the result.
    private static String getString(int offset, int length, char[] chars, boolean reverse, int rotation) {
        char[] decoded = new char[length];
        for (int index = 0; (index < length ? '\u0000' : 1) == 0; index++) {
            int next = stateB + 77;
            stateA = next % 128;
            int parity = next % 2;
            decoded[index] = (char) (chars[index] + offset);
            decoded[index] = (char) (decoded[index] - decodeOffset);
        }
        if ((rotation > 0 ? '?' : 4) == '?') {
            int next = stateA + 115;
            stateB = next % 128;
            int parity = next % 2;
            char[] copy = new char[length];
            int start = 0;
            try {
                System.arraycopy(decoded, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, start, decoded, tail, rotation);
                System.arraycopy(copy, rotation, decoded, start, tail);
            } catch (Exception e) {
                throw e;
            }
        }
        if ((reverse ? 1 : 0) != 1) {
            return new String(decoded);
        }
        int next = stateB + 121;
        stateA = next % 128;
        if (next % 2 == 0) {
        }
        char[] reversed = new char[length];
        for (int index = 0; index < length; index++) {
            reversed[index] = decoded[(length - index) - 1];
        }
        return new String(reversed);
    }

}
