/*
 * Dial pad for a call. Each digit button id maps to a pair of integer codes and to a label. A
 * press appends the label to the display and passes both codes, the label and the call id to the
 * hosting CallActivity through DialPadFragmentListener. The arguments can prefill the display and
 * set the call id. The listener is set in onAttach only for a CallActivity host and is cleared in
 * onDetach. The close label asks the listener to remove this fragment.
 */
package net.dalnevex.client.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.CallActivity;

/*
 * Dial pad that sends DTMF digits for a call.
 */
public class DialPadFragment extends BaseFragment implements View.OnClickListener {
	/* 加密数据 */
	private static char[] sCharTable;
	private static int sIndex;
	private static int sState = 1;
	private static long sKey;

	/**
	 * Each value is {dtmfCode, digitIndex}, and in every entry the second number is the first plus
	 * 7. Star maps to 10 and hash to 11. The lint suppression silences the suggestion to use
	 * SparseArray for integer keys.
	 */
	@SuppressLint("UseSparseArrays") private static final Map<Integer, int[]> DIGITS_BTNS = new HashMap<>();
	/**
	 * Holds a label for each id that DIGITS_BTNS has, decoded once at class initialization.
	 */
	private static final SparseArray<String> DIGITS_NAMES = new SparseArray<>();

	static {
		// This must run first because decodeText below reads sKey and sCharTable.
		initTables();

		DIGITS_BTNS.put(R.id.btn_zero, new int[]{0, 7});
		DIGITS_BTNS.put(R.id.btn_one, new int[]{1, 8});
		DIGITS_BTNS.put(R.id.btn_two, new int[]{2, 9});
		DIGITS_BTNS.put(R.id.btn_three, new int[]{3, 10});
		DIGITS_BTNS.put(R.id.btn_four, new int[]{4, 11});
		DIGITS_BTNS.put(R.id.btn_five, new int[]{5, 12});
		DIGITS_BTNS.put(R.id.btn_six, new int[]{6, 13});
		DIGITS_BTNS.put(R.id.btn_seven, new int[]{7, 14});
		DIGITS_BTNS.put(R.id.btn_eight, new int[]{8, 15});
		DIGITS_BTNS.put(R.id.btn_nine, new int[]{9, 16});
		DIGITS_BTNS.put(R.id.btn_hash, new int[]{11, 18});
		DIGITS_BTNS.put(R.id.btn_star, new int[]{10, 17});

		DIGITS_NAMES.put(R.id.btn_zero, decodeText(11, (char) 0xe6c5, 1).intern());
		DIGITS_NAMES.put(R.id.btn_one, decodeText(12, (char) 0x0, 1).intern());
		DIGITS_NAMES.put(R.id.btn_two, decodeText(13, (char) 0xdf57, 1).intern());
		DIGITS_NAMES.put(R.id.btn_three, decodeText(14, (char) 0xdc07, 1).intern());
		DIGITS_NAMES.put(R.id.btn_four, decodeText(15, (char) 0x3db6, 1).intern());
		DIGITS_NAMES.put(R.id.btn_five, decodeText(16, (char) 0x0, 1).intern());
		DIGITS_NAMES.put(R.id.btn_six, decodeText(17, (char) 0x412, 1).intern());
		DIGITS_NAMES.put(R.id.btn_seven, decodeText(18, (char) 0xc00, 1).intern());
		DIGITS_NAMES.put(R.id.btn_eight, decodeText(19, (char) 0x0, 1).intern());
		DIGITS_NAMES.put(R.id.btn_nine, decodeText(20, (char) 0xacab, 1).intern());
		DIGITS_NAMES.put(R.id.btn_hash, decodeText(21, (char) 0x0, 1).intern());
		DIGITS_NAMES.put(R.id.btn_star, decodeText(22, (char) 0x0, 1).intern());

		int step = sIndex + 47;
		sState = step % 128;
	}

	/**
	 * Stays -1 when the arguments carry no call id, and OnDtmf then receives -1.
	 */
	int callId = -1;
	TextView txtClose;
	EditText edtDtmfDisplay;
	DialPadFragmentListener dialPadFragmentListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dial_pad, container, false);

		txtClose = view.findViewById(R.id.txt_close);
		edtDtmfDisplay = view.findViewById(R.id.edt_dtmf_display);

		// The set's iteration order does not matter, since every button gets this fragment as its
		// listener. Ids missing from the layout are skipped by the null check.
		for (int btnId: DIGITS_BTNS.keySet()) {
			Button button;
			int step = sIndex + 79;
			sState = step % 128;
			if (step % 2 == 0) {
				button = view.findViewById(btnId);
				Object[] objects = null;
				final int length = objects.length;
			} else {
				button = view.findViewById(btnId);
			}

			if (button != null) {
				button.setOnClickListener(this);
			}
		}

		txtClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialPadFragmentListener != null) {
					dialPadFragmentListener.removeDialPadFragment();
				}
			}
		});

		Bundle bundle = getArguments();

		if (bundle != null) {
			int step = sState + 59;
			sIndex = step % 128;
			// The display is prefilled only when this key is present.
			if (bundle.containsKey(decodeText(0, (char) 0x0, 4).intern())) {
				step = sState + 31;
				sIndex = step % 128;
				String number = bundle.getString(((step % 2 == 0) ? decodeText(0, (char) 0x0, 4) : decodeText(0, (char) 0x0, 2))
						.intern());
				edtDtmfDisplay.setText(number);
			}

			if (bundle.containsKey(decodeText(4, (char) 0x0, 7).intern())) {
				callId = bundle.getInt(decodeText(4, (char) 0x0, 7).intern());
				step = sIndex + 7;
				sState = step % 128;
			}
		}

		return view;
	}

	@Override
	public void onAttach(Context context) {
		int step = sState + 57;
		sIndex = step % 128;
		super.onAttach(context);
		FragmentActivity activity = getActivity();
		// Other hosts leave the listener null, so digit presses and the close label then do
		// nothing.
		if (activity instanceof CallActivity) {
			dialPadFragmentListener = (DialPadFragmentListener) activity;
			step = sIndex + 103;
			sState = step % 128;
		}
	}

	@Override
	public void onDetach() {
		int step = sIndex + 107;
		sState = step % 128;
		if (step % 2 != 0) {
			super.onDetach();
			dialPadFragmentListener = null;
		} else {
			super.onDetach();
			dialPadFragmentListener = null;
			Object[] objects = null;
			final int length = objects.length;
		}
	}

	@Override
	public void onDestroy() {
		int step = sState + 117;
		sIndex = step % 128;
		super.onDestroy();
		// The view references are dropped so the destroyed fragment does not keep its views.
		txtClose = null;
		edtDtmfDisplay = null;

		step = sState + 105;
		sIndex = step % 128;
		if (step % 2 != 0) {
			Object[] objects = null;
			final int length = objects.length;
		}
	}

	@Override
	public void onClick(View view) {
		int step = sIndex + 31;
		sState = step % 128;
		if (step % 2 == 0) {
			dispatchDialKeyEvent(view.getId());
			Object[] objects = null;
			final int length = objects.length;
		} else {
			dispatchDialKeyEvent(view.getId());
		}

		step = sIndex + 29;
		sState = step % 128;
		if (step % 2 == 0) {
			Object[] objects = null;
			final int length = objects.length;
		}
	}

	/**
	 * Ids not in DIGITS_BTNS are ignored. With display "12", pressing btn_five adds its label to
	 * the display and calls OnDtmf(callId, 12, 5, label).
	 */
	private void dispatchDialKeyEvent(int id) {
		int step = sState + 25;
		sIndex = step % 128;
		if (step % 2 != 0) {
			DialPadFragmentListener listener = dialPadFragmentListener;
			Object[] objects = null;
			final int length = objects.length;
			if (listener == null) {
				return;
			}
		} else {
			// Without a listener the method returns before the display changes, so the display
			// shows only digits that were sent.
			if (dialPadFragmentListener == null) {
				return;
			}
		}

		if (DIGITS_BTNS.containsKey(id)) {
			int[] digits = DIGITS_BTNS.get(id);
			String digitName = DIGITS_NAMES.get(id);
			edtDtmfDisplay.setText(edtDtmfDisplay.getText().toString() + digitName);
			dialPadFragmentListener.OnDtmf(callId, digits[1], digits[0], digitName);
			step = sState + 95;
			sIndex = step % 128;
		}
	}

	/**
	 * The host (a CallActivity) implements this to send a digit and to close the pad.
	 */
	public interface DialPadFragmentListener {
		void OnDtmf(int callId, int digitIndex, int dtmfCode, String digitName);

		void removeDialPadFragment();
	}



	private static String decodeText(int offset, char key, int length) {
		int step = sState + 121;
		sIndex = step % 128;
		char[] res = new char[length];

		step = sState + 41;
		sIndex = step % 128;
		boolean end = false;
		int i = 0;
		while (!end) {
			if (i < length) {
				step = sIndex + 61;
				sState = step % 128;
				if (step % 2 == 0) {
					res[i] = (char) ((sCharTable[offset >> i] | (i * sKey)) * key);
					i += 13;
				} else {
					// Each char is the table char at offset + i, XOR i * sKey, XOR key, cut to 16
					// bits.
					res[i] = (char) ((sCharTable[offset + i] ^ (i * sKey)) ^ key);
					i++;
				}
			} else {
				end = true;
			}
		}
		return new String(res);
	}

	/**
	 * Called from the static block before any decodeText call.
	 */
	static void initTables() {
		sKey = 8795367460570849707L;
		sCharTable = new char[]{};
	}

}
