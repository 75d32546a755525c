package net.dalnevex.client.android.managers;

import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.dalnevex.client.android.exceptions.ChatFailureErrorException;
import net.dalnevex.client.android.exceptions.UnAbleToGetCustomerGuidErrorException;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.OneTimePreKey;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.smackx.element.DalnevexEncryptedElement;
import net.dalnevex.client.android.utils.LogUtil;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CnxComCryptoManager {

	private static byte decodeKey;

	private static int initCounter;

	private static final byte[] encodedBytes;

	private static int cipherVersion;

	private static int stepCounter;

	private CnxComOlmDevice currentOlmDevice;

	private Context context;

	private String customerId;

	/**
	 * Encrypts a payload for every recipient device that has, or can start, an Olm session.
	 *
	 * @return the encrypted extension, or null when the input is incomplete, there are no recipient
	 *         devices or the JSON could not be built
	 */
	public DalnevexEncryptedElement.DalnevexEncryptedExtension encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(String body, UserIdentity destination, UserIdentity resource, JSONArray subtype, List<CnxComDeviceInfo> devices, String selfCustomerId, boolean encryptToSelf, XMPPTCPConnection connection) {
		try {
			if (TextUtils.isEmpty(body)) {
				return null;
			}
			if (destination == null) {
				int i1 = initCounter + 73;
				stepCounter = i1 % 128;
				// Without a destination, the caller's device list is the only source of recipients
				// and must be non-empty; with a destination, that list is ignored.
				if (devices == null || devices.size() == 0) {
					return null;
				}
			}
			if (TextUtils.isEmpty(selfCustomerId) || connection == null) {
				return null;
			}
			String destinationCustomerId = APIManager.getInstance(context).getCustomerId(destination);
			CnxComUser currentUser2 = cacheCustomerIdFromPubSubNode(customerId, connection);
			final List<CnxComDeviceInfo> toDevices = new ArrayList<CnxComDeviceInfo>();
			if (destination != null) {
				CnxComUser currentUser = cacheCustomerIdFromPubSubNode(destinationCustomerId, connection);
				if (currentUser != null) {
					toDevices.addAll(currentUser.getDevicesMap().values());
				}
				int i2 = stepCounter + 121;
				initCounter = i2 % 128;
			} else {
				toDevices.addAll(devices);
			}
			JSONObject paramStringToString = new JSONObject();
			// Only the recipient's devices are counted here. The sender's own devices are added
			// afterwards, so they alone never make a message worth sending.
			if (toDevices.size() <= 0) {
				return null;
			}
			// Adds the sender's other devices so they can read the sent message; the current
			// device is dropped in the loop below.
			if (currentUser2 != null && currentUser2.getDevicesMap() != null) {
				toDevices.addAll(currentUser2.getDevicesMap().values());
			}
			try {
				JSONObject olmJSONPayload = new JSONObject();
				JSONObject deviceCiphertexts = new JSONObject();
				JSONObject signedDalneVexPayloadData = new JSONObject();
				JSONObject copy = new JSONObject();
				copy.put(decodeString((byte) (cipherVersion | 0x1c), (short) 1408, (byte) encodedBytes[911]), selfCustomerId);
				byte b1 = (byte) encodedBytes[1423];
				copy.put(decodeString((byte) -encodedBytes[18], (short) 1736, (byte) encodedBytes[324]), decodeString(b1, (short) (b1 | 0x781), (byte) encodedBytes[74]));
				if (destination != null) {
					int i1 = stepCounter + 73;
					initCounter = i1 % 128;
					copy.put(decodeString((byte) 96, (short) 134, (byte) encodedBytes[324]), destination.getUserIdentity());
				}
				if (subtype != null) {
					copy.put(decodeString((byte) 96, (short) 1459, (byte) encodedBytes[911]), subtype);
				}
				byte b = (byte) 97;
				if (resource != null) {
					copy.put(decodeString(b, (short) (b | 0x590), (byte) encodedBytes[408]), resource.getUserIdentity());
				}
				signedDalneVexPayloadData.put(decodeString((byte) (cipherVersion | 0x1c), (short) 1873, (byte) -encodedBytes[873]), copy);
				signedDalneVexPayloadData.put(decodeString(b, (short) (b | 0x590), (byte) encodedBytes[408]), customerId);
				signedDalneVexPayloadData.put(decodeString(b, (short) (cipherVersion | 0x21c), (byte) encodedBytes[392]), currentOlmDevice.getDeviceEd25519Key());
				signedDalneVexPayloadData.put(decodeString(b, (short) 1944, (byte) encodedBytes[42]), currentOlmDevice.getDeviceGUID());
				Iterator<CnxComDeviceInfo> it = toDevices.iterator();
				int i10 = stepCounter + 11;
				initCounter = i10 % 128;
				// Cleared once a blocked device of another user has been skipped
				boolean noForeignBlockedDevice = true;
				while (it.hasNext()) {
					CnxComDeviceInfo currentDevice = it.next();
					// The sending device never encrypts to itself.
					if (currentDevice.getDeviceId().equals(currentOlmDevice.getDeviceGUID())) {
						continue;
					}
					// Blocked devices are always skipped. Only those of other users change which
					// exception is thrown when nothing could be encrypted.
					if (currentDevice.isBlocked()) {
						int i4 = stepCounter + 113;
						initCounter = i4 % 128;
						boolean ownDevice = currentDevice.getUserId().equals(customerId);
						if (i4 % 2 != 0) {
							Object[] objArr = (Object[]) null;
							int length = objArr.length;
						}
						if (!ownDevice) {
							noForeignBlockedDevice = false;
						}
						continue;
					}
					// A device whose verification changed is skipped silently when encryptToSelf
					// is false; otherwise the whole send aborts with code 3, and the message
					// depends on whether the device is one of the sender's own.
					if (currentDevice.isVerificationChanged()) {
						int i4 = initCounter + 83;
						stepCounter = i4 % 128;
						if (i4 % 2 == 0) {
							Object[] objArr = (Object[]) null;
							int length = objArr.length;
						}
						if (!encryptToSelf) {
							continue;
						}
						if (currentUser2.getDeviceInfo(currentDevice.getDeviceId()) != null) {
							throw new ChatFailureErrorException(3, decodeString((byte) encodedBytes[911], (short) 1660, (byte) encodedBytes[70]));
						}
						throw new ChatFailureErrorException(3, decodeString((byte) encodedBytes[911], (short) 1817, (byte) 58));
					}
					String sessionId = currentOlmDevice.getSessionId(currentDevice.getIdentityKey());
					byte b2 = (byte) 96;
					// The signed payload object is shared by all devices; these per-device fields
					// are overwritten on each pass, so each ciphertext is taken from the values
					// set for that device.
					signedDalneVexPayloadData.put(decodeString(b2, (short) (b2 | 0x517), (byte) encodedBytes[1601]), currentDevice.getDeviceId());
					signedDalneVexPayloadData.put(decodeString(b2, (short) 1975, (byte) cipherVersion), currentDevice.getFingerprint());
					signedDalneVexPayloadData.put(decodeString(b2, (short) 134, (byte) encodedBytes[324]), currentDevice.getUserId());
					List<OneTimePreKey> oneTimePreKeys = currentDevice.getOneTimePreKeys();
					// Without an existing session, one of the device's one-time pre-keys is chosen
					// at random (five keys give an index of 0 to 4) to start one. A device with no
					// pre-keys, or whose session cannot be started, gets no ciphertext and is left
					// out without an error.
					if (sessionId == null) {
						int i4 = stepCounter + 51;
						initCounter = i4 % 128;
						if (oneTimePreKeys != null && oneTimePreKeys.size() > 0) {
							OneTimePreKey oneTimePreKey = oneTimePreKeys.get(new Random().nextInt(oneTimePreKeys.size()));
							LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[324], (short) (cipherVersion | 0x525), (byte) encodedBytes[59]) + oneTimePreKey);
							signedDalneVexPayloadData.put(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]), oneTimePreKey.getKey());
							sessionId = verifyKeyAndStartSession(currentDevice, oneTimePreKey.getKey(), oneTimePreKey.getSignature());
						}
					}
					if (sessionId != null) {
						Map cipherText = currentOlmDevice.encryptMessage(currentDevice.getIdentityKey(), sessionId, signedDalneVexPayloadData);
						JSONObject deviceCiphertext = new JSONObject();
						deviceCiphertext.put(decodeString((byte) -encodedBytes[912], (short) 1950, (byte) encodedBytes[0]), cipherText.get(decodeString((byte) -encodedBytes[912], (short) 1950, (byte) encodedBytes[0])).toString());
						deviceCiphertext.put(decodeString((byte) (cipherVersion | 0x20), (short) 1947, (byte) encodedBytes[0]), cipherText.get(decodeString((byte) (cipherVersion | 0x20), (short) 1947, (byte) encodedBytes[0])));
						if (signedDalneVexPayloadData.has(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]))) {
							deviceCiphertext.put(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]), signedDalneVexPayloadData.getString(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18])));
						}
						// Ciphertexts are keyed by the recipient's identity key, so two devices
						// with the same key keep only the last one.
						deviceCiphertexts.put(currentDevice.getIdentityKey(), deviceCiphertext);
					}
				}
				// Builds the extension only when at least one device was encrypted to.
				if (deviceCiphertexts.length() > 0) {
					olmJSONPayload.put(decodeString(b, (short) 2075, (byte) encodedBytes[324]), currentOlmDevice.getDeviceInfo().getIdentityKey());
					olmJSONPayload.put(decodeString((byte) encodedBytes[74], (short) (cipherVersion | 0x201), (byte) encodedBytes[911]), deviceCiphertexts);
					olmJSONPayload.put(decodeString((byte) -encodedBytes[18], (short) 1736, (byte) encodedBytes[324]), decodeString((byte) (cipherVersion | 0x19), (short) 1636, (byte) encodedBytes[1423]));
					paramStringToString.put(decodeString((byte) (cipherVersion | 0x1c), (short) 1873, (byte) -encodedBytes[873]), body);
					paramStringToString.put("olm", olmJSONPayload);
					return new DalnevexEncryptedElement.DalnevexEncryptedExtension(paramStringToString);
				}
				// No device got a ciphertext. Code 2 is thrown only when no blocked device of
				// another user was skipped; otherwise the customer GUID exception is thrown.
				if (noForeignBlockedDevice) {
					throw new ChatFailureErrorException(2, decodeString((byte) encodedBytes[911], (short) 1931, (byte) encodedBytes[22]));
				}
				throw new UnAbleToGetCustomerGuidErrorException(decodeString((byte) encodedBytes[70], (short) 1212, (byte) encodedBytes[39]));
			} catch (JSONException e) {
				LogUtil.printStackTrace(e);
				return null;
			}
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

}
