/*
 * Passes the fragment's callListenerAction a lambda that calls asBinder(b) on the listener it
 * receives. asInterface answers true only while the fragment is added and not in the middle of
 * being removed.
 */
package net.dalnevex.client.android.fragments;

import o.buildActionExtrasMap;

public class ChatFragment$5 implements buildActionExtrasMap
{
    final ChatFragment fragment;
    
    ChatFragment$5(final ChatFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void asBinder(final boolean b) {
        this.fragment.callListenerAction(listener -> listener.asBinder(b));
    }
    
    @Override
    public boolean asInterface() {
        return this.fragment.isAdded() && !this.fragment.isRemoving();
    }
}
