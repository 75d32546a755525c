/*
 * Subclass of o.getValueForDensity whose only constructor passes Glide, the lifecycle, the
 * request-manager tree node and the context straight to the superclass. It has the same
 * constructor shape as the superclass, so it can be created wherever that class is, and GlideApp's
 * cast to it succeeds.
 */
package net.dalnevex.client.android.extra;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's Glide request manager (Glide's generated API); built for Glide by
 * com.bumptech.glide.GeneratedAppGlideModuleImpl. It is the request manager that the obfuscated callers cast
 * Glide's managers to (o.getValueForDensity, o.setRoundPercent).
 */
public class GlideRequests extends o.getValueForDensity {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
