/*
 * Handles a tap on the back control of the root file list. If the owning fragment has a listener,
 * it asks that listener to change the front fragment, sending a bundle with one string pair and
 * four animation entries that are all R.anim.no_anim. Every key and value in that bundle is built
 * at run time by decodeWithCipher.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

import cipher.KeyMixer;

class SelectFileBackClickListener implements View.OnClickListener {
	/**
	 * Owning fragment; its mainFragmentListener is read on every tap, so a listener set or cleared
	 * later is still picked up.
	 */
	final SelectFileRootListFragment fragment;
	
	SelectFileBackClickListener(SelectFileRootListFragment selectfilerootlistfragment) {
		this.fragment = selectfilerootlistfragment;
	}
	
	@Override
	public void onClick(View v) {
		// With no listener attached the tap does nothing.
		if (this.fragment.mainFragmentListener != null)
			this.fragment.mainFragmentListener.updateFrontFragment(new BundleBuilder()
					.putString(decodeWithCipher(new char[]{}, '\ueba8', new char[]{}, new char[]{}, 0).intern(),
							decodeWithCipher(new char[]{}, '\u8274', new char[]{}, new char[]{}, 0).intern())
					.putInt(decodeWithCipher(new char[]{}, '\0', new char[]{}, new char[]{}, -1948392924).intern(), R.anim.no_anim)
					.putInt(decodeWithCipher(new char[]{}, '\ua713', new char[]{}, new char[]{}, 1483618952).intern(), R.anim.no_anim)
					.putInt(decodeWithCipher(new char[]{}, '\0', new char[]{}, new char[]{}, 0).intern(), R.anim.no_anim)
					.putInt(decodeWithCipher(new char[]{}, '\u3d93', new char[]{}, new char[]{}, 0).intern(), R.anim.no_anim)
					.build());
	}
	
	private static int seqIndex;
	private static long seqKey;
	private static char xorSeedChar = 43547;
	
	/** Decodes the data with a key stream that is remixed for every character */
	private static String decodeWithCipher(char[] weakKey, char initVector, char[] encryptedBytes, char[] keyBytes, int unXorMask) {
		char[] byteArray1 = weakKey.clone();
		char[] byteArray2 = keyBytes.clone();
		// Both arrays are cloned first, so the caller's arrays stay unchanged while the first cell
		// is xored with initVector and the third cell is shifted by unXorMask.
		byteArray1[0] = (char) (weakKey[0] ^ initVector);
		byteArray2[2] = (char) (keyBytes[2] + unXorMask);
		char[] resultArray = new char[encryptedBytes.length];
		for (int i = 0; i < encryptedBytes.length; i++) {
			// The mixer is run on both working arrays with the position before each character is
			// produced, so the key cell read below can change from one position to the next.
			KeyMixer.mix(byteArray1, byteArray2, i);
			// The cell index (i + 3) & 3 cycles 3, 0, 1, 2, so only the first four cells are read.
			// The result is then xored with the static fields, and the cast back to char keeps the
			// low 16 bits.
			resultArray[i] = (char) (((((int) encryptedBytes[i] ^ (int) byteArray1[i + 3 & 0x3]) ^ (int) seqKey) ^ (int) seqIndex) ^ (int) xorSeedChar);
		}
		return new String(resultArray);
	}
}
