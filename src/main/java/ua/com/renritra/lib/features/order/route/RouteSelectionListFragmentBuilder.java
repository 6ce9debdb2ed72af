/*
 * Creates RouteSelectionListFragment instances with routePointIndex stored under the
 * "routePointIndex" key of an arguments Bundle, and copies it back into the fragment field in
 * injectArguments. Every build call attaches this builder's single mArguments Bundle, so fragments
 * built by one builder share it.
 */
package ua.com.renritra.lib.features.order.route;

import android.os.Bundle;

public final class RouteSelectionListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Value for routePointIndex
   *
   */
  public RouteSelectionListFragmentBuilder(int routePointIndex) {
    mArguments.putInt("routePointIndex", routePointIndex);
  }

  public static RouteSelectionListFragment newRouteSelectionListFragment(int routePointIndex) {
    return new RouteSelectionListFragmentBuilder(routePointIndex).build();
  }

  public static final void injectArguments(RouteSelectionListFragment fragment) {
    Bundle args = fragment.getArguments();
    // Arguments exist only if the fragment was made through build or had setArguments called with
    // such a Bundle.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // getInt returns 0 for a missing key, and 0 is a valid index, so a missing key is checked
    // explicitly.
    if (!args.containsKey("routePointIndex")) {
      throw new IllegalStateException("required argument routePointIndex is not set");
    }
    fragment.routePointIndex = args.getInt("routePointIndex");
  }

  public RouteSelectionListFragment build() {
    RouteSelectionListFragment fragment = new RouteSelectionListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }public <F extends RouteSelectionListFragment> F build(final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
