/*
 * Click handler for starting a conference from a one-to-one call. After logging, it stops if the
 * fragment is detached, shows the PSTN coming-soon dialog when access$400 is non-null, and stops
 * if access$600 yields no WebRtcCallSession. Then access$1400 and access$1500 choose between three
 * outcomes: an already-in-conference error, a video coming-soon dialog, or the audio conference
 * screen opened with a one-item list built from the session.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;

class OneToOneCallFragment$10 implements View.OnClickListener {
    final net.dalnevex.client.android.fragments.OneToOneCallFragment fragment;

    OneToOneCallFragment$10(net.dalnevex.client.android.fragments.OneToOneCallFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Base for the counters in onClick and decodeString; nothing in this class assigns it, so it
     * stays 1.
     */
    private static int mergedStoreCount = 1;
    private static int currentValueIndex;
    private static int baseOffset = 63;
    private static short[] shortTable;
    /**
     * Added to every table index in decodeString, so a caller's offset of 532035194 cancels it and
     * indexing starts from zero.
     */
    private static int tableOffset = -532035194;
    private static byte[] byteTable = {};
    private static int charOffset = -3432950;

    public void onClick(View view) {
        LogUtil.logD(OneToOneCallFragment.access$200(fragment),
                decodeString(-39, (short) -112, 532035194, 3433048, (byte) -25).intern());
        if (!fragment.isAdded()) {
            return;
        }
        if (OneToOneCallFragment.access$400(fragment) != null) {
            UserInterfaceManager.showInfoDialog(fragment.getString(R.string.coming_soon),
                    fragment.getString(R.string.conference_call_for_pstn_coming_soon), fragment.getActivity());
            return;
        }
        WebRtcCallSession session = OneToOneCallFragment.access$600(fragment);
        if (session == null) {
            return;
        }
        // With mergedStoreCount at 1, counter is 88, which is even, so the first branch reads
        // access$1400 directly.
        int counter = mergedStoreCount + 87;
        currentValueIndex = counter % 128;
        boolean inRemoteConference;
        if (counter % 2 == 0) {
            inRemoteConference = OneToOneCallFragment.access$1400(fragment);
        } else {
            boolean flag = OneToOneCallFragment.access$1400(fragment);
            ((OneToOneCallFragment$10) null).superHashCode();
            inRemoteConference = flag;
        }
        // When access$1400 is true, the already-in-remote-conference error at the end is shown;
        // otherwise access$1500 separates the video case from the audio one.
        if (!inRemoteConference) {
            if (!OneToOneCallFragment.access$1500(fragment)) {
                // The conference screen receives a list holding exactly one model, built from the
                // current session and access$1600, together with access$1700.
                AudioConferenceItemModel model = new AudioConferenceItemModel(OneToOneCallFragment.access$600(fragment),
                        OneToOneCallFragment.access$1600(fragment));
                ArrayList<AudioConferenceItemModel> list = new ArrayList<>();
                list.add(model);
                OneToOneCallFragment.access$1300(fragment)
                        .startAudioConferenceScreen(list, OneToOneCallFragment.access$1700(fragment));
                return;
            }
            UserInterfaceManager.showInfoDialog(fragment.getString(R.string.coming_soon),
                    fragment.getString(R.string.conference_call_for_video_coming_soon),
                    fragment.getActivity());
            return;
        }
        int check = mergedStoreCount + 39;
        currentValueIndex = check % 128;
        UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error_new_conference),
                fragment.getString(R.string.error_already_in_remote_conference), fragment.getActivity());
        if (check % 2 != 0) {
            int unused = 22 / 0;
        }
    }

    // Decodes an obfuscated string constant from the lookup tables.
    private static String decodeString(int value, short step, int offset, int firstChar, byte mask) {
        // Builds the string one character at a time. count is the length: value plus baseOffset,
        // unless that sum is -1, in which case the length is read from the table in use.
        StringBuilder builder = new StringBuilder();
        int count = value + baseOffset;
        boolean fromTable = count == -1;
        if (fromTable) {
            int counter = mergedStoreCount + 25;
            currentValueIndex = counter % 128;
            if (byteTable != null) {
                count = (byte) (byteTable[tableOffset + offset] + baseOffset);
            } else {
                count = (short) (shortTable[tableOffset + offset] + baseOffset);
                int tableCounter = mergedStoreCount + 31;
                currentValueIndex = tableCounter % 128;
            }
        }
        if (count > 0) {
            int counter = mergedStoreCount + 115;
            currentValueIndex = counter % 128;
            // index starts at the last entry of this string's run in the table, shifted by one
            // more when the length came from the table, and moves backward by one per character.
            int index = offset + count - 2 + tableOffset + (fromTable ? 1 : 0);
            // The first character is not read from the table; it is firstChar plus charOffset.
            char c = (char) (firstChar + charOffset);
            builder.append(c);
            for (int position = 1; position < count; position++) {
                int loopCounter = mergedStoreCount + 33;
                currentValueIndex = loopCounter % 128;
                if (loopCounter % 2 != 0) {
                    int unused = ((Object[]) null).length;
                }
                short delta;
                if (byteTable == null) {
                    delta = (short) (shortTable[index] + step);
                } else {
                    delta = (byte) (byteTable[index] + step);
                }
                index--;
                // Each later character is the previous one plus the table entry adjusted by step
                // and XORed with mask, so every character depends on all earlier ones.
                c += delta ^ mask;
                builder.append(c);
                int endCounter = mergedStoreCount + 87;
                currentValueIndex = endCounter % 128;
            }
        }
        return builder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
