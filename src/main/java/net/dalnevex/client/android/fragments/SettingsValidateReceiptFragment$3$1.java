/*
 * Applies a finished receipt check to the fragment's views, and is posted to the fragment's
 * handler after a background parse has produced the validation flag and the four receipt parts. A
 * validated result shows the content and signature sections, fills one list with name/value
 * entries split out of the payload and another with hash, date, timestamp, signature and public
 * key. An unvalidated result hides both sections and shows a not-validated status.
 * decodeWithCipher turns fixed arrays into the delimiters, names and date pattern used here,
 * sharing its static counters with run.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import java.util.ArrayList;
import java.util.Date;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.OptionStyleTwoListAdapter;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.models.OptionStyleTwoModel;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;

import cipher.KeyMixer;

class SettingsValidateReceiptFragment$3$1 implements Runnable {

	private static long cipherSalt;

	private static int stateCounter;

	private static char cipherKey = '\uac0e';

	private static int cipherFlag;

	private static int cipherStep = 1;

	final SettingsValidateReceiptFragment$3 owner;

	/**
	 * Set once by the constructor from the background parse. Verification needs all four strings
	 * non-empty, so when isValidated is true none of them is null.
	 */
	final boolean isValidated;
	final String payload;
	final String timestamp;
	final String signature;
	final String pubkey;

	SettingsValidateReceiptFragment$3$1(SettingsValidateReceiptFragment$3 owner, boolean isValidated, String payload, String timestamp, String signature, String pubkey) {
		this.owner = owner;
		this.isValidated = isValidated;
		this.payload = payload;
		this.timestamp = timestamp;
		this.signature = signature;
		this.pubkey = pubkey;
	}

	@Override
	public void run() {
		stateCounter = (cipherStep + 95) % 128;
		// Skips all view work when the fragment is detached or its views were never created, since
		// the result can arrive after the user has left the screen.
		if (owner.fragment.isAdded() && owner.fragment.recyclerViewSignature != null) {
			int step = cipherStep + 49;
			stateCounter = step % 128;
			if (step % 2 != 0) {
				// Obfuscator-inserted trap
				((SettingsValidateReceiptFragment$3$1) null).superHashCode();
			}
			if (isValidated) {
				owner.fragment.lytValidation.setVisibility(View.VISIBLE);
				owner.fragment.lytCertifiedContent.setVisibility(View.VISIBLE);
				owner.fragment.lytSignature.setVisibility(View.VISIBLE);

				owner.fragment.txtValidationStatus.setText(owner.fragment.getString(R.string.chat_certified_receipt_validated));
				owner.fragment.txtValidationStatus.setTextColor(owner.fragment.getResources().getColor(R.color.colorAccent));

				ArrayList<OptionStyleTwoModel> certifiedContentFields = new ArrayList<>();
				ArrayList<OptionStyleTwoModel> signatureFields = new ArrayList<>();

				// Payload entries are separated by one decoded delimiter, and each entry splits on
				// a second one into name and value. Entries that do not give exactly two parts,
				// such as one whose value itself holds the second delimiter, are left out of the
				// list.
				String[] contentFields = payload.split(decodeWithCipher(new char[]{}, '\ue5bd', new char[]{}, new char[]{}, 368575764).intern());
				if (contentFields != null) {
					stateCounter = (cipherStep + 83) % 128;
					for (String contentField : contentFields) {
						String[] fields = contentField.split(decodeWithCipher(new char[]{}, '\ub7a4', new char[]{}, new char[]{}, -441350428).intern());
						if (fields.length == 2) {
							OptionStyleTwoModel optionStyleTwoModel = new OptionStyleTwoModel(fields[0], fields[1]);
							certifiedContentFields.add(optionStyleTwoModel);

							// Entries matching either of two decoded names hold seconds.
							// Multiplying by 1000L widens to long before the product, so
							// 2000000000 becomes 2000000000000 ms instead of overflowing int. A
							// non-numeric value throws NumberFormatException out of run.
							if ((decodeWithCipher(new char[]{}, '\ub352', new char[]{}, new char[]{}, 0).intern().equals(fields[0])) || (decodeWithCipher(new char[]{}, '\u1c0c', new char[]{}, new char[]{}, 426386774).intern().equals(fields[0]))) {
								optionStyleTwoModel.setTimestamp(true);
								optionStyleTwoModel.setDate(new Date(Integer.parseInt(fields[1]) * 1000L));
							}
						}
					}
				}

				OptionStyleTwoListAdapter adapter = new OptionStyleTwoListAdapter(certifiedContentFields, owner.fragment.getContext());
				owner.fragment.recyclerViewCertifiedContent.setAdapter(adapter);

				try {
					// The hash row appears only if hashing succeeds. On an exception the failure
					// is logged and the list starts with the date row.
					signatureFields.add(new OptionStyleTwoModel(owner.fragment.getString(R.string.chat_certified_receipt_content_hash), CnxComCryptoManager.generateSHA256Hash(payload)));
					cipherStep = (stateCounter + 85) % 128;
				} catch (Exception e) {
					LogUtil.printStackTrace(e);
				}
				// timestamp already passed Integer.parseInt during verification, and a failure
				// there would have left isValidated false, so this parse cannot fail on this path.
				// The order of the adds is the display order.
				signatureFields.add(new OptionStyleTwoModel(owner.fragment.getString(R.string.chat_certified_receipt_date), DateUtil.convertDateToString(new Date(Integer.parseInt(timestamp) * 1000L), decodeWithCipher(new char[]{}, '\u5c28', new char[]{}, new char[]{}, 0).intern())));
				signatureFields.add(new OptionStyleTwoModel(owner.fragment.getString(R.string.chat_certified_receipt_timestamp), timestamp));
				signatureFields.add(new OptionStyleTwoModel(owner.fragment.getString(R.string.chat_certified_receipt_signature), signature));
				signatureFields.add(new OptionStyleTwoModel(owner.fragment.getString(R.string.chat_certified_receipt_public_key), pubkey));
				OptionStyleTwoListAdapter adapter1 = new OptionStyleTwoListAdapter(signatureFields, owner.fragment.getContext());
				owner.fragment.recyclerViewSignature.setAdapter(adapter1);
			} else {
				// Hiding both sections clears any content left by an earlier successful scan,
				// while the status row stays visible.
				owner.fragment.lytValidation.setVisibility(View.VISIBLE);
				owner.fragment.lytCertifiedContent.setVisibility(View.GONE);
				owner.fragment.lytSignature.setVisibility(View.GONE);

				owner.fragment.txtValidationStatus.setText(owner.fragment.getString(R.string.chat_certified_receipt_not_validated));
				owner.fragment.txtValidationStatus.setTextColor(owner.fragment.getResources().getColor(R.color.text_style_accent_disabled));
			}
		}
	}

    /**
     * Clones t and seeds so the caller's arrays are left unchanged, folds k into the first table
     * char and shift into the third seed char. It then builds one output char per element of
     * integers: KeyMixer.mix updates the table, and the element is combined with a table char and
     * with cipherSalt, cipherFlag and cipherKey. The output length equals integers.length.
     */
    private static String decodeWithCipher(char[] t, char k, char[] integers, char[] seeds, int shift) {
        char[] table = t.clone();
        char[] seed = seeds.clone();
        table[0] = (char) (table[0] ^ k);
        seed[2]  = (char) (seed[2]  + shift);
        char[] result = new char[integers.length];
        int i = 0;
        while (i < result.length) {
            int step = stateCounter + 109;
            cipherStep = step % 128;
            if (step % 2 != 0) {
                KeyMixer.mix(table, seed, i);
                long t1 = integers[i] ^ table[(i + 3) % 4];
                result[i] = (char) (t1 ^ cipherSalt ^ cipherFlag ^ cipherKey);
                i++;
            } else {
                KeyMixer.mix(table, seed, i);
                result[i] = (char) ((integers[i] | table[i + 3 >>> 3]) + cipherSalt - cipherFlag & cipherKey);
                i += 66;
            }
            stateCounter = (cipherStep + 61) % 128;
        }
        return new String(result);
    }

	private int superHashCode() {
		return super.hashCode();
	}
}
