/*
 * Routes device requests to a context-based handler and NFC requests to an NFC handler, both built
 * from the application context. The NFC handler is null when NFC is unavailable. In that case NFC
 * requests fail with NfcNotAvailable, and activity updates are skipped.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;

public final class DeviceProvider {
  /**
   * Returns null instead of propagating NfcNotAvailable, so the provider can still be built on
   * devices without NFC.
   */
  private static NfcDeviceHandler createNfcHandler(Context ctx) {
    try {
      return new NfcDeviceHandler(ctx, null);
    } catch (NfcNotAvailable nfcNotAvailable) {
      // we don't care
    }
    return null;
  }

  private final ContextDeviceHandler deviceHandler;
  private final NfcDeviceHandler nfcHandler;

  public DeviceProvider(Context ctx) {
    this(
        new ContextDeviceHandler(ctx.getApplicationContext()),
        createNfcHandler(ctx.getApplicationContext()));
  }

  public DeviceProvider(ContextDeviceHandler deviceHandler, NfcDeviceHandler nfcHandler) {
    this.deviceHandler = deviceHandler;
    this.nfcHandler = nfcHandler;
  }

  public void request(DeviceRequest deviceRequest, Continuation<? super Result> continuation) {
    this.deviceHandler.request(deviceRequest, continuation);
  }

  public void request(
      NfcRequest nfcRequest, Activity activity, Continuation<? super NfcResult> continuation) {
    try {
      if (this.nfcHandler == null) {
        // This checked exception, like any the handler throws, is rethrown through sneakyThrow, so
        // callers receive it even though the method declares none.
        throw new NfcNotAvailable("NFC is not available on this device", false);
      } else {
        this.nfcHandler.request(activity, nfcRequest, continuation);
      }
    } catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Only the context handler is closed; the NFC handler is left untouched.
   */
  public void cancel() {
    this.deviceHandler.close();
  }

  public void onActivity(Activity activity) {
    if (this.nfcHandler != null) {
        this.nfcHandler.onActivity(activity);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked at runtime, so the original exception propagates unchanged and no
    // RuntimeException is ever returned.
    throw (T) thrown;
  }
}
