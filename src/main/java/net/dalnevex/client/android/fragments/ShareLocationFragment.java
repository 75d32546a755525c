/*
 * Reads the local and remote identities and the group chat from the arguments, builds a
 * GoogleApiClient that is connected from onStart to onStop, and loads a SupportMapFragment whose
 * ready callback $10 fills map. There are three buttons. Share now reads the last known location
 * and sends it off the main thread, share continuously stores a SENDER LocationShareMember with an
 * end time, and stop runs SendStopSharingLocationNotificationAsyncTask.
 */
package net.dalnevex.client.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.LocationSharingService;

/**
 * Shows the map at the device's location and shares it with the contact or group chat: once (the current location),
 * or continuously for an hour (LocationSharingService sends it while the sharing lasts), until stopped.
 */
public class ShareLocationFragment extends MainFragment {

    public static final String ARG_LOCAL_IDENTITY = "localIdentity";
    public static final String ARG_REMOTE_IDENTITY = "remoteIdentity";
    public static final String ARG_GROUP_CHAT = "groupChat";
    /**
     * Length of a continuous share in seconds: 3600, one hour.
     */
    private static final long SHARE_SECONDS = 3600;

    /**
     * Package-private so the map ready callback can set it, and access$100 reads it; it is null
     * until the map is ready.
     */
    GoogleMap map;
    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;
    private GroupChatInfo groupChatInfo;
    private GoogleApiClient googleApiClient;

    static GoogleMap access$100(ShareLocationFragment fragment) {
        return fragment.map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_location, container, false);
        // getArguments() must be non-null here; a missing key leaves its field null.
        localUserIdentity = getArguments().getParcelable(ARG_LOCAL_IDENTITY);
        remoteUserIdentity = getArguments().getParcelable(ARG_REMOTE_IDENTITY);
        groupChatInfo = getArguments().getParcelable(ARG_GROUP_CHAT);
        googleApiClient = new GoogleApiClient.Builder(requireContext()).addApi(LocationServices.API)
                .addConnectionCallbacks(new ShareLocationFragment$3(this))
                .addOnConnectionFailedListener(new ShareLocationFragment$7(this)).build();
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The map fragment is a child of this one, so it lives and is removed with it; getMapAsync
        // delivers the map to $10 later, on the main thread.
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        mapFragment.getMapAsync(new ShareLocationFragment$10(this));
        view.findViewById(R.id.txt_share_current_location).setOnClickListener(v -> shareCurrentLocation());
        view.findViewById(R.id.txt_share_live_location).setOnClickListener(v -> shareContinuously());
        view.findViewById(R.id.txt_stop_sharing).setOnClickListener(v -> new SendStopSharingLocationNotificationAsyncTask(
                localUserIdentity, remoteUserIdentity, groupChatInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connect and disconnect pair with the screen's start and stop, so the client only
        // connects between onStart and onStop.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @SuppressLint("MissingPermission")
    private void shareCurrentLocation() {
        // The application context is used, so the background send does not hold the fragment or
        // its activity.
        Context context = requireContext().getApplicationContext();
        LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(location -> {
            // With no last known location nothing is sent and nothing is shown.
            if (location != null) {
                // The send runs on the shared AsyncTask pool, off the main thread the success
                // listener runs on, and is marked as an ON_REQUEST location.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> LocationSharingService.sendLocationMessage(context,
                        localUserIdentity, remoteUserIdentity, groupChatInfo, location, LocationShareMember.LocationType.ON_REQUEST));
            }
        });
    }

    /** Records that the location is sent to the contact for the next hour and starts the service that sends it. */
    private void shareContinuously() {
        LocationShareMember member = new LocationShareMember();
        member.setLocalUserIdentity(localUserIdentity);
        member.setRemoteUserIdentity(remoteUserIdentity);
        member.setRole(LocationShareMember.Role.SENDER);
        member.setLocationType(LocationShareMember.LocationType.CONTINUOUS);
        // The end time is in server seconds: a server time of 1000 gives a share that lasts until
        // 4600.
        member.setShareUntilTimeStamp(AppManager.getCurrentTimeInSecondsAccordingToServer() + SHARE_SECONDS);
        LocationShareMemberDataController.getInstance().insertOrUpdateLocationShareMember(member);
        LocationShareMemberDataController.getInstance().startLocationSharingServiceIfRequired();
    }

    /**
     * Ends the sharing with the contact and tells the contact (or group chat) so. The notification is a location share
     * notification system message, whose payload keys are hidden data, absent here: after ending the sharing the task
     * fails saying so.
     */
    public static class SendStopSharingLocationNotificationAsyncTask extends AsyncTask<String, Void, Void> {
        /**
         * The identities and chat are captured at construction, so the task does not reach back
         * into the fragment.
         */
        private final UserIdentity localUserIdentity;
        private final UserIdentity remoteUserIdentity;
        private final GroupChatInfo groupChatInfo;

        public SendStopSharingLocationNotificationAsyncTask(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity,
                                                            GroupChatInfo groupChatInfo) {
            this.localUserIdentity = localUserIdentity;
            this.remoteUserIdentity = remoteUserIdentity;
            this.groupChatInfo = groupChatInfo;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Removes the SENDER row for this pair only when both identities are known; a share
            // with only a group chat skips the delete.
            if (localUserIdentity != null && remoteUserIdentity != null) {
                LocationShareMemberDataController.getInstance().deleteLocationShareMember(localUserIdentity.getUserIdentity(),
                        remoteUserIdentity.getUserIdentity(), LocationShareMember.Role.SENDER);
            }
            throw new IllegalStateException("The stop sharing notification needs hidden data (its payload keys), which is absent");
        }
    }
}
