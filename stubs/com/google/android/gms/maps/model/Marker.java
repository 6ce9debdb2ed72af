// Stands in for Google Play services Maps' Marker (com.google.android.gms.maps.model), which no
// registry here serves: a point that the app placed on the map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private float rotation;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean removed;

    /** Made by GoogleMap.addMarker. */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.rotation = options.getRotation();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        removed = true;
    }
}
