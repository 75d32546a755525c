/*
 * Runnable that posts an ad banner record through APIManager, using the three strings captured at
 * construction: dad, the call reference and the final ad identifier.
 */
package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.utils.LogUtil;

class OneToOneCallFragment$27 implements Runnable {
    final String val$callReferenceValue;
    final String val$dad;
    final String val$finalAdIdentifier;
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$27(OneToOneCallFragment oneToOneCallFragment, String str, String str2, String str3) {
        this.this$0 = oneToOneCallFragment;
        this.val$dad = str;
        this.val$callReferenceValue = str2;
        this.val$finalAdIdentifier = str3;
    }

    public void run() {
        try {
            // The APIManager instance is looked up with the fragment's context on every run.
            APIManager.getInstance(this.this$0.getContext()).postAdBanner(this.val$dad, this.val$callReferenceValue, this.val$finalAdIdentifier);
        } catch (Exception exception) {
            LogUtil.printStackTrace(exception);
        }
    }
}
