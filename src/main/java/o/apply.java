/*
 * Declares a large operation contract extending AlertController$3.onTransact, with methods that
 * take arrays of ActionBarDrawerToggle$DelegateProvider, an AppCompatResources and long values,
 * plus many no-argument hooks. A nested callback type reports back through cancel(long) and
 * onTransact(). The only default method takes two floats and does nothing.
 */
package o;

import com.google.android.exoplayer2.drm.DrmSession;

public interface apply extends AlertController$3.onTransact {

    /**
     * Callback whose cancel takes a long argument and whose onTransact takes none.
     */
    public interface asInterface {
        void cancel(long j);

        void onTransact();
    }

    void AudioAttributesCompatParcelizer();

    void AudioAttributesImplApi21Parcelizer();

    void AudioAttributesImplApi26Parcelizer();

    void AudioAttributesImplBaseParcelizer();

    /**
     * Implementations may signal failure here with a checked DrmSessionException that callers must
     * handle.
     */
    void IconCompatParcelizer() throws DrmSession.DrmSessionException;

    void cancel(ActionBarDrawerToggle$DelegateProvider[] actionBarDrawerToggle$DelegateProviderArr, AppCompatResources appCompatResources, long j, long j2);

    /**
     * Empty default, so implementers need to override it only if they react to the two floats.
     */
    default void cancel(float f, float f2) {
    }

    AppCompatResources cancelAll();

    String connect();

    boolean disconnect();

    dispatchPopulateAccessibilityEvent INotificationSideChannel$Stub();

    long INotificationSideChannel$Stub$Proxy();

    int INotificationSideChannel$Default();

    boolean _access$000();

    int _access$100();

    boolean getExtras();

    boolean getInterfaceDescriptor();

    void i_();

    AlertController$AlertParams onTransact();

    void onTransact(long j);

    void onTransact(AlertController$5 alertController$5, ActionBarDrawerToggle$DelegateProvider[] actionBarDrawerToggle$DelegateProviderArr, AppCompatResources appCompatResources, long j, boolean z, boolean z2, long j2, long j3);

    void INotificationSideChannel(long j, long j2);

    void INotificationSideChannel(int i);
}
