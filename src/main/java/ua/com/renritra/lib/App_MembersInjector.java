/*
 * Dagger members injector for App: it holds the injector for the Application supertype plus one
 * provider per injected App field, and create builds it from the same six arguments the
 * constructor takes. injectMembers fills a given App in a fixed order. Supertype members are
 * filled first, then each of the five providers is asked once for a value, which is assigned to
 * the matching field. Calling it again asks the providers again.
 */
package ua.com.renritra.lib;

import android.app.Application;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.MigrationToSupportProfilesCase;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.gcm.Gcm;

public final class App_MembersInjector implements MembersInjector<App> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<CredentialsStorage> credentialsStorageProvider;
  private final Provider<LocaleAppUtil> localeAppUtilProvider;
  private final Provider<Gcm> gcmProvider;
  private final Provider<Boolean> isInDebugModeProvider;
  private final Provider<MigrationToSupportProfilesCase> migrationToSupportProfilesCaseProvider;

  public App_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<LocaleAppUtil> localeAppUtilProvider,
      Provider<Gcm> gcmProvider,
      Provider<Boolean> isInDebugModeProvider,
      Provider<MigrationToSupportProfilesCase> migrationToSupportProfilesCaseProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert localeAppUtilProvider != null;
    this.localeAppUtilProvider = localeAppUtilProvider;
    assert gcmProvider != null;
    this.gcmProvider = gcmProvider;
    assert isInDebugModeProvider != null;
    this.isInDebugModeProvider = isInDebugModeProvider;
    assert migrationToSupportProfilesCaseProvider != null;
    this.migrationToSupportProfilesCaseProvider = migrationToSupportProfilesCaseProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // A null instance is rejected before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Application-level members are injected before App's own fields, so they are already set when
    // the fields below are assigned.
    supertypeInjector.injectMembers(instance);
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.localeAppUtil = localeAppUtilProvider.get();
    instance.gcm = gcmProvider.get();
    instance.isInDebugMode = isInDebugModeProvider.get();
    instance.migrationToSupportProfilesCase = migrationToSupportProfilesCaseProvider.get();
  }

  public static MembersInjector<App> create(
      MembersInjector<Application> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<LocaleAppUtil> localeAppUtilProvider,
      Provider<Gcm> gcmProvider,
      Provider<Boolean> isInDebugModeProvider,
      Provider<MigrationToSupportProfilesCase> migrationToSupportProfilesCaseProvider) {
    return new App_MembersInjector(supertypeInjector, credentialsStorageProvider, localeAppUtilProvider, gcmProvider, isInDebugModeProvider, migrationToSupportProfilesCaseProvider);
  }
}
