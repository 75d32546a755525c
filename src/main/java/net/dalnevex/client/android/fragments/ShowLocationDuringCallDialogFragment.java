/*
 * Shows a bottom-sheet map with a marker for the local user and one for each remote identity
 * passed in the fragment's arguments. onCreateView reads the identities and requests the map.
 * onMapReady turns on the device location layer when permitted, then starts
 * GetAllLocationSharePointsAsyncTask. That task loads the latest stored share point for each
 * remote identity off the main thread, merges the results into hashMap, draws markers, zooms and
 * may send location requests. Live points arrive through a local broadcast receiver, registered in
 * onAttach and removed in onDetach, which updates the same hashMap and markerHashMap on the main
 * thread.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.LocationRequestSystemMessage;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.LocationSharePoint;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.utils.GeoCoderUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;

import cipher.PairCipher;

/**
 * newInstance sets no arguments, so the caller must attach a bundle before the dialog is shown;
 * without one both identities keep their defaults and the loaded map stays empty.
 */
public class ShowLocationDuringCallDialogFragment extends BottomSheetDialogFragment {
    static int callCounter = 1;
    private static char firstKey = '\uc22a';
    static int nextCallCounter;
    private static char thirdKey = '\u6192';
    private static char seedKey = '\u18f3';
    private static char secondKey = '\u8c81';
    /**
     * Read from the arguments and null until then. If it is still null when the task runs,
     * getUserIdentity throws inside the task's try block and the task reports failure.
     */
    UserIdentity localUserIdentity;
    /**
     * Starts as an empty list, so loops over it do nothing when the arguments carry no list;
     * onCreateView replaces it with the list from the bundle.
     */
    ArrayList<UserIdentity> remoteUserIdentities = new ArrayList<>();
    /**
     * Latest known point per remote identity, written by the async task and by the receiver; a
     * null value is kept as an entry. Its values alone decide the camera bounds, so the device's
     * own location, which is never put here, does not widen the zoom.
     */
    HashMap<UserIdentity, LocationSharePoint> hashMap = new HashMap<>();
    /**
     * Null until onMapReady and again after onDestroy; the receiver and the map-loaded callback
     * check it before touching the map.
     */
    GoogleMap map;
    /**
     * One marker per identity, so a later point for the same identity moves the existing marker
     * instead of adding a second one.
     */
    private HashMap<UserIdentity, Marker> markerHashMap = new HashMap<>();
    /**
     * Accepts only points whose local identity matches this dialog and whose remote identity is in
     * the list. A point that arrives before the map is ready is dropped entirely and is not stored
     * in hashMap either.
     */
    private BroadcastReceiver locationSharePointReceiver = new BroadcastReceiver() {
        private int tableShift = 132;
        private boolean useByteInput = true;
        private boolean useCharInput = true;
        private char[] decodeTable = {};

        @Override
        public void onReceive(Context context, Intent intent) {
            // isAdded covers broadcasts delivered between the fragment leaving its host and the
            // receiver being unregistered in onDetach.
            if (intent != null && isAdded()) {
                if (decodeIndexed(127, new byte[]{}, null, null).intern().equals(intent.getAction())) {
                    LocationSharePoint locationSharePoint = intent.getParcelableExtra(decodeIndexed(127, new byte[]{}, null, null).intern());
                    if (locationSharePoint != null) {
                        if (locationSharePoint.getLocalUserIdentity().equals(localUserIdentity) && remoteUserIdentities.contains(locationSharePoint.getRemoteUserIdentity())) {
                            if (map != null) {
                                // The point is stored before the zoom call so that the new bounds
                                // already include it.
                                hashMap.put(locationSharePoint.getRemoteUserIdentity(), locationSharePoint);
                                addMarkerOnMap(locationSharePoint, context);
                                zoomCameraToCenterPoint(false);
                            }
                        }
                    }
                }
            }
        }

        // Decodes a string stored as reversed indices into the decode table
        private String decodeIndexed(int offset, byte[] encodedBytes, int[] encodedInts, char[] encodedChars) {
            char[] table = decodeTable;
            int shift = tableShift;
            if (useByteInput) {
                int length = encodedBytes.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    // Input is read back to front, so decoded[0] comes from the last element. The
                    // byte form adds the offset to its index, while the char and int forms
                    // subtract it.
                    decoded[i] = (char) (table[encodedBytes[length - 1 - i] + offset] - shift);
                }
                return new String(decoded);
            }
            if (useCharInput) {
                int length = encodedChars.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (table[encodedChars[length - 1 - i] - offset] - shift);
                }
                return new String(decoded);
            }
            int length = encodedInts.length;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (table[encodedInts[length - 1 - i] - offset] - shift);
            }
            return new String(decoded);
        }
    };
    /**
     * Once true, automatic zooms return at once; only the button, which passes force, zooms again.
     */
    boolean alreadyZoomed = false;
    private MapView mapView;

    /**
     * Returns a bare fragment with no arguments bundle.
     */
    public static ShowLocationDuringCallDialogFragment newInstance() {
        ShowLocationDuringCallDialogFragment fragment = new ShowLocationDuringCallDialogFragment();
        int i = callCounter + 123;
        nextCallCounter = i % 128;
        int i2 = i % 2;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!(getView() == null)) {
            if (!(getView().getParent() == null)) {
                ((View) getView().getParent()).setBackgroundColor(0);
                int i = nextCallCounter + 59;
                callCounter = i % 128;
                int i2 = i % 2;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_show_location_during_call, container, false);
        final Button btnZoomToDefault = rootView.findViewById(R.id.btn_zoom_to_default);
        btnZoomToDefault.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        mapView = rootView.findViewById(R.id.mapview);
        // MapView needs the saved state in onCreate before the later lifecycle calls are forwarded
        // to it.
        mapView.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (!(bundle == null)) {
            int i = callCounter + 93;
            nextCallCounter = i % 128;
            boolean z = bundle.containsKey(decodeString(new char[]{}).intern());
            if (z) {
                int i2 = callCounter + 37;
                nextCallCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    localUserIdentity = bundle.getParcelable(decodeString(new char[]{}).intern());
                } else {
                    localUserIdentity = bundle.getParcelable(decodeString(new char[]{}).intern());
                }
            }
            // The remote list is replaced only when its key is present; otherwise the empty
            // default stays and the async task finds nothing to load.
            if (bundle.containsKey(decodeString(new char[]{}).intern())) {
                remoteUserIdentities = bundle.getParcelableArrayList(decodeString(new char[]{}).intern());

            }
        }

        // The button forces a zoom, ignoring alreadyZoomed.
        btnZoomToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomCameraToCenterPoint(true);
            }
        });
        // The map callback runs on the main thread. Everything that draws markers starts from
        // here, so the async task is never launched before map has a value.
        mapView.getMapAsync(new OnMapReadyCallback() {
            private long xorKey = 3320898158178936479L;
            private char[] encodedTable = {};

            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                if (map != null) {
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    // My location is shown when either of the two location permissions is granted
                    if (ActivityCompat.checkSelfPermission(getContext(), decodeXored(0, '\ub87b', 39).intern()) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), decodeXored(39, '\u8040', 41).intern()) == PackageManager.PERMISSION_GRANTED) {
                        // setMyLocationEnabled needs a granted location permission, which is why
                        // it sits behind the check above.
                        map.setMyLocationEnabled(true);
                        map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                            @Override
                            public void onMyLocationChange(Location location) {

                                if (location != null) {
                                    // Each fix is also cached in AppManager as the app's last
                                    // known location.
                                    AppManager.getInstance(getContext()).setLastKnownLocation(location);
                                    LocationSharePoint locationSharePoint = new LocationSharePoint();
                                    locationSharePoint.setLatitude(location.getLatitude());
                                    locationSharePoint.setLongitude(location.getLongitude());
                                    locationSharePoint.setLocalUserIdentity(localUserIdentity);
                                    // The local identity is used as both ends, so this marker is
                                    // keyed by the local identity in markerHashMap and each new
                                    // fix moves it. The point is not put in hashMap, so the zoom
                                    // below ignores it.
                                    locationSharePoint.setRemoteUserIdentity(localUserIdentity);
                                    locationSharePoint.setTimeStamp(System.currentTimeMillis());

                                    addMarkerOnMap(locationSharePoint, getContext());
                                    zoomCameraToCenterPoint(false);

                                }

                            }
                        });
                    }
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of waiting in the default serial queue. The task holds the fragment only
                    // weakly.
                    new GetAllLocationSharePointsAsyncTask(ShowLocationDuringCallDialogFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

            // Decodes a slice of the encoded table with a position-dependent xor
            private String decodeXored(int offset, char key, int length) {
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    // i * xorKey is evaluated first as a long. The chars are widened to long for
                    // the XOR, and the cast keeps only the low 16 bits.
                    decoded[i] = (char) (encodedTable[offset + i] ^ i * xorKey ^ key);
                }
                return new String(decoded);
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        int i = callCounter + 85;
        nextCallCounter = i % 128;
        if (!(i % 2 == 0)) {
            mapView.onPause();
            super.onPause();
        } else {
            mapView.onPause();
            super.onPause();
        }
        int i2 = nextCallCounter + 113;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onResume() {
        int i = nextCallCounter + 43;
        callCounter = i % 128;
        if (i % 2 == 0) {
            mapView.onResume();
            super.onResume();
        } else {
            mapView.onResume();
            super.onResume();
        }
        int i2 = callCounter + 95;
        nextCallCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onDestroy() {
        int i = callCounter + 1;
        nextCallCounter = i % 128;
        if (i % 2 != 0) {
            super.onDestroy();
        } else {
            super.onDestroy();
        }
        this.mapView.onDestroy();
        this.mapView = null;
        int i2 = callCounter + 117;
        nextCallCounter = i2 % 128;
        int i3 = i2 % 2;
        this.map = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).registerReceiver(locationSharePointReceiver, new IntentFilter(decodeString(new char[]{}).intern()));
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return;
        }
        int i = callCounter + 13;
        nextCallCounter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onDetach() {
        int i = nextCallCounter + 77;
        callCounter = i % 128;
        int i2 = i % 2;
        super.onDetach();
        try {
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).unregisterReceiver(locationSharePointReceiver);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return;
        }
        int i3 = nextCallCounter + 113;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onLowMemory() {
        int i = callCounter + 41;
        nextCallCounter = i % 128;
        if (!(i % 2 == 0)) {
            super.onLowMemory();
            this.mapView.onLowMemory();
        } else {
            super.onLowMemory();
            this.mapView.onLowMemory();
        }
    }

    /**
     * A null point is ignored, which matters because onPostExecute passes null for identities with
     * no stored point. The first call for an identity creates a marker, and later calls move it
     * and refresh its snippet. Creating a marker dereferences map, so callers must reach this only
     * after onMapReady.
     */
    final void addMarkerOnMap(LocationSharePoint locationSharePoint, Context context) {
        if (locationSharePoint != null) {
            int i = nextCallCounter + 41;
            callCounter = i % 128;
            Marker marker = markerHashMap.get(locationSharePoint.getRemoteUserIdentity());
            String title = GeoCoderUtil.getTitleAgainstLatLng(context, locationSharePoint.getLatitude(), locationSharePoint.getLongitude());
            // TextUtils.isEmpty treats null as empty, so a geocoder result that is null or empty
            // falls back to the "location unknown" text.
            if ((TextUtils.isEmpty(title) ? 68 : 67) == 68) {
                int i2 = callCounter + 29;
                nextCallCounter = i2 % 128;
                int i3 = i2 % 2;
                title = getString(R.string.location_share_location_unknown);
            }
            // An existing marker gets a new position and snippet only; its title, set at creation,
            // stays as it was.
            if (!(marker == null)) {
                marker.setPosition(new LatLng(locationSharePoint.getLatitude(), locationSharePoint.getLongitude()));
                marker.setSnippet(title);
                int i4 = callCounter + 89;
                nextCallCounter = i4 % 128;
                if (!(i4 % 2 == 0)) {
                    return;
                } else {
                    return;
                }
            }
            String name = "";
            FavouriteContactInfo favContactInfo = null;
            // Identities not held by LocalIdentitiesManager are labelled by contact name; local
            // ones are labelled with the "you" string.
            if ((!LocalIdentitiesManager.getInstance().isContains(locationSharePoint.getRemoteUserIdentity()) ? 1 : 0) == 1) {
                favContactInfo = PhoneUtil.getContactIfAny(locationSharePoint.getRemoteUserIdentity(), context);
                name = favContactInfo.getName();
                // A contact with no name falls back to the formatted number of the identity.
                if ((TextUtils.isEmpty(name) ? 44 : 85) == 44) {
                    name = PhoneUtil.formatNumber(locationSharePoint.getRemoteUserIdentity(), context);
                }
            } else {
                int i5 = nextCallCounter + 5;
                callCounter = i5 % 128;
                int i6 = i5 % 2;
                name = getString(R.string.you);
                int i7 = nextCallCounter + 13;
                callCounter = i7 % 128;
                int i8 = i7 % 2;
            }
            // Storing the marker under the remote identity sends the next call for that identity
            // into the update branch above.
            markerHashMap.put(locationSharePoint.getRemoteUserIdentity(), map.addMarker(new MarkerOptions()
                    .snippet(title)
                    .title(name)
                    .position(new LatLng(locationSharePoint.getLatitude(), locationSharePoint.getLongitude()))));
            int i9 = nextCallCounter + 83;
            callCounter = i9 % 128;
            int i10 = i9 % 2;
        }
    }

    /**
     * Runs on ThreadPoolManager. For each remote identity that is not a local one, it builds an
     * outgoing, already-read system message that asks for a location ON_REQUEST. The message is
     * stored first and sent only if the database accepts it. One try block wraps the whole loop,
     * so an exception for one identity also skips every identity after it.
     */
    private void sendLatestLocationRequest() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (UserIdentity remoteUserIdentity : remoteUserIdentities) {
                        if ((!LocalIdentitiesManager.getInstance().isContains(remoteUserIdentity) ? 63 : 17) != 17) {
                            ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
                            // GUID and Usmi each get their own fresh random UUID.
                            chatMessageInfo.setGUID(UUID.randomUUID().toString());
                            chatMessageInfo.setUsmi(UUID.randomUUID().toString());
                            chatMessageInfo.setSenderIdentity(localUserIdentity);
                            chatMessageInfo.setRecipientIdentity(remoteUserIdentity);
                            chatMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
                            chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                            chatMessageInfo.setTimeStamp(new Date());
                            chatMessageInfo.setRead(true);
                            LocationRequestSystemMessage systemMessage = LocationRequestSystemMessage.createObject(LocationShareMember.LocationType.ON_REQUEST);
                            chatMessageInfo.setSystemMessage(systemMessage);
                            // The message enters the database already marked SENDING, before the
                            // job service takes it.
                            chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                            chatMessageInfo.setKeepSystemMessage(false);
                            chatMessageInfo.updateSendingChatMessageDeliveryStatuses();
                            // Only a positive result from insertOrUpdateChatMessage leads to a
                            // send; a result of 0 or below leaves the message stored but unsent.
                            if (QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().insertOrUpdateChatMessage(chatMessageInfo, chatMessageInfo.getSenderIdentity()) > 0L) {
                                SendMessageJobIntentService.sendMessage(chatMessageInfo, localUserIdentity, CnxComBaseApp.getContext());
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            }
        });
        int i = callCounter + 121;
        nextCallCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Builds bounds from every non-null point in hashMap, leaving out points whose timestamp is
     * zero or negative. For example, a single remote point gives count 1: the camera is set up,
     * but alreadyZoomed stays false, so the next update zooms again. With two points, count is 2,
     * alreadyZoomed becomes true, and later automatic calls do nothing.
     */
    final void zoomCameraToCenterPoint(boolean force) {
        if (!(alreadyZoomed) || force) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int count = 0;
            for (LocationSharePoint sharePoint : this.hashMap.values()) {
                if (sharePoint != null) {
                    int i2 = callCounter + 57;
                    nextCallCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if ((i3 == 0 ? sharePoint.getTimeStamp() > 0 : sharePoint.getTimeStamp() > 1)) {
                        count++;
                        builder.include(new LatLng(sharePoint.getLatitude(), sharePoint.getLongitude()));
                        int i5 = callCounter + 15;
                        nextCallCounter = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
            }
            if (count > 0) {
                // Padding of 50 pixels on each side keeps the edge markers away from the border of
                // the map.
                int latLngPadding = 50;
                final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), latLngPadding);
                if (map != null) {
                    // The animation runs from the map-loaded callback, not at once. Each call
                    // replaces the callback set by the previous one, so only the latest bounds are
                    // used.
                    map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            if (map != null) {
                                map.animateCamera(cu);
                            }
                        }
                    });
                    int i7 = callCounter + 63;
                    nextCallCounter = i7 % 128;
                    int i8 = i7 % 2;
                }
            }
            // A single point does not count as a finished zoom, so later updates can still pull
            // the camera out once a second point arrives.
            if (count > 1) {
                int i9 = nextCallCounter + 87;
                callCounter = i9 % 128;
                int i10 = i9 % 2;
                alreadyZoomed = true;
            }
        }
    }

    // Decodes a string stored as encoded character pairs; the first decoded char holds the length
    private static String decodeString(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            // PairCipher deciphers the two chars in place with the four static keys; the results
            // are then copied back into the same positions.
            PairCipher.decipher(pair, seedKey, firstKey, secondKey, thirdKey);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // The input length must be even, since each step reads i + 1. decoded[0] must not exceed
        // length minus one, or the String constructor throws.
        return new String(decoded, 1, decoded[0]);
    }

    /**
     * Holds the fragment through a WeakReference so that a dismissed dialog can be collected while
     * the query runs; each step checks get() and isAdded first.
     */
    static class GetAllLocationSharePointsAsyncTask extends AsyncTask<String, String, Boolean> {
        private WeakReference<ShowLocationDuringCallDialogFragment> weakFragment;
        // Filled on the worker thread and handed to the fragment's map on the main thread, where
        // the location receiver also writes it.
        private final HashMap<UserIdentity, LocationSharePoint> sharePoints = new HashMap<>();

        /**
         * Private, but still reachable from the enclosing fragment, which is the only place the
         * task is created.
         */
        private GetAllLocationSharePointsAsyncTask(ShowLocationDuringCallDialogFragment showLocationDuringCallDialogFragment) {
            this.weakFragment = null;
            weakFragment = new WeakReference<>(showLocationDuringCallDialogFragment);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean success = false;
            LocationSharePoint sharePoint;
            ShowLocationDuringCallDialogFragment fragment = weakFragment.get();
            if (fragment != null) {
                if (fragment.isAdded()) {
                    try {
                        for (UserIdentity remoteUserIdentity : fragment.remoteUserIdentities) {
                            // The latest stored point for each pair of identities is kept even
                            // when it is null, so every remote identity appears as a key.
                            sharePoint = QueryDataSource.getInstance(fragment.getContext()).getLocationShareDatabaseController().getLatestLocationSharePoint(fragment.localUserIdentity.getUserIdentity(), remoteUserIdentity.getUserIdentity());
                            sharePoints.put(remoteUserIdentity, sharePoint);
                            ContactsDataController.getInstance(fragment.getContext()).getFavouriteContactInfoAgainstMsisdn(remoteUserIdentity);
                        }
                        // Set only when the loop completes. An exception partway leaves
                        // sharePoints partly filled; onPostExecute still merges it but draws no
                        // markers.
                        success = true;
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            }
            return success;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            boolean sharingLocation = false;
            ShowLocationDuringCallDialogFragment fragment = weakFragment.get();
            if (fragment != null && fragment.isAdded()) {
                // The merge happens before the result check, so the fetched points reach hashMap
                // even when the task failed.
                fragment.hashMap.putAll(sharePoints);
                if (!(!result)) {
                    // Iterates every entry in hashMap, including any the receiver added while the
                    // query ran.
                    for (UserIdentity remoteUserIdentity : fragment.hashMap.keySet()) {
                        LocationSharePoint sharePoint = fragment.hashMap.get(remoteUserIdentity);
                        if (sharePoint != null) {
                            sharingLocation = true;
                        } else {
                            // With no stored point, it asks LocationShareMemberDataController
                            // whether the remote identity shares with the local one in the
                            // RECEIVER role.
                            sharingLocation = LocationShareMemberDataController.getInstance().isSharingLocation(fragment.localUserIdentity.getUserIdentity(), remoteUserIdentity.getUserIdentity(), LocationShareMember.Role.RECEIVER);
                        }
                        fragment.addMarkerOnMap(sharePoint, fragment.getContext());
                    }
                    // When sharingLocation ends up true, the camera is fitted and each remote
                    // identity is asked for a fresh location.
                    if (sharingLocation) {
                        fragment.zoomCameraToCenterPoint(false);
                        fragment.sendLatestLocationRequest();
                    }
                }
            }


        }
    }
}
