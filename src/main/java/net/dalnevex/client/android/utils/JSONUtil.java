/*
 * Loads text files from the app's assets and parses them into org.json arrays or objects, and
 * re-encodes strings through a charset. loadDataFromAsset gets an InputStream from a static method
 * found by reflection, called with the AssetManager and file name, reads it into one buffer and
 * decodes it with a charset name produced by decodeChars. The JSON loaders log a JSONException and
 * return null.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import runtime.ClassResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    public static JSONArray loadJSONArrayFromAsset(Context context, String fileName) {
        try {
            return new JSONArray(loadDataFromAsset(context, fileName));
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public static JSONObject loadJSONObjectFromAsset(Context context, String fileName) {
        try {
            return new JSONObject(loadDataFromAsset(context, fileName));
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public static String loadDataFromAsset(Context context, String fileName) {
        String data = null;
        try {
            AssetManager assetManager = context.getAssets();

            InputStream io;
            try {
                // The stream comes from a static method resolved by reflection.
                java.lang.reflect.Method result = ((Class) ClassResolver.resolve('\0', 4, 0)).getMethod("", AssetManager.class, String.class);
                io = (InputStream) result.invoke(null, assetManager, fileName);
            } catch (Throwable eEE) {
                // Reflection wraps a failure of the invoked method in an exception whose cause is
                // the real error, so the cause is rethrown when present and the original throwable
                // otherwise.
                Throwable t = eEE.getCause();
                if (t != null) {
                    throw t;
                }
                throw eEE;
            }

            // The buffer is sized from available() and filled by a single read call.
            int size = io.available();
            byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            io.read(buffer);
            io.close();
            data = new String(buffer, decodeChars(0, '\0', 5).intern());
            return data;
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
        } catch (Throwable t) {
            throw rethrow(t);
        }
        return data;
    }

    /**
     * Encodes s with the decoded charset name, then builds the String with the platform default
     * charset. Null input is returned as is, and on failure the error is logged and the original
     * string returned.
     */
    public static String convertToUTF8(String s) {
        String out = s;
        if (s != null) {
            try {
                byte[] ptext = s.getBytes(decodeChars(0, '\0', 5).intern());
                out = new String(ptext);
                return out;
            } catch (Exception e) {
                LogUtil.logE(decodeChars(5, '\u262e', 8).intern(), decodeChars(13, '\u6221', 27).intern() + e.getMessage());
            }
        }
        return out;
    }

	private static long decodeKey = -8306318115801806381l;
	private static char[] decodeTable= {};
	
/**
		*<br>==========================<br>
		* This method decodes strings in this class.<br>
		* INTERNAL METHOD - DO NOT USE!
		* <br>==========================<br>
		*/
	static private String decodeChars(int offset,char chars, int definedVal){
		// Each output char is decodeTable[offset + index] XORed with index * decodeKey and with
		// chars, cut to 16 bits; for index 0 that is just decodeTable[offset] ^ chars. definedVal
		// fixes the length.
		char[] returnVal= new char[definedVal];
			for(int index=0;index<returnVal.length;index++){
				returnVal[index]=(char) (decodeTable[offset+index] ^ index * decodeKey ^ chars ) ;
			}
		return new String(returnVal);
		}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
