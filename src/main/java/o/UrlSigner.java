/*
 * Produces a signed copy of a URL. buildSignedUrl reads a secret from an app string resource and
 * unmasks it if it starts with the marker prefix. It then builds a UrlSigner, whose signRequest
 * appends a URL-safe Base64 MAC of the path and query. Algorithm names, the marker and the
 * separators come from decrypt, which depends on initKeys running first in the static initializer.
 */
package o;

import android.util.Base64;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.dalnevex.client.android.CnxComBaseApp;

public class UrlSigner {

	private static byte[] keyBytes;
	private static String lastSecret;
	private static byte xorKey;
	private static char keyA, keyB, keyC, keyD;

	static {
		initKeys();
		xorKey = -125;
	}

	public static String buildSignedUrl(String url) throws MalformedURLException, InvalidKeyException, NoSuchAlgorithmException {
		URL urlObj = new URL(url);
		String secret = CnxComBaseApp.INotificationSideChannel()
				.getString(2131954429);

		boolean prepended = secret.startsWith(decrypt(4, new char[]{}).intern());
		if (prepended) {
			// a 4-char marker precedes a reversed, XOR-masked secret
			secret = decodeReversed(secret.substring(4)).intern();
		}

		lastSecret = secret;
		UrlSigner signer = new UrlSigner(secret);
		String pathAndQuery = signer.signRequest(urlObj.getPath(), urlObj.getQuery());
		String protocol = urlObj.getProtocol();
		// Only protocol, host, path and query are carried over, so no port or fragment from the
		// input appears in the result.
		String rawUrl = protocol + decrypt(3, new char[]{}).intern() + urlObj.getHost() + pathAndQuery;

		return rawUrl;
	}

	public UrlSigner(String encodedSecret) {
		String safe = encodedSecret.replace('-', '+').replace('_', '/');
		// keyBytes is static, so each new signer replaces the key for every instance, and
		// signRequest uses whichever secret was constructed last.
		keyBytes = Base64.decode(safe, Base64.DEFAULT);
	}

	public String signRequest(String path, String query) throws InvalidKeyException, NoSuchAlgorithmException {
		String content = path + "?" + query;
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, decrypt(8, new char[]{}).intern());
		Mac mac = Mac.getInstance(decrypt(8, new char[]{}).intern());
		mac.init(keySpec);

		byte[] sigBytes = mac.doFinal(content.getBytes());
		// NO_WRAP keeps the signature on one line, and the + and / swaps make it URL-safe, the
		// reverse of the constructor's mapping.
		String sig = Base64.encodeToString(sigBytes, Base64.NO_WRAP).replace('+', '-').replace('/', '_');
		String finalPath = content + decrypt(11, new char[]{}).intern() + sig;
		return finalPath;
	}

	static void initKeys() {
		keyA = '\u4d30';
		keyB = '\u4a1a';
		keyC = '\ue0ed';
		keyD = '\u80ca';
	}

	// Base64-decodes, then reverses the bytes and XORs each with xorKey
	private static String decodeReversed(String encoded) {
		byte[] raw = Base64.decode(encoded, Base64.DEFAULT);
		byte[] reversed = new byte[raw.length];

		for (int i = 0; i < raw.length; i++) {
			// Example: raw bytes [a, b, c] become [c^xorKey, b^xorKey, a^xorKey], where xorKey is
			// -125 after static init.
			reversed[i] = (byte)(raw[raw.length - i - 1] ^ xorKey);
		}
		return new String(reversed, StandardCharsets.UTF_8);
	}

	// TEA-style block decryption of obfuscated string constants, two chars per block
	private static String decrypt(int length, char[] data) {
		// Locks because the pair index lives in the shared static
		// getContentPaddingLeft.onTransact, and concurrent calls would otherwise move each other's
		// index.
		synchronized (getContentPaddingLeft.cancel) {
			int count = data.length;
			char[] buffer = new char[count];
			getContentPaddingLeft.onTransact = 0;
			char[] block = new char[2];

			while (getContentPaddingLeft.onTransact < count) {
				block[0] = data[getContentPaddingLeft.onTransact];
				block[1] = data[getContentPaddingLeft.onTransact + 1];
				int key = 58224;
				for (int round = 0; round < 16; round++) {
					// Each of the sixteen rounds subtracts a mix of the other char, keyA to keyD,
					// and a round key that starts at 58224 and drops by 40503 per round; char
					// compound assignment wraps modulo 65536.
					block[1] -= (block[0] + key) ^ ((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyB);
					block[0] -= (block[1] + key) ^ ((block[1] << 4) + keyC) ^ ((block[1] >>> 5) + keyD);
					key -= 40503;
				}
				buffer[getContentPaddingLeft.onTransact] = block[0];
				buffer[getContentPaddingLeft.onTransact + 1] = block[1];
				getContentPaddingLeft.onTransact += 2;
			}
			return new String(buffer, 0, length);
		}
	}
}
