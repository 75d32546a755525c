/*
 * Runnable that changes the call layout when three conditions hold: AppManager enables showing
 * location during calls, LocationShareMemberDataController reports location sharing between the
 * two user identities in the SENDER role, and access$2000 exists. access$2000 and access$2300
 * become visible, access$2100 and access$2200 are hidden, and access$2000 loses its padding. The
 * view changes are posted to access$2000 rather than made directly, so they run on the UI thread.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.LocationShareMember;

class OneToOneCallFragment$13 implements Runnable {
    final net.dalnevex.client.android.fragments.OneToOneCallFragment fragment;

    OneToOneCallFragment$13(net.dalnevex.client.android.fragments.OneToOneCallFragment fragment2) {
        fragment = fragment2;
    }

    public void run() {
        // Each null check comes before the matching getIdentity or getUserIdentity call, so the
        // short-circuiting && stops before it reaches a missing object.
        if (AppManager.isShowLocationDuringCall() && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1600(fragment) != null && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1600(fragment).getIdentity() != null && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1700(fragment) != null && LocationShareMemberDataController.getInstance().isSharingLocation(net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1700(fragment).getUserIdentity(), net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1600(fragment).getIdentity().getUserIdentity(), LocationShareMember.Role.SENDER) && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2000(fragment) != null) {
            net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2000(fragment).post(new Runnable() {
                public void run() {
                    // The posted task runs later, so it checks all four views again instead of
                    // relying on the check made when it was posted.
                    if (net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2000(fragment) != null && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2100(fragment) != null && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2200(fragment) != null && net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2300(fragment) != null) {
                        net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2000(fragment).setVisibility(View.VISIBLE);
                        net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2100(fragment).setVisibility(View.GONE);
                        net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2200(fragment).setVisibility(View.GONE);
                        net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2300(fragment).setVisibility(View.VISIBLE);
                        net.dalnevex.client.android.fragments.OneToOneCallFragment.access$2000(fragment).setPadding(0, 0, 0, 0);
                    }
                }
            });
        }
    }
}
