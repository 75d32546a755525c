/*
 * Click handler for the phone-number registration button. When the owning fragment has a listener,
 * it builds arguments with BundleBuilder and passes them to startFragment. The arguments are two
 * booleans, a string pair, four slide-animation resource ids, PhoneNumberRegistrationFragment's
 * class name and an empty extras bundle. Every key and the string value come from decryptString,
 * which XORs slices of encodedChars. The static counters stateHigh and stateLow are shared by
 * onClick and decryptString and are advanced on each call.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class SelectInstallationRegistrationTypeFragment$2
  implements View.OnClickListener
{
  
  /**
   * Both counters are rewritten as (other counter + constant) % 128, so they stay in 0..127; the
   * first click sets stateLow to (1 + 117) % 128 = 118.
   */
  private static int stateHigh = 1;
  private static char[] encodedChars = {};
  private static int stateLow;
  /**
   * The key is multiplied by the char index, so each position in a slice is XORed with a different
   * value.
   */
  private static long xorKey = 2302285582016098135L;
  final SelectInstallationRegistrationTypeFragment fragment;
  
  SelectInstallationRegistrationTypeFragment$2(SelectInstallationRegistrationTypeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    int state;
    int parity;
    try {
      state = stateHigh + 117;
      stateLow = state % 128;
      parity = state % 2;
    } catch (Exception e) {
      throw e;
    }

    // Without a listener nothing is started, but the counters below still advance.
    if (fragment.mainFragmentListener != null)
    {
      Bundle extrasBundle = new Bundle();
      // The slices run back to back, each offset being the previous offset plus its length
      // (0+16=16, 16+17=33, through 103+15=118), so the keys read table indices 0..117.
      fragment.mainFragmentListener.startFragment(new BundleBuilder().putBoolean(decryptString(0, '\u0d96', 16).intern(), false).putBoolean(decryptString(16, '\000', 17).intern(), true).putString(decryptString(33, '\000', 6).intern(), decryptString(39, '\u4e8c', 4).intern()).putInt(decryptString(43, '\000', 9).intern(), R.anim.out_to_left).putInt(decryptString(52, '\000', 13).intern(), R.anim.out_to_right).putInt(decryptString(65, '\000', 10).intern(), R.anim.in_from_right).putInt(decryptString(75, '\000', 14).intern(), R.anim.in_from_left).putString(decryptString(89, '\000', 14).intern(), PhoneNumberRegistrationFragment.class.getName()).putParcelable(decryptString(103, '\000', 15).intern(), extrasBundle).build());
    }
    state = stateLow + 29;
    stateHigh = state % 128;
    parity = state % 2;
  }
  
  /**
   * Char j is encodedChars[offset + j] ^ (j * xorKey) ^ mask, cut to its low 16 bits; for j = 0
   * the key term is zero, so the first char is just the table entry XOR mask.
   */
  private static String decryptString(int offset, char mask, int length)
  {
      int state = stateLow + 33;
      stateHigh = state % 128;
      int parity = state % 2;
      char[] chars = new char[length];
      state = stateHigh + 43;
      stateLow = state % 128;
      parity = state % 2;
      // Decrypt the string.
      for (int j = 0; j < length; j++) {
          chars[j] = ((char)(int)(encodedChars[(j + offset)] ^ j * xorKey ^ mask));
      }
      String str = new String(chars);
      state = stateLow + 115;
      stateHigh = state % 128;
      if (state % 2 != 0) {
          return str;
      }
      // Throws a NullPointerException on even states
      ((SelectInstallationRegistrationTypeFragment$2) null).superHashCode();
      return str;
  }

  /**
   * Returns the identity-based hashCode inherited from Object.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}
