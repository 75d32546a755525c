/*
 * Glide finds this class by name and asks it how to configure itself. Manifest-declared modules
 * are not scanned, no module classes are excluded, and each RequestManager that Glide builds is a
 * GlideRequests made from the arguments Glide passes to the factory.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import net.dalnevex.client.android.extra.GlideRequests;

/**
 * The app's Glide module (Glide's generated API, found by Glide under this name): makes Glide hand
 * out GlideRequests as its request managers.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The Context argument is accepted and ignored.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
