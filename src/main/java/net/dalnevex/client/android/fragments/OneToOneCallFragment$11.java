/*
 * Keeps a final reference to the OneToOneCallFragment passed in, for code that acts on it.
 */
package net.dalnevex.client.android.fragments;

// Holder of the fragment that OneToOneCallFragment$11$1 refreshes the group view of.
class OneToOneCallFragment$11 {
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$11(OneToOneCallFragment fragment) {
        this.this$0 = fragment;
    }
}
