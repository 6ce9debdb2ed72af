/*
 * Glides a map marker along a straight latitude/longitude line from a start point to an end point
 * over a given time. Frames are re-posted on a Handler about every 16 ms, and each frame turns the
 * marker toward its direction of travel. Progress is measured from construction, not from start(),
 * so any delay before the first frame is skipped. stop() cancels pending frames and, unless the
 * glide finished by itself, jumps the marker to the end point.
 */
package ua.com.renritra.lib.features.search.driver_position;

import android.location.Location;
import android.os.Handler;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import ua.com.renritra.lib.features.shared.utils.MapUtil;

public class MarkerAnimator implements Runnable {
    public static final int DEFAULT_ANIMATE_TIME = 20000;
    private final Interpolator interpolator;
    private final LatLng startLatLng;
    private final LatLng endLatLng;
    private final Marker marker;
    private final Handler handler;
    private final long startTime;
    private final long animateTime;
    /**
     * Set by run() on the last frame, so the stop() it then calls does not move the marker again.
     */
    private boolean finished;

    public MarkerAnimator(Interpolator interpolator, LatLng startLatLng,
                          LatLng endLatLng, Marker marker, Handler handler, long animateTime) {
        this.interpolator = interpolator;
        this.endLatLng = endLatLng;
        this.startLatLng = startLatLng;
        this.marker = marker;
        this.handler = handler;
        this.startTime = System.currentTimeMillis();
        this.animateTime = animateTime;
    }

    public void stop() {
        handler.removeCallbacks(this);
        if (!finished) marker.setPosition(endLatLng);
    }

    public void start(Handler handler) {
        handler.post(this);
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - startTime;

        // Elapsed time as a share of animateTime, which can pass 1 when frames run late. For
        // example, with 23000 ms, 11500 ms elapsed gives t = 0.5, and the interpolator's result
        // weights the end point against the start.
        final float t = elapsed / (float) animateTime;
        double fraction = interpolator.getInterpolation(t);
        double lat = (endLatLng.latitude * fraction) + (startLatLng.latitude * (1 - fraction));
        double lng = (endLatLng.longitude * fraction) + (startLatLng.longitude * (1 - fraction));
        LatLng actualLatLng = new LatLng(lat, lng);

        // The bearing runs from the previous frame's position to this one, so it must be read
        // before setPosition overwrites it.
        float rotation = bearingBetweenLatLngs(marker.getPosition(), actualLatLng);
        marker.setPosition(actualLatLng);
        marker.setRotation(rotation);

        // A fraction of 0.9999 or more counts as the end and stops re-posting.
        if (fraction < 0.9999) {
            handler.postDelayed(this, 16);
        } else {
            finished = true;
            this.stop();
        }
    }

    private float bearingBetweenLatLngs(LatLng beginLatLng, LatLng endLatLng) {
        Location beginLocation = MapUtil.toLocation(beginLatLng);
        Location endLocation = MapUtil.toLocation(endLatLng);

        return beginLocation.bearingTo(endLocation);
    }
}
