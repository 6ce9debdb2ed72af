package ua.com.renritra.lib.features.order.route;

import android.os.Bundle;

/**
 * <p>
 * Builder class for {@link RouteSelectionAutocompleteFragment}.
 * Can be used to set all arguments annotated with {@link com.hannesdorfmann.fragmentargs.annotation.Arg}
 * </p>
 */
public final class RouteSelectionAutocompleteFragmentBuilder {
    /**
     * Holds the arguments given to every fragment this builder produces. Each fragment is handed
     * this same Bundle instance.
     */
    private final Bundle mArguments;

    /**
     * Will create a Builder that allows you to set all {@link com.hannesdorfmann.fragmentargs.annotation.Arg}
     * annotated arguments for the {@link RouteSelectionAutocompleteFragment}
     */
    public RouteSelectionAutocompleteFragmentBuilder(int routePointIndex, String startText) {
        // The keys must match the field names that injectArguments reads back.
        mArguments = new Bundle();
        mArguments.putInt("routePointIndex", routePointIndex);
        // startText may be null. The key is still stored, so it counts as present during
        // injection.
        mArguments.putString("startText", startText);
    }

    /**
     * Will create a new {@link RouteSelectionAutocompleteFragment} with the arguments set on the builder.
     *
     * @return the created instance
     */
    public static RouteSelectionAutocompleteFragment newRouteSelectionAutocompleteFragment(int routePointIndex, String startText) {
        return new RouteSelectionAutocompleteFragmentBuilder(routePointIndex, startText).build();
    }

    /**
     * Will set all {@link com.hannesdorfmann.fragmentargs.annotation.Arg}
     * annotated arguments to the according fields of the RouteSelectionAutocompleteFragment
     */
    public static final void injectArguments(RouteSelectionAutocompleteFragment target) {
        // Both arguments are required. A missing key throws instead of leaving a default value
        // such as 0 or null.
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment "
                    + "with the corresponding FragmentArgs Builder? "
            );
        }
        if (!args.containsKey("routePointIndex")) {
            throw new IllegalStateException("required argument routePointIndex is not set");
        }
        target.routePointIndex = args.getInt("routePointIndex");
        // Only the key's presence is checked, so a null startText passes.
        if (!args.containsKey("startText")) {
            throw new IllegalStateException("required argument startText is not set");
        }
        target.startText = args.getString("startText");
    }

    /**
     * Will create a new {@link RouteSelectionAutocompleteFragment} with the arguments set on the builder.
     *
     * @return the created instance
     */
    public RouteSelectionAutocompleteFragment build() {
        RouteSelectionAutocompleteFragment fragment = new RouteSelectionAutocompleteFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Will inject the arguments of the builder into the given {@link RouteSelectionAutocompleteFragment} instance.
     *
     * @return the given target {@link RouteSelectionAutocompleteFragment} instance
     */
    public <F extends RouteSelectionAutocompleteFragment> F build(F fragment) {
        // Lets a subclass instance receive the same arguments. The fragment is returned unchanged
        // apart from its arguments.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
