/*
 * Abstract base exposing an index and a LatLng location through final getters; no code in this
 * class assigns either field.
 */
package map.marker;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.maps.model.LatLng;

@StabilityInferred(parameters = 0)
public abstract class CarFeature {
  private int index;
  
  private LatLng location;
  
  public final LatLng getLocation() {
    return this.location;
  }
  
  public final int getIndex() {
    return this.index;
  }
}
