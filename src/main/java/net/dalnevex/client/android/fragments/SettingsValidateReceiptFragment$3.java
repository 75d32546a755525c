/*
 * Parses a scanned receipt on a background thread, checks its signature and hands the outcome to
 * the fragment's handler for display. The text must split into exactly five fields: a decoded
 * header, then name/value pairs that fill payload, timestamp, signature and public key.
 * Verification runs only when all four are non-empty. It sends the signature, the SHA-256 hash of
 * the payload and the timestamp as an int to APIManager. When the handler exists, every non-empty
 * receipt leads to a posted result, and malformed ones show as not validated.
 */
package net.dalnevex.client.android.fragments;

import android.text.TextUtils;

import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.utils.LogUtil;

class SettingsValidateReceiptFragment$3 implements Runnable {

	final SettingsValidateReceiptFragment fragment;

	/**
	 * Raw scanner text. An empty or null string makes run return without posting anything, leaving
	 * the screen as it was.
	 */
	final String receiptString;

	SettingsValidateReceiptFragment$3(SettingsValidateReceiptFragment fragment, String receiptString) {
		this.fragment = fragment;
		this.receiptString = receiptString;
	}

	@Override
	public void run() {
		if (!TextUtils.isEmpty(receiptString)) {
			String payload = null, signature = null, pubkey = null, timestamp = null;
			boolean isValidated = false;

			int next = stateCounter + 93;
			cipherStateCounter = next % 128;
			String[] fields;
			if (next % 2 == 0) {
				fields = receiptString.split(decodeChars(0, '\uf26b', 3).intern());
			} else {
				fields = receiptString.split(decodeChars(0, '\uf26b', 2).intern());
			}
			// A receipt with the header and four pairs gives five fields. One extra pair gives
			// six, and that receipt is reported as not validated.
			if (fields.length == 5) {
				if (decodeChars(2, '\0', 13).intern().equals(fields[0])) {
					// Pairs with unknown names are ignored. A repeated payload or public-key pair
					// overwrites the earlier value, so the last one wins.
					for (int i = 1; i < fields.length; i++) {
						stateCounter = (cipherStateCounter + 9) % 128;
						String[] keypair = fields[i].split(decodeChars(15, '\u2ae1', 2).intern());
						if (keypair.length == 2) {
							if (decodeChars(17, '\u8a80', 7).intern().equals(keypair[0])) {
								payload = keypair[1];
								stateCounter = (cipherStateCounter + 75) % 128;
							} else if (decodeChars(24, '\uef5d', 9).intern().equals(keypair[0])) {
								int step = cipherStateCounter + 49;
								stateCounter = step % 128;
								if (step % 2 != 0) {
									timestamp = keypair[0];
								} else {
									timestamp = keypair[1];
								}
							} else if (decodeChars(33, '\0', 9).intern().equals(keypair[0])) {
								int step = stateCounter + 19;
								cipherStateCounter = step % 128;
								signature = step % 2 == 0 ? keypair[0] : keypair[1];
							} else if (decodeChars(42, '\0', 6).intern().equals(keypair[0])) {
								cipherStateCounter = (stateCounter + 21) % 128;
								pubkey = keypair[1];
							}
						}
					}
				}

				if (!TextUtils.isEmpty(payload)) {
					int step = stateCounter + 73;
					cipherStateCounter = step % 128;
					boolean timestampEmpty = TextUtils.isEmpty(timestamp);
					if (step % 2 == 0) {
						// Obfuscator-inserted trap
						((SettingsValidateReceiptFragment$3) null).superHashCode();
					}
					if (!timestampEmpty && !TextUtils.isEmpty(signature)) {
						int check = stateCounter + 123;
						cipherStateCounter = check % 128;
						boolean pubkeyEmpty = TextUtils.isEmpty(pubkey);
						if (check % 2 == 0) {
							// Obfuscator-inserted trap
							int trap = 64 / 0;
						}
						if (!pubkeyEmpty) {
							try {
								// Any failure, such as a non-numeric timestamp or a hashing error,
								// is logged and counts as not validated.
								isValidated = APIManager.getInstance(fragment.getContext()).verifySignature(signature, CnxComCryptoManager.generateSHA256Hash(payload), Integer.parseInt(timestamp));

							} catch (Exception e) {
								LogUtil.printStackTrace(e);
								isValidated = false;
							}
						}
					}
				}
			}
			// Without a handler the result cannot reach the UI thread, so it is dropped.
			if (fragment.handler == null) {
				return;
			}

			final boolean isValidated1 = isValidated;
			final String payload1 = payload;
			final String timestamp1 = timestamp;
			final String signature1 = signature;
			final String pubkey1 = pubkey;
			fragment.handler.post(new SettingsValidateReceiptFragment$3$1(this, isValidated1, payload1, timestamp1, signature1, pubkey1));
		}
	}

    /**
     * Builds length chars from cipherCipherTable starting at offset, XORing each entry with i
     * times cipherMask and with mask. The cast keeps the low 16 bits of the long result. The calls
     * read back-to-back slices: offset 2 with 13 chars covers 2–14, and the later calls cover
     * 15–16, 17–23, 24–32, 33–41 and 42–47.
     */
    private static String decodeChars(int offset, char mask, int length) {
        char[] values = new char[length];
        int i = 0;
        while (i < length) {
            int step = cipherStateCounter + 7;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                values[i] = (char) ((cipherCipherTable[offset / i] - i % cipherMask) * mask);
                i += 39;
            } else {
                values[i] = (char) (cipherCipherTable[offset + i] ^ i * cipherMask ^ mask);
                i++;
            }
        }
		String value = new String(values);
		int step = stateCounter + 81;
		cipherStateCounter = step % 128;
		if (step % 2 == 0) {
			// Obfuscator-inserted trap
			int trap = ((Object[]) null).length;
		}
		return value;
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private static long cipherMask = -8621902625060298446L;

    private static char[] cipherCipherTable = {};
    private static int cipherStateCounter = 1;

    private static int stateCounter;
}
