package ua.com.renritra.lib.features.adresses;

import android.os.Bundle;

/**
 * Carries the fragment's optional arguments in a bundle under the key "addressName".
 */
public final class AddressAutocompleteFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Sets the addressName argument for the "{@link AddressAutocompleteFragment}"
   * instance.
   *
   * @param addressName Optional field
   * @return The builder to be able to chain setting arguments (fluent interface)
   */
  public AddressAutocompleteFragmentBuilder addressName(String addressName) {
    mArguments.putString("addressName", addressName);
    return this;
  }

  /**
   * Injects the arguments of the fragment into the
   * "{@link AddressAutocompleteFragment}" instance.
   *
   * <p>The fields with the {@link Arg} annotation will be populated
   * with data from the Arguments Bundle.</p>
   *
   * @param object The object instance in which the arguments should be injected
   */
  public static final void injectArguments(AddressAutocompleteFragment object) {
    // Fragments created without arguments leave addressName at its default.
    Bundle args = object.getArguments();
    if (args != null) {
      // Only a present key is copied, so a field set before injection is not cleared.
      if (args.containsKey("addressName")) {
        object.addressName = args.getString("addressName");
      }
    }
  }

  /**
   * Creates a new AddressAutocompleteFragment instance with the data you've set in
   * the {@link AddressAutocompleteFragmentBuilder}.
   *
   * @return A new AddressAutocompleteFragment instance with your args
   */
  public AddressAutocompleteFragment build() {
    AddressAutocompleteFragment fragment = new AddressAutocompleteFragment();
    // The builder's own bundle is handed over, so building twice from one builder shares that
    // bundle.
    fragment.setArguments(mArguments);

    return fragment;
  }

  /**
   * Injects the data of this "{@link AddressAutocompleteFragmentBuilder}"
   * into the given "{@link AddressAutocompleteFragment}" instance.
   *
   * @return the passed fragment instance with the injected parameters you've set in
   *         {@link AddressAutocompleteFragmentBuilder}.
   */
  public <F extends AddressAutocompleteFragment> F build(F fragmentInstance) {
    // Replaces any arguments already on the given instance.
    fragmentInstance.setArguments(mArguments);

    return fragmentInstance;
  }
}
