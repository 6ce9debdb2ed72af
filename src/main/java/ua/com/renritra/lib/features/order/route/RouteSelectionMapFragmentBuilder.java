/*
 * Creates RouteSelectionMapFragment instances with routePointIndex stored under the
 * "routePointIndex" key of an arguments Bundle, and restores it into the fragment field in
 * injectArguments. Every build call attaches this builder's single mArguments Bundle.
 */
package ua.com.renritra.lib.features.order.route;

import android.os.Bundle;

public final class RouteSelectionMapFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Value for routePointIndex
   *
   */
  public RouteSelectionMapFragmentBuilder(int routePointIndex) {
    mArguments.putInt("routePointIndex", routePointIndex);
  }

  public static RouteSelectionMapFragment newRouteSelectionMapFragment(int routePointIndex) {
    return new RouteSelectionMapFragmentBuilder(routePointIndex).build();
  }

  public static final void injectArguments(RouteSelectionMapFragment fragment) {
    Bundle args = fragment.getArguments();
    // Arguments exist only if the fragment came from build or had setArguments called with such a
    // Bundle.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // getInt returns 0 for a missing key, which would pass as index 0, so the key is checked
    // first.
    if (!args.containsKey("routePointIndex")) {
      throw new IllegalStateException("required argument routePointIndex is not set");
    }
    fragment.routePointIndex = args.getInt("routePointIndex");
  }

  public RouteSelectionMapFragment build() {
    RouteSelectionMapFragment fragment = new RouteSelectionMapFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }public <F extends RouteSelectionMapFragment> F build(final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
