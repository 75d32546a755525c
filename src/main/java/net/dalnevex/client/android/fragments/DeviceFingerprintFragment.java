/*
 * Shows a QR code built from the device records passed to onCustomerDevicesSynced, and hands a
 * Bundle to mainFragmentListener when the toolbar's navigation button is pressed. onViewCreated
 * wires the button and makes a reflective call whose argument is the same descriptor value that
 * onCustomerDevicesSynced later compares against the incoming tag. A matching, non-empty device
 * list starts FetchFingerprintTask, which joins the device fields into one string on a pool
 * thread, passes it to a reflectively loaded class with a static field value, and draws the
 * returned string as a square QR bitmap on the main thread. Reflective failures are unwrapped by
 * rethrowCause, and strings come from two XOR routines that share a lock and a counter held in
 * bindSessionToPostMessageService.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.zxing.BarcodeFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.models.CnxComDeviceInfo;

import o.BarcodeBitmapWriter;
import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.bindSessionToPostMessageService;
import o.lambda$new$1;

import one.socializer.android.R;

public class DeviceFingerprintFragment extends MainFragment {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the async task writes the finished bitmap
     * here.
     */
    private ImageView imgQrCode;

    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_device_fingerprint, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        imgQrCode = view.findViewById(R.id.img_qr_code);

        progressBar = view.findViewById(R.id.progress_bar);

        MaterialToolbar materialToolbar = view.findViewById(R.id.topAppBar);

        // Each press rebuilds the Bundle from scratch; nothing is kept between clicks.
        materialToolbar.setNavigationOnClickListener(v -> {

            // With no listener attached there is nowhere to send the Bundle, so the press is
            // ignored before any reflective work.
            if (mainFragmentListener == null)
                return;

            // The navigation arguments are assembled through a reflectively loaded builder
            Object argumentsBuilder;
            try {
                // Every step reloads the builder's class through the same asInterface arguments
                // and replaces argumentsBuilder with the call's return value, so each call acts on
                // whatever the previous call returned.
                argumentsBuilder = ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // rethrowCause never returns normally; the throw only satisfies the compiler's
                // definite-assignment check for argumentsBuilder.
                throw rethrowCause(e);
            }

            // The two strings come from adjacent slices 0–5 and 6–11 of encodedChars with a zero
            // nonce and are passed together as a key/value pair.
            String targetKey = decrypt((char) 0, 0, 6).intern();
            String targetValue = decrypt((char) 0, 6, 6).intern();
            try {
                argumentsBuilder = ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getMethod("INotificationSideChannel", String.class, String.class)
                        .invoke(argumentsBuilder, targetKey, targetValue);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            // This call and the three below each pair a string from encodedChars with
            // R.anim.no_anim; their slices 12–21, 22–30, 31–44 and 45–57, with the two before,
            // cover all 58 entries of the table.
            String animKey1 = decrypt((char) 34763, 12, 10).intern();
            try {
                argumentsBuilder = ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(argumentsBuilder, animKey1, R.anim.no_anim);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            String animKey2 = decrypt((char) 0, 22, 9).intern();
            try {
                argumentsBuilder = ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(argumentsBuilder, animKey2, R.anim.no_anim);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            String animKey3 = decrypt((char) 4447, 31, 14).intern();
            try {
                argumentsBuilder = ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(argumentsBuilder, animKey3, R.anim.no_anim);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            String animKey4 = decrypt((char) 0, 45, 13).intern();
            try {
                argumentsBuilder = ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(argumentsBuilder, animKey4, R.anim.no_anim);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            Bundle arguments;
            try {
                // The final no-argument call turns the accumulated builder state into the Bundle
                // handed to the listener.
                arguments = (Bundle) ((Class) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getMethod("cancel").invoke(argumentsBuilder);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }

            mainFragmentListener.INotificationSideChannel$Stub$Proxy(arguments);
        });

        Object syncTarget;
        try {
            // syncTarget is the result of a static no-argument call; the later one-argument call
            // on the same class runs on this instance.
            syncTarget = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4292, 23, (char) 54346))
                    .getMethod("onTransact").invoke(null);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }

        Object descriptor;
        try {
            // This static call also supplies the tag that onCustomerDevicesSynced and generate
            // read, so the descriptor passed below is the value later matched.
            descriptor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437, 28, (char) 0))
                    .getMethod("getInterfaceDescriptor").invoke(null);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }

        // Runs in every onViewCreated, so the call repeats whenever the view is recreated.
        try {
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4292, 23, (char) 54346))
                    .getMethod("onTransact", String.class).invoke(syncTarget, descriptor);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Releases the views so the fragment does not hold them past the view's lifetime.
        imgQrCode = null;
        progressBar = null;
    }

    @Override
    public void onCustomerDevicesSynced(String tag, ArrayList<CnxComDeviceInfo> deviceInfos) {

        String expectedTag;
        try {
            expectedTag = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437, 28, (char) 0))
                    .getMethod("getInterfaceDescriptor").invoke(null);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }

        // Results carrying any other tag are ignored; calling equals on expectedTag means a null
        // tag simply fails the match.
        if (!expectedTag.equals(tag))
            return;

        // A null or empty list returns early, leaving progressBar visible because only showQrCode
        // hides it.
        if (deviceInfos == null || deviceInfos.size() <= 0)
            return;

        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the serial default executor.
        new FetchFingerprintTask(this, deviceInfos)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Static so it holds no implicit reference to the fragment; the fragment is reached only
     * through fragmentRef, so it can be collected while the task runs.
     */
    static class FetchFingerprintTask extends AsyncTask<String, Void, String> {

        private ArrayList<CnxComDeviceInfo> devices;

        private WeakReference<DeviceFingerprintFragment> fragmentRef = null;

        private FetchFingerprintTask(DeviceFingerprintFragment fragment, ArrayList<CnxComDeviceInfo> devices) {

            fragmentRef = new WeakReference<>(fragment);

            this.devices = devices;
        }

        /**
         * Runs on a pool thread; executeOnExecutor passes no parameters, so strings is empty.
         */
        @Override
        protected String doInBackground(String... strings) {

            return generate(strings);
        }

        /**
         * Runs on the main thread, which is why the view updates live in showQrCode rather than
         * generate.
         */
        @Override
        protected void onPostExecute(String fingerprint) {

            showQrCode(fingerprint);
        }

        protected String generate(String... strings) {

            DeviceFingerprintFragment fragment = fragmentRef.get();

            // Returning null here makes showQrCode return without drawing.
            if (fragment == null || !fragment.isAdded()) return null;

            // Causes rethrown by the inner catch blocks reach the outer catch when they are
            // Exceptions, are logged, and yield a null result; Errors propagate.
            try {

                Object extraValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437, 28, (char) 0))
                        .getField("toString").get(null);

                // A seven-character prefix from innerEncodedChars slice 0–6 starts the content,
                // followed by the descriptor.
                String prefix = decryptInner((char) 49751, 0, 7).intern();

                String interfaceDescriptor;
                try {
                    interfaceDescriptor = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437, 28, (char) 0))
                            .getMethod("getInterfaceDescriptor").invoke(null);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }

                StringBuilder fingerprintBuilder = new StringBuilder(prefix).append(interfaceDescriptor);

                // Each non-null device adds one separator (slice 7) before its id and another
                // (slice 8) before both fingerprint and identity key, so two devices give prefix,
                // descriptor, then A id B fp B key twice; an all-null list yields only prefix and
                // descriptor.
                for (CnxComDeviceInfo device : devices) {
                    if (device == null)
                        continue;
                    fingerprintBuilder
                            .append(decryptInner((char) 0, 7, 1).intern())
                            .append(device.getDeviceId());

                    fingerprintBuilder
                            .append(decryptInner((char) 0, 8, 1).intern())
                            .append(device.getFingerprint());

                    fingerprintBuilder
                            .append(decryptInner((char) 0, 8, 1).intern())
                            .append(device.getIdentityKey());
                }

                String content = fingerprintBuilder.toString();

                Object fetchingStrategy;
                try {
                    // The instance comes from a static call and is the receiver of the
                    // two-argument call below.
                    fetchingStrategy = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6065, 36, (char) 53436))
                            .getMethod("asBinder").invoke(null);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }

                try {
                    // The joined content and the static field read at the start are passed in; the
                    // returned String becomes the task's result.
                    return (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6065, 36, (char) 53436))
                            .getMethod("cancel", String.class, String.class)
                            .invoke(fetchingStrategy, content, extraValue);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }

            } catch (Exception e) {

                logException(e);
            }
            return null;
        }

        protected void showQrCode(String content) {

            DeviceFingerprintFragment fragment = fragmentRef.get();

            // A null content, from a skipped or failed generate, or a detached fragment means
            // nothing is drawn.
            if (fragment == null || !fragment.isAdded() || content == null)
                return;

            try {

                Context context = fragment.getContext();

                int qrCodeSize;
                try {
                    // The edge length comes from a static call given the fragment's Context; it is
                    // used for both width and height, so the bitmap is square.
                    qrCodeSize = (Integer) ((Class) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                            .getMethod("onTransact", Context.class).invoke(null, context);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }

                Bitmap bitmap = new BarcodeBitmapWriter().cancel(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize);

                // The spinner is hidden only once a bitmap exists, so a failure while sizing or
                // encoding leaves it visible and logs the exception.
                fragment.progressBar.setVisibility(View.GONE);
                fragment.imgQrCode.setImageBitmap(bitmap);

            } catch (Exception e) {

                logException(e);
            }
        }
    }

    /**
     * Passes the exception to a static one-argument method found by reflection; if that call
     * fails, its cause is rethrown from here.
     */
    private static void logException(Exception exception) {

        try {
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                    .getMethod("asBinder", Throwable.class).invoke(null, exception);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself when it has none
    private static RuntimeException rethrowCause(Throwable thrown) {

        Throwable cause = thrown.getCause();

        // For an InvocationTargetException from Method.invoke the cause is the exception the
        // target method threw, so callers see that exception instead of the wrapper.
        return sneakyThrow(cause != null ? cause : thrown);
    }

    /**
     * The cast to T is erased at runtime, letting a checked exception leave a method that does not
     * declare it; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        throw (T) thrown;
    }

    /**
     * Read by decrypt; each call picks its slice by start and length.
     */
    private static char[] encodedChars = {'a', '\u0bb2', '\u17d6', '\u231a', '\u2f2b', '\u3b7b', 'r',
            '\u0bb4', '\u17cf', '\u231c', '\u2f32', '\u3b70', '\u87aa', '\u8c74', '\u9000', '\ua4d5', '\ua8d0',
            '\ubcbb', '\uc143', '\ud508', '\ud926', '\uede0', 'a', '\u0bbf', '\u17cb', '\u231e', '\u2f1b', '\u3b70',
            '\u469e', '\u52de', '\u5efc', '\u113e', '\u1ae0', '\u0694', '\u3241', '\u3e44', '\u2a3a', '\u57d6',
            '\u4398', '\u4f88', '\u7b63', '\u671b', '\u90d0', '\u9cf6', '\u88b0', 'a', '\u0bbf', '\u17cb', '\u231e',
            '\u2f1b', '\u3b65', '\u4689', '\u52c7', '\u5ed7', '\u6a3c', '\u7652', '\u8192', '\u8db8'};
    /**
     * Multiplied by the character's index within its slice; only the low 16 bits of the product
     * reach the result.
     */
    private static long decodeKey = -2150095691980862511L;

    /**
     * Read by decryptInner: entries 0–6 form the prefix in generate and entries 7 and 8 give the
     * separators, entry 8 being used twice per device.
     */
    private static char[] innerEncodedChars = {'\uc221', '\u449a', '\ucf75', '\u51c6', '\ud891', '\u6366',
            '\ue5db', '|', '?'};
    private static long innerDecodeKey = 3452614376549680808L;

    private static String decrypt(char nonce, int start, int length) {

        String temp;

        // The loop counter is a static field of bindSessionToPostMessageService, so the lock on
        // its cancel object keeps concurrent callers, such as the task's pool thread and the UI
        // thread, from sharing one counter mid-loop.
        synchronized (bindSessionToPostMessageService.cancel) {

            char[] chars = new char[length];

            for (bindSessionToPostMessageService.asBinder = 0; bindSessionToPostMessageService.asBinder < length; bindSessionToPostMessageService.asBinder++) {

                // Each output char is the stored char XOR (index * decodeKey) XOR nonce, narrowed
                // to 16 bits; at index 0 the product is zero, so the first char is just the stored
                // char XOR nonce.
                chars[bindSessionToPostMessageService.asBinder] = (char) ((int) (encodedChars[start + bindSessionToPostMessageService.asBinder] ^ (bindSessionToPostMessageService.asBinder * decodeKey) ^ nonce));
            }

            temp = new String(chars);
        }
        return temp;
    }

    private static String decryptInner(char nonce, int start, int length) {

        String temp;

        synchronized (bindSessionToPostMessageService.cancel) {

            char[] chars = new char[length];

            // Same scheme as decrypt, using innerEncodedChars and innerDecodeKey with the same
            // shared counter and lock.
            for (bindSessionToPostMessageService.asBinder = 0; bindSessionToPostMessageService.asBinder < length; bindSessionToPostMessageService.asBinder++) {

                chars[bindSessionToPostMessageService.asBinder] = (char) ((int) (innerEncodedChars[start + bindSessionToPostMessageService.asBinder] ^ (bindSessionToPostMessageService.asBinder * innerDecodeKey) ^ nonce));
            }

            temp = new String(chars);
        }
        return temp;
    }
}
