/*
 * Builds the injection graph for the order-details screens: one Activity and two fragment classes.
 * The Builder requires an AppComponent. initialize wraps each AppComponent provide method it needs
 * in a Factory, which forwards the call and throws NullPointerException on a null result. It then
 * combines those factories into RateOrderCase's factory and into the member injectors. The
 * wrappers keep no cached value, so each get() calls the AppComponent method again, and any
 * scoping is whatever that method applies. The three inject methods only delegate to the matching
 * prebuilt injector.
 */
package ua.com.renritra.lib.features.order_history.details;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import ua.com.evrivel.internal.ym;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase_Factory;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.network.INetworkService;

public final class DaggerHistoryOrderDetailsComponent implements HistoryOrderDetailsComponent {
  /**
   * Each Provider field here is assigned once, in initialize, and is not changed afterwards.
   */
  private Provider<ViewInstantiator> provideViewInstantiatorProvider;

  private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;

  private Provider<DataManagerCase> provideStorageManagerProvider;

  private Provider<TrackerCase> provideGaInteractorProvider;

  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;

  /**
   * Built from ym.a() and the five providers above, then used to build the Activity injector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<HistoryOrderDetailsActivity> historyOrderDetailsActivityMembersInjector;

  private Provider<CredentialsStorage> provideCredentialStorageProvider;

  /**
   * Shared by both fragment injectors, so the inherited BaseFragment fields are filled the same
   * way for each.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<INetworkService> provideNetworkServiceProvider;

  private Provider<HistoryCase> provideHistoryCaseProvider;

  private Provider<ApplicationUsageStorage> provideApplicationUsageStorageProvider;

  /**
   * Unlike the others, this is not a direct AppComponent method but a factory built here from four
   * providers, so it must be assigned after all of them.
   */
  private Provider<RateOrderCase> rateOrderCaseProvider;

  private Provider<CostFormatter> provideCostFormatterProvider;

  private Provider<OrderModel> provideOrderRepositoryProvider;

  private Provider<OrderCase> provideOrderCaseProvider;

  private MembersInjector<HistoryOrderDetailsFragment_OLD> historyOrderDetailsFragment_OLDMembersInjector;

  private Provider<CountryCase> provideCountryCaseProvider;

  private Provider<AutocompleteModel> provideAutocompleteModelProvider;

  private Provider<LocationCase> provideLocationCaseProvider;

  private MembersInjector<HistoryOrderDetailsFragment> historyOrderDetailsFragmentMembersInjector;

  /**
   * Private: instances come only from Builder.build, which has already checked that appComponent
   * is set.
   */
  private DaggerHistoryOrderDetailsComponent(Builder builder) {
    // Runs only with assertions enabled; build never passes null here anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each composite receives the current value of the fields it
   * uses. That covers the member injectors and the RateOrderCase factory. So every field passed to
   * create or ym.a must be assigned earlier in this method, or a null would be captured instead of
   * a provider.
   */
  private void initialize(final Builder builder) {

    this.provideViewInstantiatorProvider =
        new Factory<ViewInstantiator>() {
          // Copied from the builder when the Factory is created, so a later call to
          // appComponent(...) on the same builder does not change this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ViewInstantiator get() {
            ViewInstantiator provided = appComponent.provideViewInstantiator();
            // A null from AppComponent is rejected here instead of being stored in an injected
            // field. The same check repeats in every Factory below.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideApplicationLocaleUtilProvider =
        new Factory<LocaleAppUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocaleAppUtil get() {
            LocaleAppUtil provided = appComponent.provideApplicationLocaleUtil();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideStorageManagerProvider =
        new Factory<DataManagerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManagerCase get() {
            DataManagerCase provided = appComponent.provideStorageManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideGaInteractorProvider =
        new Factory<TrackerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackerCase get() {
            TrackerCase provided = appComponent.provideGaInteractor();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideSpecialEventsCaseProvider =
        new Factory<SpecialEventsCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpecialEventsCase get() {
            SpecialEventsCase provided = appComponent.provideSpecialEventsCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The first argument is ym.a(), and the other five are the providers built above. Their order
    // must match the parameter list of BaseActivity_MembersInjector.create.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            ym.a(),
            provideViewInstantiatorProvider,
            provideApplicationLocaleUtilProvider,
            provideStorageManagerProvider,
            provideGaInteractorProvider,
            provideSpecialEventsCaseProvider);

    // Obtained from ym.a using the BaseActivity injector just assigned, so this step must stay
    // after it.
    this.historyOrderDetailsActivityMembersInjector =
        ym.a(baseActivityMembersInjector);

    this.provideCredentialStorageProvider =
        new Factory<CredentialsStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CredentialsStorage get() {
            CredentialsStorage provided = appComponent.provideCredentialStorage();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Reuses the tracker, storage-manager and special-events providers already made for the
    // Activity injector; the credentials provider is the only one added.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            ym.a(),
            provideCredentialStorageProvider,
            provideGaInteractorProvider,
            provideStorageManagerProvider,
            provideSpecialEventsCaseProvider);

    this.provideNetworkServiceProvider =
        new Factory<INetworkService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public INetworkService get() {
            INetworkService provided = appComponent.provideNetworkService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideHistoryCaseProvider =
        new Factory<HistoryCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HistoryCase get() {
            HistoryCase provided = appComponent.provideHistoryCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideApplicationUsageStorageProvider =
        new Factory<ApplicationUsageStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApplicationUsageStorage get() {
            ApplicationUsageStorage provided = appComponent.provideApplicationUsageStorage();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // All four arguments were assigned above. The credentials provider is shared with
    // baseFragmentMembersInjector, and the history and usage-storage providers are reused by the
    // fragment injectors.
    this.rateOrderCaseProvider =
        RateOrderCase_Factory.create(
            provideNetworkServiceProvider,
            provideHistoryCaseProvider,
            provideApplicationUsageStorageProvider,
            provideCredentialStorageProvider);

    this.provideCostFormatterProvider =
        new Factory<CostFormatter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CostFormatter get() {
            CostFormatter provided = appComponent.provideCostFormatter();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideOrderRepositoryProvider =
        new Factory<OrderModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderModel get() {
            OrderModel provided = appComponent.provideOrderRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideOrderCaseProvider =
        new Factory<OrderCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderCase get() {
            OrderCase provided = appComponent.provideOrderCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Injector for HistoryOrderDetailsFragment_OLD, with the shared base-fragment injector plus
    // six providers. Apart from the cost formatter, every provider it uses is also passed to the
    // injector at the end of this method.
    this.historyOrderDetailsFragment_OLDMembersInjector =
        HistoryOrderDetailsFragment_OLD_MembersInjector.create(
            baseFragmentMembersInjector,
            rateOrderCaseProvider,
            provideCostFormatterProvider,
            provideOrderRepositoryProvider,
            provideOrderCaseProvider,
            provideHistoryCaseProvider,
            provideSpecialEventsCaseProvider);

    this.provideCountryCaseProvider =
        new Factory<CountryCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CountryCase get() {
            CountryCase provided = appComponent.provideCountryCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideAutocompleteModelProvider =
        new Factory<AutocompleteModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AutocompleteModel get() {
            AutocompleteModel provided = appComponent.provideAutocompleteModel();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideLocationCaseProvider =
        new Factory<LocationCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationCase get() {
            LocationCase provided = appComponent.provideLocationCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needs eleven inputs, the most of any injector here, including the country, autocomplete and
    // location providers created just above. The argument order follows the create signature.
    this.historyOrderDetailsFragmentMembersInjector =
        HistoryOrderDetailsFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            rateOrderCaseProvider,
            provideCostFormatterProvider,
            provideHistoryCaseProvider,
            provideCountryCaseProvider,
            provideAutocompleteModelProvider,
            provideOrderRepositoryProvider,
            provideOrderCaseProvider,
            provideLocationCaseProvider,
            provideSpecialEventsCaseProvider,
            provideApplicationUsageStorageProvider);
  }

  /**
   * The overload is chosen at compile time by the argument type. HistoryOrderDetailsFragment and
   * HistoryOrderDetailsFragment_OLD each have their own injector with a different set of fields.
   */
  @Override
  public void inject(HistoryOrderDetailsActivity activity) {
    historyOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoryOrderDetailsFragment_OLD fragment) {
    historyOrderDetailsFragment_OLDMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HistoryOrderDetailsFragment fragment) {
    historyOrderDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the only required input. build can be called more than once, and each call produces a
   * new component with its own providers.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public HistoryOrderDetailsComponent build() {
      // A missing AppComponent is caught at build time, before any provider is created.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerHistoryOrderDetailsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately, so the previous value stays in place, and build still fails
      // if no valid component was ever set.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
