/*
 * Dagger members injector for AddressFragment. It first runs the BaseFragment injector on the
 * instance, so inherited fields are filled before the fragment's own. It then sets addressCase
 * from its provider, and each call to injectMembers takes a new value from that provider.
 */
package ua.com.renritra.lib.features.adresses;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AddressCase> addressCaseProvider;

  public AddressFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
            Provider<AddressCase> addressCaseProvider) {  
    // Both asserts only run when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert addressCaseProvider != null;
    this.addressCaseProvider = addressCaseProvider;
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // A null instance is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.addressCase = addressCaseProvider.get();
  }

  public static MembersInjector<AddressFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
            Provider<AddressCase> addressCaseProvider) {  
    return new AddressFragment_MembersInjector(supertypeInjector, addressCaseProvider);  }
}
