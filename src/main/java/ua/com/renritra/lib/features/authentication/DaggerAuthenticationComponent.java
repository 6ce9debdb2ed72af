/*
 * Wires the authentication and profile screens to their dependencies. Each activity, fragment and
 * dialog that has an inject method gets its fields from providers that either ask the parent
 * AppComponent or build the AuthCase, ProfileCase and LoadCase use cases. The Builder must be
 * given an AppComponent before build(). The constructor then runs initialize once, assigning
 * providers in dependency order so that each provider already exists when a factory or injector
 * takes it. After that, each inject call only hands its target to the matching MembersInjector.
 * The three use cases are memoized per component instance and shared by every screen this
 * component injects, while AppComponent values are requested again on each get().
 */
package ua.com.renritra.lib.features.authentication;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.MembersInjector;
import ua.com.evrivel.internal.MembersInjectors;
import javax.inject.Provider;
import ua.com.renritra.lib.activities.LoginActivity;
import ua.com.renritra.lib.activities.LoginActivity_MembersInjector;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.authentication.extra_auth.ExtraAuthFragment;
import ua.com.renritra.lib.features.authentication.extra_auth.ExtraAuthFragment_MembersInjector;
import ua.com.renritra.lib.features.authentication.load.LoadCase;
import ua.com.renritra.lib.features.authentication.load.LoadCase_Factory;
import ua.com.renritra.lib.features.authentication.login.AuthLoginFragment;
import ua.com.renritra.lib.features.authentication.login.AuthLoginFragment_MembersInjector;
import ua.com.renritra.lib.features.authentication.login.ForgotPasswordDialog;
import ua.com.renritra.lib.features.authentication.login.ForgotPasswordDialog_MembersInjector;
import ua.com.renritra.lib.features.authentication.register.RegisterFragment;
import ua.com.renritra.lib.features.authentication.register.RegisterFragment_MembersInjector;
import ua.com.renritra.lib.features.authentication.register.RegisterSocialFragment;
import ua.com.renritra.lib.features.authentication.register.RegisterSocialFragment_MembersInjector;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.profile.ChangePasswordDialog;
import ua.com.renritra.lib.features.profile.ChangePasswordDialog_MembersInjector;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.profile.ProfileCase_Factory;
import ua.com.renritra.lib.features.profile.ProfileSettingsActivity;
import ua.com.renritra.lib.features.profile.ProfileSettingsFragment;
import ua.com.renritra.lib.features.profile.ProfileSettingsFragment_MembersInjector;
import ua.com.renritra.lib.features.profile.ProfilesFragment;
import ua.com.renritra.lib.features.profile.ProfilesFragment_MembersInjector;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.BaseFragment_MembersInjector;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.gcm.Gcm;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.network.INetworkService;

public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  private Provider<ViewInstantiator> provideViewInstantiatorProvider;

  private Provider<LocaleAppUtil> provideApplicationLocaleUtilProvider;

  private Provider<DataManagerCase> provideStorageManagerProvider;

  private Provider<TrackerCase> provideGaInteractorProvider;

  private Provider<SpecialEventsCase> provideSpecialEventsCaseProvider;

  /**
   * Passed as the first argument to the AuthActivity and LoginActivity injectors and used alone
   * for ProfileSettingsActivity, so all three receive the BaseActivity wiring.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<GcmCase> provideGcmCaseProvider;

  private Provider<ua.com.renritra.lib.data.CredentialsStorage> provideCredentialStorageProvider;

  private Provider<INetworkService> provideNetworkServiceProvider;

  private Provider<Gcm> provideGcmProvider;

  private Provider<ProfileRepository> provideProfilesRepositoryProvider;

  private Provider<CountryCase> provideCountryCaseProvider;

  /**
   * One AuthCase per component: the login, register, social register, extra auth and
   * forgot-password screens, LoginActivity and ProfileCase all receive this provider.
   */
  private Provider<AuthCase> authCaseProvider;

  /**
   * One ProfileCase per component, shared by AuthActivity, LoginActivity, the profile fragments
   * and ChangePasswordDialog.
   */
  private Provider<ProfileCase> profileCaseProvider;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  /**
   * Passed as the first argument to every fragment injector here, so each fragment type gets the
   * BaseFragment wiring; the two dialogs get MembersInjectors.noOp() in that slot instead.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<ExtraAuthFragment> extraAuthFragmentMembersInjector;

  private MembersInjector<AuthLoginFragment> authLoginFragmentMembersInjector;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private Provider<HistoryCase> provideHistoryCaseProvider;

  private Provider<AddressCase> provideAddressCaseProvider;

  private Provider<ProductCase> provideProductCaseProvider;

  private Provider<OrderModel> provideOrderRepositoryProvider;

  /**
   * Only LoginActivity's injector takes this provider.
   */
  private Provider<LoadCase> loadCaseProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegisterSocialFragment> registerSocialFragmentMembersInjector;

  private MembersInjector<ForgotPasswordDialog> forgotPasswordDialogMembersInjector;

  private MembersInjector<AuthProfilesFragment> authProfilesFragmentMembersInjector;

  /**
   * Has no injector of its own; it is built from baseActivityMembersInjector alone in initialize.
   */
  private MembersInjector<ProfileSettingsActivity> profileSettingsActivityMembersInjector;

  private MembersInjector<ProfileSettingsFragment> profileSettingsFragmentMembersInjector;

  private MembersInjector<ChangePasswordDialog> changePasswordDialogMembersInjector;

  private MembersInjector<ProfilesFragment> profilesFragmentMembersInjector;

  /**
   * Only build() calls this, after rejecting a missing AppComponent, so the assert states a
   * condition already ensured; it is skipped when assertions are off.
   */
  private DaggerAuthenticationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of a provider field, so a field read before its
   * assignment would be passed as null. Example: moving the profileCaseProvider block above
   * authCaseProvider would give ProfileCase_Factory a null AuthCase provider. Keep new blocks
   * after the providers they use.
   */
  private void initialize(final Builder builder) {

    // Every AppComponent-backed provider follows this pattern: at creation the anonymous Factory
    // copies builder.appComponent into its own final field, and get() forwards to the matching
    // AppComponent method.
    this.provideViewInstantiatorProvider =
        new Factory<ViewInstantiator>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ViewInstantiator get() {
            ViewInstantiator result = appComponent.provideViewInstantiator();
            // A null from AppComponent fails here, at lookup, instead of leaving a null field in
            // the injected screen; the same check repeats in every forwarding factory below.
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideApplicationLocaleUtilProvider =
        new Factory<LocaleAppUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocaleAppUtil get() {
            LocaleAppUtil result = appComponent.provideApplicationLocaleUtil();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideStorageManagerProvider =
        new Factory<DataManagerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManagerCase get() {
            DataManagerCase result = appComponent.provideStorageManager();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideGaInteractorProvider =
        new Factory<TrackerCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TrackerCase get() {
            TrackerCase result = appComponent.provideGaInteractor();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideSpecialEventsCaseProvider =
        new Factory<SpecialEventsCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpecialEventsCase get() {
            SpecialEventsCase result = appComponent.provideSpecialEventsCase();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    // BaseActivity's own fields come from these five providers. Changing what BaseActivity needs
    // means changing this call and therefore all three activity injectors that reuse it.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideViewInstantiatorProvider,
            provideApplicationLocaleUtilProvider,
            provideStorageManagerProvider,
            provideGaInteractorProvider,
            provideSpecialEventsCaseProvider);

    // GCM case, credentials, network, Gcm, profiles repository and country providers are created
    // here because the memoized use cases below depend on them.
    this.provideGcmCaseProvider =
        new Factory<GcmCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GcmCase get() {
            GcmCase result = appComponent.provideGcmCase();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideCredentialStorageProvider =
        new Factory<CredentialsStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CredentialsStorage get() {
            CredentialsStorage result = appComponent.provideCredentialStorage();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideNetworkServiceProvider =
        new Factory<INetworkService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public INetworkService get() {
            INetworkService result = appComponent.provideNetworkService();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideGcmProvider =
        new Factory<Gcm>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gcm get() {
            Gcm result = appComponent.provideGcm();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideProfilesRepositoryProvider =
        new Factory<ProfileRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ProfileRepository get() {
            ProfileRepository result = appComponent.provideProfilesRepository();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideCountryCaseProvider =
        new Factory<CountryCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CountryCase get() {
            CountryCase result = appComponent.provideCountryCase();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    // DoubleCheck.provider makes the first get() build an AuthCase and later get() calls on this
    // component return that same instance, guarded for concurrent callers. All four inputs are
    // assigned above.
    this.authCaseProvider =
        DoubleCheck.provider(
            AuthCase_Factory.create(
                provideNetworkServiceProvider,
                provideCredentialStorageProvider,
                provideStorageManagerProvider,
                provideGcmCaseProvider));

    // ProfileCase takes authCaseProvider, so it shares the AuthCase used by the login and register
    // screens; this block has to stay after authCaseProvider is set.
    this.profileCaseProvider =
        DoubleCheck.provider(
            ProfileCase_Factory.create(
                provideCredentialStorageProvider,
                provideNetworkServiceProvider,
                provideStorageManagerProvider,
                provideGcmProvider,
                provideProfilesRepositoryProvider,
                provideCountryCaseProvider,
                authCaseProvider));

    // Combines the BaseActivity wiring with four providers specific to AuthActivity, including the
    // shared ProfileCase.
    this.authActivityMembersInjector =
        AuthActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideGaInteractorProvider,
            provideGcmCaseProvider,
            profileCaseProvider,
            provideStorageManagerProvider);

    // MembersInjectors.noOp() is passed in the first slot here as well, and five providers supply
    // BaseFragment's fields.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCredentialStorageProvider,
            provideGaInteractorProvider,
            provideStorageManagerProvider,
            provideSpecialEventsCaseProvider);

    // ExtraAuthFragment and RegisterFragment receive the same pair of providers, country and auth,
    // in this order, while RegisterSocialFragment receives them in the reverse order.
    this.extraAuthFragmentMembersInjector =
        ExtraAuthFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideCountryCaseProvider, authCaseProvider);

    this.authLoginFragmentMembersInjector =
        AuthLoginFragment_MembersInjector.create(baseFragmentMembersInjector, authCaseProvider);

    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideCountryCaseProvider, authCaseProvider);

    // History, address, product and order providers are used only by LoadCase_Factory below.
    this.provideHistoryCaseProvider =
        new Factory<HistoryCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HistoryCase get() {
            HistoryCase result = appComponent.provideHistoryCase();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideAddressCaseProvider =
        new Factory<AddressCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressCase get() {
            AddressCase result = appComponent.provideAddressCase();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideProductCaseProvider =
        new Factory<ProductCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ProductCase get() {
            ProductCase result = appComponent.provideProductCase();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    this.provideOrderRepositoryProvider =
        new Factory<OrderModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderModel get() {
            OrderModel result = appComponent.provideOrderRepository();
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    // Memoized like AuthCase; its seven inputs mix AppComponent forwards with the network,
    // credentials and country providers already created.
    this.loadCaseProvider =
        DoubleCheck.provider(
            LoadCase_Factory.create(
                provideHistoryCaseProvider,
                provideAddressCaseProvider,
                provideProductCaseProvider,
                provideNetworkServiceProvider,
                provideCredentialStorageProvider,
                provideCountryCaseProvider,
                provideOrderRepositoryProvider));

    // LoginActivity is the only target that receives loadCaseProvider, and it also receives both
    // shared use cases.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            baseActivityMembersInjector,
            authCaseProvider,
            loadCaseProvider,
            provideCredentialStorageProvider,
            provideGcmCaseProvider,
            profileCaseProvider);

    this.registerSocialFragmentMembersInjector =
        RegisterSocialFragment_MembersInjector.create(
            baseFragmentMembersInjector, authCaseProvider, provideCountryCaseProvider);

    // Like ChangePasswordDialog below, this dialog gets MembersInjectors.noOp() instead of
    // baseFragmentMembersInjector, so only its use-case provider is wired.
    this.forgotPasswordDialogMembersInjector =
        ForgotPasswordDialog_MembersInjector.create(
            MembersInjectors.noOp(), authCaseProvider);

    this.authProfilesFragmentMembersInjector =
        AuthProfilesFragment_MembersInjector.create(
            baseFragmentMembersInjector, profileCaseProvider);

    // No ProfileSettingsActivity-specific providers exist, so only the BaseActivity wiring is
    // applied to it.
    this.profileSettingsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.profileSettingsFragmentMembersInjector =
        ProfileSettingsFragment_MembersInjector.create(
            baseFragmentMembersInjector, profileCaseProvider);

    this.changePasswordDialogMembersInjector =
        ChangePasswordDialog_MembersInjector.create(
            MembersInjectors.noOp(), profileCaseProvider);

    this.profilesFragmentMembersInjector =
        ProfilesFragment_MembersInjector.create(baseFragmentMembersInjector, profileCaseProvider);
  }

  /**
   * Each inject method forwards its argument unchanged to the injector built for that type in
   * initialize; the target is expected to call it before reading injected fields.
   */
  @Override
  public void inject(AuthActivity authActivity) {
    authActivityMembersInjector.injectMembers(authActivity);
  }

  @Override
  public void inject(ExtraAuthFragment extraAuthFragment) {
    extraAuthFragmentMembersInjector.injectMembers(extraAuthFragment);
  }

  @Override
  public void inject(AuthLoginFragment authLoginFragment) {
    authLoginFragmentMembersInjector.injectMembers(authLoginFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    registerFragmentMembersInjector.injectMembers(registerFragment);
  }

  /**
   * Fills LoginActivity's members, including the LoadCase this component builds only for it.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterSocialFragment registerSocialFragment) {
    registerSocialFragmentMembersInjector.injectMembers(registerSocialFragment);
  }

  @Override
  public void inject(ForgotPasswordDialog forgotPasswordDialog) {
    forgotPasswordDialogMembersInjector.injectMembers(forgotPasswordDialog);
  }

  @Override
  public void inject(AuthProfilesFragment authProfilesFragment) {
    authProfilesFragmentMembersInjector.injectMembers(authProfilesFragment);
  }

  /**
   * Applies only BaseActivity's members, since the injector delegates to
   * baseActivityMembersInjector.
   */
  @Override
  public void inject(ProfileSettingsActivity profileSettingsActivity) {
    profileSettingsActivityMembersInjector.injectMembers(profileSettingsActivity);
  }

  @Override
  public void inject(ProfileSettingsFragment profileSettingsFragment) {
    profileSettingsFragmentMembersInjector.injectMembers(profileSettingsFragment);
  }

  @Override
  public void inject(ChangePasswordDialog changePasswordDialog) {
    changePasswordDialogMembersInjector.injectMembers(changePasswordDialog);
  }

  @Override
  public void inject(ProfilesFragment profilesFragment) {
    profilesFragmentMembersInjector.injectMembers(profilesFragment);
  }

  /**
   * Holds only the AppComponent; every provider from AppComponent reads it once, while initialize
   * runs.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when appComponent(...) was never called; each call
     * builds a fresh component, and with it fresh memoized use cases.
     */
    public AuthenticationComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerAuthenticationComponent(this);
    }

    /**
     * Sets the component this one depends on.
     *
     * @param appComponent component this one depends on.
     */
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once; calling it again replaces the earlier component before build().
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
