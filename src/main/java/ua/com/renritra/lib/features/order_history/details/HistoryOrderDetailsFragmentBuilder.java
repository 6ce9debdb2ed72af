package ua.com.renritra.lib.features.order_history.details;

import android.os.Bundle;

public final class HistoryOrderDetailsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The order id is stored under the "ooUID" key, the same key injectArguments() reads.
   */
  public HistoryOrderDetailsFragmentBuilder(String ooUID) {
    mArguments.putString("ooUID", ooUID);
  }

  /**
   * Create the Fragment instance
   */
  public static HistoryOrderDetailsFragment newHistoryOrderDetailsFragment(String ooUID) {
    return new HistoryOrderDetailsFragmentBuilder(ooUID).build();
  }

  /**
   * Injects the arguments set for this Fragment
   */
  public static final void injectArguments(HistoryOrderDetailsFragment f) {
    final Bundle args = f.getArguments();
    // A fragment created without this builder has no arguments and is rejected here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The key must be present; a present but null value is still accepted and stored as null.
    if (!args.containsKey("ooUID")) {
      throw new IllegalStateException("required argument ooUID is not set");
    }
    f.ooUID = args.getString("ooUID");
  }

  /**
   * Build the fragment with the arguments set.
   *
   * @return a new HistoryOrderDetailsFragment
   */
  public HistoryOrderDetailsFragment build() {
    HistoryOrderDetailsFragment fragment = new HistoryOrderDetailsFragment();
    Bundle args = this.mArguments;
    // This same Bundle is used for every fragment built by this builder instance, so repeated
    // build() calls share it.
    fragment.setArguments(args);
    return fragment;
  }

  /**
   *
   * Injects the arguments set for this HistoryOrderDetailsFragment into the given (existing) Fragment
   */
  public <F extends HistoryOrderDetailsFragment> F build(F fragment) {
    Bundle args = this.mArguments;
    fragment.setArguments(args);
    return fragment;
  }
}
