/*
 * Builds the main screen's dependency graph from one AppComponent: the Builder collects it, and
 * initialize wraps it in Provider objects that ask AppComponent for one dependency on every get().
 * Two cases, RateOrderCase and PhoneConfirmationCase, are instead assembled locally through their
 * factories from those providers. The providers are then handed to per-class MembersInjector
 * objects, chained so that activity and fragment injectors first run a base-class injector. All
 * wiring happens once during construction, and each inject overload afterwards only forwards its
 * argument to the matching injector, which fills that object's fields.
 */
package ua.com.renritra.lib.features.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import ua.com.evrivel.internal.Injectors;
import javax.inject.Provider;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.ad.AdCase;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.adresses.AddressesFragment;
import ua.com.renritra.lib.features.adresses.AddressesFragment_MembersInjector;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.cards.CardsFragment;
import ua.com.renritra.lib.features.cards.CardsFragment_MembersInjector;
import ua.com.renritra.lib.features.errors.phone_confirmation.PhoneConfirmationCase;
import ua.com.renritra.lib.features.errors.phone_confirmation.PhoneConfirmationCase_Factory;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.notifications.NotificationsFragment;
import ua.com.renritra.lib.features.notifications.NotificationsFragment_MembersInjector;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderFragment;
import ua.com.renritra.lib.features.order.OrderFragment_MembersInjector;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.OrderValidator;
import ua.com.renritra.lib.features.order.PhoneCase;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order.extra.OrderExtraFragment;
import ua.com.renritra.lib.features.order.extra.OrderExtraFragment_MembersInjector;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.order_history.HistoryOrdersFragment;
import ua.com.renritra.lib.features.order_history.HistoryOrdersFragment_MembersInjector;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase_Factory;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.settings.template.TemplateConfigDialog;
import ua.com.renritra.lib.features.settings.template.TemplateConfigDialog_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.dialogues.RateAppCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Holds one Provider or MembersInjector field per dependency; initialize writes every field once,
 * and the inject methods only read them afterwards, so wiring is complete before any inject call
 * can run.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<ViewInstantiator> provideViewInstantiatorProvider;

  private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;

  private Provider<DataManagerCase> provideStorageManagerProvider;

  /**
   * Declared here but assigned late in initialize, just before mainActivityMembersInjector, which
   * is its only user in this component.
   */
  private Provider<Boolean> provideIsInDebugModeProvider;

  private Provider<TrackerCase> provideGaInteractorProvider;

  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;

  /**
   * Used only as the supertype injector inside mainActivityMembersInjector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<INetworkService> provideNetworkServiceProvider;

  private Provider<HistoryCase> provideHistoryCaseProvider;

  private Provider<ApplicationUsageStorage> provideApplicationUsageStorageProvider;

  private Provider<CredentialsStorage> provideCredentialStorageProvider;

  /**
   * Built by RateOrderCase_Factory from four other providers rather than read from AppComponent;
   * shared by the MainActivity and HistoryOrdersFragment injectors.
   */
  private Provider<RateOrderCase> rateOrderCaseProvider;

  private Provider<RateAppCase> provideRateAppCaseProvider;

  private Provider<AdCase> provideAdCaseProvider;

  /**
   * Typed OrderModel but fed by AppComponent.provideOrderRepository; shared by the MainActivity,
   * OrderFragment, HistoryOrdersFragment, OrderExtraFragment and TemplateConfigDialog injectors.
   */
  private Provider<OrderModel> provideOrderRepositoryProvider;

  private Provider<NotificationCase> provideNotificationCaseProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Supertype injector handed to every fragment injector in this component except
   * templateConfigDialogMembersInjector.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<CostFormatter> provideCostFormatterProvider;

  private Provider<ProductCase> provideProductCaseProvider;

  /**
   * Built by PhoneConfirmationCase_Factory from the credential and network providers; used only by
   * the OrderFragment injector.
   */
  private Provider<PhoneConfirmationCase> phoneConfirmationCaseProvider;

  private Provider<CardCase> provideCardCaseProvider;

  private Provider<OrderCase> provideOrderCaseProvider;

  private Provider<OrderValidator> provideOrderValidatorProvider;

  private Provider<AddressCase> provideAddressCaseProvider;

  private Provider<LocationCase> provideLocationCaseProvider;

  private Provider<PhoneCase> providePhoneCaseProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

  private MembersInjector<HistoryOrdersFragment> historyOrdersFragmentMembersInjector;

  private MembersInjector<AddressesFragment> addressesFragmentMembersInjector;

  private MembersInjector<OrderExtraFragment> orderExtraFragmentMembersInjector;

  private MembersInjector<CardsFragment> cardsFragmentMembersInjector;

  private MembersInjector<TemplateConfigDialog> templateConfigDialogMembersInjector;

  /**
   * Used only by drawerFragmentMembersInjector.
   */
  private Provider<CountryCase> provideCountryCaseProvider;

  private MembersInjector<DrawerFragment> drawerFragmentMembersInjector;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; the assert is checked only when the JVM runs with assertions enabled.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    // All providers and injectors are created here, once; nothing in this component is wired
    // lazily later.
    initialize(builder);
  }

  /**
   * Entry point: call appComponent(...) and then build(); each call returns a fresh Builder, so
   * settings are not shared between builds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: every create call receives the current value of the fields passed to
   * it, so a provider must be assigned above any factory or injector that takes it, or a null
   * would be captured. For example, baseActivityMembersInjector is built only after the five
   * providers it uses, and mainActivityMembersInjector only after baseActivityMembersInjector,
   * rateOrderCaseProvider and the debug-mode provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory below follows the same pattern: it copies builder.appComponent into
    // its own field when created, and every get() calls the matching AppComponent method again, so
    // this component keeps no instance of its own between calls.
    this.provideViewInstantiatorProvider = new Factory<ViewInstantiator>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ViewInstantiator get() {
        // Called on each get(); injecting two objects that both need a ViewInstantiator makes two
        // provideViewInstantiator calls.
        ViewInstantiator returnValue = appComponent.provideViewInstantiator();
        // A null from AppComponent becomes a NullPointerException at the moment of use, during an
        // inject call, instead of leaving a null field in the target.
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideApplicationLocaleUtilProvider = new Factory<LocaleAppUtil>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocaleAppUtil get() {
        LocaleAppUtil returnValue = appComponent.provideApplicationLocaleUtil();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideStorageManagerProvider = new Factory<DataManagerCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataManagerCase get() {
        DataManagerCase returnValue = appComponent.provideStorageManager();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideGaInteractorProvider = new Factory<TrackerCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackerCase get() {
        TrackerCase returnValue = appComponent.provideGaInteractor();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideSpecialEventsCaseProvider = new Factory<SpecialEventsCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpecialEventsCase get() {
        SpecialEventsCase returnValue = appComponent.provideSpecialEventsCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // BaseActivity's injector takes Injectors.noOp() in its supertype slot, where subclass
    // injectors here pass a base injector, followed by the five providers assigned above in the
    // order BaseActivity_MembersInjector.create declares them.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            Injectors.<BaseActivity>noOp(),
            provideViewInstantiatorProvider,
            provideApplicationLocaleUtilProvider,
            provideStorageManagerProvider,
            provideGaInteractorProvider,
            provideSpecialEventsCaseProvider);

    this.provideNetworkServiceProvider = new Factory<INetworkService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public INetworkService get() {
        INetworkService returnValue = appComponent.provideNetworkService();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideHistoryCaseProvider = new Factory<HistoryCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HistoryCase get() {
        HistoryCase returnValue = appComponent.provideHistoryCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideApplicationUsageStorageProvider = new Factory<ApplicationUsageStorage>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApplicationUsageStorage get() {
        ApplicationUsageStorage returnValue = appComponent.provideApplicationUsageStorage();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideCredentialStorageProvider = new Factory<CredentialsStorage>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CredentialsStorage get() {
        CredentialsStorage returnValue = appComponent.provideCredentialStorage();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // RateOrderCase is not fetched from AppComponent but built through its factory from network,
    // history, usage-storage and credential providers; all four must be assigned above this line.
    this.rateOrderCaseProvider =
        RateOrderCase_Factory.create(
            provideNetworkServiceProvider,
            provideHistoryCaseProvider,
            provideApplicationUsageStorageProvider,
            provideCredentialStorageProvider);

    this.provideRateAppCaseProvider = new Factory<RateAppCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RateAppCase get() {
        RateAppCase returnValue = appComponent.provideRateAppCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideAdCaseProvider = new Factory<AdCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdCase get() {
        AdCase returnValue = appComponent.provideAdCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideOrderRepositoryProvider = new Factory<OrderModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderModel get() {
        OrderModel returnValue = appComponent.provideOrderRepository();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Boolean is boxed, so a null from provideIsInDebugMode is rejected by the same check as any
    // other object.
    this.provideIsInDebugModeProvider = new Factory<Boolean>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Boolean get() {
        Boolean returnValue = appComponent.provideIsInDebugMode();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideNotificationCaseProvider = new Factory<NotificationCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public NotificationCase get() {
        NotificationCase returnValue = appComponent.provideNotificationCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Chains baseActivityMembersInjector so BaseActivity fields are filled too, then passes nine
    // providers in the order MainActivity_MembersInjector.create declares them; reordering
    // arguments of the same type would still compile but route values to the wrong fields.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            baseActivityMembersInjector,
            rateOrderCaseProvider,
            provideRateAppCaseProvider,
            provideAdCaseProvider,
            provideApplicationUsageStorageProvider,
            provideOrderRepositoryProvider,
            provideCredentialStorageProvider,
            provideIsInDebugModeProvider,
            provideSpecialEventsCaseProvider,
            provideNotificationCaseProvider);

    // The shared fragment base injector: Injectors.noOp() fills its own supertype slot, followed
    // by the credential, tracker, storage-manager and special-events providers, all assigned
    // earlier.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            Injectors.<BaseFragment>noOp(),
            provideCredentialStorageProvider,
            provideGaInteractorProvider,
            provideStorageManagerProvider,
            provideSpecialEventsCaseProvider);

    this.provideCostFormatterProvider = new Factory<CostFormatter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CostFormatter get() {
        CostFormatter returnValue = appComponent.provideCostFormatter();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideProductCaseProvider = new Factory<ProductCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ProductCase get() {
        ProductCase returnValue = appComponent.provideProductCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Second locally built case, from credential storage and network service; both providers are
    // already assigned above.
    this.phoneConfirmationCaseProvider =
        PhoneConfirmationCase_Factory.create(
            provideCredentialStorageProvider, provideNetworkServiceProvider);

    this.provideCardCaseProvider = new Factory<CardCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CardCase get() {
        CardCase returnValue = appComponent.provideCardCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideOrderCaseProvider = new Factory<OrderCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderCase get() {
        OrderCase returnValue = appComponent.provideOrderCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideOrderValidatorProvider = new Factory<OrderValidator>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderValidator get() {
        OrderValidator returnValue = appComponent.provideOrderValidator();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideAddressCaseProvider = new Factory<AddressCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressCase get() {
        AddressCase returnValue = appComponent.provideAddressCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.provideLocationCaseProvider = new Factory<LocationCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationCase get() {
        LocationCase returnValue = appComponent.provideLocationCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.providePhoneCaseProvider = new Factory<PhoneCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PhoneCase get() {
        PhoneCase returnValue = appComponent.providePhoneCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // The largest injector: baseFragmentMembersInjector first, then twelve providers in the order
    // OrderFragment_MembersInjector.create declares them, including both locally built
    // phone-confirmation and shared order-model providers.
    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideCostFormatterProvider,
            provideProductCaseProvider,
            phoneConfirmationCaseProvider,
            provideApplicationUsageStorageProvider,
            provideCardCaseProvider,
            provideOrderCaseProvider,
            provideOrderRepositoryProvider,
            provideOrderValidatorProvider,
            provideAddressCaseProvider,
            provideLocationCaseProvider,
            providePhoneCaseProvider,
            provideSpecialEventsCaseProvider);

    // Notifications screen needs only the base fields plus the notification case.
    this.notificationsFragmentMembersInjector =
        NotificationsFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideNotificationCaseProvider);

    // Shares rateOrderCaseProvider with MainActivity's injector, so both screens get RateOrderCase
    // built by the same factory wiring.
    this.historyOrdersFragmentMembersInjector =
        HistoryOrdersFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            rateOrderCaseProvider,
            provideHistoryCaseProvider,
            provideApplicationUsageStorageProvider,
            provideOrderRepositoryProvider,
            provideOrderCaseProvider);

    this.addressesFragmentMembersInjector =
        AddressesFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideAddressCaseProvider);

    // Reuses the product and order-model providers also given to OrderFragment.
    this.orderExtraFragmentMembersInjector =
        OrderExtraFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideProductCaseProvider,
            provideOrderRepositoryProvider);

    // Cards screen needs only the base fields plus the card case.
    this.cardsFragmentMembersInjector =
        CardsFragment_MembersInjector.create(baseFragmentMembersInjector, provideCardCaseProvider);

    // TemplateConfigDialog gets Injectors.noOp() rather than baseFragmentMembersInjector, so
    // BaseFragment's providers are not passed to it here; only the order-model, product and
    // credential providers are.
    this.templateConfigDialogMembersInjector =
        TemplateConfigDialog_MembersInjector.create(
            Injectors.<TemplateConfigDialog>noOp(),
            provideOrderRepositoryProvider,
            provideProductCaseProvider,
            provideCredentialStorageProvider);

    // Assigned late, but only drawerFragmentMembersInjector below needs it.
    this.provideCountryCaseProvider = new Factory<CountryCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CountryCase get() {
        CountryCase returnValue = appComponent.provideCountryCase();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.drawerFragmentMembersInjector =
        DrawerFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideCountryCaseProvider);

    // Last step of initialize; MenuFragment is the child that DrawerFragment shows by default.
    this.menuFragmentMembersInjector =
        MenuFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideProductCaseProvider, provideSpecialEventsCaseProvider);
  }

  /**
   * Each inject overload forwards to the injector built in initialize; for DrawerFragment, a null
   * argument throws NullPointerException from its injector before any field is touched.
   */
  @Override
  public void inject(MainActivity activity) {
    // Fills MainActivity and, through the chained base injector, its BaseActivity fields; any
    // provider whose AppComponent method returns null makes this call throw.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderFragment fragment) {
    orderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationsFragment fragment) {
    notificationsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HistoryOrdersFragment fragment) {
    historyOrdersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddressesFragment fragment) {
    addressesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderExtraFragment fragment) {
    orderExtraFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CardsFragment fragment) {
    cardsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TemplateConfigDialog dialog) {
    templateConfigDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(DrawerFragment fragment) {
    // Called from DrawerFragment.initializeInjector; sets the BaseFragment fields first, then
    // countryCase.
    drawerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MenuFragment fragment) {
    // Fills the base fields, then product and special-events cases.
    menuFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the one required dependency; build may be called more than once, each time producing
   * a new component over the same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // Guards against build() without appComponent(...), which would otherwise let every Factory
      // copy a null AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so the missing-value error in build only arises when this setter is
      // never called.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      // Returning this allows chaining builder().appComponent(app).build().
      return this;
    }
  }
}
