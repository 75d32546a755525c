/*
 * Runnable that asks the fragment to set up an interstitial ad. It passes null as the first
 * argument, the position named by advantage_ad_position_5, and the ad identifier captured at
 * construction.
 */
package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.R;

class OneToOneCallFragment$28 implements Runnable {
    final String val$adIdentifier;
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$28(OneToOneCallFragment oneToOneCallFragment, String str) {
        this.this$0 = oneToOneCallFragment;
        this.val$adIdentifier = str;
    }

    public void run() {
        this.this$0.initAd(null, this.this$0.getString(R.string.advantage_ad_position_5), BaseFragment.AdType.INTERSTITIAL, this.val$adIdentifier);
    }
}
