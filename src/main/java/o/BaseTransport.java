package o;

import com.yubico.yubikit.core.YubiKeyConnection;

/**
 * YubiKit's YubiKeyConnection (a Closeable connection to a key) under its obfuscated name.
 */
public interface BaseTransport extends YubiKeyConnection {
}
