/*
 * Runnable that passes the outer fragment's access$1800 value to its access$1900, reaching that
 * fragment through the enclosing OneToOneCallFragment$11 instance.
 */
package net.dalnevex.client.android.fragments;

class OneToOneCallFragment$11$1 implements Runnable {
    final OneToOneCallFragment$11 parent;

    OneToOneCallFragment$11$1(OneToOneCallFragment$11 outer) {
        parent = outer;
    }

    public void run() {
        OneToOneCallFragment.access$1900(parent.this$0, OneToOneCallFragment.access$1800(parent.this$0));
    }
}
