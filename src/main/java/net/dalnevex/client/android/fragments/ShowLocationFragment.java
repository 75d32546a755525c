/*
 * Shows, on a Google map, the shared location trail of each remote user passed in the fragment
 * arguments, and asks those users for fresh locations. When the map is ready, LoadUsersTask reads
 * each user's stored points on a background thread into pointsByUser. On the main thread it then
 * draws a polyline and last-position marker per user, fills the user list, and fits the camera. It
 * then starts RequestLocationTask, which sends a location-request chat message to each user not
 * already in a request source. A local broadcast re-runs the load, and if nothing is shared a
 * dialog closes the screen.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.LocationRequestSystemMessage;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.LocationSharePoint;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

import com.google.android.gms.maps.CameraUpdate;
import net.dalnevex.client.android.adapters.ShowLocationUsersListAdapter;
import o.MenuPopupHelper;
import com.google.android.gms.maps.MapsInitializer;
import o.fromCustomAction;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import o.getResourceName;

import one.socializer.android.R;

public class ShowLocationFragment extends MainFragment {

    // data used by decodeString
    private static final int ENCODED_OFFSET = 101;
    /**
     * Added to firstCharOffset in decodeString to form the first character of a decoded string.
     */
    private static final int ENCODED_CHAR_BASE = 204244958;
    /**
     * Added to indexOffset in decodeString; each call here passes an offset that cancels it down
     * to a small index into ENCODED_BYTES.
     */
    private static final int ENCODED_INDEX_BASE = 1073379626;
    private static final short[] ENCODED_SHORTS = null;
    /**
     * Read by decodeString from a computed start index downwards, one byte per character after the
     * first.
     */
    private static final byte[] ENCODED_BYTES = {59, 44, 42, -49, -28, 68, -31, -41, 49, -28, -43, -35, 39, -40, 57, -39, 48, 44,
            -44, 40, 45, -31, -32, -42, 47, -33, -48, -50, -13, 8, -24, 5, -5, -43, 8, -7, 1, -53, -4, -35, -3, -44,
            -48, -8, -45, -5, -48, -42, 3, -86, -87, 118, 115, -99, 118, 127, -99, 117, 121, -104, 125, 115, -86, 121,
            -97, 114, 120, -81, -95, -124, -98, 123, -93, 125, 115, -19, 108, 115, -86, 121, -99, -82, -65, 54, -86,
            -91, 125, -86, -87, -73, 102, 119, 118, 113, -94, 122, -95, 0, 0, 0};

    private View rootView;

    private MapView mapView;
    private Context context;
    GoogleMap map;
    private TextView txtBack;
    private Button btnSendLocationRequest;
    private RecyclerView recyclerViewShowLocationUsers;

    /**
     * Remote users whose locations are shown; replaced from the fragment arguments in initItems
     * when the key is present, otherwise it stays empty and both background tasks loop over
     * nothing.
     */
    private ArrayList<UserIdentity> remoteUserIdentities = new ArrayList<>();
    /**
     * Set from the fragment arguments; both background tasks pass its identity string with each
     * remote user's identity to look up points and to build requests.
     */
    UserIdentity localUserIdentity;
    /**
     * Filled by LoadUsersTask.doInBackground with one list per remote user, then read on the main
     * thread by onPostExecute and zoomCameraToCenterPoint.
     */
    private HashMap<UserIdentity, ArrayList<LocationSharePoint>> pointsByUser = new HashMap<>();
    /**
     * Holds the marker last added for each remote user; a later draw for the same user replaces
     * the entry.
     */
    private HashMap<UserIdentity, Marker> markersByUser = new HashMap<>();


    protected Bundle bundle;

    ShowLocationUsersListAdapter showLocationUsersListAdapter;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept so drawLocationSharePointsOnMap can pass it to runtime-resolved helpers; onDestroy
        // clears it.
        context = getActivity();
        // Maps is initialized before onCreateView creates the MapView and requests the map.
        MapsInitializer.initialize(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.show_location_fragment, container, false);

        // Setup failures are reported instead of propagated, so the inflated view is still
        // returned even if initItems stopped partway.
        try {
            initItems(savedInstanceState);
        } catch (GooglePlayServicesNotAvailableException e) {
            reportException(e);
        } catch (Exception e) {
            reportException(e);
        }

        return rootView;
    }

    private void initItems(Bundle savedInstanceState) throws GooglePlayServicesNotAvailableException {
        mapView = rootView.findViewById(R.id.mapview);
        // MapView must receive the host lifecycle calls; this one starts it, and onResume,
        // onPause, onLowMemory and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);

        txtBack = rootView.findViewById(R.id.txt_back);
        btnSendLocationRequest = rootView.findViewById(R.id.btn_send_location_request);
        recyclerViewShowLocationUsers = rootView.findViewById(R.id.recycler_view_users);


        // A Typeface is taken from an object built by a runtime-resolved static method taking the
        // Context; the same pair of calls is repeated for the button.
        Object txtBackFontProvider = invokeResolved(6783, 16, (char) 0, "INotificationSideChannel$Default",
                new Class<?>[]{Context.class}, null, getContext());
        txtBack.setTypeface((Typeface) invokeResolved(6783, 16, (char) 0, "cancel", new Class<?>[0], txtBackFontProvider));
        Object buttonFontProvider = invokeResolved(6783, 16, (char) 0, "INotificationSideChannel$Default",
                new Class<?>[]{Context.class}, null, getContext());
        btnSendLocationRequest.setTypeface((Typeface) invokeResolved(6783, 16, (char) 0, "cancel", new Class<?>[0], buttonFontProvider));
        // The button stays hidden, so location requests go out only when LoadUsersTask starts
        // RequestLocationTask.
        btnSendLocationRequest.setVisibility(View.GONE);

        // Both key lookups call decodeString again; intern makes the equal decoded strings share
        // one instance.
        if (getArguments() != null &&
                getArguments().containsKey(decodeString((byte) -39, -75, -1073379626, (short) -5, -204244844).intern())) {
            remoteUserIdentities = getArguments().getParcelableArrayList(decodeString((byte) -39, -75, -1073379626, (short) -5, -204244844).intern());
        }

        if (getArguments() != null &&
                getArguments().containsKey(decodeString((byte) 25, -76, -1073379601, (short) 23, -204244850).intern())) {
            localUserIdentity = getArguments().getParcelable(decodeString((byte) 25, -76, -1073379601, (short) 23, -204244850).intern());
        }


        // The adapter starts empty; drawLocationSharePointsOnMap adds one row per user through
        // addItem.
        ArrayList<LocationSharePoint> localUserLocationSharePoints = new ArrayList<>();
        ShowLocationUsersListAdapter.ShowLocationUsersListAdapterListener onUserSelectListener = new ShowLocationUsersListAdapter.ShowLocationUsersListAdapterListener() {
            @Override
            public void onItemClicked(LocationSharePoint point, int accuracy) {
                // A point with a non-positive timestamp is ignored, and so is a click before the
                // map exists.
                if (map != null && point != null && point.getTimeStamp() > 0) {
                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());

                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
            }
        };

        showLocationUsersListAdapter = new ShowLocationUsersListAdapter(localUserLocationSharePoints, onUserSelectListener, getResourceName.cancel(this), getContext());


        recyclerViewShowLocationUsers.setLayoutManager(new LinearLayoutManager(getContext()));//Initiate recyclerview
        recyclerViewShowLocationUsers.addItemDecoration(new DividerItemDecoration(recyclerViewShowLocationUsers.getContext(), LinearLayoutManager.VERTICAL));
        recyclerViewShowLocationUsers.setAdapter(showLocationUsersListAdapter);

        // Loading waits for the map, because drawLocationSharePointsOnMap returns at once while
        // map is null.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                // load the shared points of the users once the map is ready
                new LoadUsersTask(ShowLocationFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        );

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                try {
                    // A runtime-resolved static method is called with the activity before going
                    // back; if it throws, the error is reported and the back step still runs.
                    invokeResolved(10613, 22, (char) 29063, "cancel", new Class<?>[]{Activity.class}, null, activity);
                } catch (Exception e) {
                    reportException(e);
                }

                // The isAdded check keeps getActivity from being used once the fragment is
                // detached.
                if (ShowLocationFragment.this.isAdded()) {
                    getActivity().onBackPressed();
                }
            }
        });

        btnSendLocationRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RequestLocationTask(ShowLocationFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });


        // Registered here and unregistered in onDestroy; each broadcast with the decoded action
        // makes the receiver reload all points.
        LocalBroadcastManager.getInstance(CnxComBaseApp.cancelAll()).registerReceiver(locationSharePointReceiver,
                new IntentFilter(decodeString((byte) -100, -52, -1073379577, (short) -16, -204244861).intern()));
    }

    private BroadcastReceiver locationSharePointReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast arriving while the fragment is detached is dropped instead of starting a
            // load.
            if (!ShowLocationFragment.this.isAdded()) {
                return;
            }

            // reload the shared points and draw them again
            new LoadUsersTask(ShowLocationFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * Draws one user's trail and latest position and adds that user's row to the list adapter;
     * LoadUsersTask.onPostExecute calls it once per user.
     */
    private void drawLocationSharePointsOnMap(ArrayList<LocationSharePoint> locationSharePoints, UserIdentity localUserIdentity, UserIdentity remoteUserIdentity) {
        if (map == null) {
            return;
        }

        // A null or empty list gives a placeholder point carrying only the two identities, so the
        // user still gets a list row without any map drawing.
        if (locationSharePoints == null || locationSharePoints.size() <= 0) {
            // empty point so the user still shows up in the list
            LocationSharePoint locationSharePoint = new LocationSharePoint();
            locationSharePoint.setLocalUserIdentity(localUserIdentity);
            locationSharePoint.setRemoteUserIdentity(remoteUserIdentity);

            if (showLocationUsersListAdapter != null) {
                //add point for user list
                showLocationUsersListAdapter.addItem(locationSharePoint);
            }

            return;
        } else {

            List<LatLng> latLngs = new ArrayList<>();
            for (LocationSharePoint locationSharePoint : locationSharePoints) {
                LatLng latLng = new LatLng(locationSharePoint.getLatitude(), locationSharePoint.getLongitude());
                latLngs.add(latLng);
            }

            // The line is 5 pixels wide and geodesic, following the earth's curve between points
            // in list order.
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(5)
                    .color(getResources().getColor(R.color.share_location_fragment_poly_line))
                    .geodesic(true);
            for (int zInc = 0; zInc < latLngs.size(); zInc++) {
                polylineOptions.add(latLngs.get(zInc));
            }

            map.addPolyline(polylineOptions);

            //get last point of the user
            LocationSharePoint locationSharePoint = locationSharePoints.get(locationSharePoints.size() - 1);


            // The contact record is fetched through a runtime-resolved static method; its name is
            // the marker title unless empty, in which case a second resolved method gives the
            // title from the same identity.
            FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) invokeResolved(10903, 41, (char) 51027, "cancelAll",
                    new Class<?>[]{UserIdentity.class, Context.class}, null, locationSharePoint.getRemoteUserIdentity(), this.context);
            String markerTitle = favouriteContactInfo.getName();
            if (!TextUtils.isEmpty(markerTitle)) {
                markerTitle = favouriteContactInfo.getName();
            } else {
                markerTitle = (String) invokeResolved(10903, 41, (char) 51027, "INotificationSideChannel",
                        new Class<?>[]{UserIdentity.class, Context.class}, null, locationSharePoint.getRemoteUserIdentity(), this.context);
            }
            // The snippet comes from a resolved static method given the coordinates; an empty
            // result falls back to the no_address string.
            String markerDescription = (String) invokeResolved(10560, 26, (char) 0, "INotificationSideChannel$Default",
                    new Class<?>[]{Context.class, double.class, double.class}, null,
                    this.context, locationSharePoint.getLatitude(), locationSharePoint.getLongitude());
            if (TextUtils.isEmpty(markerDescription)) {
                markerDescription = getString(R.string.no_address);
            }

            MarkerOptions markerOptions = new MarkerOptions()
                    .title(markerTitle)
                    .snippet(markerDescription)
                    .position(latLngs.get(latLngs.size() - 1));

            Marker marker = map.addMarker(markerOptions);

            // Stored under the remoteUserIdentity argument, while the title uses the identity held
            // in the last point.
            markersByUser.put(remoteUserIdentity, marker);
            if (showLocationUsersListAdapter != null) {
                //add last point for user list
                showLocationUsersListAdapter.addItem(locationSharePoints.get(locationSharePoints.size() - 1));
            }
        }
    }

    /**
     * Fits the camera around every stored point with a positive timestamp for all users, skipping
     * null points.
     */
    private void zoomCameraToCenterPoint() {
        int pointsWithValueCount = 0;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ArrayList<LocationSharePoint> locationSharePoints : pointsByUser.values()) {
            for (LocationSharePoint locationSharePoint : locationSharePoints) {
                if (locationSharePoint == null
                        || locationSharePoint.getTimeStamp() <= 0) {
                    continue;
                }

                ++pointsWithValueCount;

                LatLng latLng = new LatLng(locationSharePoint.getLatitude(), locationSharePoint.getLongitude());
                builder.include(latLng);
            }
        }

        // With no counted point the builder is never built, since building an empty
        // LatLngBounds.Builder throws.
        if (pointsWithValueCount > 0) {
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newLatLngBounds(builder.build(), 50);

            if (map == null) {
                return;
            }

            // The camera move waits for the map-loaded callback, since a newLatLngBounds update
            // without a size needs the map to have its layout; map is checked again because
            // onDestroy may clear it first.
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (map != null) {
                        map.animateCamera(cameraUpdate);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment and paused before it.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // After clearing, callbacks that run later see null fields; the dismiss listeners in
        // LoadUsersTask check txtBack for this.
        super.onDestroy();

        mapView.onDestroy();
        mapView = null;
        context = null;
        map = null;
        rootView = null;
        txtBack = null;
        btnSendLocationRequest = null;
        recyclerViewShowLocationUsers = null;
        showLocationUsersListAdapter = null;

        // Pairs with the registration in initItems, so no reloads are started for a destroyed
        // fragment.
        LocalBroadcastManager.getInstance(CnxComBaseApp.cancelAll()).unregisterReceiver(locationSharePointReceiver);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Decodes a string stored in ENCODED_BYTES.
     */
    private static String decodeString(byte key, int lengthOffset, int indexOffset, short shift, int firstCharOffset) {
        String decoded;
        // Working values live in static fields of MenuPopupHelper, so calls are serialized on its
        // lock to keep them from mixing.
        synchronized (MenuPopupHelper.asBinder) {
            StringBuilder builder = new StringBuilder();
            // A sum of -1 means the length is stored in the table at the index. Otherwise, as in
            // the first call here, -75 + 101 gives 26 characters.
            int length = lengthOffset + ENCODED_OFFSET;
            boolean lengthStored = length == -1;
            if (lengthStored) {
                if (ENCODED_BYTES != null) {
                    length = (byte) (ENCODED_BYTES[ENCODED_INDEX_BASE + indexOffset] + ENCODED_OFFSET);
                } else {
                    length = (short) (ENCODED_SHORTS[ENCODED_INDEX_BASE + indexOffset] + ENCODED_OFFSET);
                }
            }
            if (length > 0) {
                // Start index for reading backwards. For the first call, indexOffset cancels
                // ENCODED_INDEX_BASE, so it is 0 + 26 - 2 = 24, and the loop's 25 reads walk from
                // 24 down to 0.
                MenuPopupHelper.cancelAll = indexOffset + length - 2 + ENCODED_INDEX_BASE + (lengthStored ? 1 : 0);
                MenuPopupHelper.cancel = key;
                // The first character comes from firstCharOffset alone, not from the table.
                MenuPopupHelper.INotificationSideChannel$Default = (char) (firstCharOffset + ENCODED_CHAR_BASE);
                builder.append(MenuPopupHelper.INotificationSideChannel$Default);
                MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                MenuPopupHelper.INotificationSideChannel = 1;
                while (MenuPopupHelper.INotificationSideChannel < length) {
                    if (ENCODED_BYTES != null) {
                        byte encodedByte = ENCODED_BYTES[MenuPopupHelper.cancelAll--];
                        // Each later character is the previous one plus the table value shifted by
                        // shift and XORed with key, so one wrong byte changes every character
                        // after it.
                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                + ((byte) (encodedByte + shift) ^ MenuPopupHelper.cancel));
                    } else {
                        short encodedShort = ENCODED_SHORTS[MenuPopupHelper.cancelAll--];
                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                + ((short) (encodedShort + shift) ^ MenuPopupHelper.cancel));
                    }
                    builder.append(MenuPopupHelper.INotificationSideChannel$Default);
                    MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                    MenuPopupHelper.INotificationSideChannel++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    /**
     * Calls a method of a class resolved at runtime; an exception thrown by the called method is rethrown as is.
     */
    private static Object invokeResolved(int classIndex, int classLength, char classKey, String methodName,
                                         Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // The class is resolved from three numbers, and getMethod finds only public methods
            // with exactly these parameter types. A null target means a static call.
            return ((Class<?>) fromCustomAction.cancelAll(classIndex, classLength, classKey))
                    .getMethod(methodName, parameterTypes)
                    .invoke(target, args);
        } catch (Throwable e) {
            // An exception thrown inside the called method arrives wrapped with a cause, so the
            // cause is rethrown. Failures with no cause are rethrown themselves.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    private static void reportException(Throwable e) {
        // Errors go to a runtime-resolved static reporting method; if that call throws, the
        // exception reaches the caller.
        invokeResolved(10635, 42, (char) 26296, "cancel", new Class<?>[]{Throwable.class}, null, e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets a checked exception leave without a throws clause; the method never
        // returns, and callers write throw before it so the compiler sees the path end.
        throw (T) thrown;
    }

    static class LoadUsersTask extends AsyncTask<String, Void, Boolean> {
        /**
         * A weak reference keeps a running task from holding a closed fragment in memory; each
         * step gets it again and stops when it is gone or detached.
         */
        private WeakReference<ShowLocationFragment> fragmentRef = null;

        LoadUsersTask(ShowLocationFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Boolean doInBackground(String... strings) {
            ShowLocationFragment fragment = fragmentRef.get();
            // The list, arguments and context are read through the fragment, so work stops when it
            // is gone or detached.
            if (fragment == null || !fragment.isAdded())  return false;

            boolean result = false;
            try {
                for (UserIdentity remoteUserIdentity : fragment.remoteUserIdentities) {
                    Object dataManager = invokeResolved(5549, 15, (char) 0, "cancel",
                            new Class<?>[]{Context.class}, null, fragment.getContext());
                    Object pointsSource = invokeResolved(5549, 15, (char) 0, "onTransact", new Class<?>[0], dataManager);

                    String localUserIdentity = fragment.localUserIdentity.getUserIdentity();
                    String remoteUserIdentityID = remoteUserIdentity.getUserIdentity();

                    // Points are looked up by the local and remote identity strings; the returned
                    // list is stored as is, and onPostExecute calls size on it.
                    ArrayList<LocationSharePoint> locationSharePoints = (ArrayList<LocationSharePoint>) invokeResolved(5417, 14, (char) 0,
                            "cancelAll", new Class<?>[]{String.class, String.class}, pointsSource,
                            localUserIdentity, remoteUserIdentityID);

                    fragment.pointsByUser.put(remoteUserIdentity, locationSharePoints);

                    Object userManager = invokeResolved(4570, 24, (char) 24290, "cancelAll",
                            new Class<?>[]{Context.class}, null, fragment.getContext());
                    // A second resolved call is made for each remote user after the points are
                    // stored.
                    invokeResolved(4570, 24, (char) 24290, "INotificationSideChannel",
                            new Class<?>[]{UserIdentity.class}, userManager, remoteUserIdentity);
                }

                // True only when every user was processed; the first exception skips the rest, and
                // onPostExecute then draws nothing.
                result = true;

            } catch (Exception e) {
                reportException(e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ShowLocationFragment fragment = fragmentRef.get();
            // Runs on the main thread, so map and adapter can be changed here.
            if (fragment == null || !fragment.isAdded() || !result) return;
            boolean hasPointsDrawnOnMap = false;

            for (UserIdentity userIdentityLoop : fragment.pointsByUser.keySet()) {
                ArrayList<LocationSharePoint> locationSharePointsByUser = fragment.pointsByUser.get(userIdentityLoop);
                if (locationSharePointsByUser.size() > 0) {
                    hasPointsDrawnOnMap = true;
                } else {
                    // Users without points are checked against a location-share manager for the
                    // local and remote identity strings and a role. A true answer counts as
                    // shared, although no point is drawn for them.
                    Object locationShareManager = invokeResolved(4717, 10, (char) 17368, "cancel", new Class<?>[0], null);
                    // hasPointsDrawnOnMap stays true once any user has points or is reported as
                    // sharing, whatever the HashMap iteration order.
                    hasPointsDrawnOnMap |= (Boolean) invokeResolved(4717, 10, (char) 17368, "INotificationSideChannel$Default",
                            new Class<?>[]{String.class, String.class, LocationShareMember.Role.class}, locationShareManager,
                            fragment.localUserIdentity.getUserIdentity(), userIdentityLoop.getUserIdentity(),
                            LocationShareMember.Role.INotificationSideChannel$Default);
                }

                // Each user is drawn even with no points, so every user gets a row in the list.
                fragment.drawLocationSharePointsOnMap(locationSharePointsByUser, fragment.localUserIdentity, userIdentityLoop);

            }

            if (hasPointsDrawnOnMap) {
                // With something shared, the camera is fitted and a location request is sent to
                // users not already in the request source.
                fragment.zoomCameraToCenterPoint();
                new RequestLocationTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // A dialog needs a live window, so nothing is shown for a destroyed or finishing
                // activity.
                if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                    return;
                }

                try {
                    new MaterialDialog.Builder(fragment.getActivity())
                            .backgroundColorRes(R.color.main_fragment_bg)
                            .content(R.string.no_location_shared)
                            .contentColorRes(R.color.dialog_title_text)
                            .contentGravity(GravityEnum.CENTER)
                            .neutralText(R.string.ok)
                            .buttonsGravity(GravityEnum.CENTER)
                            .dismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // Dismissing or cancelling the dialog goes back through the
                                    // same click handler as the back text; txtBack is null after
                                    // onDestroy.
                                    if (fragment.txtBack != null) {
                                        fragment.txtBack.performClick();
                                    }
                                }
                            })
                            .cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    if (fragment.txtBack != null) {
                                        fragment.txtBack.performClick();
                                    }
                                }
                            })
                            .build()
                            .show();
                } catch (Exception e) {
                    reportException(e);
                }
            }
        }
    }

    static class RequestLocationTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Same weak-reference pattern as LoadUsersTask, so a request still running does not keep
         * the fragment.
         */
        private WeakReference<ShowLocationFragment> fragmentRef = null;

        /**
         * Private, but the outer class can still call it because it is a nested class.
         */
        private RequestLocationTask(ShowLocationFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            ShowLocationFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) return false;

            try {
                for (UserIdentity remoteUserIdentity : fragment.remoteUserIdentities) {

                    Object requestSource = invokeResolved(7396, 20, (char) 37714, "INotificationSideChannel$Default",
                            new Class<?>[0], null);
                    // Users already in the request source are skipped, so a repeated load does not
                    // send them another request.
                    boolean isContained = (Boolean) invokeResolved(7396, 20, (char) 37714, "notify",
                            new Class<?>[]{UserIdentity.class}, requestSource, remoteUserIdentity);
                    if (isContained) {
                        continue;
                    }

                    ChatMessageInfo chatMessageInfo = new ChatMessageInfo();

                    // Two random UUIDs give the message its GUID and usmi values.
                    chatMessageInfo.setGUID(UUID.randomUUID().toString());

                    chatMessageInfo.setUsmi(UUID.randomUUID().toString());
                    chatMessageInfo.setSenderIdentity(fragment.localUserIdentity);
                    chatMessageInfo.setRecipientIdentity(remoteUserIdentity);
                    chatMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.getDefaultImpl);
                    chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.INotificationSideChannel);
                    chatMessageInfo.setTimeStamp(new Date());
                    chatMessageInfo.setRead(true);

                    LocationRequestSystemMessage locationRequestSystemMessage = LocationRequestSystemMessage.createObject(LocationShareMember.LocationType.notify);

                    chatMessageInfo.setSystemMessage(locationRequestSystemMessage);
                    chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.notify);
                    chatMessageInfo.setKeepSystemMessage(false);
                    // Called after the system message and delivery status are set.
                    chatMessageInfo.updateSendingChatMessageDeliveryStatuses();

                    Object dataManager = invokeResolved(5549, 15, (char) 0, "cancel",
                            new Class<?>[]{Context.class}, null, fragment.getContext());
                    Object messageStore = invokeResolved(5549, 15, (char) 0, "asInterface", new Class<?>[0], dataManager);
                    // The message is stored first; only a positive result hands it to
                    // SendMessageJobIntentService for sending.
                    long sent = (Long) invokeResolved(4966, 46, (char) 0, "cancel",
                            new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageStore,
                            chatMessageInfo, chatMessageInfo.getSenderIdentity());
                    if (sent > 0) {
                        SendMessageJobIntentService.sendMessage(chatMessageInfo, fragment.localUserIdentity, CnxComBaseApp.cancelAll());
                    }
                }

            } catch (Exception e) {
                // An exception stops the loop, so later users in the list get no request.
                reportException(e);
            }

            // Always false; onPostExecute only checks the fragment and does nothing with it.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ShowLocationFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) return;
        }
    }


}
