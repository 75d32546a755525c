/*
 * Builds an IQ of type error that carries a required StanzaError. Its element name is produced at
 * run time by decryptName and passed to SimpleIQ with a null namespace. After that, the
 * constructor checks the error for null, sets the type to error and attaches the error, in that
 * order.
 */
package org.jivesoftware.smack.packet;

import o.shouldPreserveIconSpacing;

import org.jivesoftware.smack.util.Objects;

/**
 * An Error IQ Stanza.
 * 
 * <p>
 * An IQ stanza of type error, carrying the {@link StanzaError} that describes why a request could not be answered.
 * </p>
 */
public class ErrorIQ extends SimpleIQ {
    public static final String ELEMENT = "error";

	/**
	 * The character pool that decryptName slices from, using params[0] as the start and params[1]
	 * as the length.
	 */
	private static char[] encoded = { };

	public ErrorIQ(StanzaError stanzaError) {
		super(decryptName(new int[] { }, new byte[] { }, true).intern(), null);
		Objects.requireNonNull(stanzaError, "stanzaError must not be null");
		setType(Type.error);
		setError(stanzaError);
	}

	/**
	 * Copies params[1] chars from encoded and then applies four optional steps in a fixed order.
	 * First, when bits is non-null, each char becomes twice the source char, plus one when its bit
	 * is 1, minus the previous output; for source 3,5 with bits 1,0 this gives 7 then 3. Second, a
	 * left rotation by params[3] turns abcde into cdeab for 2. Third comes reversal, and last,
	 * params[2] is subtracted from every char.
	 */
	private static String decryptName(int[] params, byte[] bits, boolean reverse) {
		synchronized(shouldPreserveIconSpacing.INotificationSideChannel) {
			int start = params[0];
			int length = params[1];
			int delta = params[2];
			int rotation = params[3];
			char[] source = encoded;
			char[] chars = new char[length];
			System.arraycopy(source, start, chars, 0, length);
			char[] buffer;
			char previous;
			if (bits != null) {
				buffer = new char[length];
				shouldPreserveIconSpacing.cancel = 0;
				previous = 0;

				while(shouldPreserveIconSpacing.cancel < length) {
					if (bits[shouldPreserveIconSpacing.cancel] == 1) {
						buffer[shouldPreserveIconSpacing.cancel] = (char)((chars[shouldPreserveIconSpacing.cancel] << 1) + 1 - previous);
					} else {
						buffer[shouldPreserveIconSpacing.cancel] = (char)((chars[shouldPreserveIconSpacing.cancel] << 1) - previous);
					}

					previous = buffer[shouldPreserveIconSpacing.cancel];
					++shouldPreserveIconSpacing.cancel;
				}

				chars = buffer;
			}

			int split;
			if (rotation > 0) {
				buffer = new char[length];
				System.arraycopy(chars, 0, buffer, 0, length);
				split = length - rotation;
				System.arraycopy(buffer, 0, chars, split, rotation);
				System.arraycopy(buffer, rotation, chars, 0, split);
			}

			if (reverse) {
				buffer = new char[length];
				shouldPreserveIconSpacing.cancel = 0;

				while(shouldPreserveIconSpacing.cancel < length) {
					buffer[shouldPreserveIconSpacing.cancel] = chars[length - shouldPreserveIconSpacing.cancel - 1];
					++shouldPreserveIconSpacing.cancel;
				}

				chars = buffer;
			}

			if (delta > 0) {
				shouldPreserveIconSpacing.cancel = 0;

				while(shouldPreserveIconSpacing.cancel < length) {
					chars[shouldPreserveIconSpacing.cancel] = (char)(chars[shouldPreserveIconSpacing.cancel] - params[2]);
					++shouldPreserveIconSpacing.cancel;
				}
			}

			return new String(chars);
		}
	}

}
