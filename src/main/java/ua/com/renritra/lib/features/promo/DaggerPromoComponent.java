/*
 * Builds the dependency graph for the promo screens from an AppComponent and injects
 * PromoFragment, PromoFriendActivity and PromoFriendFragment. The Builder must receive a non-null
 * AppComponent before build. The constructor then runs initialize once, which turns each needed
 * AppComponent method into a provider field and combines those into member injectors. The three
 * inject methods only delegate to those injectors, so all state lives in the fields set by
 * initialize. Providers needed by several injectors, such as the credentials, tracker, storage and
 * special-events ones, are single field values that are reused rather than rebuilt.
 */
package ua.com.renritra.lib.features.promo;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import ua.com.evrivel.internal.ym;
import ua.com.evrivel.internal.yn;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.network.INetworkService;

public final class DaggerPromoComponent implements PromoComponent {
  /**
   * Each provider and injector field is assigned once, in initialize, and is afterwards read only
   * by later initialize steps and the inject methods.
   */
  private Provider<CredentialsStorage> provideCredentialStorageProvider;

  private Provider<TrackerCase> provideGaInteractorProvider;

  private Provider<DataManagerCase> provideStorageManagerProvider;

  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<INetworkService> provideNetworkServiceProvider;

  private Provider<PromoCase> promoCaseProvider;

  private Provider<CostFormatter> provideCostFormatterProvider;

  private Provider<ProductCase> provideProductCaseProvider;

  private MembersInjector<PromoFragment> promoFragmentMembersInjector;

  private Provider<ViewInstantiator> provideViewInstantiatorProvider;

  private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<PromoFriendActivity> promoFriendActivityMembersInjector;

  private MembersInjector<PromoFriendFragment> promoFriendFragmentMembersInjector;

  private DaggerPromoComponent(Builder builder) {
    // A Builder only reaches this constructor through build, after its own null check; this assert
    // runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current values of the provider fields. Every
   * provider must therefore be assigned before any injector or factory that takes it; moving
   * baseFragmentMembersInjector above its four providers would hand it null references.
   */
  private void initialize(final Builder builder) {

    this.provideCredentialStorageProvider =
        new Factory<CredentialsStorage>() {
          // The app component is copied into a final field when this factory is created, so later
          // changes to the builder do not affect it. get() asks the app component again on every
          // call and turns a null result into a NullPointerException instead of passing null on;
          // every factory below follows the same pattern.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CredentialsStorage get() {
            CredentialsStorage provided = appComponent.provideCredentialStorage();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The base-fragment injector needs all four providers defined above and is reused by both
    // fragment injectors below.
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // PromoCase_Factory builds a PromoCase from the credentials and network providers on each
    // get(). The factory is handed to yn.a, and the result is the single promoCaseProvider shared
    // by both fragment injectors.
    this.promoCaseProvider =
        yn.a(
            PromoCase_Factory.create(provideCredentialStorageProvider, provideNetworkServiceProvider));

    this.provideCostFormatterProvider =
        new Factory<CostFormatter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CostFormatter get() {
            CostFormatter provided = appComponent.provideCostFormatter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideProductCaseProvider =
        new Factory<ProductCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ProductCase get() {
            ProductCase provided = appComponent.provideProductCase();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // PromoFragment gets the base-fragment fields plus PromoCase, CostFormatter and ProductCase,
    // so all of these providers must be assigned above this point.
    this.promoFragmentMembersInjector =
        PromoFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            promoCaseProvider,
            provideCostFormatterProvider,
            provideProductCaseProvider);

    this.provideViewInstantiatorProvider =
        new Factory<ViewInstantiator>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ViewInstantiator get() {
            ViewInstantiator provided = appComponent.provideViewInstantiator();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The base-activity injector reuses the storage, tracker and special-events providers made for
    // the fragments, alongside the view-instantiator and locale providers.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            ym.a(),
            provideViewInstantiatorProvider,
            provideApplicationLocaleUtilProvider,
            provideStorageManagerProvider,
            provideGaInteractorProvider,
            provideSpecialEventsCaseProvider);

    // PromoFriendActivity's injector is built only from the base-activity injector, so it receives
    // no promo-specific providers.
    this.promoFriendActivityMembersInjector =
        ym.a(baseActivityMembersInjector);

    // PromoFriendFragment takes the same PromoCase and CostFormatter providers as PromoFragment,
    // but no ProductCase.
    this.promoFriendFragmentMembersInjector =
        PromoFriendFragment_MembersInjector.create(
            baseFragmentMembersInjector, promoCaseProvider, provideCostFormatterProvider);
  }

  @Override
  public void inject(PromoFragment fragment) {
    promoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PromoFriendActivity activity) {
    promoFriendActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PromoFriendFragment fragment) {
    promoFriendFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the AppComponent that initialize reads; the private constructor makes builder() the only
   * way to get one.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public PromoComponent build() {
      // Fails with IllegalStateException when appComponent was never set, because every
      // AppComponent-backed factory reads that field.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerPromoComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once. The builder is returned so the call can be chained
      // before build.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
