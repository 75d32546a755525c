/*
 * Binds to an Android service, picked either by an explicit component or by package plus action,
 * and reports the outcome through two callback objects held in fields. Methods that touch the
 * connecting flag or the service reference either check that they run on the handler's looper
 * thread or post their work to that handler. Either way, that state is only read and written on
 * one thread. A connect call binds, a disconnect call unbinds and clears both fields, and the
 * query methods only read them. Scopes, features and dump output are empty or no-ops.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class performIdentifierAction implements changeMenuMode.cancelAll, ServiceConnection {
    private getVisibleItems callbacks;
    private boolean connecting;
    private Context context;
    private removeGroup failureCallback;
    private Handler handler;
    private String reason;
    private IBinder service;
    private String tag;
    private ComponentName serviceComponent;
    private String packageName;
    private String action;

    /**
     * Throws unless called on the handler's looper thread. Together with the runnables posted in
     * the binder callbacks, this keeps every access to connecting and service on a single thread,
     * so the fields need no locking.
     */
    private final void checkHandlerThread() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
    }

    @Override
    public Intent INotificationSideChannel() {
        return new Intent();
    }

    /**
     * Disconnects by unbinding and then resetting both state fields. Android's unbindService
     * throws IllegalArgumentException when this connection is not bound, and swallowing it lets a
     * second disconnect, or a disconnect after a failed bind, still finish the reset.
     */
    @Override
    public void INotificationSideChannel$Stub() {
        checkHandlerThread();
        String valueOf = String.valueOf(this.service);
        try {
            this.context.unbindService(this);
        } catch (IllegalArgumentException unused) {
        }
        this.connecting = false;
        this.service = null;
    }

    /**
     * True from a successful bindService call until the connected or disconnected callback runs on
     * the handler and clears it.
     */
    @Override
    public boolean INotificationSideChannel$_Parcel() {
        checkHandlerThread();
        return this.connecting;
    }

    @Override
    public void asInterface(ActionBarContainer$Api21Impl impl, Set<Scope> set) {
    }

    @Override
    public boolean RemoteActionCompatParcelizer() {
        return false;
    }

    @Override
    public boolean _access$000() {
        return false;
    }

    /**
     * Connected only once onServiceConnected has stored a binder, and until disconnect or
     * onServiceDisconnected clears it. A bind that is still in flight counts as not connected.
     */
    @Override
    public boolean _access$100() {
        checkHandlerThread();
        if (this.service != null) {
            return true;
        }
        return false;
    }

    @Override
    public int asBinder() {
        return 0;
    }

    @Override
    public void asInterface(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
    }

    @Override
    public boolean onTransact() {
        return false;
    }

    public void onTransact(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the last reason passed to asInterface(String), or null if none was given.
     */
    @Override
    public String readTypedObject() {
        return this.reason;
    }

    @Override
    public Feature[] INotificationSideChannel$Stub$Proxy() {
        return new Feature[0];
    }

    @Override
    public void asInterface(setSplitBackground.INotificationSideChannel callback) {
    }

    /**
     * Uses the explicitly set package name when present. Otherwise it falls back to the
     * component's package, and Preconditions throws if that component is null too.
     */
    @Override
    public String cancelAll() {
        String str = this.packageName;
        if (str != null) {
            return str;
        }
        Preconditions.checkNotNull(this.serviceComponent);
        return this.serviceComponent.getPackageName();
    }

    @Override
    public Set<Scope> getInterfaceDescriptor() {
        return Collections.emptySet();
    }

    /**
     * Android calls this on the main thread, so the state update is posted to the handler rather
     * than done inline. The binder is stored before the callbacks are told, with an empty bundle,
     * so a callback that queries the connection sees it as connected.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Runnable runnable = () -> {
            this.connecting = false;
            this.service = iBinder;
            String valueOf = String.valueOf(iBinder);
            Bundle bundle = new Bundle();
            this.callbacks.onTransact(bundle);
        };
        this.handler.post(runnable);
    }

    /**
     * Also posted to the handler: clears both fields first, then passes the value 1 to the
     * callbacks.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Runnable runnable = () -> {
            this.connecting = false;
            this.service = null;
            this.callbacks.asBinder(1);
        };
        this.handler.post(runnable);
    }

    /**
     * If a binder is already held, first disconnects through asInterface(String) and ignores any
     * exception from that. It then binds with the explicit component when one is set, or else with
     * package plus action. The boolean returned by bindService becomes the connecting flag.
     */
    @Override
    public void onTransact(setSplitBackground.asBinder callback) {
        checkHandlerThread();
        String valueOf = String.valueOf(this.service);
        if (_access$100()) {
            try {
                asInterface("connect() called when already connected");
            } catch (Exception unused) {
            }
        }
        try {
            Intent intent = new Intent();
            ComponentName componentName = this.serviceComponent;
            if (componentName != null) {
                intent.setComponent(componentName);
            } else {
                intent.setPackage(this.packageName).setAction(this.action);
            }
            this.connecting = this.context.bindService(intent, this, startActionModeForChild.asBinder());
        } catch (SecurityException e) {
            this.connecting = false;
            this.service = null;
            throw e;
        }
        // A false return from bindService means no connection callback will arrive, so failure is
        // reported at once as a ConnectionResult with code 16.
        if (!this.connecting) {
            this.service = null;
            this.failureCallback.asBinder(new ConnectionResult(16));
        }
        String valueOf2 = String.valueOf(this.service);
    }

    /**
     * Records the reason first and then disconnects, so the reason stays readable through
     * readTypedObject after the connection is gone.
     */
    @Override
    public void asInterface(String reason) {
        checkHandlerThread();
        this.reason = reason;
        INotificationSideChannel$Stub();
    }
}
