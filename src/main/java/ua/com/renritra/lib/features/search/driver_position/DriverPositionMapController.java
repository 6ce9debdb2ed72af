/*
 * Draws the driver's car marker and the user's marker on a Google map owned by a
 * SupportMapFragment, and moves the camera to keep them in view. initialise must come first: the
 * map calls rely on the googleMap and driverMarker fields set in its async callback, and that
 * callback places the car before it runs the caller's action. Each new driver fix replaces the
 * running MarkerAnimator glide with one to the new point. The first fix also creates a
 * subscription that greys the car once fixes are 90 seconds old. followDriverMode chooses which
 * points the camera frames, and clear stops the subscription and the glide.
 */
package ua.com.renritra.lib.features.search.driver_position;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import ua.com.evrivel.internal.AndroidSchedulers;
import ua.com.evrivel.internal.DimensionUtils;
import rx.Observable;
import ua.com.evrivel.internal.Subscription;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.MapUtil;
import ua.com.renritra.lib.logs.Logr;

/**
 * Do:
 * 1) controls all operations with google map activity/fragment
 */

public class DriverPositionMapController {

    /**
     * Age in milliseconds (90000 ms = 90 s) at which the car is flagged as outdated, compared with
     * System.currentTimeMillis() minus the last fix's time.
     */
    private static final int OUTDATED_TIMEOUT = 90000; // 1,5m
    private static final float DRIVER_POSITION_ZOOM = 15;
    private static final int PADDING_IN_DP = 30;
    private static final int ANIM_DURATION = 1000;
    /**
     * Added to every glide duration worked out in updateDriverLocation.
     */
    public static final int APPROX_REQUEST_TIME_IN_MILLIS = 3000;

    private MarkerAnimator animator;
    private GoogleMap googleMap;
    private final Context context;
    private Marker driverMarker;
    private Marker userMarker;
    private final SupportMapFragment supportMapFragment;

    private LatLng userPosition;
    private LatLng driverPosition;
    /**
     * Location.getTime() of the last accepted fix; while it is 0 the outdated check never fires.
     */
    private long lastDriverLocationTime = 0;
    /**
     * True while the car shows the grey outdated icon; a later fix turns it back to yellow and
     * clears the flag.
     */
    private boolean dataOld = false;
    private Subscription driverPositionOutdatedSubscription;
    /**
     * When true, the camera frames only the car, and updateUserLocation stores the user position
     * without moving the user marker.
     */
    private boolean followDriverMode = false;
    private final Location initialDriverLocation;

    /**
     * driverPosition must not be null: its time and coordinates are read here, and
     * initDriverMarker later uses its bearing as the car's starting rotation.
     */
    public DriverPositionMapController(SupportMapFragment supportMapFragment,
                                       Location driverPosition,
                                       Context context) {
        this.supportMapFragment = supportMapFragment;
        this.driverPosition = MapUtil.toLatLng(driverPosition);
        this.lastDriverLocationTime = driverPosition.getTime();
        this.initialDriverLocation = driverPosition;
        this.context = context;
    }

    public void initialise(Action0 onInitialise) {
        // Until this callback runs, googleMap and driverMarker are null, so callers should wait
        // for onInitialise before sending updates.
        this.supportMapFragment.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            this.googleMap.getUiSettings().setZoomControlsEnabled(false);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.getUiSettings().setCompassEnabled(false);
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            initDriverMarker();
            onInitialise.call();
        });
    }

    public void clear() {
        if (driverPositionOutdatedSubscription != null)
            driverPositionOutdatedSubscription.unsubscribe();
        if (animator != null) animator.stop();
    }

    public void updateUserLocation(Location location, boolean isNightTime) {
        if (location == null) return;
        userPosition = MapUtil.toLatLng(location);
        // The marker is left alone when one exists and the fix is on screen, while following the
        // driver, or with no driver position. Otherwise it is created on first use with the day or
        // night icon, and isNightTime is ignored after that.
        if ((mapContains(userPosition) && userMarker != null) || followDriverMode || driverPosition == null) return;
        if (userMarker == null) {
            userMarker = googleMap.addMarker(new MarkerOptions()
                    .position(userPosition)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(isNightTime ? R.drawable.map_marker_man_night : R.drawable.map_marker_man)));
        } else {
            userMarker.setPosition(userPosition);
        }
    }

    public void updateDriverLocation(Location newLocation) {
        updateDriverLocation(newLocation, false);
    }

    private void updateDriverLocation(Location newLocation, boolean removeAnimation) {
        if (newLocation == null) return;
        // Created only on the first fix. It greys the car when the last fix time is non-zero, the
        // flag is not already set and the fix is at least OUTDATED_TIMEOUT old; for example, a fix
        // stamped t ms is flagged at the first check at or after t + 90000.
        if (driverPositionOutdatedSubscription == null) {
            driverPositionOutdatedSubscription = Observable.a(40L, 40L, TimeUnit.SECONDS)
                    .g()
                    .a(AndroidSchedulers.a())
                    .c(t -> lastDriverLocationTime != 0 && !dataOld && System.currentTimeMillis() - lastDriverLocationTime >= OUTDATED_TIMEOUT)
                    .c(iteration -> {
                        driverMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_grey));
                        driverMarker.setTitle(context.getString(R.string.location_driver_marker_data_old));
                        dataOld = true;
                    });
        }
        LatLng newPosition = MapUtil.toLatLng(newLocation);
        // An unchanged position only refreshes the timestamp and undoes the outdated look; no
        // camera move or glide starts.
        if (driverPosition != null && newPosition.equals(driverPosition)) {
            lastDriverLocationTime = newLocation.getTime();
            if (dataOld) {
                driverMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_yellow));
                driverMarker.setTitle("");
                dataOld = false;
            }
            return;
        }
        driverPosition = newPosition;
        lastDriverLocationTime = newLocation.getTime();

        // Framing happens before the old animator is stopped, so driverMarker.getPosition() is
        // still the mid-glide point. Normal mode frames the user, the new point and the car;
        // follow mode frames only the car and the new point.
        if (!followDriverMode && userPosition != null && (!mapContains(driverPosition) || !mapContains(userPosition))
                && !removeAnimation)
            updateCamera(new LatLng[]{userPosition, driverPosition, driverMarker.getPosition()});
        if (driverMarker != null && (!mapContains(driverMarker.getPosition()) || !mapContains(driverPosition))
                && !removeAnimation && followDriverMode)
            updateCamera(new LatLng[]{driverMarker.getPosition(), driverPosition});

        // stop() jumps the marker to the old glide's end point, so the new glide starts from the
        // previous target rather than from a midpoint.
        if (animator != null) {
            animator.stop();
            animator = null;
        }

        long timeOut;
        if (!removeAnimation) {
            // The fix's age is used only when it lies between 10000 and 20000 ms; otherwise 20000
            // is used. For example, a 12000 ms old fix gives 12000 + 3000 = 15000 ms, and a 2000
            // ms old or future-stamped fix gives 20000 + 3000 = 23000 ms.
            timeOut = System.currentTimeMillis() - lastDriverLocationTime;
            if (timeOut == 0 || timeOut > MarkerAnimator.DEFAULT_ANIMATE_TIME || timeOut < MarkerAnimator.DEFAULT_ANIMATE_TIME / 2)
                timeOut = MarkerAnimator.DEFAULT_ANIMATE_TIME;
        } else {
            timeOut = MarkerAnimator.DEFAULT_ANIMATE_TIME;
        }
        timeOut += APPROX_REQUEST_TIME_IN_MILLIS;

        Log.d("DRIVER_POSITION", "Driver position updating...");
        Logr.d("animationTimeout %s", timeOut);

        // Starts from where the marker is now. Handler() binds to the calling thread's Looper, so
        // this must run on a thread that has one.
        animator = new MarkerAnimator(new AccelerateDecelerateInterpolator(), driverMarker.getPosition(), driverPosition, driverMarker, new Handler(), timeOut);
        animator.start(new Handler());
        // A fix that moves the car also clears the outdated look.
        if (dataOld) {
            driverMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_yellow));
            driverMarker.setTitle("");
            dataOld = false;
        }
    }

    private void initDriverMarker() {
        driverMarker = googleMap.addMarker(new MarkerOptions()
                .position(driverPosition)
                .rotation(initialDriverLocation.getBearing())
                .anchor(0.5f, 0.5f)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_yellow)));
        // Passing the same location that placed the marker takes the unchanged-position branch,
        // which only creates the outdated subscription and records the fix time.
        updateDriverLocation(initialDriverLocation);
    }

    /**
     * Tests against the bounds visible right now, so the answer changes while a camera animation
     * is still running.
     */
    private boolean mapContains(LatLng latlng) {
        return googleMap.getProjection().getVisibleRegion().latLngBounds.contains(latlng);
    }

    private void updateCamera(LatLng position, float zoom) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom), ANIM_DURATION, null);
    }

    /**
     * Frames all given points, with PADDING_IN_DP converted through DimensionUtils.a using the
     * context's resources.
     */
    private void updateCamera(LatLng[] points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                builder.build(), DimensionUtils.a(PADDING_IN_DP, context.getResources()));
        googleMap.animateCamera(cameraUpdate);
    }

    public void turnOffDriverMode() {
        this.followDriverMode = false;
    }

    /**
     * Centres on the car at zoom 15 before switching; later fixes then frame only the car and its
     * new point.
     */
    public void turnOnDriverMode() {
        if (driverMarker != null)
            updateCamera(driverMarker.getPosition(), DRIVER_POSITION_ZOOM);
        this.followDriverMode = true;
    }

    public void showTraffic() {
        // Each call flips the traffic layer, so two calls restore the original state.
        googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
    }

    /**
     * Follows the driver only if updateUserLocation has never received a non-null location.
     */
    public void turnOnDriverModeIfNoUserPosition() {
        if (userPosition == null) {
            turnOnDriverMode();
        }
    }

    /**
     * Returns GoogleMap.setMapStyle's result, which is false when the style could not be applied.
     */
    public boolean setMapStyles(MapStyleOptions mapStyleOptions) {
        return googleMap.setMapStyle(mapStyleOptions);
    }
}
