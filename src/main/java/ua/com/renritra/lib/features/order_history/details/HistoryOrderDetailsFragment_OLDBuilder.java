package ua.com.renritra.lib.features.order_history.details;

import android.os.Bundle;

/**
 * A {@link Fragment} decorated with {@link FragmentArgs} will have an
 * auto-generated Builder class named <code>[FRAGMENT_CLASS_NAME]Builder</code>. When instances of
 * this {@link Fragment} are created, the builder does the work of setting
 * properties on this {@link Fragment}'s {@link Fragment#getArguments Arguments Bundle}, and can
 * help retrieve properties from that {@link Bundle} when implementing
 * {@link Fragment#onCreate onCreate}.
 */
@SuppressWarnings("all")
public final class HistoryOrderDetailsFragment_OLDBuilder {
    private final Bundle mArguments;

    /** Create the builder for {@link HistoryOrderDetailsFragment_OLD}. */
    public HistoryOrderDetailsFragment_OLDBuilder(String ooUID) {
        // A fresh Bundle per builder, so fragments built by different builders never share
        // arguments.
        mArguments = new Bundle();
        // The key "ooUID" must match the key that injectArguments checks and reads; renaming one
        // side makes injection throw.
        mArguments.putString("ooUID", ooUID);
    }

    /**
     * Creates new {@link HistoryOrderDetailsFragment_OLD} with its ooUID argument set to the
     * given value.
     */
    public static HistoryOrderDetailsFragment_OLD newHistoryOrderDetailsFragment_OLD(String ooUID) {
        return new HistoryOrderDetailsFragment_OLDBuilder(ooUID).build();
    }

    /**
     * Injects the properties of this {@link Fragment}'s {@link Fragment#getArguments Arguments Bundle}
     * into the corresponding properties on the {@link Fragment}, with the same name. If any required property
     * is missing from the {@link Bundle}, then an {@link IllegalStateException} will be thrown.
     */
    public static final void injectArguments(HistoryOrderDetailsFragment_OLD fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Presence is checked, not value: a null ooUID passed to the builder still counts as set
        // and is injected as null.
        if (!args.containsKey("ooUID")) {
            throw new IllegalStateException("required argument ooUID is not set");
        }
        // Runs only after both checks pass, so fragment.ooUID is never left unassigned by a
        // missing argument.
        fragment.ooUID = args.getString("ooUID");
    }

    /**
     * Create a new instance of {@link HistoryOrderDetailsFragment_OLD}, with the same properties initialised on this
     * Builder.
     */
    public HistoryOrderDetailsFragment_OLD build() {
        HistoryOrderDetailsFragment_OLD fragment = new HistoryOrderDetailsFragment_OLD();

        // Every fragment built by the same builder receives this same Bundle instance.
        fragment.setArguments(mArguments);

        return fragment;
    }

    /**
     * Sets this Builder's arguments on the supplied
     * {@link HistoryOrderDetailsFragment_OLD}.
     */
    public <F extends HistoryOrderDetailsFragment_OLD> F build(F fragment) {
        // Replaces any arguments the supplied fragment already had; the fragment is returned for
        // chaining.
        fragment.setArguments(mArguments);

        return fragment;
    }
}
