/*
 * Handles a click that, after a log line, sends trigger 2 through access$500 when a session from
 * access$400 exists. Without a session but with a call object from access$600, it sends action 8
 * through access$700 instead; with neither, only the log happens. decodeString rebuilds a string
 * char by char: it calls KeyMixer.mixKey on a working key block and combines each input char with
 * that block and the static keys.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.normetix.api.SipCallSession;

import net.dalnevex.client.android.utils.LogUtil;

import codec.KeyMixer;

class OneToOneCallFragment$6
        implements View.OnClickListener {
    private static int seed = 1;
    private static char charKey;
    private static int state;
    private static long longKey = -5706512742585037200L;
    private static int intKey;
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$6(OneToOneCallFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View view) {
        LogUtil.logD(OneToOneCallFragment.access$200(this.this$0),
                decodeString(new char[]{}, '\0', new char[]{}, new char[]{}, 0).intern());
        // The session takes precedence; the call object is consulted only when it is null.
        SipCallSession session = OneToOneCallFragment.access$400(this.this$0);
        if (session == null) {
            if (OneToOneCallFragment.access$600(this.this$0) != null) {
                int next = state + 115;
                seed = next % 128;
                int ignored = next % 2;
                OneToOneCallFragment.access$700(this.this$0).onAction(8, OneToOneCallFragment.access$600(this.this$0));
            }
        } else {
            OneToOneCallFragment.access$500(this.this$0).onTrigger(2, OneToOneCallFragment.access$400(this.this$0));
            int next = state + 43;
            seed = next % 128;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] block, char mask, char[] input, char[] keyBlock, int shift) {
        int next = state + 95;
        seed = next % 128;
        int ignored = next % 2;
        // Both arrays are cloned, so the mask and shift edits below leave the caller's arrays
        // unchanged.
        char[] mixed = (char[]) block.clone();
        char[] keys = (char[]) keyBlock.clone();
        int i = 0;
        // mask is folded into the first block char and shift into the third key before any mixing.
        mixed[0] = (char) (mask ^ mixed[0]);
        keys[2] += (char) shift;
        int length = input.length;
        // The output has exactly as many chars as the input.
        char[] output = new char[length];
        while (i < length) {
            int step = seed + 11;
            state = step % 128;
            if (step % 2 != 0) {
                // mixKey gets the current index, so the working block changes with position; each
                // branch reads it only after the call.
                KeyMixer.mixKey(mixed, keys, i);
                output[i] = (char) (int) (((input[i] | mixed[i << 2 << 2]) & longKey) / intKey | charKey);
                i += 2;
            } else {
                KeyMixer.mixKey(mixed, keys, i);
                // On this path each output char is the input char XOR one block char and the three
                // static keys.
                output[i] = (char) (int) (input[i] ^ mixed[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
                i++;
            }
            int after = seed + 95;
            state = after % 128;
        }
        return new String(output);
    }
}
