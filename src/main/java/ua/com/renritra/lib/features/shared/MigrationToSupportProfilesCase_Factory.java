/*
 * Builds MigrationToSupportProfilesCase objects from fourteen providers, one per constructor
 * parameter. The providers are stored at construction. Each get call asks every provider for a
 * value and passes the values in order to a new instance, so each result carries its own recursion
 * guard. create is a static entry that builds the factory from the same fourteen providers in the
 * same order.
 */
package ua.com.renritra.lib.features.shared;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.network.model_json.Token;

public final class MigrationToSupportProfilesCase_Factory implements Factory<MigrationToSupportProfilesCase> {
  /**
   * The provider fields follow the order of the MigrationToSupportProfilesCase constructor
   * parameters, not the order in which that class declares its fields.
   */
  private final Provider<Preference<Token>> tokenProvider;

  private final Provider<Preference<String>> loginProvider;

  private final Provider<Preference<String>> nameProvider;

  private final Provider<Preference<String>> phoneProvider;

  private final Provider<Preference<Integer>> cityIdProvider;

  private final Provider<Preference<Integer>> localeIdProvider;

  private final Provider<Preference<String>> currencyProvider;

  private final Provider<Preference<Boolean>> betaTesterProvider;

  /**
   * The case both writes this preference during migration and looks profiles up by its value.
   */
  private final Provider<Preference<String>> storedEmailPrefProvider;

  private final Provider<Preference<Boolean>> cashlessProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<DataManagerCase> dataManagerCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Supplies the flag that migrate reads first and resets at the end of a successful run.
   */
  private final Provider<Preference<Boolean>> migrationToSupportProfilesProvider;

  public MigrationToSupportProfilesCase_Factory(
      Provider<Preference<Token>> tokenProvider,
      Provider<Preference<String>> loginProvider,
      Provider<Preference<String>> nameProvider,
      Provider<Preference<String>> phoneProvider,
      Provider<Preference<Integer>> cityIdProvider,
      Provider<Preference<Integer>> localeIdProvider,
      Provider<Preference<String>> currencyProvider,
      Provider<Preference<Boolean>> betaTesterProvider,
      Provider<Preference<String>> storedEmailPrefProvider,
      Provider<Preference<Boolean>> cashlessProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<DataManagerCase> dataManagerCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Preference<Boolean>> migrationToSupportProfilesProvider) {  
    // Every provider is checked with assert, which is evaluated only when assertions are enabled,
    // then kept in a final field.
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
    assert phoneProvider != null;
    this.phoneProvider = phoneProvider;
    assert cityIdProvider != null;
    this.cityIdProvider = cityIdProvider;
    assert localeIdProvider != null;
    this.localeIdProvider = localeIdProvider;
    assert currencyProvider != null;
    this.currencyProvider = currencyProvider;
    assert betaTesterProvider != null;
    this.betaTesterProvider = betaTesterProvider;
    assert storedEmailPrefProvider != null;
    this.storedEmailPrefProvider = storedEmailPrefProvider;
    assert cashlessProvider != null;
    this.cashlessProvider = cashlessProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert dataManagerCaseProvider != null;
    this.dataManagerCaseProvider = dataManagerCaseProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert migrationToSupportProfilesProvider != null;
    this.migrationToSupportProfilesProvider = migrationToSupportProfilesProvider;
  }

  @Override
  public MigrationToSupportProfilesCase get() {  
    // Arguments are positional, and several share a type. login, name, phone, currency and
    // storedEmailPref are all Preference<String>; betaTester, cashless and the migration flag are
    // Preference<Boolean>; cityId and localeId are Preference<Integer>. Swapping two of the same
    // type still compiles but wires the wrong preference; with name and phone exchanged, for
    // example, each user's phone would be stored as the profile name.
    return new MigrationToSupportProfilesCase(
        tokenProvider.get(), loginProvider.get(), nameProvider.get(), phoneProvider.get(), cityIdProvider.get(), localeIdProvider.get(), currencyProvider.get(), betaTesterProvider.get(), storedEmailPrefProvider.get(), cashlessProvider.get(), credentialsStorageProvider.get(), dataManagerCaseProvider.get(), profileRepositoryProvider.get(), migrationToSupportProfilesProvider.get());
  }

  public static Factory<MigrationToSupportProfilesCase> create(
      Provider<Preference<Token>> tokenProvider,
      Provider<Preference<String>> loginProvider,
      Provider<Preference<String>> nameProvider,
      Provider<Preference<String>> phoneProvider,
      Provider<Preference<Integer>> cityIdProvider,
      Provider<Preference<Integer>> localeIdProvider,
      Provider<Preference<String>> currencyProvider,
      Provider<Preference<Boolean>> betaTesterProvider,
      Provider<Preference<String>> storedEmailPrefProvider,
      Provider<Preference<Boolean>> cashlessProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<DataManagerCase> dataManagerCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Preference<Boolean>> migrationToSupportProfilesProvider) {  
    // Takes the providers in the same order as the constructor, so the same-type ordering concern
    // described for get applies to callers of this method too.
    return new MigrationToSupportProfilesCase_Factory(
        tokenProvider, loginProvider, nameProvider, phoneProvider, cityIdProvider, localeIdProvider, currencyProvider, betaTesterProvider, storedEmailPrefProvider, cashlessProvider, credentialsStorageProvider, dataManagerCaseProvider, profileRepositoryProvider, migrationToSupportProfilesProvider);
  }
}
