/*
 * Provides stream helpers for copying bytes between streams, reading a Reader into a String,
 * closing resources while logging any failure, and turning a Serializable object into a Base64
 * string and back. The two charset constants and the log tag and message come from decodeString,
 * which reads static fields that initDecodeTables fills, so the static block sets those fields
 * before building any string. Most helpers log failures and return false or null; readFully
 * instead rethrows its IOException unchecked.
 */
package net.dalnevex.client.android.utils;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

public class IOUtil {
	private static final String TAG=IOUtil.class.getSimpleName();
	
	public static final Charset US_ASCII;
	public static final Charset UTF_8;

	static {
		// Must run before either Charset.forName call, since decodeString reads decodeKey,
		// decodeOffset, decodeBytes and decodeCharOffset, which are zero or null until set here.
		initDecodeTables();
		US_ASCII = Charset.forName(decodeString(-42, (short) 16, 801184509, -1620102414, (byte) 0).intern());
		UTF_8 = Charset.forName(decodeString(-42, (short) 127, 801184517, -1620102414, (byte) 0).intern());
	}
	
	/**
	 * Copies in IO_BUFFER_SIZE chunks until read returns -1, then flushes; neither stream is
	 * closed, so the caller keeps ownership of both. Any Throwable is printed and reported as
	 * false, and by then the output may already hold part of the data.
	 */
	public static boolean CopyStream(InputStream inputStream, OutputStream outputStream){
		try {
			byte buffer[] = new byte[IO_BUFFER_SIZE];
			while(true){
				int len = inputStream.read(buffer, 0, buffer.length);
				if(len!=-1){
					outputStream.write(buffer, 0, len);
				}else{
					break;
				}
			}
			outputStream.flush();
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * The reader is closed in the finally block on success and on failure; an IOException is
	 * passed to rethrow so it escapes unchecked without this method declaring it.
	 */
	static String readFully(Reader reader){
		try{
			try{
				StringWriter writer=new StringWriter();
				char[] buffer=new char[1024];
				int count;
				while((count=reader.read(buffer))!=-1){
					writer.write(buffer, 0, count);
				}
				return writer.toString();
			}finally{
				reader.close();
			}
		}catch (IOException e){
			throw rethrow(e);
		}
	}

	public static final int IO_BUFFER_SIZE = 8192;

	/**
	 * A null argument is ignored, and a failing close is logged as a warning instead of
	 * propagating.
	 */
	public static void closeSilently(Closeable c){
		try{
			if(c!=null){
				c.close();
			}
		}catch (Throwable t){
			LogUtil.logW(decodeString(-42, (short) -121, 801184493, -1620102426, (byte) 0).intern(),
					decodeString(-42, (short) -97, 801184499, -1620102400, (byte) 0).intern(), t);
		}
	}
	public static void closeSilently(HttpURLConnection c){
		try{
			if(c!=null){
				c.disconnect();
			}
		}catch (Throwable t){
			LogUtil.logW(decodeString(-42, (short) -121, 801184493, -1620102426, (byte) 0).intern(),
					decodeString(-42, (short) -97, 801184499, -1620102400, (byte) 0).intern(), t);
		}
	}
	public static String serializeObjectAndEncodeToBase64(Object o) {
		ObjectOutputStream oos = null;
		ByteArrayOutputStream bo = null;
		try {
			bo = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bo);
			oos.writeObject(o);
			oos.flush();
			
			// toByteArray is taken after flush so that data still buffered inside the
			// ObjectOutputStream is part of the encoded bytes.
			String s = Base64.encodeBase64String(bo.toByteArray());


			return s;
		} catch (Exception e1) {
			LogUtil.printStackTrace(e1);
			
			
			return null;
		} finally {
			try {
				bo.close();
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}

			
			try {
				oos.close();
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}

			
		}
	}
	
	/**
	 * Returns null when Base64 decoding, stream setup or readObject fails; the class of the stored
	 * object must be loadable here for readObject to succeed.
	 */
	public static Object deserializeObjectFromEncodedBase64String(String object) {
		ByteArrayInputStream boi = null;
		ObjectInputStream ois = null;
		Object o=null;
		try {
			byte[] jsonBytes =  Base64
					.decodeBase64(object);
			
			boi = new ByteArrayInputStream(jsonBytes);
			ois = new ObjectInputStream(boi);
			
			o = ois.readObject();
		} catch (Exception e) {
			LogUtil.printStackTrace(e);
		} finally {
			try {
				boi.close();
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}

			try {
				ois.close();
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}
			
		}
		
		return o;
		
	}

	private static byte[] decodeBytes;
	private static short[] decodeShorts;
	private static int decodeKey;
	private static int decodeOffset;
	private static int decodeCharOffset;
	
/**
		*<br>==========================<br>
		* This method decodes strings in this class.<br>
		* INTERNAL METHOD - DO NOT USE!
		* <br>==========================<br>
		*/
	static private String decodeString(int lengthKey, short shift, int position, int firstChar, byte mask){
		// Worked trace: with decodeKey 41 and lengthKey -42 the sum is -1, so the length is read
		// from the table entry at position + decodeOffset.
		StringBuilder string = new StringBuilder();
		int length = lengthKey + decodeKey;
		// a sum of -1 means the length is read from the table
		boolean fromTable = length == -1;
		if (fromTable) {
			length = (decodeBytes!=null) ? (byte)(decodeBytes[position + decodeOffset] + decodeKey) : (short)(decodeShorts[position + decodeOffset] + decodeKey);
		}
		if (length>0){
			// Starts at the last entry of the segment and walks backward; the extra 1 skips past
			// the length entry when the length came from the table.
			int index = position + length - 2 + decodeOffset + (fromTable ? 1 : 0);
			int count = 1;
			char current = (char)(firstChar + decodeCharOffset);
			string.append(current);
			while(!(count>=length)){
				// Each character is the previous one plus the shifted, masked table value, so
				// every entry is a running delta, not a character on its own.
				current += ((decodeBytes!=null) ? (byte)(decodeBytes[index--]+shift) : (short)(decodeShorts[index--]+shift)) ^ mask;
				string.append(current);
				count++;
			}
		}
		return string.toString();
	}
	
	static void initDecodeTables(){
		IOUtil.decodeKey = 41 ;
		IOUtil.decodeOffset = -801184493 ;
		IOUtil.decodeBytes =new byte[] { };
		IOUtil.decodeCharOffset = 1620102499 ;
		
	}

	/**
	 * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
	 * unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
