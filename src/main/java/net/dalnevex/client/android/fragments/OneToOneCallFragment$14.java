/*
 * Click handler whose call depends on two states. When access$2400 is true it calls onAction on
 * access$700 with access$600; otherwise it calls onTrigger on access$500 with access$400. The
 * selected state of access$2500 picks the code passed.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class OneToOneCallFragment$14 implements View.OnClickListener {
    final net.dalnevex.client.android.fragments.OneToOneCallFragment fragment;

    OneToOneCallFragment$14(net.dalnevex.client.android.fragments.OneToOneCallFragment fragment2) {
        fragment = fragment2;
    }

    public void onClick(View view) {
        if (net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2400(fragment)) {
            // isSelected is read as it stands at the click, so 20 is sent when selected and 19
            // when not; this handler does not change the selection itself.
            if (net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2500(fragment).isSelected()) {
                net.dalnevex.client.android.fragments.OneToOneCallFragment.access$700(fragment).onAction(20, net.dalnevex.client.android.fragments.OneToOneCallFragment.access$600(fragment));
            } else {
                net.dalnevex.client.android.fragments.OneToOneCallFragment.access$700(fragment).onAction(19, net.dalnevex.client.android.fragments.OneToOneCallFragment.access$600(fragment));
            }
        } else if (net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2500(fragment).isSelected()) {
            net.dalnevex.client.android.fragments.OneToOneCallFragment.access$500(fragment).onTrigger(18, net.dalnevex.client.android.fragments.OneToOneCallFragment.access$400(fragment));
        } else {
            net.dalnevex.client.android.fragments.OneToOneCallFragment.access$500(fragment).onTrigger(17, net.dalnevex.client.android.fragments.OneToOneCallFragment.access$400(fragment));
        }
    }
}
