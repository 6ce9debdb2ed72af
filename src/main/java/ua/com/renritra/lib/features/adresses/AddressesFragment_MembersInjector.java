/*
 * Fills the injected field of an AddressesFragment. The BaseFragment injector runs first, then
 * addressCase is taken from its provider on each injectMembers call. create only wraps the two
 * dependencies in a new injector.
 */
package ua.com.renritra.lib.features.adresses;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class AddressesFragment_MembersInjector implements MembersInjector<AddressesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AddressCase> addressCaseProvider;

  public AddressesFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<AddressCase> addressCaseProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise the constructor
    // accepts any argument as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert addressCaseProvider != null;
    this.addressCaseProvider = addressCaseProvider;
  }

  @Override
  public void injectMembers(AddressesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the subclass field, so BaseFragment's dependencies are
    // set whenever addressCase is.
    supertypeInjector.injectMembers(instance);
    instance.addressCase = addressCaseProvider.get();
  }

  public static MembersInjector<AddressesFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<AddressCase> addressCaseProvider) {
    return new AddressesFragment_MembersInjector(supertypeInjector, addressCaseProvider);
  }
}
