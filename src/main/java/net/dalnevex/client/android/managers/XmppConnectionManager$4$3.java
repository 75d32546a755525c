/*
 * Runnable that reads a UserIdentity parcelable from the captured Intent and passes it, with the
 * outer manager, to XmppConnectionManager.access$900. The extra's key is built at call time by
 * decodeXorString from the static keyTable, key and mask.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;

import net.dalnevex.client.android.models.UserIdentity;

class XmppConnectionManager$4$3 implements Runnable 
{
	@Override
	public void run()
	{
		int seedT = seed + 61;
		lastIndex = seedT % 128;
		int parity = seedT % 2;

		// The parcelable is cast to UserIdentity, so any other type stored under that key throws
		// ClassCastException before access$900 runs.
		XmppConnectionManager.access$900(owner.this$0, (UserIdentity) intent.getParcelableExtra(decodeXorString(0,     '\000',     26).intern()));

		int lastIndexT = lastIndex + 95;
		seed = lastIndexT % 128;
		int heap = lastIndexT % 2;
	}


	XmppConnectionManager$4$3(XmppConnectionManager$4 owner, Intent intent)
  	{
		this.owner = owner;
		this.intent = intent;
	}


	private static String decodeXorString(int offset, char mask, int length)
	{
		int lastIndexT = lastIndex + 27;
		seed = lastIndexT % 128;

		char[] ccs;
		int gg = 0;

		if (lastIndexT % 2 == 0)
		{
			ccs = new char[length];
			gg = 1;
		}
		else
		{
			ccs = new char[length];
		}

		for (; gg < length; gg++)
		{
			int seedT = seed + 95;
			lastIndex = seedT % 128;
			int heap = seedT % 2;

			// Each char is keyTable[offset + gg] XORed with gg times key and with mask, and the
			// char cast keeps only the low 16 bits of that long.
			ccs[gg] = (char) (int) (keyTable[offset + gg] ^ gg * key ^ mask);
		}

		return new String(ccs);
	}
	
		private static char[] keyTable = {};
		private static long key = 8898028933956864076L;
		private static int seed = 1;
		private static int lastIndex;
		final XmppConnectionManager$4 owner;
		final Intent intent; 
}
