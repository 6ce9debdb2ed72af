/*
 * Supplies the address screens' dependencies by forwarding each request to an AppComponent method.
 * The Builder must be given a non-null AppComponent before build() creates the component.
 * initialize() then wires Provider wrappers around those AppComponent methods and combines them
 * into member injectors. The three inject methods hand AddressAutocompleteFragment,
 * AddressFragment and AddressActivity instances to their injectors. Both fragment injectors reuse
 * one shared BaseFragment injector for the inherited fields. The AddressActivity injector is built
 * from the BaseActivity injector.
 */
package ua.com.renritra.lib.features.adresses;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import ua.com.evrivel.internal.ym;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;

public final class DaggerAddressComponent implements AddressComponent {
  /**
   * Each Provider field wraps exactly one AppComponent method, and each MembersInjector field
   * combines several providers. All of them are assigned once in initialize() and never changed
   * afterwards.
   */
  private Provider<CredentialsStorage> provideCredentialStorageProvider;

  private Provider<TrackerCase> provideGaInteractorProvider;

  private Provider<DataManagerCase> provideStorageManagerProvider;

  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<AutocompleteCase> provideAutocompleteCaseProvider;

  private MembersInjector<AddressAutocompleteFragment> addressAutocompleteFragmentMembersInjector;

  private Provider<AddressCase> provideAddressCaseProvider;

  private MembersInjector<AddressFragment> addressFragmentMembersInjector;

  private Provider<ViewInstantiator> provideViewInstantiatorProvider;

  private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<AddressActivity> addressActivityMembersInjector;

  /**
   * Only Builder.build() reaches this constructor, and build() has already rejected a missing
   * appComponent. After initialize() returns, every field is set, so the inject methods can be
   * called.
   */
  private DaggerAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call receives the current field values. If an
   * injector were built before a provider it uses, it would hold null and fail on its first
   * injection.
   */
  private void initialize(final Builder builder) {

    this.provideCredentialStorageProvider =
        new Factory<CredentialsStorage>() {
          // Each factory copies the AppComponent reference when it is created. Calling the
          // builder's setter again later does not affect a factory that already exists.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CredentialsStorage get() {
            // get() asks the AppComponent on every call and caches nothing here. A null result
            // becomes an immediate NullPointerException at the point of request, so a missing
            // binding does not show up later as a null field.
            CredentialsStorage returnValue = appComponent.provideCredentialStorage();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    this.provideGaInteractorProvider =
        new Factory<TrackerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackerCase get() {
            TrackerCase returnValue = appComponent.provideGaInteractor();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    this.provideStorageManagerProvider =
        new Factory<DataManagerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManagerCase get() {
            DataManagerCase returnValue = appComponent.provideStorageManager();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    this.provideSpecialEventsCaseProvider =
        new Factory<SpecialEventsCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpecialEventsCase get() {
            SpecialEventsCase returnValue = appComponent.provideSpecialEventsCase();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // This single BaseFragment injector is passed to both fragment injectors below. Changing the
    // inherited fragment fields therefore affects both address fragments.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            ym.<BaseFragment>a(),
            provideCredentialStorageProvider,
            provideGaInteractorProvider,
            provideStorageManagerProvider,
            provideSpecialEventsCaseProvider);

    this.provideAutocompleteCaseProvider =
        new Factory<AutocompleteCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AutocompleteCase get() {
            AutocompleteCase returnValue = appComponent.provideAutocompleteCase();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // AddressAutocompleteFragment gets the shared BaseFragment fields plus an AutocompleteCase.
    this.addressAutocompleteFragmentMembersInjector =
        AddressAutocompleteFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideAutocompleteCaseProvider);

    this.provideAddressCaseProvider =
        new Factory<AddressCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressCase get() {
            AddressCase returnValue = appComponent.provideAddressCase();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // AddressFragment gets the shared BaseFragment fields plus an AddressCase.
    this.addressFragmentMembersInjector =
        AddressFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideAddressCaseProvider);

    this.provideViewInstantiatorProvider =
        new Factory<ViewInstantiator>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ViewInstantiator get() {
            ViewInstantiator returnValue = appComponent.provideViewInstantiator();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    this.provideApplicationLocaleUtilProvider =
        new Factory<LocaleAppUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocaleAppUtil get() {
            LocaleAppUtil returnValue = appComponent.provideApplicationLocaleUtil();
            if (returnValue == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // The BaseActivity injector reuses the storage, tracker and special-events providers that the
    // fragments use. The order of its arguments differs from the fragment injector's order, so
    // keep it in line with BaseActivity_MembersInjector.create.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            ym.<BaseActivity>a(),
            provideViewInstantiatorProvider,
            provideApplicationLocaleUtilProvider,
            provideStorageManagerProvider,
            provideGaInteractorProvider,
            provideSpecialEventsCaseProvider);

    // This injector is derived from baseActivityMembersInjector, so it must stay after that
    // assignment.
    this.addressActivityMembersInjector = ym.a(baseActivityMembersInjector);
  }

  /**
   * Callers must invoke the matching inject method before the instance reads any injected field.
   * Each one simply delegates to its prepared injector.
   */
  @Override
  public void inject(AddressAutocompleteFragment addressAutocompleteFragment) {
    addressAutocompleteFragmentMembersInjector.injectMembers(addressAutocompleteFragment);
  }

  @Override
  public void inject(AddressFragment addressFragment) {
    addressFragmentMembersInjector.injectMembers(addressFragment);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    addressActivityMembersInjector.injectMembers(addressActivity);
  }

  /**
   * Collects the one required input, the AppComponent. build() fails if that input was never
   * supplied.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public AddressComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerAddressComponent(this);
    }

    /**
     * Rejects null at once rather than deferring the error to build(), and returns the builder so
     * calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
