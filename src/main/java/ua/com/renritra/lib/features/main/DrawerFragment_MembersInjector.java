/*
 * Fills DrawerFragment's fields: the BaseFragment injector runs first, then countryCase is set
 * from its provider, with one get() per injection.
 */
package ua.com.renritra.lib.features.main;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CountryCase> countryCaseProvider;

  public DrawerFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<CountryCase> countryCaseProvider) {
    // Asserts run only with assertions enabled; otherwise null arguments are stored and fail later
    // in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // Null targets are rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.countryCase = countryCaseProvider.get();
  }

  /**
   * Static entry used by DaggerMainComponent.initialize.
   */
  public static MembersInjector<DrawerFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CountryCase> countryCaseProvider) {
    return new DrawerFragment_MembersInjector(supertypeInjector, countryCaseProvider);
  }
}
