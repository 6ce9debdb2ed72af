/*
 * Combines GoogleMap's camera idle, move-started and move listeners so one object can be
 * registered for all three.
 */
package ua.com.renritra.screen.flow.map.v2.interfaces

import com.google.android.gms.maps.GoogleMap

interface MapCameraListener : GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener
