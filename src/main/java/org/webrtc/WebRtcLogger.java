/*
 * Singleton log sink that adds a per-call reference string to each log message. It passes the
 * reference, tag and message to a static three-String method looked up at runtime; severity is not
 * passed on. The reference starts empty, and each later message reads the value last stored
 * through the setter. Failures are unwrapped and rethrown as unchecked.
 */
package org.webrtc;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

public class WebRtcLogger implements Loggable {

    private static final WebRtcLogger logger = new WebRtcLogger();
    private String callReferenceValue = "";

    private WebRtcLogger() {
    }

    public static WebRtcLogger getInstance() {
        return logger;
    }

    public String getCallReferenceValue() {
        return callReferenceValue;
    }

    public void setCallReferenceValue(String callReferenceValue) {
        this.callReferenceValue = callReferenceValue;
    }

    @Override
    public void onLogMessage(String message, Logging.Severity severity, String tag) {
        try {
            // The field is read once into a local, so one message is logged with a single
            // reference value.
            String callReferenceValue = this.callReferenceValue;
            try {
                // The argument order is reference, tag, message, matching the three String
                // parameters of the invoked method.
                Object[] arguments = new Object[3];
                arguments[2] = message;
                arguments[1] = tag;
                arguments[0] = callReferenceValue;
                // Forwards the log line reflectively to a class resolved at runtime
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        12209 - (ViewConfiguration.getScrollBarSize() >> 8),
                        42 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) TextUtils.getTrimmedLength("")))
                        .getMethod("cancel", String.class, String.class, String.class)
                        .invoke(null, arguments);
                return;
            } catch (Throwable e) {
                // Reflective invoke wraps an exception thrown by the target method, so its cause
                // is rethrown to surface the underlying failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause. The cast is erased, so this
     * method never returns, and the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
