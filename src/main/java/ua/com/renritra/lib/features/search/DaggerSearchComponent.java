/*
 * Assembles the search feature's injector on top of an AppComponent. Each Factory asks the
 * AppComponent for one dependency on every get() and turns a null answer into an exception.
 * initialize then combines those providers into one MembersInjector per injectable search screen
 * type. The BaseActivity and BaseFragment injectors are built first and passed as the parent to
 * the screen injectors, so shared base-class providers and screen-specific ones come from the same
 * AppComponent methods. An instance is obtained only through builder().appComponent(...).build(),
 * after which the inject overload matching the screen's type fills its fields.
 */
package ua.com.renritra.lib.features.search;

import dagger.internal.Factory;
import dagger.MembersInjector;
import ua.com.evrivel.internal.MembersInjectors;
import javax.inject.Provider;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase_Factory;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.search.driver_position.SearchCarFoundMapFragment;
import ua.com.renritra.lib.features.search.driver_position.SearchCarFoundMapFragment_MembersInjector;
import ua.com.renritra.lib.features.search.road_traffic.RoadTrafficDialog;
import ua.com.renritra.lib.features.search.road_traffic.RoadTrafficDialog_MembersInjector;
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

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Each Provider field below either wraps one AppComponent accessor or is built from other
   * providers; none of the wrapping factories keeps the value, so every get() calls the
   * AppComponent method again.
   */
  private Provider<ViewInstantiator> provideViewInstantiatorProvider;

  private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;

  private Provider<DataManagerCase> provideStorageManagerProvider;

  private Provider<TrackerCase> provideGaInteractorProvider;

  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;

  /**
   * Injector for BaseActivity's own fields; it is used only as the parent passed to
   * searchActivityMembersInjector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<SearchBus> provideSearchBusProvider;

  private Provider<OrderModel> provideOrderRepositoryProvider;

  private Provider<OrderCase> provideOrderCaseProvider;

  private Provider<NotificationCase> provideNotificationCaseProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<CredentialsStorage> provideCredentialStorageProvider;

  /**
   * Shared parent for the six search fragment injectors; RoadTrafficDialog's injector is given a
   * no-op parent instead and so does not receive these base fragment values.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<SearchCarFoundCommentsFragment>
      searchCarFoundCommentsFragmentMembersInjector;

  private Provider<INetworkService> provideNetworkServiceProvider;

  private Provider<HistoryCase> provideHistoryCaseProvider;

  private Provider<ApplicationUsageStorage> provideApplicationUsageStorageProvider;

  /**
   * Unlike the other providers, this one is not an AppComponent accessor; it comes from
   * RateOrderCase_Factory combined with four other providers.
   */
  private Provider<RateOrderCase> rateOrderCaseProvider;

  private MembersInjector<SearchFailedFragment> searchFailedFragmentMembersInjector;

  private Provider<DriverPositionCase> provideDriverPositionCaseProvider;

  private Provider<LocationCase> provideLocationCaseProvider;

  private Provider<CostFormatter> provideCostFormatterProvider;

  private Provider<CardCase> provideCardCaseProvider;

  private Provider<CountryCase> provideCountryCaseProvider;

  private Provider<AutocompleteModel> provideAutocompleteModelProvider;

  private MembersInjector<SearchCarFoundMapFragment> searchCarFoundMapFragmentMembersInjector;

  private MembersInjector<SearchCarFoundFragment> searchCarFoundFragmentMembersInjector;

  private MembersInjector<SearchCarFoundDetailsFragment>
      searchCarFoundDetailsFragmentMembersInjector;

  private Provider<ProductCase> provideProductCaseProvider;

  private MembersInjector<SearchInProgressFragment> searchInProgressFragmentMembersInjector;

  private MembersInjector<RoadTrafficDialog> roadTrafficDialogMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked that
   * appComponent is set; the assert fires only when JVM assertions are enabled.
   */
  private DaggerSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder with no AppComponent; build() throws IllegalStateException until
   * appComponent(...) has been called on it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Each create call receives the current field values,
   * so a provider or parent injector must be assigned before the injector that takes it. Moving an
   * injector above one of its inputs would hand it null. For example,
   * searchFailedFragmentMembersInjector must follow both baseFragmentMembersInjector and
   * rateOrderCaseProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewInstantiatorProvider =
        new Factory<ViewInstantiator>() {
          // Reads builder.appComponent when this Factory is created, so calling appComponent(...)
          // again on the Builder later does not change providers that already exist.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ViewInstantiator get() {
            ViewInstantiator provided = appComponent.provideViewInstantiator();
            // A null from the AppComponent becomes a NullPointerException thrown during injection,
            // instead of a null being stored in the screen's field.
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

    // Takes a no-op parent injector followed by the five providers that BaseActivity receives, all
    // five of which must already be assigned above.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideViewInstantiatorProvider,
            provideApplicationLocaleUtilProvider,
            provideStorageManagerProvider,
            provideGaInteractorProvider,
            provideSpecialEventsCaseProvider);

    // SearchBus is taken by SearchActivity and SearchInProgressFragment only.
    this.provideSearchBusProvider =
        new Factory<SearchBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SearchBus get() {
            SearchBus provided = appComponent.provideSearchBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The OrderModel provider is the most widely shared here: SearchActivity,
    // SearchFailedFragment, the map, found, details and in-progress fragments, and
    // RoadTrafficDialog all take it.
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

    this.provideNotificationCaseProvider =
        new Factory<NotificationCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationCase get() {
            NotificationCase provided = appComponent.provideNotificationCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Passes baseActivityMembersInjector as the parent, which is why that injector has to be
    // assigned first; the remaining four providers are the search activity's own.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSearchBusProvider,
            provideOrderRepositoryProvider,
            provideOrderCaseProvider,
            provideNotificationCaseProvider);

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

    // Reuses the tracker, storage-manager and special-events providers created for BaseActivity,
    // plus the credentials storage. Activity and fragments therefore get these from the same
    // AppComponent methods. The parent is a no-op as with BaseActivity.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCredentialStorageProvider,
            provideGaInteractorProvider,
            provideStorageManagerProvider,
            provideSpecialEventsCaseProvider);

    // Beyond the base fragment values, the comments fragment takes only OrderCase.
    this.searchCarFoundCommentsFragmentMembersInjector =
        SearchCarFoundCommentsFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideOrderCaseProvider);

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

    // HistoryCase is taken directly by RateOrderCase_Factory and SearchCarFoundFragment only.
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

    // Like HistoryCase, usage storage feeds only the rate-order factory and
    // SearchCarFoundFragment.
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

    // Combines network service, history, usage storage and credentials storage; the credentials
    // provider was assigned earlier for BaseFragment and is reused here.
    this.rateOrderCaseProvider =
        RateOrderCase_Factory.create(
            provideNetworkServiceProvider,
            provideHistoryCaseProvider,
            provideApplicationUsageStorageProvider,
            provideCredentialStorageProvider);

    // Depends on rateOrderCaseProvider, so this line must stay after the RateOrderCase factory
    // above.
    this.searchFailedFragmentMembersInjector =
        SearchFailedFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            rateOrderCaseProvider,
            provideOrderRepositoryProvider,
            provideOrderCaseProvider);

    // Driver position is taken by the map fragment and SearchCarFoundFragment only.
    this.provideDriverPositionCaseProvider =
        new Factory<DriverPositionCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DriverPositionCase get() {
            DriverPositionCase provided = appComponent.provideDriverPositionCase();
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

    // CardCase goes to the map, found, details and in-progress fragments.
    this.provideCardCaseProvider =
        new Factory<CardCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CardCase get() {
            CardCase provided = appComponent.provideCardCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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

    // Map fragment injector: the base fragment injector plus nine providers, ending with special
    // events, which the base fragment injector also takes.
    this.searchCarFoundMapFragmentMembersInjector =
        SearchCarFoundMapFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideDriverPositionCaseProvider,
            provideOrderCaseProvider,
            provideOrderRepositoryProvider,
            provideLocationCaseProvider,
            provideCostFormatterProvider,
            provideCardCaseProvider,
            provideCountryCaseProvider,
            provideAutocompleteModelProvider,
            provideSpecialEventsCaseProvider);

    // The widest set in this component: the base injector plus eleven providers. These include
    // history and usage storage, which no other screen injector here takes directly.
    this.searchCarFoundFragmentMembersInjector =
        SearchCarFoundFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideCountryCaseProvider,
            provideDriverPositionCaseProvider,
            provideOrderCaseProvider,
            provideOrderRepositoryProvider,
            provideLocationCaseProvider,
            provideCostFormatterProvider,
            provideCardCaseProvider,
            provideApplicationUsageStorageProvider,
            provideHistoryCaseProvider,
            provideAutocompleteModelProvider,
            provideSpecialEventsCaseProvider);

    // Details fragment needs only order data, formatting and card access beyond the base fragment
    // values.
    this.searchCarFoundDetailsFragmentMembersInjector =
        SearchCarFoundDetailsFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideOrderRepositoryProvider,
            provideOrderCaseProvider,
            provideCostFormatterProvider,
            provideCardCaseProvider,
            provideSpecialEventsCaseProvider);

    // ProductCase is requested only by the in-progress fragment, so it is assigned just before
    // that injector.
    this.provideProductCaseProvider =
        new Factory<ProductCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ProductCase get() {
            ProductCase provided = appComponent.provideProductCase();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The only fragment injector given SearchBus; together with SearchActivity it shares the same
    // AppComponent bus accessor.
    this.searchInProgressFragmentMembersInjector =
        SearchInProgressFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideProductCaseProvider,
            provideCostFormatterProvider,
            provideOrderRepositoryProvider,
            provideSearchBusProvider,
            provideOrderCaseProvider,
            provideCardCaseProvider,
            provideCountryCaseProvider,
            provideSpecialEventsCaseProvider);

    // RoadTrafficDialog gets a no-op parent rather than baseFragmentMembersInjector. It therefore
    // receives only the cost formatter and order repository.
    this.roadTrafficDialogMembersInjector =
        RoadTrafficDialog_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCostFormatterProvider,
            provideOrderRepositoryProvider);
  }

  /**
   * Each inject overload forwards to the injector built in initialize; the screen's fields are
   * filled from AppComponent calls made at that moment.
   */
  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchCarFoundCommentsFragment fragment) {
    searchCarFoundCommentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchFailedFragment fragment) {
    searchFailedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchCarFoundMapFragment fragment) {
    searchCarFoundMapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchCarFoundFragment fragment) {
    searchCarFoundFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchCarFoundDetailsFragment fragment) {
    searchCarFoundDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchInProgressFragment fragment) {
    searchInProgressFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The dialog overload follows the same pattern, using the injector with the no-op parent.
   */
  @Override
  public void inject(RoadTrafficDialog dialog) {
    roadTrafficDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Collects the single required dependency; build() refuses to create a component without it.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call creates a separate component whose providers capture the AppComponent set at that
     * moment.
     */
    public SearchComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Rejects null at once, so a missing argument fails here rather than in build(); calling it
     * again before build() replaces the earlier value.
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
