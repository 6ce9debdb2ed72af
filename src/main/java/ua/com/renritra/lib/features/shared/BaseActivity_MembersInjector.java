/*
 * Fills the dependency fields of a BaseActivity. injectMembers first hands the instance to the
 * injector for the AppCompatActivity supertype. It then takes one object from each of five
 * providers and writes it straight into the matching field. The providers are fixed at
 * construction and reused for every later injection, so one injector can serve many activity
 * instances, and create is a static shortcut to the same constructor.
 */
package ua.com.renritra.lib.features.shared;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;

  private final Provider<ViewInstantiator> viewInstantiatorProvider;

  private final Provider<LocaleAppUtil> localeAppUtilProvider;

  private final Provider<DataManagerCase> dataManagerCaseProvider;

  private final Provider<TrackerCase> trackerCaseProvider;

  private final Provider<SpecialEventsCase> specialEventsCaseProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<ViewInstantiator> viewInstantiatorProvider,
      Provider<LocaleAppUtil> localeAppUtilProvider,
      Provider<DataManagerCase> dataManagerCaseProvider,
      Provider<TrackerCase> trackerCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {  
    // Each null check is an assert, which the Java runtime evaluates only when assertions are
    // enabled; the fields are final, so the providers cannot be replaced after this point.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewInstantiatorProvider != null;
    this.viewInstantiatorProvider = viewInstantiatorProvider;
    assert localeAppUtilProvider != null;
    this.localeAppUtilProvider = localeAppUtilProvider;
    assert dataManagerCaseProvider != null;
    this.dataManagerCaseProvider = dataManagerCaseProvider;
    assert trackerCaseProvider != null;
    this.trackerCaseProvider = trackerCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails here with a message, before the supertype injector or any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go in first, so fields declared higher in the hierarchy are set before
    // BaseActivity's own. The LicenseAgreementActivity injector chains onto this method the same
    // way, giving the order AppCompatActivity, BaseActivity, subclass.
    supertypeInjector.injectMembers(instance);
    // These are plain field writes, so the fields cannot be private in BaseActivity. Each get()
    // runs once per injection, and whether two activities share an object depends on the provider,
    // not on this code.
    instance.viewInstantiator = viewInstantiatorProvider.get();
    instance.localeAppUtil = localeAppUtilProvider.get();
    instance.dataManagerCase = dataManagerCaseProvider.get();
    instance.trackerCase = trackerCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<ViewInstantiator> viewInstantiatorProvider,
      Provider<LocaleAppUtil> localeAppUtilProvider,
      Provider<DataManagerCase> dataManagerCaseProvider,
      Provider<TrackerCase> trackerCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {  
    return new BaseActivity_MembersInjector(
        supertypeInjector, viewInstantiatorProvider, localeAppUtilProvider, dataManagerCaseProvider, trackerCaseProvider, specialEventsCaseProvider);
  }
}
