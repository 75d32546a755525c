/*
 * Holds PIV settings (slot, key type, password, PIN policy and touch policy) as an
 * AlgorithmParameterSpec, and lets the password be wiped through Destroyable.
 */
package o;

import com.yubico.yubikit.piv.KeyType;
import com.yubico.yubikit.piv.PinPolicy;
import com.yubico.yubikit.piv.Slot;
import com.yubico.yubikit.piv.TouchPolicy;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.security.auth.Destroyable;

public class scatterSetOf implements java.security.spec.AlgorithmParameterSpec, Destroyable {

    Slot slot;
    KeyType keyType;
    char[] password;

    PinPolicy pinPolicy;
    TouchPolicy touchPolicy;

    private boolean destroyed;

    @Override
    public void destroy() {
        // The password array is zeroed in place, so every holder of the same array sees it
        // cleared. destroyed becomes true even when the password is null, and the other fields
        // keep their values.
        char[] arr = this.password;
        if (arr != null) {
            Arrays.fill(arr, (char) 0);
        }
        destroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}
