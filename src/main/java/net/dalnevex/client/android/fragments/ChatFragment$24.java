/*
 * Keeps the ChatFragment it was created for in this$0, so nested callbacks built from it can reach
 * that fragment.
 */
package net.dalnevex.client.android.fragments;

/** Holder of the chat screen for its identity look-up callback ($24$3). */
class ChatFragment$24 {
    final ChatFragment this$0;

    ChatFragment$24(ChatFragment fragment) {
        this.this$0 = fragment;
    }
}
