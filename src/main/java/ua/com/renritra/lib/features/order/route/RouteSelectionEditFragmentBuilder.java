/*
 * Creates RouteSelectionEditFragment instances that carry routePointIndex in their arguments
 * bundle, and copies that value back into the fragment's field. Until injectArguments runs, the
 * field keeps Java's default of 0.
 */
package ua.com.renritra.lib.features.order.route;

import android.os.Bundle;

public final class RouteSelectionEditFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RouteSelectionEditFragmentBuilder(final int routePointIndex) {
    mArguments.putInt("routePointIndex", routePointIndex);
  }

  public static RouteSelectionEditFragment newRouteSelectionEditFragment(final int routePointIndex) {
    return new RouteSelectionEditFragmentBuilder(routePointIndex).build();
  }

  public static final void injectArguments(final RouteSelectionEditFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments or a missing key fail loudly instead of leaving the index at 0, which
    // would mean editing the starting point.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("routePointIndex")) {
      throw new IllegalStateException("required argument routePointIndex is not set");
    }
    fragment.routePointIndex = args.getInt("routePointIndex");
  }

  public RouteSelectionEditFragment build() {
    RouteSelectionEditFragment fragment = new RouteSelectionEditFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods attach this same mArguments Bundle object, so two builds from one builder
   * share one bundle.
   */
  public <F extends RouteSelectionEditFragment> F build(final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
