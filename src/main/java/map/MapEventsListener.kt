package map

import app.map.callbacks.MapCallbacks
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * A map screen's side of its map: told when the map is ready, then of its camera moves.
 */
interface MapEventsListener : OnMapReadyCallback, MapCallbacks
