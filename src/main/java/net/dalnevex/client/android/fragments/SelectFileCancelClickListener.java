/*
 * Handles a tap on the cancel control of the root file list. If the owning fragment has a
 * listener, it replaces the front fragment with a bundle holding one string pair and a true flag.
 * In folder-selection mode it also adds an empty nested Bundle. All keys and values come from
 * decodeBytes.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

class SelectFileCancelClickListener implements View.OnClickListener {
	final SelectFileRootListFragment fragment;
	
	SelectFileCancelClickListener(SelectFileRootListFragment selectfilerootlistfragment) {
		this.fragment = selectfilerootlistfragment;
	}
	
	@Override
	public void onClick(View v) {
		if (this.fragment.mainFragmentListener != null) {
			// Only SELECT_FOLDER mode adds the extra empty Bundle entry. Every other type sends
			// just the string pair and the flag.
			if (this.fragment.type.equals(SelectFileListNavigationFragment.Type.SELECT_FOLDER)) {
				this.fragment.mainFragmentListener.updateFrontFragment(
						new BundleBuilder().putString(decodeBytes(127, new byte[]{}, null, null).intern(), decodeBytes(127, new byte[]{}, null, null).intern())
								.putBoolean(decodeBytes(127, new byte[]{}, null, null).intern(), true)
								.putBundle(decodeBytes(127, new byte[]{}, null, null).intern(), new Bundle()).build());
			}
			else {
				this.fragment.mainFragmentListener.updateFrontFragment(
						new BundleBuilder().putString(decodeBytes(127, new byte[]{}, null, null).intern(), decodeBytes(127, new byte[]{}, null, null).intern())
								.putBoolean(decodeBytes(127, new byte[]{}, null, null).intern(), true)
								.build());
			}
		}
	}
	
	private static boolean useByteArray = true;
	private static boolean useCharArray = true;
	private static char[] charTable = {};
	private static int keyLength = 140;
	
	/** Builds a string by looking up the given indices, in reverse order, in the character table */
	private static String decodeBytes(int unXorMask, byte[] encryptedBytes, int[] encryptedInts, char[] encryptedChars) {
		char[] resultArray;
		char[] localCharTable = charTable;
		int localKeyLength = keyLength;
		// The source array is chosen by two static flags. With useByteArray true, as initialised
		// here, only the byte branch runs, so the null int and char arguments are never read.
		if (useByteArray) {
			resultArray = new char[encryptedBytes.length];
			for (int i = 0; i < encryptedBytes.length; i++)
				resultArray[i] = ((char) (localCharTable[(encryptedBytes[((encryptedBytes.length - 1) - i)] + unXorMask)] - localKeyLength));
			return new String(resultArray);
		}
		else if (!useCharArray) {
			resultArray = new char[encryptedInts.length];
			for (int i = 0; i < encryptedInts.length; i++)
				resultArray[i] = ((char) (localCharTable[(encryptedInts[((encryptedInts.length - 1) - i)] - unXorMask)] - localKeyLength));
			return new String(resultArray);
		}
		else {
			resultArray = new char[encryptedChars.length];
			for (int i = 0; i < encryptedChars.length; i++)
				resultArray[i] = ((char) (localCharTable[(encryptedChars[((encryptedChars.length - 1) - i)] - unXorMask)] - localKeyLength));
			return new String(resultArray);
		}
	}
}
