package net.dalnevex.client.android.fragments;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.MainActivity;
import net.dalnevex.client.android.data.controllers.CustomerDevicesDataController;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OneToOneCallFragment extends BaseFragment {
    UserIdentity localUserIdentity;
    UserIdentity remoteUserIdentity;

    public static class SetUpCallAndPresenceAsyncTask extends AsyncTask<String, Void, JSONObject> {

        private static int evenCounter;
        private static long stringKey = 5900153380505304587L;
        private static int oddCounter = 1;
        private WeakReference<OneToOneCallFragment> fragmentWeakReference;
        private String customerId;
        private ArrayList<String> customerDevices;
        private UserIdentity remoteUserIdentity;
        private CallHistoryModelInfo callHistoryModelInfo;
        private UserIdentity localUserIdentity;
        private float currentCycle;
        private float totalCycles;

        public SetUpCallAndPresenceAsyncTask(OneToOneCallFragment fragment, UserIdentity remoteUserIdentity, UserIdentity localUserIdentity) {
            fragmentWeakReference = new WeakReference<>(fragment);
            this.remoteUserIdentity = remoteUserIdentity;
            this.localUserIdentity = localUserIdentity;
            currentCycle = 0;
            totalCycles = 4;
            callHistoryModelInfo = new CallHistoryModelInfo();
        }


        @Override
        protected void onPreExecute() {
            OneToOneCallFragment fragment = fragmentWeakReference.get();
            if (fragment != null && fragment.isAdded() && !isCancelled()) {
                fragment.avatarView.setVisibility(View.GONE);
                fragment.animationView.setVisibility(View.VISIBLE);
                fragment.animationView.setAnimation("data/searching_animation.json");
                fragment.animationView.loop(true);
                fragment.animationView.playAnimation();
            }

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            OneToOneCallFragment fragment = fragmentWeakReference.get();
            JSONObject setUpCallResponse = null;
            FavouriteContactInfo contact = PhoneUtil.getContactIfAny(remoteUserIdentity, CnxComBaseApp.getContext());
            if (contact != null) {
                callHistoryModelInfo.setRemotePartyName(contact.getName());
                callHistoryModelInfo.setRemotePartyIdentity(contact.getIdentity());
                callHistoryModelInfo.setRemotePartyImageUri(contact.getImageUri());
                callHistoryModelInfo.setResult(CallHistoryModelInfo.Result.FAILED);
                callHistoryModelInfo.setSeen(true);
                callHistoryModelInfo.setDuration(0);
                callHistoryModelInfo.setDate(new Date());
                callHistoryModelInfo.setType(CallHistoryModelInfo.CallType.OUTGOING);
                callHistoryModelInfo.setLocalUserIdentity(localUserIdentity);
                callHistoryModelInfo.setPrivacyIdentifier(contact.getPrivacyIdentifier());
            }
            try {
                if (fragment == null || !fragment.isAdded()) {
                    return null;
                }
                if (isCancelled()) {
                    return null;
                }
                setUpCallResponse = APIManager.getInstance(CnxComBaseApp.getContext()).setUpCall(remoteUserIdentity);
                if (setUpCallResponse == null || !setUpCallResponse.has(decodeString(new char[]{}).intern())) {
                    return setUpCallResponse;
                }
                if (isCancelled()) {
                    return setUpCallResponse;
                }
                customerId = APIManager.getInstance(CnxComBaseApp.getContext()).getCustomerId(remoteUserIdentity);
                fragment.customerId = customerId;
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
            return setUpCallResponse;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            OneToOneCallFragment fragment = fragmentWeakReference.get();
            if (fragment != null && fragment.isAdded() && !isCancelled() && jsonObject != null) {
                fragment.statusView.setText(fragment.getString(R.string.call_state_making_call));
                if (jsonObject.has(decodeString(new char[]{}).intern()) && (!TextUtils.isEmpty(customerId))) {
                    callHistoryModelInfo.setDestinationType(CallHistoryModelInfo.DestinationType.SIP);
                    new OneToOneCallFragment.insertCallHistoryListAsyncTask(fragment, callHistoryModelInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    fragment.callButton.setEnabled(true);
                    fragment.endCallButton.setEnabled(false);
                    fragment.isSipCall = true;
                    fragment.remoteUserIdentity = remoteUserIdentity;
                    CustomerDevicesDataController.getInstance().requestCustomerDevices(customerId);
                    return;
                }
                if (AppManager.isPSTNCallingEnabled()) {
                    if (!jsonObject.has(decodeString(new char[]{}).intern())) {
                        if (jsonObject.has(decodeString(new char[]{}).intern())) {
                            callHistoryModelInfo.setDestinationType(CallHistoryModelInfo.DestinationType.PSTN);
                            String callRefValue = UUID.randomUUID().toString();
                            callHistoryModelInfo.setCallReferenceValue(callRefValue);
                            OneToOneCallFragment.insertCallHistoryListAsyncTask insertCallHistoryListAsyncTask = new OneToOneCallFragment.insertCallHistoryListAsyncTask(fragment, callHistoryModelInfo);
                            insertCallHistoryListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            fragment.callListener.updateCallHistoryModelInfo(callHistoryModelInfo);
                            String sipUserName = "";
                            try {
                                sipUserName = jsonObject.getString(decodeString(new char[]{}).intern());
                                fragment.remoteUserIdentity = new UserIdentity(sipUserName);
                                fragment.sipUserName = sipUserName;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            double amount = 0;
                            try {
                                amount = jsonObject.getDouble(decodeString(new char[]{}).intern());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (amount > 0) {
                                fragment.callButton.setEnabled(false);
                                fragment.endCallButton.setEnabled(true);
                                fragment.callListener.placeCall(null, sipUserName);
                                fragment.callListener.updateOutGoingCall(false);
                                fragment.callListener.updateDestinationType(CallHistoryModelInfo.DestinationType.PSTN);
                                fragment.isSipCall = false;
                                try {
                                    fragment.remainingSeconds = Integer.parseInt(jsonObject.getString(decodeString(new char[]{}).intern()));
                                } catch (Exception e) {
                                    LogUtil.printStackTrace(e);
                                }
                                fragment.creditsView.setText(CnxComBaseApp.getContext().getString(R.string.one_to_one_call_fragment_remaining_credits_text, String.format(decodeString(new char[]{}).intern(), amount)));
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_OUT_OF_CREDIT);
                                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                                fragment.getActivity().finish();
                                fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                            }
                        }
                    }
                } else {
                    String userName = "";
                    try {
                        if (jsonObject.has(decodeString(new char[]{}).intern())) {
                            userName = jsonObject.getString(decodeString(new char[]{}).intern());
                        } else if (PhoneUtil.isGivenStringOnlyContainsNumbers(remoteUserIdentity.getUserName())) {
                            userName = PhoneUtil.getFilteredNumber(remoteUserIdentity.getUserName(), CnxComBaseApp.getContext());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(userName) || null == fragment.getActivity() || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    final String recipient = userName;
                    try {
                        new MaterialDialog.Builder(fragment.getActivity())
                                .backgroundColorRes(R.color.main_fragment_bg)
                                .title(R.string.pstn_call_not_available_title)
                                .titleColorRes(R.color.dialog_title_text)
                                .titleGravity(GravityEnum.CENTER)
                                .content(R.string.pstn_call_not_available_description)
                                .contentColorRes(R.color.dialog_description_text)
                                .contentGravity(GravityEnum.CENTER)
                                .buttonsGravity(GravityEnum.CENTER)
                                .positiveText(R.string.ok)
                                .cancelable(false)
                                .autoDismiss(false)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (!fragment.isAdded() || isCancelled()) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("RECIPIENT", recipient);
                                        try {
                                            UserIdentity userIdentity = new UserIdentity(recipient);
                                            bundle.putString("RECIPIENT_IDENTITY", userIdentity.getIdentity());
                                        } catch (Exception e) {
                                            LogUtil.printStackTrace(e);
                                        }
                                        addFragment(fragment.getActivity(), new MessageComposeFragment(), bundle, true, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                                        dialog.dismiss();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        fragment.getActivity().finish();
                                        fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                                        dialog.dismiss();
                                    }
                                })
                                .build().show();
                    } catch (Exception ex) {
                        LogUtil.printStackTrace(ex);
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(decodeString(new char[]{}).intern());
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                if (null != fragment && fragment.isAdded() && !isCancelled()) {
                    fragment.getActivity().finish();
                    fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                }
            }
        }

        // Decodes an encoded string: the first char is the seed, each following char is XORed
        // with its index times the seed and with stringKey.
        private static String decodeString(char[] encoded) {
            int i = oddCounter + 75;
            evenCounter = i % 128;
            char[] decoded;
            char seed;
            int index;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                seed = encoded[0];
                decoded = new char[encoded.length - 1];
                index = 1;
            } else {
                seed = encoded[0];
                decoded = new char[encoded.length % 0];
                index = 0;
            }
            for (; index < encoded.length; index++) {
                int next = evenCounter + 99;
                oddCounter = next % 128;
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ stringKey);
            }
            return new String(decoded);
        }
    }
}
