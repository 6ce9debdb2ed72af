package ua.com.renritra.lib.features.adresses;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.shared.BaseFragment;

/**
 * Injects the BaseFragment fields first, then addressCase. The provider is read once per
 * injection.
 */
public final class AddressFragment_MembersInjector implements yk<AddressFragment> {
  private final yk<BaseFragment> supertypeInjector;
  private final acj<AddressCase> addressCaseProvider;

  public AddressFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
            acj<AddressCase> addressCaseProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert addressCaseProvider != null;
    this.addressCaseProvider = addressCaseProvider;
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // The check is explicit so a null target fails with a clear message before the supertype
    // injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.addressCase = addressCaseProvider.get();
  }

  public static yk<AddressFragment> create(
      yk<BaseFragment> supertypeInjector,
            acj<AddressCase> addressCaseProvider) {  
    return new AddressFragment_MembersInjector(supertypeInjector, addressCaseProvider);  }
}
