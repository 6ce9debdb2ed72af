/*
 * Wires the settings screens' dependencies. The builder takes an AppComponent, initialize turns
 * its methods into providers, and those providers feed the member injectors that inject applies to
 * SettingsFragment and AboutFragment. The providers are created once per component, but each get
 * calls back into the AppComponent, so every value comes from that component at the moment it is
 * requested. The BaseFragment injector is built first and handed to both fragment injectors.
 */
package ua.com.renritra.lib.features.settings;

import android.content.Context;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import ua.com.evrivel.internal.ym;
import ua.com.evrivel.internal.yn;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.AboutFragment;
import ua.com.renritra.lib.features.shared.AboutFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.network.INetworkService;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Each field is assigned once in initialize and only read afterwards, by later initialize steps
   * and by inject.
   */
  private Provider<CredentialsStorage> provideCredentialStorageProvider;
  private Provider<TrackerCase> provideGaInteractorProvider;
  private Provider<DataManagerCase> provideStorageManagerProvider;
  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Context> provideContextProvider;
  private Provider<String> provideVersionTemplateProvider;
  private Provider<CountryCase> provideCountryCaseProvider;
  private Provider<INetworkService> provideNetworkServiceProvider;
  private Provider<SettingsCase> settingsCaseProvider;
  private Provider<OrderModel> provideOrderRepositoryProvider;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  /**
   * The assert is checked only with assertions enabled; build already passes a builder whose
   * appComponent is set.
   */
  private DaggerSettingsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to create the component, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideCredentialStorageProvider =
        new Factory<CredentialsStorage>() {
          // Captures the AppComponent when the provider is created, so changing the builder after
          // build does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CredentialsStorage get() {
            CredentialsStorage sm = appComponent.provideCredentialStorage();
            // An AppComponent method that returns null fails here with a NullPointerException at
            // injection time, rather than leaving a null field in the fragment.
            if (sm == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return sm;
          }
        };
    this.provideGaInteractorProvider =
        new Factory<TrackerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackerCase get() {
            TrackerCase gai = appComponent.provideGaInteractor();
            if (gai == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return gai;
          }
        };
    this.provideStorageManagerProvider =
        new Factory<DataManagerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManagerCase get() {
            DataManagerCase dmc = appComponent.provideStorageManager();
            if (dmc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return dmc;
          }
        };
    this.provideSpecialEventsCaseProvider =
        new Factory<SpecialEventsCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpecialEventsCase get() {
            SpecialEventsCase sec = appComponent.provideSpecialEventsCase();
            if (sec == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return sec;
          }
        };
    // Built before the two fragment injectors because both take it as their first argument,
    // together with four app-level providers.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            (MembersInjector) ym.a(),
            provideCredentialStorageProvider,
            provideGaInteractorProvider,
            provideStorageManagerProvider,
            provideSpecialEventsCaseProvider);
    // Same pattern as above. The context and version template providers are used only for
    // SettingsCase below, while the country case provider also goes to SettingsFragment.
    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            Context cnt = appComponent.provideContext();
            if (cnt == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return cnt;
          }
        };
    this.provideVersionTemplateProvider =
        new Factory<String>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public String get() {
            String vt = appComponent.provideVersionTemplate();
            if (vt == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return vt;
          }
        };
    this.provideCountryCaseProvider =
        new Factory<CountryCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CountryCase get() {
            CountryCase cc = appComponent.provideCountryCase();
            if (cc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return cc;
          }
        };
    this.provideNetworkServiceProvider =
        new Factory<INetworkService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public INetworkService get() {
            INetworkService ns = appComponent.provideNetworkService();
            if (ns == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return ns;
          }
        };
    // SettingsCase_Factory builds a SettingsCase from six providers. The factory is passed through
    // yn.a before it is stored, and both fragment injectors share this one provider.
    this.settingsCaseProvider =
        yn.a(
            SettingsCase_Factory.create(
                provideContextProvider,
                provideCredentialStorageProvider,
                provideVersionTemplateProvider,
                provideCountryCaseProvider,
                provideNetworkServiceProvider,
                provideStorageManagerProvider));
    // Only SettingsFragment's injector uses this provider.
    this.provideOrderRepositoryProvider =
        new Factory<OrderModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderModel get() {
            OrderModel model = appComponent.provideOrderRepository();
            if (model == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return model;
          }
        };
    // SettingsFragment gets the base injector plus five providers, while AboutFragment below gets
    // only the base injector and the settings case provider.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            settingsCaseProvider,
            provideCountryCaseProvider,
            provideCredentialStorageProvider,
            provideOrderRepositoryProvider,
            provideSpecialEventsCaseProvider);
    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(baseFragmentMembersInjector, settingsCaseProvider);
  }

  /**
   * Delegates to the injector built in initialize, so repeated calls reuse the same providers.
   */
  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * appComponent is the only input. build throws IllegalStateException if it was never set, and
   * the setter rejects null at once so the failure points at the caller.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each build returns a new component, and that component creates its own set of providers.
     */
    public SettingsComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
