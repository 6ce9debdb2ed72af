/*
 * Fills the injected fields of an AddressAutocompleteFragment. It first runs the BaseFragment
 * injector on the same instance, then sets autocompleteCase from its provider. create is a static
 * factory for the constructor.
 */
package ua.com.renritra.lib.features.adresses;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class AddressAutocompleteFragment_MembersInjector implements MembersInjector<AddressAutocompleteFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AutocompleteCase> autocompleteCaseProvider;

  public AddressAutocompleteFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<AutocompleteCase> autocompleteCaseProvider) { 
    // Assertions run only when enabled; otherwise a null is accepted here and fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert autocompleteCaseProvider != null;
    this.autocompleteCaseProvider = autocompleteCaseProvider;
  }

  @Override 
  public void injectMembers(AddressAutocompleteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so BaseFragment fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injected instance.
    instance.autocompleteCase = autocompleteCaseProvider.get();
  }

  public static MembersInjector<AddressAutocompleteFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<AutocompleteCase> autocompleteCaseProvider) {  
      return new AddressAutocompleteFragment_MembersInjector(supertypeInjector, autocompleteCaseProvider);
  }
}
