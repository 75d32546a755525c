/*
 * Writes characters in the default charset through this package's FileOutputStream, opened from a
 * File, descriptor or path name. Where an append flag is given, it is passed to the stream.
 */
package info.briletia.iocipher;

import java.io.OutputStreamWriter;

public class FileWriter extends OutputStreamWriter {
	public FileWriter(File file) {
		super(new FileOutputStream(file));
	}

	public FileWriter(File file, boolean append) {
		super(new FileOutputStream(file, append));
	}

	public FileWriter(FileDescriptor fd) {
		super(new FileOutputStream(fd));
	}

	public FileWriter(String fileName) {
		// The path is wrapped in this package's File before the stream is opened.
		super(new FileOutputStream(new File(fileName)));
	}

	public FileWriter(String fileName, boolean append) {
		super(new FileOutputStream(fileName, append));
	}
}
