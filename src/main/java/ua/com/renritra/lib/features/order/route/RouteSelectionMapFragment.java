/*
 * Lets the user choose one route point by moving a map. The address found for the camera's resting
 * point becomes a RoutePoint that fills the marker balloon and the street field and is passed to
 * the hosting activity through RouteSelectionActivityInteractor. onViewCreated reads the point at
 * routePointIndex from the order, sets up the GPS button and the map, and then centers either on
 * that point's address or on the device location. Once the map is ready, screen-alive
 * subscriptions handle night-mode styling, the address lookup when the camera stops, and car
 * markers for driver locations. A different-city dialog can appear once per fragment instance, and
 * its answer is handled in onDialogResult.
 */
package ua.com.renritra.lib.features.order.route;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.io.Serializable;
import java.util.List;

import ua.com.evrivel.internal.adm;
import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adx;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.yg;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.settings.city.DifferentCityDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.GooglePlayUtils;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.utils.MapUtil;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.NightMode;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.DriverLocation;
import ua.com.renritra.lib.network.model_json.DriverLocations;
import ua.com.renritra.lib.network.model_json.RoutePoint;

@FragmentWithArgs
public class RouteSelectionMapFragment extends BaseFragment implements ContainDialogFragment {

    private static final int DRIVER_POSITIONS_UPDATE_INTERVAL = 5;

    @BindView(R.id.map_container)
    FrameLayout mapContainer;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.locate_by_gps)
    ImageButton locationButton;

    @Arg
    int routePointIndex;

    @BindView(R.id.tv_marker_title)
    TextView markerTitle;

    @BindView(R.id.ll_progress_container)
    LinearLayout progressContainer;

    @BindView(R.id.ib_edit)
    ImageButton markerEdit;

    @BindView(R.id.baloon_container)
    LinearLayout baloonContainer;

    @BindView(R.id.night_mode)
    NightMode nightMode;

    @BindView(R.id.iv_no_result)
    ImageView searchNoResult;

    @BindView(R.id.search_progress)
    SearchProgressView searchProgress;

    @BindView(R.id.ll_street_container)
    LinearLayout markerTitleContainer;

    @BindView(R.id.iv_man_on_map)
    ImageView markerMan;

    @BindView(R.id.pb_marker)
    ProgressBar markerProgress;

    @BindView(R.id.tv_street)
    TextView streetTextView;

    /**
     * Filled by initializeInjector through RouteSelectionComponent, so they must be injected
     * before onViewCreated runs.
     */
    OrderModel orderModel;
    LocationCase locationCase;
    CountryCase countryCase;
    ApplicationUsageStorage usageStorage;
    DriverPositionCase driverPositionCase;
    AutocompleteCase autocompleteCase;
    AutocompleteModel autocompleteModel;
    SpecialEventsCase specialEventsCase;

    /**
     * The hosting activity, cast in onViewCreated. The click handlers and updateUiWithMapData
     * reach the activity through it.
     */
    private RouteSelectionActivityInteractor interactor;
    private boolean isEmpty;
    private boolean isFrom;

    private RoutePoint routePoint;
    /**
     * The most recent point resolved from the map. It stays null until updateUiWithMapData first
     * runs, and the click handlers pass on whatever it holds.
     */
    private RoutePoint mapRoutePoint;
    /**
     * Stays null when Google Play services report an error, so both locate methods check it before
     * using the map.
     */
    private SupportMapFragment mapFragment;
    private String googlePlayError;
    private adx dragMapSubscription;
    private adx driverPositionsSubscription;
    /**
     * Kept so that a new location request can cancel the previous one. Without this, repeated taps
     * on the GPS button would stack camera animations.
     */
    private adx locationSubscription;
    /**
     * Set once the different-city dialog has been shown and never reset here, so the dialog
     * appears at most once for this fragment.
     */
    private boolean isDiffCityShown = false;

    @Override
    protected void initializeInjector(Context context) {
        getComponent(RouteSelectionComponent.class, context).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_selection_map;
    }

    @Override
    protected int getScreenName() {
        return R.string.route_autocomplete_fragment;
    }

    @OnClick(R.id.tv_marker_title)
    public void onMarkerTitleClick() {
        interactor.finishWithRoutePoint(mapRoutePoint);
    }

    @OnClick(R.id.ib_edit)
    public void onMarkerEditClick() {
        interactor.showEdit(mapRoutePoint);
    }

    @OnClick(R.id.tv_street)
    public void onStreetClick() {
        // Sends the field's text, not the hint that updateUiWithMapData sets, as the autocomplete
        // query.
        interactor.showAutocomplete(streetTextView.getText().toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity doubles as the interactor. An activity that does not implement
        // RouteSelectionActivityInteractor fails with ClassCastException at the cast below.
        if (getActivity() == null) {
            throw new IllegalStateException("Can not find interactor");
        }

        interactor = (RouteSelectionActivityInteractor) getActivity();

        KeyboardUtils.hideKeyboard(getActivity());

        // Order matters. initRoutePoint must fill routePoint and isEmpty before the branch below
        // reads them, and initMap must create mapFragment before either locate method can do
        // anything.
        initRoutePoint();
        initLocateButton();
        initMap();

        // Centers on the stored point only when validate returns -1 and the point is not empty.
        // Any other result falls back to the device location.
        if (autocompleteCase.validate(routePoint) == -1 && !isEmpty) {
            locateMapToRoutePoint();
        } else {
            locateMapToCurrentLocationWithAnimation();
        }
    }

    private void locateMapToCurrentLocationWithAnimation() {
        if (mapFragment != null) {
            mapFragment.getMapAsync(googleMap -> {
                if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
                    locationSubscription.unsubscribe();
                }
                // The lambdas convert each location with MapUtil::toLatLng, refresh the GPS icon,
                // and animate the camera to zoom 15.5 over 1000 ms. Failures are reported with a
                // toast.
                locationSubscription = locationCase.getLocation(getActivity(), handleLocationUpdateIssues())
                        .a(aeb.a())
                        .a(fragmentAlive())
                        .f(MapUtil::toLatLng)
                        .b(this::updateLocationButtonDrawable)
                        .a(
                                latLng -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f), 1000, null),
                                handleWithToast()
                        );
                addScreenAliveSubscription(locationSubscription);
            });
        }
    }

    private void locateMapToRoutePoint() {
        if (mapFragment != null) {
            mapFragment.getMapAsync(googleMap -> {
                // Looks up the stored point's address, shows it through updateUiWithMapData, and
                // then turns it into a camera update.
                addScreenAliveSubscription(locationCase.getAddressLocation(routePoint)
                        .a(schedulersAndFragmentAlive())
                        .b(updateUiWithMapData())
                        .f(RoutePoint::toLatLng)
                        .f(MapUtil::toCameraUpdate)
                        .a(
                                cameraUpdate -> {
                                    // Jumps without animation, unlike the current-location path,
                                    // and then attaches night-mode handling to this map.
                                    googleMap.moveCamera(cameraUpdate);

                                    subscribeOnNightModeChanges(googleMap);
                                },
                                handleWithToast()
                        )
                );
            });
        }
    }

    /**
     * Starts two subscriptions. One mirrors the model's night flag into the NightMode toggle. The
     * other combines the toggle state with the available map style options and applies the style
     * to the map.
     */
    private void subscribeOnNightModeChanges(GoogleMap map) {
        addScreenAliveSubscriptions(
                autocompleteModel.observeNightMode()
                        .a(isNight -> {
                            nightMode.setNightMode(isNight);
                        }, handleWithToast()),

                adq.a(
                        nightMode.getNightModeObservable(),
                        autocompleteModel.getMapStyleOptionsObservable()
                                .a(aeb.a()),
                        (isNight, mapStyleOptions) -> {
                            // When there are no style options, the toggle is hidden and the model
                            // is forced to day mode. The null result carries no pair to the style
                            // handler.
                            if (mapStyleOptions == null) {
                                nightMode.setVisibility(View.GONE);
                                autocompleteModel.setMapNightMode(false);
                                return null;
                            } else {
                                return new Pair<>(isNight, mapStyleOptions);
                            }
                        })
                        .c(RxPretty::notNull)
                        .a(pair -> {
                            autocompleteModel.setMapNightMode(pair.first);

                            if (pair.first) {
                                // setMapStyle returns false when the style cannot be applied. In
                                // that case night mode is switched off and hidden, and the early
                                // return leaves the marker icon unchanged.
                                if (!map.setMapStyle(pair.second)) {
                                    nightMode.setVisibility(View.GONE);
                                    autocompleteModel.setMapNightMode(false);
                                    Logr.e("GoogleMapsStyle parsing failed");
                                    return;
                                } else {
                                    Logr.d("GoogleMapsStyle set");
                                }

                            } else {
                                // A null style restores the default map look.
                                map.setMapStyle(null);
                                Logr.d("GoogleMapsStyle recovered to default");
                            }
                            autocompleteModel.setMapNightMode(pair.first);
                            // Switches the centre marker image so it matches the chosen mode.
                            markerMan.setImageResource(pair.first ? R.drawable.ic_man_on_map_night
                                    : R.drawable.ic_man_on_map);
                        }, handleWithToast())
        );
    }

    /**
     * On each camera stop, shows the spinner, posts the target to driverPositionCase and looks up
     * its address. Empty results are skipped and the first address is used. The different-city
     * check then runs before the UI update.
     */
    private void subscribeOnMapEvents(GoogleMap map) {
        // Emits the camera target each time the map stops moving; the listener is removed on cancel
        dragMapSubscription = adq.a(
                emitter -> {
                    map.setOnCameraIdleListener(() -> {
                        emitter.onNext(map.getCameraPosition().target);
                    });
                    emitter.a(() -> map.setOnCameraIdleListener(null));
                },
                adm.a.LATEST
        )
                .j(latLng -> {
                    showSearch();
                    driverPositionCase.postLatLng(latLng);
                    // The address lookup runs for the target's latitude and longitude. The spinner
                    // stays up until updateUiWithMapData calls hideSearch.
                    return locationCase.getAddress(latLng.latitude, latLng.longitude).b(ajq.c());
                })
                .a(aeb.a())
                .a(fragmentAlive())
                .c(RxPretty::notEmpty)
                .f(RxPretty::toFirst)
                .b(point -> {
                    // For example, a point in city 7 while the stored city is 3 opens the dialog,
                    // but only if different-city notices are on and the dialog has not been shown
                    // yet.
                    if (point.getCityId() != credentialsStorage.getCityId()
                            && usageStorage.isNotifyDifferentCity()
                            && !isDiffCityShown) {
                        // Set before show, so later camera stops during the same visit cannot open
                        // a second dialog.
                        isDiffCityShown = true;

                        // The dialog is tagged with the DialogID name, and its answer comes back
                        // through onDialogResult.
                        DifferentCityDialog.getInstance(DialogID.DifferentCity,
                                countryCase.getCountryByCity(point.getCityId()),
                                countryCase.getCity(point.getCityId()))
                                .show(getChildFragmentManager(), DialogID.DifferentCity.name());
                    }
                })
                .a(updateUiWithMapData(), handleWithToast());

        addScreenAliveSubscription(dragMapSubscription);
    }

    /**
     * Each batch of driver locations replaces the previous one on the map with flat car markers
     * centred on their positions. Errors show a snackbar on mapContainer.
     */
    private void subscribeToDriverPositionsUpdates(GoogleMap map) {
        driverPositionsSubscription = driverPositionCase.getDriverLocations()
                .a(aeb.a())
                .a(fragmentAlive())
                .a(driverLocations ->{
                    List<DriverLocation> locations = driverLocations.getLocations();
                    // clear() removes every marker on the map, so all car markers are rebuilt from
                    // scratch on each update.
                    map.clear();
                    for (DriverLocation location : locations) {
                        // A marker that fails to build is logged and skipped, so the remaining
                        // drivers are still drawn.
                        try {
                            map.addMarker(
                                    new MarkerOptions()
                                            .position(location.toLatLng())
                                            .anchor(0.5f, 0.5f)
                                            .flat(true)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_car))
                            );
                        } catch (Exception e) {
                            Logr.e("Marker not set properly", e);
                        }
                    }
                }, e -> handleWithSnackBarClick(mapContainer, e::printStackTrace));

        addScreenAliveSubscription(driverPositionsSubscription);
    }

    /**
     * Shows the progress row in place of the balloon title, the edit button and the street row.
     * hideSearch reverses each of these changes.
     */
    private void showSearch() {
        progressContainer.setVisibility(View.VISIBLE);

        markerTitle.setVisibility(View.GONE);
        markerEdit.setVisibility(View.GONE);
        markerTitleContainer.setVisibility(View.GONE);
    }

    private void hideSearch() {
        progressContainer.setVisibility(View.GONE);

        markerTitle.setVisibility(View.VISIBLE);
        markerEdit.setVisibility(View.VISIBLE);
        markerTitleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by locateMapToRoutePoint and the camera-stop pipeline. It stores the new point,
     * writes the same formatted text into the street hint and the balloon title, refreshes the GPS
     * icon, and hides the spinner.
     */
    private Action1<RoutePoint> updateUiWithMapData() {
        return newMapRoutePoint -> {
            mapRoutePoint = newMapRoutePoint;

            streetTextView.setHint(RouteFormatter.format(newMapRoutePoint));
            markerTitle.setText(RouteFormatter.format(newMapRoutePoint));

            updateLocationButtonDrawable();

            hideSearch();

            // Places cannot be edited, so the edit button that hideSearch above shows is hidden
            // again for them.
            if (newMapRoutePoint.getIsPlace()) {
                markerEdit.setVisibility(View.GONE);
            }

            // The activity receives every resolved point, not only the one the user confirms by
            // tapping the title.
            interactor.updateMapRoutePoint(mapRoutePoint);
        };
    }

    private void initRoutePoint() {
        isFrom = routePointIndex == 0;
        routePoint = orderModel.getUiOrder().getRoutePoint(routePointIndex);
        // isEmpty is read once here, and onViewCreated relies on it to choose the starting camera
        // target.
        isEmpty = routePoint.isEmpty();
    }

    private void initMap() {
        googlePlayError = GooglePlayUtils.getMsgIfGooglePlayErrorOccur(getContext());

        // When Google Play services report an error, no map fragment is created. All map overlays
        // are hidden and the no-result image is shown instead.
        if (!TextUtils.isEmpty(googlePlayError)) {
            showToast(getString(R.string.all_google_play_services_missing));

            nightMode.setVisibility(View.GONE);
            baloonContainer.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);
            markerTitleContainer.setVisibility(View.GONE);
            markerMan.setVisibility(View.GONE);
            searchNoResult.setVisibility(View.VISIBLE);
        } else {
            // The map fragment is chosen using countryCase and placed inside map_container.
            mapFragment = MapUtil.getMapFragmentInstance(countryCase);

            FragmentNavigationHelper.addMapFragment(R.id.map_container, this, mapFragment);

            // Zoom works only through gestures, and rotation, tilt and the compass are off. The
            // subscriptions start only once the map is ready, because each one needs the
            // GoogleMap.
            mapFragment.getMapAsync(googleMap -> {
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                googleMap.getUiSettings().setTiltGesturesEnabled(false);
                subscribeOnNightModeChanges(googleMap);
                subscribeOnMapEvents(googleMap);
                subscribeToDriverPositionsUpdates(googleMap);
            });
        }
    }

    private void initLocateButton() {
        updateLocationButtonDrawable();

        // The icon is refreshed on every tap because GPS may have been toggled since the last
        // check. With GPS off, the tap asks through showGpsAlert instead of centering.
        locationButton.setOnClickListener(view -> {
            updateLocationButtonDrawable();

            if (isGpsEnabled()) {
                locateMapToCurrentLocationWithAnimation();
            } else {
                showGpsAlert();
            }
        });
    }

    private void showGpsAlert() {
        // The callback recenters only when it reports true. On false nothing happens, and errors
        // are shown as a toast.
        yg.a(getActivity())
                .b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .a(isOk -> {
                    if (isOk) {
                        locateMapToCurrentLocationWithAnimation();
                    }
                }, handleWithToast());
    }

    /**
     * Called at setup, on every button tap, and whenever a location or map point arrives, so the
     * icon follows the current GPS state.
     */
    final void updateLocationButtonDrawable() {
        if (isGpsEnabled()) {
            locationButton.setImageResource(R.drawable.ic_gps);
        } else {
            locationButton.setImageResource(R.drawable.ic_gps_off);
        }
    }

    private boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked. If location is available from the network alone, the
        // button still shows the off icon.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Cancels the camera-stop subscription if it is still active. Cancelling also detaches the
     * map's idle listener.
     */
    private void unsubscribeFromDragMap() {
        if (dragMapSubscription != null && !dragMapSubscription.isUnsubscribed()) {
            dragMapSubscription.unsubscribe();
        }
    }

    /**
     * Identifies the dialogs this fragment opens. The name is used as the fragment tag, and the
     * value comes back in onDialogResult.
     */
    public enum DialogID {
        DifferentCity
    }

    @Override
    public void onDialogResult(Serializable dialogId, Serializable dialogResult) {
        // Any dialog id that is not a DialogID makes this cast throw ClassCastException.
        DialogID dialogTag = (DialogID) dialogId;
        switch (dialogTag) {
            case DifferentCity:
                DialogAction action = (DialogAction) dialogResult;
                // Result pair: first is the chosen action code, second holds the (country, city) pair
                int result = (Integer) ((Pair) action.get()).first;

                // Code 2 turns off future different-city notices. Code 4 opens settings. Code 8
                // opens settings with the country and city from the result. Any other code is
                // ignored.
                switch (result) {
                    case 2:
                        usageStorage.setNotifyDifferentCity(false);
                        break;
                    case 4:
                        Navigator.toSettings(getActivity());
                        break;
                    case 8:
                        Bundle bundle = new Bundle();
                        // The country and city are the first and second members of the nested pair
                        // stored in the action result's second member.
                        bundle.putSerializable("EXTRA_COUNTRY",
                                (Serializable) ((Pair) ((Pair) action.get()).second).first);
                        bundle.putSerializable("EXTRA_CITY",
                                (Serializable) ((Pair) ((Pair) action.get()).second).second);
                        Navigator.toSettings(getActivity(), bundle);
                        break;
                }
                break;
        }
    }
}
