/*
 * Sets the dependency fields of a BaseFragment in the same pattern as the activity injector. The
 * Fragment supertype injector runs first, then one value from each of four providers is written
 * into its field. The providers are held for the injector's lifetime and reused for every fragment
 * it injects, and create builds an injector from the same arguments as the constructor.
 */
package ua.com.renritra.lib.features.shared;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.ga.TrackerCase;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<TrackerCase> trackerCaseProvider;

  private final Provider<DataManagerCase> dataManagerCaseProvider;

  private final Provider<SpecialEventsCase> specialEventsCaseProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<TrackerCase> trackerCaseProvider,
      Provider<DataManagerCase> dataManagerCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {  
    // The asserts are evaluated only when the runtime has assertions enabled; after that each
    // provider sits in a final field for the injector's lifetime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert trackerCaseProvider != null;
    this.trackerCaseProvider = trackerCaseProvider;
    assert dataManagerCaseProvider != null;
    this.dataManagerCaseProvider = dataManagerCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Rejecting null up front keeps the supertype injector and the providers from being called for
    // a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The four writes do not depend on each other. A provider that throws leaves the fields after
    // it unset, while the supertype members and earlier fields are already injected.
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.trackerCase = trackerCaseProvider.get();
    instance.dataManagerCase = dataManagerCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<TrackerCase> trackerCaseProvider,
      Provider<DataManagerCase> dataManagerCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {  
    return new BaseFragment_MembersInjector(
        supertypeInjector, credentialsStorageProvider, trackerCaseProvider, dataManagerCaseProvider, specialEventsCaseProvider);
  }
}
