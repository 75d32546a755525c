/*
 * Turns a location into one line of text. getTitleAgainstLatLng reverse-geocodes a latitude and
 * longitude with Android's Geocoder in the default locale, and getTitleAgainstAddress starts from
 * an Address it is given. Both join the non-null address lines with a separator from decodePairs
 * and then cut off the trailing separator. decodePairs swaps pairs of chars by row and column
 * positions from CharLookup. The static counters stateIndex and seedStep change on every call and
 * pick branches, so results depend on call order.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import cipher.CharLookup;

public class GeoCoderUtil {
    // Counters of the string decoding; they select the decoding branches.
    private static int stateIndex;
    /**
     * Starts at 1 and, with stateIndex, picks parity branches. Each update is taken modulo 128.
     */
    private static int seedStep = 1;

    /**
     * A null context returns null, while every other failure path returns an empty string.
     */
    public static String getTitleAgainstLatLng(Context context, double lat, double lng) {
        if (context == null)
            return null;

        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Asks for at most one result. An IOException, for example when the geocoding service
            // cannot be reached, is logged and leaves addresses null, so the method returns "".
            addresses = gcd.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
        }

        String locationTitle = "";
        if (addresses != null && addresses.size() > 0) {
            int step = seedStep + 87;
            stateIndex = step % 128;
        	if (step % 2 != 0
        			?addresses.get(1) != null:addresses.get(0) != null) {
				// getMaxAddressLineIndex is the last valid index, so the bound is inclusive, and a
				// value of -1 means there are no lines and the loop does not run. With lines "A"
				// and "B" and separator s, the result becomes "AsBs".
				for (int k = 0; k <= addresses.get(0).getMaxAddressLineIndex(); k++) {
					if (addresses.get(0).getAddressLine(k) != null) {
						locationTitle += addresses.get(0).getAddressLine(k)
								+ decodePairs(new char[]{}, 2, (byte)68).intern();
					}
				}
			}
		}

		// Cuts the string at the last separator, so "AsBs" becomes "AsB". Only the trailing
		// separator is removed, not the ones between lines.
		if (locationTitle.endsWith(decodePairs(new char[]{}, 2, (byte)68).intern())) {
            int step = seedStep + 121;
            stateIndex = step % 128;
			if (step % 2 != 0) {
				locationTitle = locationTitle.substring(1, locationTitle.lastIndexOf(decodePairs(new char[]{}, 4, (byte)71).intern()));
			}else{
				locationTitle = locationTitle.substring(0, locationTitle.lastIndexOf(decodePairs(new char[]{}, 2, (byte)68).intern()));
			}
		}
        return locationTitle;
    }

    /**
     * A null address gives "" here, unlike the null that the other method returns for a null
     * context.
     */
    public static String getTitleAgainstAddress(Address addr) {
        int step = seedStep + 71;
        stateIndex = step % 128;
        String locationTitle="";
        if (step % 2 != 0) {
            // throws an ArithmeticException on this branch
            int fault = 28 / 0;
        }
    	if (addr != null) {
            stateIndex = (seedStep + 107) % 128;
			// Line joining is the same as in getTitleAgainstLatLng: null lines are skipped, and
			// each kept line is followed by the separator.
			for (int k = 0; k <= addr.getMaxAddressLineIndex(); k++) {
				if (addr.getAddressLine(k) != null) {
					locationTitle += addr.getAddressLine(k) + decodePairs(new char[]{}, 2, (byte)68).intern();
				}
			}
		}

		// If no lines were added, the string is empty and does not end with the separator, so no
		// cut is made.
		if (locationTitle.endsWith(decodePairs(new char[]{}, 2, (byte)68).intern())) {
            int cut = seedStep + 45;
            stateIndex = cut % 128;
			if (cut % 2 == 0) {
				locationTitle = locationTitle.substring(0, locationTitle.lastIndexOf(decodePairs(new char[]{}, 2, (byte)68).intern()));
			}else{
				locationTitle = locationTitle.substring(0, locationTitle.lastIndexOf(decodePairs(new char[]{}, 3, (byte)91).intern()));
			}
            // The counter is only moved forward when a trailing separator was removed.
            seedStep = (stateIndex + 107) % 128;
		}
        return locationTitle;
    }

    // Decodes the characters two at a time against the lookup table.
    private static String decodePairs(char[] source, int len, byte cipherVariant) {
        // The parity of seedStep + 15 chooses how a trailing char is handled. When one is peeled
        // off, it is decoded by subtracting cipherVariant, and len becomes even so the pair loop
        // never reads past the end. For example, len 3 gives dest[2] = source[2] - cipherVariant,
        // followed by one pair at 0 and 1.
        int step = seedStep + 15;
        stateIndex = step % 128;
    	char[] dest = new char[len];
    	if (step % 2 != 0) {
	        if (len + 3 != 0) {
	        	len--;
	            dest[len] = (char) (source[len] - cipherVariant);
	        }
    	}else{
    		if (len % 2 != 0) {
	        	len--;
	            dest[len] = (char) (source[len] - cipherVariant);
	        }
    	}

        // At least two chars are needed to form a pair. Otherwise only the peeled-off char, if
        // any, is filled in.
        if (len > 1){
            seedStep = (stateIndex + 29) % 128;
	            for (int i = 0; i < len; i += 2) {
	                char first = source[i];
	                char second = source[i + 1];
	
	                // Two equal chars cannot be placed by position, so each one is just shifted
	                // down by cipherVariant.
	                if (first != second) {
	                	int firstRow, firstCol, secondRow, secondCol;
	                    firstRow = CharLookup.rowOf(first, tableKey);
	                    firstCol = CharLookup.colOf(first, tableKey);

	                    secondRow = CharLookup.rowOf(second, tableKey);
	                    secondCol = CharLookup.colOf(second, tableKey);
	
	                    // Same column: both chars move to the next row through nextIndex and keep
	                    // their columns.
	                    if (firstCol == secondCol) {
                            stateIndex = (seedStep + 73) % 128;
	                        int firstRowIdx = CharLookup.nextIndex(firstRow, tableKey);
	                        int secondRowIdx = CharLookup.nextIndex(secondRow, tableKey);
	
	                        int firstNewIdx = CharLookup.indexAt(firstRowIdx, firstCol, tableKey);
	                        int secondNewIdx = CharLookup.indexAt(secondRowIdx, secondCol, tableKey);
	
	                        dest[i] = tableChars[firstNewIdx];
	                        dest[i + 1] = tableChars[secondNewIdx];
	                    } else if (firstRow != secondRow) {
	                        int firstNewIdx = CharLookup.indexAt(firstRow, secondCol, tableKey);
	                        int secondNewIdx = CharLookup.indexAt(secondRow, firstCol, tableKey);
	
	                        dest[i] = tableChars[firstNewIdx];
	                        dest[i + 1] = tableChars[secondNewIdx];
	                    } else {
                            stateIndex = (seedStep + 57) % 128;
	                        int firstColIdx = CharLookup.nextIndex(firstCol, tableKey);
	                        int secondColIdx = CharLookup.nextIndex(secondCol, tableKey);
	
	                        int firstNewIdx = CharLookup.indexAt(firstRow, firstColIdx, tableKey);
	                        int secondNewIdx = CharLookup.indexAt(secondRow, secondColIdx, tableKey);
	
	                        dest[i] = tableChars[firstNewIdx];
	                        dest[i + 1] = tableChars[secondNewIdx];
	                    }
	                } else {
                        seedStep = (stateIndex + 35) % 128;
	                    dest[i] = (char) (first - cipherVariant);
	                    dest[i + 1] = (char) (second - cipherVariant);
	                }
	            }
        }

        return new String(dest);
    }

    /**
     * Passed to every CharLookup call, so row, column and index math all use the same table
     * layout.
     */
    private static char tableKey = 2;
    /**
     * Output alphabet, read at the indexes that CharLookup.indexAt returns.
     */
    private static char[] tableChars = new char[0];
}
