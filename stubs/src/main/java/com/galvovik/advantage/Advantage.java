// Stand-in for the Advantage ad SDK (an ad service, not available here): it loads no ads, so no
// social ad is ever reported to the listener.
package com.galvovik.advantage;

import android.content.Context;
import android.view.ViewGroup;

public class Advantage
{
    private final Context context;
    private final ViewGroup container;
    private final String adPosition;
    private OnSocialAdListener onSocialAdListener;

    public Advantage(Context context, ViewGroup container, String adPosition)
    {
        this.context = context;
        this.container = container;
        this.adPosition = adPosition;
    }

    public void setOnSocialAdListener(OnSocialAdListener listener)
    {
        this.onSocialAdListener = listener;
    }

    /** Drops the listener and frees the ad view. */
    public void dispose()
    {
        onSocialAdListener = null;
        if (container != null)
        {
            container.removeAllViews();
        }
    }

    public interface OnSocialAdListener
    {
        void onSocialAdReceived(String adIdentifier);
    }
}
