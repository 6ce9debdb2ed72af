/*
 * Sets MenuFragment's two injected fields. injectMembers runs the BaseFragment injector first,
 * then assigns productCase and specialEventsCase from the providers captured by the constructor or
 * by create. onViewCreated reads both fields, so injection has to run before then.
 */
package ua.com.renritra.lib.features.main;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ProductCase> productCaseProvider;
  private final Provider<SpecialEventsCase> specialEventsCaseProvider;

  public MenuFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProductCase> productCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider fails
    // later at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null fragment is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every injection, so whether fragments share these objects depends on the
    // providers' scoping.
    instance.productCase = productCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
  }

  public static MembersInjector<MenuFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProductCase> productCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider) {
    return new MenuFragment_MembersInjector(supertypeInjector, productCaseProvider, specialEventsCaseProvider);
  }
}
