package ua.com.renritra.lib.features.adresses;

import android.os.Bundle;

public final class AddressFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AddressFragmentBuilder(AddressFragment.Mode mode) {
    mArguments.putSerializable("mode", mode);
  }

  /**
   * Creates a new AddressFragment with the given arguments
   */
  public static AddressFragment newAddressFragment(AddressFragment.Mode mode) {
    return new AddressFragmentBuilder(mode)
    .build();
  }

  /**
   * Optional; if it is not called, the fragment's addressId keeps its default of 0.
   */
  public AddressFragmentBuilder addressId(int addressId) {
    mArguments.putInt("addressId", addressId);

    return this;
  }

  /**
   * Injects the arguments, that are set with this builder, into the given target.
   * @param target Target instance in which the arguments should be injected in
   * (Fields annotated with &#064;Arg)
   */
  public static final void injectArguments(AddressFragment target) {
    Bundle args = target.getArguments();
    // A fragment built without this builder has no arguments and fails here instead of running
    // with a null mode.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("mode")) {throw new IllegalStateException("required argument mode is not set");}
    target.mode = (ua.com.renritra.lib.features.adresses.AddressFragment.Mode) args.getSerializable("mode");
    // addressId is only assigned when present, so a missing key leaves the field untouched.
    if (args != null && args.containsKey("addressId")) {target.addressId = args.getInt("addressId");}
   
  }

  public AddressFragment build() {
    AddressFragment fragment = new AddressFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject builder arguments into the given target.
   * Previously set argument (by a constructor of this {@link AddressFragmentBuilder}) will be
   * overwritten by an argument with the same key if it is injected by this method.
   * @param target Target instance in which the arguments should be injected in (Fields annotated
   * with &#064;Arg)
   * @return Injected fragment
   */
  public <F extends AddressFragment> F build(F target) {
    // The builder's Bundle is shared as is, so building twice from one builder gives both
    // fragments the same Bundle.
    target.setArguments(mArguments);
    return target;
  }
}
