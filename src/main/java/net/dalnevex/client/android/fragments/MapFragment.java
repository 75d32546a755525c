/*
 * Lets the user pick a point on a Google map and hands it back to the chat screens. On creation it
 * reads optional identity and group arguments. Once the view exists, it builds a Play services
 * client that checks location settings and, when they are met, centres the map on the device's
 * last known location. The selectedLatitude and selectedLongitude fields are the shared state: the
 * current location, a chosen search suggestion, a map tap or a camera move overwrite them, and
 * Done broadcasts them with a reverse-geocoded title. A local broadcast receiver, registered
 * between attach and detach, can also open the chat screen with the current selection.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ArrayAdapterNoFilter;
import net.dalnevex.client.android.custom.views.CustomAutoCompleteView;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.GeoCoderUtil;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

/**
 * The handler and mainFragmentListener used below are not declared here, so they come from
 * MainFragment. Both are null-checked before every use.
 */
public class MapFragment extends MainFragment {
    // Tables used to decode the fragment's obfuscated strings
    private static long stringSeed;
    /**
     * Filled by initStringKeys; decodeString reads entries offset through offset+length-1, so
     * every call must stay inside this table.
     */
    private static char[] stringKeys;
    /**
     * Shared by all instances as the client id passed to enableAutoManage. It starts at 34992 in
     * the static block and each onCreate adds one, so the first instance uses 34993 and the next
     * 34994.
     */
    private static int googleClientApiAutoManage;

    /**
     * Multiplied by each char's position in decodeReceiverString, so equal table entries at
     * different positions decode differently.
     */
    private static final long RECEIVER_SEED = -1886698119790499139L;
    private static final char[] RECEIVER_KEYS = {};

    /**
     * XORed into every char produced by decodeConnectionFailedString after the per-position mask.
     */
    private static final long CONNECTION_FAILED_SEED = -5446404393961279582L;

    /**
     * Added to the lengthOffset argument of decodeMapReadyString; a sum of -1 means the length is
     * read from the table instead. Both call sites pass -37, and -37 + 36 = -1.
     */
    private static final int MAP_READY_LENGTH_BIAS = 36;
    private static final short[] MAP_READY_SHORTS = null;
    /**
     * Added to the caller's index to address the table. The two call sites pass -1944778432 and
     * -1944778393, which land on entries 0 and 39.
     */
    private static final int MAP_READY_BASE = 1944778432;
    private static final byte[] MAP_READY_BYTES = {};
    /**
     * Added to the caller's first argument to give the first char of a decodeMapReadyString
     * result.
     */
    private static final int MAP_READY_CHAR_BASE = -200945782;

    /**
     * Subtracted from each DONE_KEYS entry to get the output char.
     */
    private static final int DONE_KEY_SHIFT = 52;
    private static final char[] DONE_KEYS = {};

    static {
        // Must run before any decodeString call, including the ones in onCreate; the static
        // initializer guarantees that because it runs when the class is first used.
        initStringKeys();
        googleClientApiAutoManage = 34992;
    }

    View rootView;
    MapView mapView;
    /**
     * Together with selectedLatitude this is the current selection; a zero in either one is
     * treated as no selection by Done and by setMapsLatLon.
     */
    double selectedLongitude = 0;
    double selectedLatitude = 0;
    TextView txtDone, txtCancel, txtIconClearSearch;
    GoogleMap map;
    BitmapDescriptor mapPinBitmap = null;
    /**
     * Set to the host activity in onCreate and cleared in onDestroy; used for the maps
     * initializer, fonts, the adapter and keyboard hiding.
     */
    Context context;

    /**
     * Each of these three is taken from the arguments only if its key is present, otherwise it
     * stays null, and is forwarded unchanged in the Done broadcast.
     */
    private GroupChatInfo groupChatInfo;
    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;

    GoogleApiClient mGoogleApiClient;
    /**
     * Passed to startResolutionForResult and matched in onFragmentActivityResult to recognise the
     * answer from the location settings dialog.
     */
    private int ENABLE_USER_LOCATION_REQUEST_CODE = 1000;

    CustomAutoCompleteView autoCompleteTextView;
    ArrayAdapterNoFilter arrayAdapterNoFilter;
    /**
     * The latest geocoder lookup; a new keystroke cancels it before starting the next one.
     */
    UpdateAutoCompleteWithGeocoder updateAutoCompleteWithGeocoder;
    /**
     * Written by the lookup task together with the adapter rows, so a row's position is also its
     * index here; read by the suggestion click handler.
     */
    List<Address> addressList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Initialises the maps library before the MapView is created in initItems.
        MapsInitializer.initialize(context);
        // Gives this instance's auto-managed client an id that differs from the previous
        // instance's.
        googleClientApiAutoManage++;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(decodeString(0, '\0', 25).intern())) {
                localUserIdentity = bundle.getParcelable(decodeString(0, '\0', 25).intern());
            }
            if (bundle.containsKey(decodeString(25, '\u1362', 26).intern())) {
                remoteUserIdentity = bundle.getParcelable(decodeString(25, '\u1362', 26).intern());
            }
            if (bundle.containsKey(decodeString(51, '\uf4e6', 21).intern())) {
                groupChatInfo = bundle.getParcelable(decodeString(51, '\uf4e6', 21).intern());
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // rootView is kept because initItems, run later from onViewCreated, looks up every child
        // view through it.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any exception during setup is logged and not rethrown, so the fragment still shows
            // even if some listeners were not attached.
            initItems(savedInstanceState);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void initItems(Bundle savedInstanceState) {
        // Gets the MapView from the XML layout and creates it
        mapView = rootView.findViewById(R.id.mapview);
        // MapView needs its lifecycle calls forwarded, starting with onCreate and the saved state,
        // before getMapAsync; onResume, onPause, onLowMemory and onDestroy below continue that
        // forwarding.
        mapView.onCreate(savedInstanceState);
        // Moves the pin view up by 22 pixels from its laid-out position.
        rootView.findViewById(R.id.map_pin).setY(rootView.findViewById(R.id.map_pin).getY() - 22);
        txtDone = rootView.findViewById(R.id.txt_done);
        txtCancel = rootView.findViewById(R.id.txt_cancel);
        autoCompleteTextView = rootView.findViewById(R.id.auto_complete_enter_location);
        TextView txtIconSearch = rootView.findViewById(R.id.txt_icon_search);
        txtIconClearSearch = rootView.findViewById(R.id.txt_icon_clear);

        txtIconSearch.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        txtIconClearSearch.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        txtDone.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        // enableAutoManage ties the client's connect and disconnect to the host activity's
        // lifecycle, so connection happens without an explicit connect call here.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity()/*FragmentActivity */, googleClientApiAutoManage, new GoogleApiClient.OnConnectionFailedListener() {

                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        // High accuracy with a 30 s interval and a 5 s fastest interval; this
                        // request only describes what the settings check must allow, and no
                        // updates are requested from it.
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationRequest.setInterval(30 * 1000);
                        locationRequest.setFastestInterval(5 * 1000);
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                        // Asks the settings dialog to present location as required for continuing.
                        builder.setAlwaysShow(true);

                        // Runs asynchronously; the outcome arrives in the callback below on the
                        // client's looper.
                        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
                        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                            @Override
                            public void onResult(LocationSettingsResult result) {
                                final com.google.android.gms.common.api.Status status = result.getStatus();
                                final LocationSettingsStates state = result.getLocationSettingsStates();
                                switch (status.getStatusCode()) {
                                    case LocationSettingsStatusCodes.SUCCESS:
                                        // On success the location is read one second later through
                                        // setUserCurrentLocationOnMap; if handler is null nothing
                                        // is read.
                                        if (handler != null) {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setUserCurrentLocationOnMap();
                                                }
                                            }, 1000);
                                        }
                                        break;
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        try {
                                            // Show the dialog by calling startResolutionForResult(), and check the result
                                            // in onFragmentActivityResult().
                                            status.startResolutionForResult(getActivity(), ENABLE_USER_LOCATION_REQUEST_CODE);
                                        } catch (IntentSender.SendIntentException e) {
                                            // Ignore the error.
                                        }
                                        break;
                                    // Settings cannot be changed from here, so the map keeps its
                                    // default camera.
                                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        // Failures are only logged; the map still works, but no current location
                        // is applied.
                        LogUtil.logD(decodeConnectionFailedString(new char[]{}).intern(),
                                decodeConnectionFailedString(new char[]{}).intern());
                    }
                })
                .build();

        // The callback runs on the main thread once the map is ready. All search-box wiring is
        // inside it, so suggestions only start working after the map loads.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                Location currentLatLong = null;
                // Either of two permission names from the key table is enough to enable the
                // my-location layer and read the last location.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        decodeMapReadyString(-37, (short) 0, -1944778432, 200945879, (byte) 0).intern()) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(getActivity(),
                        decodeMapReadyString(-37, (short) 0, -1944778393, 200945879, (byte) 0).intern()) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                    // The last location is read only if the client has already connected;
                    // otherwise currentLatLong stays null.
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        currentLatLong = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    }
                }
                // With a known location the camera jumps there without animation. Without one,
                // locationChecker repeats the settings check, and its success path reads the
                // location a second later.
                if (currentLatLong != null) {
                    selectedLongitude = currentLatLong.getLongitude();
                    selectedLatitude = currentLatLong.getLatitude();
                    setMapsLatLon(false);
                } else {
                    locationChecker(mGoogleApiClient, getActivity());
                }

                autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // The length decides the action. More than three chars starts a geocoder
                        // lookup, one to three chars only shows the clear icon, and empty clears
                        // the suggestions and hides the icon. For example, typing four letters
                        // triggers the first lookup.
                        if (charSequence != null) {
                            if (charSequence.length() > 3) {
                                if (updateAutoCompleteWithGeocoder != null) {
                                    // A cancelled AsyncTask does not call onPostExecute, so a
                                    // slower earlier lookup cannot overwrite newer suggestions.
                                    updateAutoCompleteWithGeocoder.cancel(true);
                                }
                                updateAutoCompleteWithGeocoder = new UpdateAutoCompleteWithGeocoder(MapFragment.this, charSequence.toString());
                                // Uses the thread pool rather than the default serial executor, so
                                // a new lookup does not wait for a cancelled one to finish.
                                updateAutoCompleteWithGeocoder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else if (charSequence.length() > 0) {
                                txtIconClearSearch.setVisibility(View.VISIBLE);
                            } else {
                                if (arrayAdapterNoFilter != null) {
                                    arrayAdapterNoFilter.clear();
                                }
                                txtIconClearSearch.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                // Rows are the address titles produced by the lookup task, in the same order as
                // addressList.
                arrayAdapterNoFilter = new ArrayAdapterNoFilter(context, R.layout.autocomplete_item, R.id.txt_list_item);
                autoCompleteTextView.setAdapter(arrayAdapterNoFilter);
                // A threshold of one lets the dropdown appear as soon as there is any text and
                // rows to show.
                autoCompleteTextView.setThreshold(1);
                autoCompleteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reopens the existing suggestions on tap without starting a new lookup.
                        autoCompleteTextView.showDropDown();
                    }
                });
                autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The bounds check guards against a position that does not match the
                        // current addressList, for example when the last lookup failed and left it
                        // null.
                        if (addressList != null && position >= 0 && position < addressList.size()) {
                            Address address = addressList.get(position);
                            selectedLatitude = address.getLatitude();
                            selectedLongitude = address.getLongitude();
                            // A chosen suggestion animates the camera, unlike the initial
                            // location, which jumps.
                            setMapsLatLon(true);
                        }
                    }
                });
            }
        });

        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done does nothing until both coordinates are nonzero, which happens only after
                // setMapsLatLon or a map tap has set them.
                if (selectedLatitude != 0 && selectedLongitude != 0) {
                    Intent intent = new Intent();
                    // The broadcast carries the coordinates, a title for them, both identities and
                    // the group info under keys from the key table.
                    intent.setAction(decodeDoneString(127, new byte[]{}).intern());
                    intent.putExtra(decodeDoneString(127, new byte[]{}).intern(), selectedLatitude);
                    intent.putExtra(decodeDoneString(127, new byte[]{}).intern(), selectedLongitude);
                    // The title is reverse-geocoded synchronously on the click's thread before
                    // sending.
                    intent.putExtra(decodeDoneString(127, new byte[]{}).intern(), GeoCoderUtil.getTitleAgainstLatLng(getContext(),
                            selectedLatitude, selectedLongitude));
                    intent.putExtra(decodeDoneString(127, new byte[]{}).intern(), localUserIdentity);
                    intent.putExtra(decodeDoneString(127, new byte[]{}).intern(), remoteUserIdentity);
                    intent.putExtra(decodeDoneString(127, new byte[]{}).intern(), groupChatInfo);
                    // Sent through the application context's local broadcast manager, so only
                    // receivers in this process see it.
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                    try {
                        KeyboardUtil.hideSoftKeyBoard(getActivity());
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                    if (mainFragmentListener != null) {
                        // Tells the host to update the front fragment with a one-entry bundle
                        // after the location was sent.
                        mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decodeDoneString(127, new byte[]{}).intern(),
                                decodeDoneString(127, new byte[]{}).intern()).build());
                    }
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes back without broadcasting anything.
                getActivity().onBackPressed();
            }
        });

        txtIconClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length zero, which clears the
                // suggestions and hides this icon.
                autoCompleteTextView.setText("");
                KeyboardUtil.hideSoftKeyBoard(context, autoCompleteTextView.getWindowToken());
            }
        });
    }

    /**
     * Returns early if detached or the map is not ready. Otherwise it hides the pin and enables
     * Done. With a nonzero selection it moves the camera there, shows the pin and makes later
     * camera moves update the selection. The map click listener is installed in every case that
     * gets past the early return.
     */
    public void setMapsLatLon(boolean animateCamera) {
        if (!isAdded() || map == null) {
            return;
        }
        // Hiding first means the pin stays hidden when there is no selection to show.
        rootView.findViewById(R.id.map_pin).setVisibility(View.GONE);
        txtDone.setEnabled(true);
        if (selectedLatitude != 0 && selectedLongitude != 0) {
            LatLng myLocation = null;
            if (animateCamera) {
                myLocation = new LatLng(selectedLatitude, selectedLongitude);
                // The map keeps zoom within its supported range; with a maximum of 21 this asks
                // for 24, so it ends fully zoomed in. The non-animated branch asks for 18.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation,
                        map.getMaxZoomLevel() + 3));
            } else {
                myLocation = new LatLng(selectedLatitude, selectedLongitude);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,
                        map.getMaxZoomLevel() - 3));
            }
            rootView.findViewById(R.id.map_pin).setVisibility(View.VISIBLE);
            if (map != null) {
                // From now on, the selection follows the camera target after every pan or zoom, so
                // Done sends the point under the pin rather than the original location.
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        selectedLatitude = cameraPosition.target.latitude;
                        selectedLongitude = cameraPosition.target.longitude;
                    }
                });
            }
        }
        // A tap moves the selection to the tapped point and animates the camera there. The camera
        // listener, if registered, then sets the selection to the resulting target.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latLng) {
                // If map was cleared, the map is fetched again asynchronously before applying the
                // tap.
                if (map == null) {
                    mapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            if (isAdded()) {
                                map = googleMap;
                                selectedLatitude = latLng.latitude;
                                selectedLongitude = latLng.longitude;
                                if (map != null) {
                                    map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                                }
                                rootView.findViewById(R.id.map_pin).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    if (isAdded()) {
                        selectedLatitude = latLng.latitude;
                        selectedLongitude = latLng.longitude;
                        if (map != null) {
                            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                        rootView.findViewById(R.id.map_pin).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Repeats the settings check done in onConnected, using the given client and activity; it is
     * used when no last location was available when the map became ready.
     */
    public void locationChecker(final GoogleApiClient mGoogleApiClient, final Activity activity) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // The client passed in must not be null here.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setUserCurrentLocationOnMap();
                                }
                            }, 1000);
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onFragmentActivityResult().
                            status.startResolutionForResult(activity, ENABLE_USER_LOCATION_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentActivityResult(requestCode, resultCode, data);
        // Ignores results for other requests and any answer other than RESULT_OK, so declining
        // leaves the map without a current location.
        if (ENABLE_USER_LOCATION_REQUEST_CODE != requestCode) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (handler != null) {
            // Waits one second before reading the last location, the same delay used on the
            // success paths.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setUserCurrentLocationOnMap();
                }
            }, 1000);
        }
    }

    /**
     * Needs a connected client and one of the two permissions; a null last location leaves the map
     * and selection unchanged.
     */
    private void setUserCurrentLocationOnMap() {
        if (mGoogleApiClient == null) {
            return;
        } else if (!mGoogleApiClient.isConnected()) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), decodeString(72, '\0', 39).intern()) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), decodeString(111, '\0', 41).intern()) == PackageManager.PERMISSION_GRANTED) {
            Location currentLatLong = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (currentLatLong != null) {
                selectedLatitude = currentLatLong.getLatitude();
                selectedLongitude = currentLatLong.getLongitude();
                setMapsLatLon(false);
            }
        }
    }

    @Override
    public void onPause() {
        // MapView requires these lifecycle calls to be forwarded from its host.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed before the references are cleared.
        mapView.onDestroy();
        mapView = null;
        context = null;
        mapPinBitmap = null;
        map = null;
        txtDone = null;
        txtCancel = null;

        txtIconClearSearch = null;
        autoCompleteTextView = null;
        arrayAdapterNoFilter = null;
        updateAutoCompleteWithGeocoder = null;
        addressList = null;

        rootView = null;
        // Disconnects the client explicitly before dropping the reference.
        mGoogleApiClient.disconnect();
        mGoogleApiClient = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public int getSoftInputMode() {
        // The window resizes when the keyboard opens, so the search box and dropdown stay visible,
        // and the keyboard starts hidden.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    /**
     * Listens for one action. For GPS messages it opens ChatFragment with the current selection,
     * its title and the layer and entity ids from the intent.
     */
    private BroadcastReceiver chatSecurityOverlayListenerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts that arrive after the fragment was detached.
            if (intent == null || isAdded() == false) {
                return;
            }
            String action = intent.getAction();
            if (decodeReceiverString(0, '\0', 48).intern().equals(action)) {
                LogUtil.logD(decodeReceiverString(48, '\0', 13).intern(), decodeReceiverString(61, '\0', 67).intern());
                int layerId = intent.getIntExtra(decodeReceiverString(128, '\0', 18).intern(), 0);
                LogUtil.logD(decodeReceiverString(48, '\0', 13).intern(), decodeReceiverString(146, '\0', 82).intern() + layerId);
                String entityId = intent.getStringExtra(decodeReceiverString(228, '\uf37e', 14).intern());
                LogUtil.logD(decodeReceiverString(48, '\0', 13).intern(), decodeReceiverString(242, '\u7fc4', 69).intern() + entityId);
                // The extra is used as an ordinal into ChatMessageType.values(), with 0 as the
                // default; a value outside that array's range throws.
                ChatMessageInfo.ChatMessageType chatMessageType = ChatMessageInfo.ChatMessageType.values()[intent.getIntExtra(
                        decodeReceiverString(311, '\ufeae', 12).intern(), 0)];
                try {
                    KeyboardUtil.hideSoftKeyBoard(getActivity());
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
                // Other message types only hide the keyboard.
                if (mainFragmentListener != null && chatMessageType == ChatMessageInfo.ChatMessageType.GPS) {
                    Bundle bundle = new BundleBuilder()
                            .putDouble(decodeReceiverString(323, '\u56fc', 17).intern(), selectedLatitude)
                            .putDouble(decodeReceiverString(340, '\0', 18).intern(), selectedLongitude)
                            .putString(decodeReceiverString(358, '\u654f', 13).intern(), GeoCoderUtil.getTitleAgainstLatLng(getContext(), selectedLatitude, selectedLongitude))
                            .putInt(decodeReceiverString(128, '\0', 18).intern(), layerId)
                            .putString(decodeReceiverString(228, '\uf37e', 14).intern(), entityId)
                            .putInt(decodeReceiverString(371, '\0', 4).intern(), ChatFragment.TYPE.NORMAL.ordinal())
                            .build();
                    // The chat arguments are nested inside the outer bundle given to
                    // startFragment, along with the target class name.
                    mainFragmentListener.startFragment(new BundleBuilder()
                            .putBoolean(decodeReceiverString(375, '\ua6e6', 16).intern(), false)
                            .putBoolean(decodeReceiverString(391, '\0', 17).intern(), true)
                            .putString(decodeReceiverString(408, '\0', 6).intern(), decodeReceiverString(414, '\u7410', 4).intern())
                            .putString(decodeReceiverString(418, '\u266d', 14).intern(), ChatFragment.class.getName())
                            .putParcelable(decodeReceiverString(432, '\uce45', 15).intern(),
                                    bundle)
                            .build());
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            IntentFilter filter = new IntentFilter();
            // Registration here is paired with unregistration in onDetach, so the receiver is
            // active only while attached.
            filter.addAction(decodeString(152, '\ue7e5', 48).intern());
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).registerReceiver(chatSecurityOverlayListenerReceiver, filter);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public void onDetach() {
        // Must unregister the same receiver object that onAttach registered.
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).unregisterReceiver(chatSecurityOverlayListenerReceiver);
        super.onDetach();
    }

    // Decodes a string from the fragment's key table
    private static String decodeString(int offset, char mask, int length) {
        // Each char is the table entry XOR its position times stringSeed XOR the mask. The call
        // sites use consecutive ranges: 25 chars at 0, 26 at 25, 21 at 51, 39 at 72, 41 at 111 and
        // 48 at 152, ending at 200.
        char[] decoded = new char[length];
        for (int n = 0; n < length; n++) {
            decoded[n] = (char) (int) (stringKeys[offset + n] ^ n * stringSeed ^ mask);
        }
        return new String(decoded);
    }

    /**
     * Resets the seed and table; it is called from the static initializer before any decodeString
     * call.
     */
    static void initStringKeys() {
        stringSeed = 8050501169205707568L;
        stringKeys = new char[]{};
    }

    // Decodes a string used by the broadcast receiver
    private static String decodeReceiverString(int offset, char mask, int length) {
        // Same scheme as decodeString, using this receiver's own seed and table. The call sites
        // use consecutive ranges, for example 48 chars at 0, 13 at 48 and 67 at 61, and reuse the
        // same range where the same key is needed twice.
        char[] decoded = new char[length];
        for (int n = 0; n < length; n++) {
            long value = RECEIVER_KEYS[offset + n];
            // Widening to long makes the multiplication 64-bit; the casts back to int and then
            // char keep only the low 16 bits.
            long position = n;
            decoded[n] = (char) (int) (value ^ position * RECEIVER_SEED ^ mask);
        }
        return new String(decoded);
    }

    // Decodes a string whose first char is the mask for the remaining chars
    private static String decodeConnectionFailedString(char[] encoded) {
        // The input must have at least one char; the result is one char shorter, so a five-char
        // input gives four chars.
        char mask = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int n = 1; n < encoded.length; n++) {
            // Positions start at 1 because index 0 holds the mask.
            long value = encoded[n] ^ n * mask;
            decoded[n - 1] = (char) (int) (value ^ CONNECTION_FAILED_SEED);
        }
        return new String(decoded);
    }

    // Decodes a string as a running sum of table deltas, read backwards from the given index
    private static String decodeMapReadyString(int lengthOffset, short delta, int index, int first, byte mask) {
        StringBuilder builder = new StringBuilder();
        // Both call sites give -37 + 36 = -1, so the length comes from the table entry at
        // MAP_READY_BASE + index plus the bias.
        int length = lengthOffset + MAP_READY_LENGTH_BIAS;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            // The byte table is used when present, otherwise the short table; the same choice is
            // repeated for each step below.
            if (MAP_READY_BYTES != null) {
                length = (byte) (MAP_READY_BYTES[MAP_READY_BASE + index] + MAP_READY_LENGTH_BIAS);
            } else {
                length = (short) (MAP_READY_SHORTS[MAP_READY_BASE + index] + MAP_READY_LENGTH_BIAS);
            }
        }
        if (length > 0) {
            // With a table length L, reading starts at MAP_READY_BASE + index + L - 1 and walks
            // down to MAP_READY_BASE + index + 1. That gives exactly L - 1 steps stored just after
            // the length entry, in reverse order.
            int position = index + length - 2 + MAP_READY_BASE + (lengthFromTable ? 1 : 0);
            char c = (char) (first + MAP_READY_CHAR_BASE);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                short step;
                if (MAP_READY_BYTES != null) {
                    step = (byte) (MAP_READY_BYTES[position] + delta);
                } else {
                    step = (short) (MAP_READY_SHORTS[position] + delta);
                }
                position--;
                // Each char is the previous one plus the table step XOR mask; the compound
                // assignment narrows the result back to char.
                c += step ^ mask;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Decodes a string from table indices stored in reverse order
    private static String decodeDoneString(int offset, byte[] indices) {
        // The output has one char per index. It is read from the last index to the first, with
        // offset added to each index before the DONE_KEYS lookup.
        int length = indices.length;
        char[] decoded = new char[length];
        for (int n = 0; n < length; n++) {
            decoded[n] = (char) (DONE_KEYS[indices[length - 1 - n] + offset] - DONE_KEY_SHIFT);
        }
        return new String(decoded);
    }

    /**
     * Turns the search text into at most ten addresses off the main thread, then hands their
     * titles and the Address list back to the fragment. A weak reference lets a closed fragment be
     * collected, and both phases check it is still added.
     */
    static class UpdateAutoCompleteWithGeocoder extends AsyncTask<String, String, List<String>> {

        private WeakReference<MapFragment> weakFragment = null;
        private String input;
        private int limit = 10;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes results from the
         * background step visible on the main thread.
         */
        private List<Address> addresses;

        private UpdateAutoCompleteWithGeocoder(MapFragment fragment, String input) {
            weakFragment = new WeakReference<>(fragment);
            this.input = input;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<String> doInBackground(String... params) {
            MapFragment relativeFragment = weakFragment.get();
            List<String> address_list = new ArrayList<>();
            // A missing or detached fragment yields an empty list and no lookup.
            if (relativeFragment != null && relativeFragment.isAdded()) {
                try {
                    Geocoder geocoder = new Geocoder(relativeFragment.getContext());
                    // If the geocoder throws, addresses keeps its previous value, null for a fresh
                    // task. onPostExecute then stores null into addressList and empties the
                    // suggestions.
                    addresses = geocoder.getFromLocationName(input, limit);
                    for (Address a : addresses) {
                        address_list.add(GeoCoderUtil.getTitleAgainstAddress(a));
                    }
                } catch (IOException e) {
                    LogUtil.printStackTrace(e);
                }
            }
            return address_list;
        }

        @Override
        protected void onPostExecute(List<String> data) {
            MapFragment relativeFragment = weakFragment.get();
            if (relativeFragment != null && relativeFragment.isAdded()) {
                if (data != null) {
                    // The Address list and the adapter rows are replaced together, so a row's
                    // position indexes addressList.
                    relativeFragment.addressList = addresses;
                    // Up to three rows get 60 dp each, for example two rows give 120 dp; more than
                    // three are capped at 200 dp and scroll.
                    int dpHeight = (data.size() > 3) ? 200 : (data.size() * 60);
                    relativeFragment.autoCompleteTextView.setDropDownHeight((int) ScreenUtil.dpToPx(relativeFragment.getContext().getResources(), dpHeight));
                    // Clearing before addAll replaces the old suggestions instead of appending to
                    // them.
                    relativeFragment.arrayAdapterNoFilter.clear();
                    relativeFragment.arrayAdapterNoFilter.addAll(data);
                    relativeFragment.arrayAdapterNoFilter.notifyDataSetChanged();
                }
            }
        }
    }
}
