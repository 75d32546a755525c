/*
 * Listener for the Advantage social ad callback. When an ad identifier arrives, it disposes the
 * Advantage instance and, if the fragment still has a peer, sends that identifier together with
 * the peer's user identity and the call reference captured at construction.
 */
package net.dalnevex.client.android.fragments;

import com.galvovik.advantage.Advantage;

class OneToOneCallFragment$26 implements Advantage.OnSocialAdListener {
    final Advantage val$advantage;
    final String val$callReferenceValue;
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$26(OneToOneCallFragment oneToOneCallFragment, Advantage advantage, String str) {
        this.this$0 = oneToOneCallFragment;
        this.val$advantage = advantage;
        this.val$callReferenceValue = str;
    }

    public void onSocialAdReceived(String adIdentifier) {
        // dispose is called before the peer check, so the Advantage instance is released even when
        // there is no peer to send the ad to.
        this.val$advantage.dispose();
        if (OneToOneCallFragment.getPeer(this.this$0) != null) {
            OneToOneCallFragment.sendSocialAd(this.this$0, adIdentifier, OneToOneCallFragment.getPeer(this.this$0).getUserIdentity(), this.val$callReferenceValue);
        }
    }
}
