package net.dalnevex.client.android.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normetix.api.SipCallSession;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Fragment that holds views and call state in package-private or private fields. The static
 * methods below give code holding a fragment reference access to one field each.
 */
public class OneToOneCallFragment extends BaseFragment {

    RelativeLayout lytDialPadOnOff, lytSpeakerOnOff, lytMuteOnOff, lytShowLocation, lytConferenceOnOff, lytVideoOnOff;
    CircularImageView imgContact;
    TextView txtCallRemainingMinutes, txtCallRecording;
    /**
     * This is an instance field that is neither static nor final. getThisFile reads it from
     * whichever fragment it is given.
     */
    String THIS_FILE;
    SipCallSession currentCall;
    LinearLayout lytInCallControlsFirstRow, lytInCallControlsSecondRow, lytInCallControls;
    RelativeLayout lytHeader;
    ImageView imgSecure;
    GroupChatInfo groupChatInfo;
    FavouriteContactInfo favouriteContactInfo;
    UserIdentity localUserIdentity;
    boolean isSipCall, isAlreadyInConferenceCall, btnMuteCurrentState, btnVideoCurrentState;
    // Stepped by the static accessors below; some parities lead those accessors into deliberate faults.
    static int accessSlot = 1, accessCounter;
    SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask;
    CallFragmentListener callFragmentListener;
    int remainingSeconds;
    /**
     * This field is private, so classes other than this one can set it only through setCustomerId.
     */
    private String customerId;
    /**
     * This field is private, so classes other than this one can read it only through
     * getTxtCallStatus.
     */
    private TextView txtCallStatus;

    /**
     * Every accessor advances the shared static counters, accessSlot and accessCounter, which
     * start at 1 and 0. Operands stay at most 127 and addends at most 125, so each sum is between
     * 0 and 252. It never overflows or goes negative, and % 128 keeps both counters in 0..127. For
     * example, with accessCounter at 0, step is 119 and accessSlot becomes 119. The counters are
     * shared by all instances.
     */
    static SetUpCallAndPresenceAsyncTask getSetUpCallAndPresenceAsyncTask(OneToOneCallFragment fragment) {
        int step = accessCounter + 119;
        accessSlot = step % 128;
        // The counter update comes before the field read. A null fragment therefore still moves
        // accessSlot before the NullPointerException.
        SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask = fragment.setUpCallAndPresenceAsyncTask;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return setUpCallAndPresenceAsyncTask;
    }

    /**
     * This method moves both counters in turn. From accessSlot 1, step is 122 and accessCounter
     * becomes 122. Then nextStep is 219, which leaves accessSlot at 91.
     */
    static CallFragmentListener getCallFragmentListener(OneToOneCallFragment fragment) {
        int step = accessSlot + 121;
        accessCounter = step % 128;
        CallFragmentListener callFragmentListener = fragment.callFragmentListener;
        int nextStep = accessCounter + 97;
        accessSlot = nextStep % 128;
        if (nextStep % 2 == 0) {
            int quotient = 95 / 0;
        }
        return callFragmentListener;
    }

    static boolean getAlreadyInConferenceCall(OneToOneCallFragment fragment) {
        int step = accessCounter + 49;
        accessSlot = step % 128;
        boolean isAlreadyInConferenceCall = fragment.isAlreadyInConferenceCall;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        int nextStep = accessSlot + 77;
        accessCounter = nextStep % 128;
        return isAlreadyInConferenceCall;
    }

    static boolean getBtnVideoCurrentState(OneToOneCallFragment fragment) {
        int step = accessSlot + 85;
        accessCounter = step % 128;
        boolean btnVideoCurrentState = fragment.btnVideoCurrentState;
        // nextStep is built from accessSlot again, not from the accessCounter just written, so
        // only the second write to accessCounter stays. From accessSlot 1, accessCounter becomes
        // 86 and then 66.
        int nextStep = accessSlot + 65;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return btnVideoCurrentState;
    }

    static FavouriteContactInfo getFavouriteContactInfo(OneToOneCallFragment fragment) {
        int step = accessCounter + 53;
        accessSlot = step % 128;
        FavouriteContactInfo favouriteContactInfo = fragment.favouriteContactInfo;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return favouriteContactInfo;
    }

    static UserIdentity getLocalUserIdentity(OneToOneCallFragment fragment) {
        int step = accessCounter + 59;
        accessSlot = step % 128;
        UserIdentity localUserIdentity = fragment.localUserIdentity;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return localUserIdentity;
    }

    static GroupChatInfo getGroupChatInfo(OneToOneCallFragment fragment) {
        // Any Throwable from the body, checked or not, goes to rethrowUnchecked. Whatever that
        // call returns is what gets thrown.
        try {
            int step = accessCounter + 119;
            accessSlot = step % 128;
            GroupChatInfo groupChatInfo = fragment.groupChatInfo;
            if (step % 2 == 0) {
                ((OneToOneCallFragment) null).superHashCode();
            }
            // This rewrites the same field as the first update, from the same accessCounter. Only
            // this value remains: from accessCounter 0, accessSlot is 119 briefly and ends at 39.
            int nextStep = accessCounter + 39;
            accessSlot = nextStep % 128;
            return groupChatInfo;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The setter stores the argument and returns that same value, so a caller can assign and use
     * it in one expression.
     */
    static GroupChatInfo setGroupChatInfo(OneToOneCallFragment fragment, GroupChatInfo groupChatInfo) {
        try {
            int step = accessCounter + 11;
            accessSlot = step % 128;
            fragment.groupChatInfo = groupChatInfo;
            if (step % 2 == 0) {
                int quotient = 63 / 0;
            }
            return groupChatInfo;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The counters move both before and after updateUIForGroup. If that call throws, the second
     * update does not happen.
     */
    static void callUpdateUIForGroup(OneToOneCallFragment fragment, GroupChatInfo info1) {
        int step = accessSlot + 5;
        accessCounter = step % 128;
        fragment.updateUIForGroup(info1);
        int nextStep = accessCounter + 87;
        accessSlot = nextStep % 128;
    }

    static String getThisFile(OneToOneCallFragment fragment) {
        int step = accessSlot + 21;
        accessCounter = step % 128;
        String thisFile = fragment.THIS_FILE;
        int nextStep = accessCounter + 125;
        accessSlot = nextStep % 128;
        return thisFile;
    }

    /**
     * The second step starts from the accessSlot just written, so both updates take effect. From
     * accessCounter 0, accessSlot becomes 67 and accessCounter becomes 4.
     */
    static LinearLayout getLytInCallControlsSecondRow(OneToOneCallFragment fragment) {
        int step = accessCounter + 67;
        accessSlot = step % 128;
        LinearLayout lytInCallControlsSecondRow = fragment.lytInCallControlsSecondRow;
        int nextStep = accessSlot + 65;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return lytInCallControlsSecondRow;
    }

    static RelativeLayout getLytDialPadOnOff(OneToOneCallFragment fragment) {
        int step = accessSlot + 19;
        accessCounter = step % 128;
        RelativeLayout lytDialPadOnOff = fragment.lytDialPadOnOff;
        if (step % 2 != 0) {
            int quotient = 97 / 0;
        }
        return lytDialPadOnOff;
    }

    static RelativeLayout getLytConferenceOnOff(OneToOneCallFragment fragment) {
        int step = accessCounter + 15;
        accessSlot = step % 128;
        RelativeLayout lytConferenceOnOff = fragment.lytConferenceOnOff;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return lytConferenceOnOff;
    }

    static RelativeLayout getLytShowLocation(OneToOneCallFragment fragment) {
        int step = accessCounter + 107;
        accessSlot = step % 128;
        RelativeLayout lytShowLocation = fragment.lytShowLocation;
        // Both updates write accessSlot from the same accessCounter, so the first one is lost.
        // From accessCounter 0, accessSlot ends at 25.
        int nextStep = accessCounter + 25;
        accessSlot = nextStep % 128;
        return lytShowLocation;
    }

    static boolean getSipCall(OneToOneCallFragment fragment) {
        int step = accessSlot + 33;
        accessCounter = step % 128;
        boolean isSipCall = fragment.isSipCall;
        // Both updates write accessCounter from the same accessSlot, so only the second value
        // stays. From accessSlot 1, it ends at 108.
        int nextStep = accessSlot + 107;
        accessCounter = nextStep % 128;
        return isSipCall;
    }

    static boolean setSipCall(OneToOneCallFragment fragment, boolean isSipCall) {
        int step = accessSlot + 21;
        accessCounter = step % 128;
        fragment.isSipCall = isSipCall;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return isSipCall;
    }

    static TextView getTxtCallRecording(OneToOneCallFragment fragment) {
        int step = accessSlot + 9;
        accessCounter = step % 128;
        TextView txtCallRecording = fragment.txtCallRecording;
        int nextStep = accessCounter + 77;
        accessSlot = nextStep % 128;
        return txtCallRecording;
    }

    static ImageView getImgSecure(OneToOneCallFragment fragment) {
        int step = accessCounter + 27;
        accessSlot = step % 128;
        ImageView imgSecure = fragment.imgSecure;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return imgSecure;
    }

    static RelativeLayout getLytHeader(OneToOneCallFragment fragment) {
        int step = accessCounter + 39;
        accessSlot = step % 128;
        RelativeLayout lytHeader = fragment.lytHeader;
        int nextStep = accessSlot + 3;
        accessCounter = nextStep % 128;
        return lytHeader;
    }

    static boolean getBtnMuteCurrentState(OneToOneCallFragment fragment) {
        int step = accessCounter + 91;
        accessSlot = step % 128;
        boolean btnMuteCurrentState = fragment.btnMuteCurrentState;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return btnMuteCurrentState;
    }

    static int getRemainingSeconds(OneToOneCallFragment fragment) {
        int step = accessCounter + 5;
        accessSlot = step % 128;
        int remainingSeconds = fragment.remainingSeconds;
        // As in getGroupChatInfo, this overwrites accessSlot from the unchanged accessCounter.
        // From accessCounter 10, accessSlot passes through 15 and ends at 105.
        int nextStep = accessCounter + 95;
        accessSlot = nextStep % 128;
        return remainingSeconds;
    }

    /**
     * The value is stored as given, with no range check. Zero and negative second counts are
     * written unchanged.
     */
    static int setRemainingSeconds(OneToOneCallFragment fragment, int remainingSeconds) {
        int step = accessSlot + 81;
        accessCounter = step % 128;
        fragment.remainingSeconds = remainingSeconds;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        // This second write to accessCounter again starts from accessSlot, replacing the value
        // computed just above.
        int nextStep = accessSlot + 5;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return remainingSeconds;
    }

    static boolean setBtnMuteCurrentState(OneToOneCallFragment fragment, boolean btnMuteCurrentState) {
        int step = accessCounter + 53;
        accessSlot = step % 128;
        fragment.btnMuteCurrentState = btnMuteCurrentState;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return btnMuteCurrentState;
    }

    static TextView getTxtCallRemainingMinutes(OneToOneCallFragment fragment) {
        try {
            int step = accessCounter + 83;
            accessSlot = step % 128;
            TextView txtCallRemainingMinutes = fragment.txtCallRemainingMinutes;
            int nextStep = accessCounter + 33;
            accessSlot = nextStep % 128;
            return txtCallRemainingMinutes;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static LinearLayout getLytInCallControls(OneToOneCallFragment fragment) {
        int step = accessSlot + 111;
        accessCounter = step % 128;
        LinearLayout lytInCallControls = fragment.lytInCallControls;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        int nextStep = accessCounter + 29;
        accessSlot = nextStep % 128;
        return lytInCallControls;
    }

    static LinearLayout getLytInCallControlsFirstRow(OneToOneCallFragment fragment) {
        int step = accessSlot + 109;
        accessCounter = step % 128;
        LinearLayout lytInCallControlsFirstRow = fragment.lytInCallControlsFirstRow;
        // As in getSipCall, both writes go to accessCounter from the same accessSlot. From
        // accessSlot 1, accessCounter is 110 briefly and ends at 14.
        int nextStep = accessSlot + 13;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 99 / 0;
        }
        return lytInCallControlsFirstRow;
    }

    static RelativeLayout getLytMuteOnOff(OneToOneCallFragment fragment) {
        int step = accessSlot + 85;
        accessCounter = step % 128;
        RelativeLayout lytMuteOnOff = fragment.lytMuteOnOff;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        int nextStep = accessCounter + 3;
        accessSlot = nextStep % 128;
        return lytMuteOnOff;
    }

    static RelativeLayout getLytSpeakerOnOff(OneToOneCallFragment fragment) {
        int step = accessCounter + 89;
        accessSlot = step % 128;
        RelativeLayout lytSpeakerOnOff = fragment.lytSpeakerOnOff;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return lytSpeakerOnOff;
    }

    static RelativeLayout getLytVideoOnOff(OneToOneCallFragment fragment) {
        int step = accessCounter + 61;
        accessSlot = step % 128;
        RelativeLayout lytVideoOnOff = fragment.lytVideoOnOff;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return lytVideoOnOff;
    }

    static CircularImageView getImgContact(OneToOneCallFragment fragment) {
        int step = accessSlot + 63;
        accessCounter = step % 128;
        CircularImageView imgContact = fragment.imgContact;
        int nextStep = accessCounter + 41;
        accessSlot = nextStep % 128;
        return imgContact;
    }

    /**
     * The argument is stored without a null check, so null clears customerId. The same reference
     * is returned.
     */
    static String setCustomerId(OneToOneCallFragment fragment, String customerId) {
        try {
            int step = accessSlot + 41;
            accessCounter = step % 128;
            fragment.customerId = customerId;
            if (step % 2 != 0) {
                int quotient = 25 / 0;
            }
            return customerId;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static TextView getTxtCallStatus(OneToOneCallFragment fragment) {
        int step = accessSlot + 79;
        accessCounter = step % 128;
        TextView txtCallStatus = fragment.txtCallStatus;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return txtCallStatus;
    }

    /**
     * This method reads currentCall as it stands and returns it. It may be null if no call has
     * been assigned to the fragment.
     */
    static SipCallSession getCurrentCall(OneToOneCallFragment fragment) {
        try {
            int step = accessSlot + 39;
            accessCounter = step % 128;
            SipCallSession currentCall = fragment.currentCall;
            if (step % 2 != 0) {
                int quotient = 30 / 0;
            }
            int nextStep = accessCounter + 125;
            accessSlot = nextStep % 128;
            return currentCall;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
