/*
 * Click handler for the nickname registration button. It builds the same argument layout as the
 * phone-number handler, but names NickNameRegistrationFragment and uses nonzero masks for several
 * keys. It calls startFragment only when the fragment has a listener. decryptString reads stateLow
 * and writes stateHigh, while onClick writes stateLow. The parity checks in onClick therefore
 * depend on whether strings were decoded earlier in the same click.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class SelectInstallationRegistrationTypeFragment$3
  implements View.OnClickListener
{
  private static int stateLow;
  private static long xorKey = 4093514322435865548L;
  private static int stateHigh = 1;
  private static char[] encodedChars = {};
  final SelectInstallationRegistrationTypeFragment fragment;

  SelectInstallationRegistrationTypeFragment$3(SelectInstallationRegistrationTypeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    // On the first click stateHigh is 1, so state is 8, stateLow becomes 8, and the even value
    // skips the branch below.
    int state = stateHigh + 7;
    stateLow = state % 128;
    // The listener is read once here for the null check; the startFragment call reads the field
    // again.
    MainFragment.MainFragmentListener listener = fragment.mainFragmentListener;
    if (state % 2 != 0) {
        // Throws a NullPointerException on odd states
        ((SelectInstallationRegistrationTypeFragment$3) null).superHashCode();
    }
    if (listener != null)
    {
          Bundle extrasBundle = new Bundle();
          fragment.mainFragmentListener.startFragment(new BundleBuilder().putBoolean(decryptString(0, '\udd3d', 16)
                  .intern(), false).putBoolean(decryptString(16, '\uc219', 17)
                  .intern(), true).putString(decryptString(33, '\0', 6)
                  .intern(), decryptString(39, '\0', 4).intern())
                  .putInt(decryptString(43, '\u65ea', 9).intern(), R.anim.out_to_left)
                  .putInt(decryptString(52, '\u7ec4', 13).intern(), R.anim.out_to_right)
                  .putInt(decryptString(65, '\0', 10).intern(), R.anim.in_from_right)
                  .putInt(decryptString(75, '\0', 14).intern(), R.anim.in_from_left)
                  .putString(decryptString(89, '\ufcaf', 14).intern(), NickNameRegistrationFragment.class.getName())
                  .putParcelable(decryptString(103, '\0', 15)
                  .intern(), extrasBundle)
                  .build());
    }
    // With a listener, decryptString leaves stateHigh at (stateLow + 117) % 128. After a first
    // click that is 125, so state is 178, stateLow becomes 50 and the branch is skipped. Without a
    // listener, state is 1 + 53 = 54.
    state = stateHigh + 53;
    stateLow = state % 128;
    if (state % 2 != 0) {
        // Throws an ArithmeticException on odd states
        int failure = 21 / 0;
    }
  }
  
  /**
   * Only stateHigh is written here and stateLow is only read, so repeated calls in one click end
   * with the same stateHigh as a single call.
   */
  private static String decryptString(int offset, char mask, int length)
  {
    int state = stateLow + 79;
    stateHigh = state % 128;
    int parity = state % 2;
    char[] chars = new char[length];
    for (int j = 0; j < length; j++)
    {
      chars[j] = ((char)(int)(encodedChars[(j + offset)] ^ j * xorKey ^ mask));
    }
    String str = new String(chars);
    state = stateLow + 117;
    stateHigh = state % 128;
    parity = state % 2;
    return str;
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
