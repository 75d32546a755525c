/*
 * Reacts to broadcasts while its ChatFragment is attached. When the intent's action equals a
 * decoded string, it reads an integer connection-state extra, maps it through
 * ConnectionUIState.byCode and swaps which of the fragment's two status views is shown.
 * decryptString builds those strings and holds a shared lock, because it keeps its loop state in
 * static fields of another class.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.managers.XmppConnectionManager;

import o.launchAsTrustedWebActivity;

class ConnectionStateReceiver extends BroadcastReceiver {

private static int counter = 0;
private static int seed = 1;
private static char keyC = (char) 65394;
private static int keyA;
private static long keyB;

final ChatFragment fragment;

ConnectionStateReceiver(ChatFragment fragment) {
	this.fragment = fragment;
}

@Override
public void onReceive(Context context, Intent intent) {
	if (intent != null) {
		// seed is only ever 1, so e is 84, which is even, and the else branch runs, returning
		// early when the fragment is detached.
		int e = seed + 83;
		counter = e % 128;
		if (e % 2 != 0) {
			boolean added = fragment.isAdded();
			// Dereferences null on purpose and throws a NullPointerException.
			((ConnectionStateReceiver) null).superHashCode();
			if (!added) {
				return;
			}
		} else if (!fragment.isAdded()) {
			return;
		}
		int f = seed + 19;
		counter = f % 128;
		// Intents with any other action leave both views unchanged.
		if (decryptString(new char[]{}, new char[]{}, View.resolveSizeAndState(0, 0, 0), new char[]{}, (char) (35382 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern().equals(intent.getAction())) {
			int cState = intent.getIntExtra(decryptString(new char[]{}, new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 90873377, new char[]{}, (char) (Color.green(0) + 2744)).intern(), 0);
			// A missing extra defaults to 0 before mapping. UPDATING and CONNECTING show the
			// connect view, NORMAL shows the connected view, and any other state changes nothing.
			switch (XmppConnectionManager.ConnectionUIState.byCode(cState)) {
			case UPDATING:
			case CONNECTING:
				// INVISIBLE keeps the hidden view's layout space, so swapping the views does not
				// shift their neighbours.
				ChatFragment.getConnectedView(fragment).setVisibility(View.INVISIBLE);
				ChatFragment.connect(fragment).setVisibility(View.VISIBLE);
				break;
			case NORMAL:
				ChatFragment.getConnectedView(fragment).setVisibility(View.VISIBLE);
				ChatFragment.connect(fragment).setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
		}
	}
}
	/** Decodes an obfuscated string constant. */
	private static String decryptString(char[] shiftKey, char[] initVector, int caseKey, char[] dataBytes, char diff) {
		String str = null;
		// The lock guards the static loop counter and scratch char of launchAsTrustedWebActivity,
		// which every caller shares.
		synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
			char[] key = initVector.clone();
			char[] vector = shiftKey.clone();
			key[0] = (char) (key[0] ^ diff);
			vector[2] = (char) (vector[2] + caseKey);
			char[] data = new char[dataBytes.length];
			launchAsTrustedWebActivity.onTransact = 0;
			int n = 0;
			// Each step updates a four-slot key and vector state, with lft and rgt as the slots
			// two and three ahead mod 4. It then XORs the new key value and the three static keys
			// into the data char.
			while (launchAsTrustedWebActivity.onTransact < data.length) {
			    int lft = (launchAsTrustedWebActivity.onTransact+2)%4;
			    int rgt = (launchAsTrustedWebActivity.onTransact+3)%4;
			    launchAsTrustedWebActivity.asInterface = (char) ((key[launchAsTrustedWebActivity.onTransact%4]*32718+vector[lft])%65535);
			    vector[rgt] = (char) ((key[rgt]*32718+vector[lft])/65535);
			    key[rgt] = launchAsTrustedWebActivity.asInterface;
			    n = key[rgt];
			    
			    data[launchAsTrustedWebActivity.onTransact] = (char) (dataBytes[launchAsTrustedWebActivity.onTransact] ^ n ^ keyB ^ keyA ^ keyC );
		        launchAsTrustedWebActivity.onTransact++;
			}
			str = new String(data);
		}
		return str;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
