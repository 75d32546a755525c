/*
 * Holds one named value and caches it per generation. A static context holder is installed once,
 * and a shared atomic counter marks when cached values go stale. onTransact() rebuilds the value
 * from a storage state, a content provider or other source, a name lookup and finally the default.
 * Subclasses supply cancel(), which turns a raw object or string into the typed value. Any bump of
 * the counter, through asInterface() or a new context install, makes every instance recompute on
 * its next read; a read that must recompute throws until asInterface(Context) has stored an
 * instance.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.auth.zzdh;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AppCompatRatingBar {
    public static final int asInterface = 0;

    private static final Object LOCK = new Object();
    private static final AtomicReference<Object> pending = new AtomicReference<>();
    private volatile Object cachedValue;
    /**
     * Starts at -1, below the counter's initial 0, so the first onTransact() call on any instance
     * always computes the value.
     */
    private volatile int cachedGeneration = -1;
    private final Object defaultValue;
    private static final AppCompatReceiveContentHelper registry;
    /**
     * Shared by all instances: raising it invalidates every cached value at once.
     */
    private static final AtomicInteger generationCounter;
    final getDrawableShape shape;
    final String name;
    private static volatile AppCompatRadioButton$InspectionCompanion instance;

    static {
        registry = new AppCompatReceiveContentHelper(setSupportOverlapAnchor.cancel);
        generationCounter = new AtomicInteger();
    }

    /**
     * Retries compareAndSet until it wins, so each of several concurrent calls adds exactly one to
     * the generation.
     */
    public static void asInterface() {
        int old;
        do {
            old = generationCounter.get();
        } while (!generationCounter.compareAndSet(old, old + 1));
    }


    /**
     * Does nothing when an instance already exists or the context is null. Otherwise, under LOCK,
     * it stores a new instance built from the application context, or from the given context when
     * that is null.
     */
    public static void asInterface(final Context context) {
        Context application;
        if (AppCompatRatingBar.instance != null) {
            return;
        }
        if (context == null) {
            return;
        }
        final Object lock = LOCK;
        synchronized (lock) {
            if (AppCompatRatingBar.instance == null) {
                synchronized (lock) {
                    final AppCompatRadioButton$InspectionCompanion instance = AppCompatRatingBar.instance;
                    application = context.getApplicationContext();
                    if (application == null) {
                        application = context;
                    }
                    if (instance == null || instance.onTransact() != application) {
                        setSupportImageTintList.asInterface();
                        transferLayerProperties.cancel();
                        AppCompatMultiAutoCompleteTextView$InspectionCompanion.asBinder();
                        final AppCompatReceiveContentHelper$OnDropApi24Impl source = onDropForTextView.INotificationSideChannel(new AppCompatPopupWindow(application));
                        AppCompatRatingBar.instance = new setImageURI(application, source);
                        // Bumping the generation makes every cached value recompute against the
                        // new instance on its next read.
                        generationCounter.incrementAndGet();
                    }
                }
            }
        }
    }

    /**
     * The shape's asInterface field must be non-null or construction fails with
     * IllegalArgumentException.
     */
    AppCompatRatingBar(final getDrawableShape shape, final String name, final Object defaultValue, final boolean flag, final AppCompatRadioButton radioButton) {
        if (shape.asInterface == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.shape = shape;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Converts a raw stored object or string into this value's type; a null result makes
     * onTransact() fall through to the next source.
     */
    abstract Object cancel(final Object value);

    /**
     * Double-checked read: the lock is taken only when the cache is older than the current
     * generation, and the check is repeated inside it so concurrent callers compute once.
     */
    public final Object onTransact() {
        final int generation = generationCounter.get();
        // The value is only recomputed once the generation counter has moved past the cached one.
        if (cachedGeneration < generation) {
            synchronized (this) {
                if (cachedGeneration < generation) {
                    final AppCompatRadioButton$InspectionCompanion instance = AppCompatRatingBar.instance;
                    zzdh storageState = zzdh.INotificationSideChannel();
                    Object fallbackValue = null;
                    final String storedValue;
                    // The stored string is read only when an instance exists and its state object
                    // reports asBinder() true; that same flag later decides whether the string
                    // overrides.
                    if (instance != null && (storageState = (zzdh) instance.cancel().asInterface()).asBinder()) {
                        final applyImageLevel level = (applyImageLevel) storageState.onTransact();
                        final getDrawableShape shape = this.shape;
                        storedValue = level.cancel(shape.asInterface, null, shape.cancel, this.name);
                    } else {
                        storedValue = null;
                    }
                    // Thrown after the storage check, so a missing instance always fails a
                    // recompute rather than returning the default.
                    if (instance == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    final Uri uri = this.shape.asInterface;
                    final AppCompatImageButton$InspectionCompanion provider;
                    if (uri != null) {
                        // The provider is used only when this check accepts the context and URI;
                        // otherwise provider stays null and the name lookup is tried.
                        if (AppCompatImageView$InspectionCompanion.asBinder(instance.onTransact(), uri)) {
                            provider = setSupportImageTintList.cancel(instance.onTransact().getContentResolver(),
                                    this.shape.asInterface, AppCompatRatingBar::asInterface);
                        } else {
                            provider = null;
                        }
                    } else {
                        provider = transferLayerProperties.asBinder(instance.onTransact(), null,
                                AppCompatRatingBar::asInterface);
                    }
                    final Object rawValue;
                    Object value;
                    // Null here, or from cancel(), counts as not found.
                    if (provider != null && (rawValue = provider.INotificationSideChannel(this.name)) != null) {
                        value = this.cancel(rawValue);
                    } else {
                        value = null;
                    }
                    if (value == null) {
                        // When shape.onTransact is true the lookup is skipped and the default is
                        // used directly.
                        if (!this.shape.onTransact) {
                            final String lookedUp = AppCompatMultiAutoCompleteTextView$InspectionCompanion.asInterface(instance.onTransact())
                                    .asInterface(this.shape.onTransact ? null : this.name);
                            if (lookedUp != null) {
                                fallbackValue = this.cancel(lookedUp);
                            }
                        }
                        if (fallbackValue == null) {
                            value = this.defaultValue;
                        } else {
                            value = fallbackValue;
                        }
                    }
                    // A value taken from the storage state overrides whatever was found above.
                    if (storageState.asBinder()) {
                        // Example: a provider yields a value, but the storage state is active with
                        // no stored string; the default replaces the provider's value.
                        if (storedValue == null) {
                            value = this.defaultValue;
                        } else {
                            value = this.cancel(storedValue);
                        }
                    }
                    // The value is written before the generation so a reader that sees the new
                    // generation outside the lock also sees the new value.
                    cachedValue = value;
                    cachedGeneration = generation;
                }
            }
        }
        return cachedValue;
    }
}
