/*
 * Immutable record of a PIV key's type, PIN policy, touch policy, a touch flag and raw key bytes,
 * typed with the Yubico PIV library. INotificationSideChannel turns the stored type and bytes into
 * a key object through emptyScatterSet, and the deprecated asInterface goes one step further to a
 * java.security PublicKey.
 */
package o;

import com.yubico.yubikit.piv.KeyType;
import com.yubico.yubikit.piv.PinPolicy;
import com.yubico.yubikit.piv.TouchPolicy;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public class getOrDefaultInternal {
  private final KeyType keyType;
  private final PinPolicy pinPolicy;
  private final TouchPolicy touchPolicy;
  private final boolean touchRequired;
  private final byte[] keyData;

  public getOrDefaultInternal(KeyType keyType, PinPolicy pinPolicy, TouchPolicy touchPolicy, boolean touchRequired, byte[] keyData) {
    this.keyType = keyType;
    this.pinPolicy = pinPolicy;
    this.touchPolicy = touchPolicy;
    this.touchRequired = touchRequired;
    // The array is copied, so later changes to the caller's array do not alter the stored key
    // data; a null array throws NullPointerException here.
    this.keyData = Arrays.copyOf(keyData, keyData.length);
  }

  /**
   * @return PIN policy for the key
   */
  public PinPolicy asBinder() {
    return pinPolicy;
  }

  /**
   * @return touch policy for the key
   */
  public TouchPolicy cancel() {
    return touchPolicy;
  }

  /**
   * @return key data
   */
  public lowestBitSet INotificationSideChannel() {
    return emptyScatterSet.INotificationSideChannel(keyType, keyData);
  }

  @Deprecated
  public PublicKey asInterface() {
    try {
      // The checked algorithm and key spec exceptions are wrapped in RuntimeException, so callers
      // of this deprecated method need no throws clause.
      return INotificationSideChannel().INotificationSideChannel();
    } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
      throw new RuntimeException(e);
    }
  }
}
