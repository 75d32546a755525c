/*
 * Reads characters in the default charset from this package's FileInputStream, opened from a File,
 * descriptor or path.
 */
package info.briletia.iocipher;

import java.io.InputStreamReader;

public class FileReader extends InputStreamReader {
	public FileReader(File file) {
		super(new FileInputStream(file));
	}

	public FileReader(FileDescriptor fd) {
		super(new FileInputStream(fd));
	}

	public FileReader(String fileName) {
		super(new FileInputStream(fileName));
	}
}
