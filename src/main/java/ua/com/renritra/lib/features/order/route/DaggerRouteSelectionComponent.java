/*
 * Builds the object graph for the route-selection screen from an AppComponent supplied through the
 * Builder. Each dependency is wrapped in a Provider that rejects null, and those providers are
 * handed to members injectors for the activity, its four fragments and their BaseActivity and
 * BaseFragment parents. The constructor runs initialize once, so providers and injectors stay
 * fixed for the life of the component. Each inject overload forwards its argument to the matching
 * injector, and several providers, such as the order model and autocomplete providers, are shared
 * by more than one injector.
 */
package ua.com.renritra.lib.features.order.route;

import ua.com.evrivel.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.evrivel.internal.ProviderBase;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;

/**
 * Implements RouteSelectionComponent; instances come only from Builder.build, which first checks
 * that an AppComponent was supplied.
 */
public final class DaggerRouteSelectionComponent implements RouteSelectionComponent {
    /**
     * These fields are written once in initialize and only read afterwards by the inject methods.
     */
    private Provider<ViewInstantiator> provideViewInstantiatorProvider;
    private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;
    private Provider<DataManagerCase> provideStorageManagerProvider;
    private Provider<TrackerCase> provideGaInteractorProvider;
    private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private Provider<OrderModel> provideOrderRepositoryProvider;
    private MembersInjector<RouteSelectionActivity> routeSelectionActivityMembersInjector;
    private Provider<CredentialsStorage> provideCredentialStorageProvider;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private Provider<LocationCase> provideLocationCaseProvider;
    private Provider<CountryCase> provideCountryCaseProvider;
    private Provider<DriverPositionCase> provideDriverPositionCaseProvider;
    private Provider<AutocompleteModel> provideAutocompleteModelProvider;
    private Provider<AutocompleteCase> provideAutocompleteCaseProvider;
    private Provider<ApplicationUsageStorage> provideApplicationUsageStorageProvider;
    private MembersInjector<RouteSelectionMapFragment> routeSelectionMapFragmentMembersInjector;
    private MembersInjector<RouteSelectionListFragment> routeSelectionListFragmentMembersInjector;
    private MembersInjector<RouteSelectionAutocompleteFragment> routeSelectionAutocompleteFragmentMembersInjector;
    private MembersInjector<RouteSelectionEditFragment> routeSelectionEditFragmentMembersInjector;

    /**
     * Private so the Builder's check for a missing appComponent cannot be bypassed; the assert
     * only fires when the JVM runs with assertions enabled.
     */
    private DaggerRouteSelectionComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers chain appComponent(...) on the returned Builder and then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the current value of the provider and injector
     * fields. Every provider must therefore be assigned before any injector that takes it, and
     * baseActivityMembersInjector and baseFragmentMembersInjector must come before the screen
     * injectors that use them as supertype injectors. Moving a create call earlier would pass
     * null, which the RouteSelectionActivity_MembersInjector constructor catches only through
     * assert.
     */
    private void initialize(final Builder builder) {
        // Every provider in this method follows one pattern: it copies the builder's AppComponent
        // into its own field, and each get() calls the matching AppComponent method again. Nothing
        // here caches the result, so any reuse of instances depends on that method.
        this.provideViewInstantiatorProvider = new ProviderBase<ViewInstantiator>() {
            // Read once when the anonymous provider is created, so later changes to the Builder do
            // not reach this provider.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ViewInstantiator get() {
                ViewInstantiator result = appComponent.provideViewInstantiator();
                // A null from the AppComponent fails here, at injection time, rather than leaving
                // a null field in the screen.
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideApplicationLocaleUtilProvider = new ProviderBase<LocaleAppUtil>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocaleAppUtil get() {
                LocaleAppUtil result = appComponent.provideApplicationLocaleUtil();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideStorageManagerProvider = new ProviderBase<DataManagerCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataManagerCase get() {
                DataManagerCase result = appComponent.provideStorageManager();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideGaInteractorProvider = new ProviderBase<TrackerCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public TrackerCase get() {
                TrackerCase result = appComponent.provideGaInteractor();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideSpecialEventsCaseProvider = new ProviderBase<SpecialEventsCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpecialEventsCase get() {
                SpecialEventsCase result = appComponent.provideSpecialEventsCase();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        // With a no-op supertype injector, nothing above BaseActivity receives fields; the five
        // providers fill BaseActivity's own fields in the order create expects them.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(
                MembersInjectors.noOp(),
                this.provideViewInstantiatorProvider,
                this.provideApplicationLocaleUtilProvider,
                this.provideStorageManagerProvider,
                this.provideGaInteractorProvider,
                this.provideSpecialEventsCaseProvider);
        // This provider goes to the activity injector and to all four fragment injectors, so each
        // of them asks the same AppComponent method for its OrderModel.
        this.provideOrderRepositoryProvider = new ProviderBase<OrderModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderModel get() {
                OrderModel result = appComponent.provideOrderRepository();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        // Chains to baseActivityMembersInjector, so BaseActivity fields are set before orderModel,
        // as RouteSelectionActivity_MembersInjector.injectMembers shows.
        this.routeSelectionActivityMembersInjector = RouteSelectionActivity_MembersInjector.create(
                this.baseActivityMembersInjector,
                this.provideOrderRepositoryProvider);
        this.provideCredentialStorageProvider = new ProviderBase<CredentialsStorage>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CredentialsStorage get() {
                CredentialsStorage result = appComponent.provideCredentialStorage();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        // BaseFragment reuses the analytics, storage-manager and special-events providers already
        // built for BaseActivity; only the credentials provider is new.
        this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(
                MembersInjectors.noOp(),
                this.provideCredentialStorageProvider,
                this.provideGaInteractorProvider,
                this.provideStorageManagerProvider,
                this.provideSpecialEventsCaseProvider);
        this.provideLocationCaseProvider = new ProviderBase<LocationCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationCase get() {
                LocationCase result = appComponent.provideLocationCase();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideCountryCaseProvider = new ProviderBase<CountryCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CountryCase get() {
                CountryCase result = appComponent.provideCountryCase();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideDriverPositionCaseProvider = new ProviderBase<DriverPositionCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DriverPositionCase get() {
                DriverPositionCase result = appComponent.provideDriverPositionCase();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideAutocompleteModelProvider = new ProviderBase<AutocompleteModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AutocompleteModel get() {
                AutocompleteModel result = appComponent.provideAutocompleteModel();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideAutocompleteCaseProvider = new ProviderBase<AutocompleteCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AutocompleteCase get() {
                AutocompleteCase result = appComponent.provideAutocompleteCase();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        this.provideApplicationUsageStorageProvider = new ProviderBase<ApplicationUsageStorage>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ApplicationUsageStorage get() {
                ApplicationUsageStorage result = appComponent.provideApplicationUsageStorage();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return result;
            }
        };
        // The map fragment takes the widest set of dependencies: nine arguments, including
        // location, country, driver position and usage storage. The other fragment injectors below
        // take a subset of these.
        this.routeSelectionMapFragmentMembersInjector = RouteSelectionMapFragment_MembersInjector.create(
                this.baseFragmentMembersInjector,
                this.provideOrderRepositoryProvider,
                this.provideLocationCaseProvider,
                this.provideCountryCaseProvider,
                this.provideDriverPositionCaseProvider,
                this.provideAutocompleteModelProvider,
                this.provideAutocompleteCaseProvider,
                this.provideSpecialEventsCaseProvider,
                this.provideApplicationUsageStorageProvider);
        // The list, autocomplete and edit injectors share the base fragment injector, the order
        // model and the autocomplete case; the list fragment adds location.
        this.routeSelectionListFragmentMembersInjector = RouteSelectionListFragment_MembersInjector.create(
                this.baseFragmentMembersInjector,
                this.provideOrderRepositoryProvider,
                this.provideLocationCaseProvider,
                this.provideAutocompleteCaseProvider);
        this.routeSelectionAutocompleteFragmentMembersInjector = RouteSelectionAutocompleteFragment_MembersInjector.create(
                this.baseFragmentMembersInjector,
                this.provideOrderRepositoryProvider,
                this.provideAutocompleteCaseProvider);
        this.routeSelectionEditFragmentMembersInjector = RouteSelectionEditFragment_MembersInjector.create(
                this.baseFragmentMembersInjector,
                this.provideOrderRepositoryProvider,
                this.provideAutocompleteCaseProvider);
    }

    /**
     * Each inject overload delegates to the injector prepared in initialize. For the activity, a
     * null argument throws NullPointerException in
     * RouteSelectionActivity_MembersInjector.injectMembers.
     */
    @Override
    public void inject(RouteSelectionActivity activity) {
        routeSelectionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RouteSelectionMapFragment fragment) {
        routeSelectionMapFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RouteSelectionListFragment fragment) {
        routeSelectionListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RouteSelectionAutocompleteFragment fragment) {
        routeSelectionAutocompleteFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RouteSelectionEditFragment fragment) {
        routeSelectionEditFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the single required input, the AppComponent; its private constructor means
     * instances come only from DaggerRouteSelectionComponent.builder().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when appComponent(...) was never called; for example,
         * builder().build() throws before any provider exists.
         */
        public RouteSelectionComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerRouteSelectionComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so the error points at the caller.
         * Calling it twice keeps the last component, and it returns this for chaining.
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
