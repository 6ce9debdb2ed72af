/*
 * Dagger factory that builds a new CredentialsStorage on each get() from seven providers, one per
 * constructor argument. It keeps only the providers and asks each of them again on every get().
 * Whether two storages share a repository or a preference therefore depends on what those
 * providers return. create is a static shortcut for the constructor.
 */
package ua.com.renritra.lib.data;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.settings.template.OrderTemplate;

public final class CredentialsStorage_Factory implements Factory<CredentialsStorage> {
  private final Provider<Preference<String>> guidProvider;
  private final Provider<String> oaUIDProvider;
  private final Provider<Preference<Boolean>> locationProvider;
  private final Provider<Preference<String>> storedEmailPrefProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  private final Provider<Preference<Boolean>> templateProvider;
  private final Provider<Preference<OrderTemplate>> orderTemplateProvider;

  public CredentialsStorage_Factory(
      Provider<Preference<String>> guidProvider,
      Provider<String> oaUIDProvider,
      Provider<Preference<Boolean>> locationProvider,
      Provider<Preference<String>> storedEmailPrefProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Preference<Boolean>> templateProvider,
      Provider<Preference<OrderTemplate>> orderTemplateProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert guidProvider != null;
    this.guidProvider = guidProvider;
    assert oaUIDProvider != null;
    this.oaUIDProvider = oaUIDProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert storedEmailPrefProvider != null;
    this.storedEmailPrefProvider = storedEmailPrefProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert templateProvider != null;
    this.templateProvider = templateProvider;
    assert orderTemplateProvider != null;
    this.orderTemplateProvider = orderTemplateProvider;
  }

  /**
   * The argument order must match the CredentialsStorage constructor. guid, location and email are
   * all Preference values, so a swap would still compile.
   */
  @Override public CredentialsStorage get() {
    return new CredentialsStorage(guidProvider.get(), oaUIDProvider.get(), locationProvider.get(), storedEmailPrefProvider.get(), profileRepositoryProvider.get(), templateProvider.get(), orderTemplateProvider.get());
  }

  /**
   * Takes the providers in the constructor's order and wraps them with no checks beyond the
   * constructor's asserts.
   */
  public static Factory<CredentialsStorage> create(
      Provider<Preference<String>> guidProvider,
      Provider<String> oaUIDProvider,
      Provider<Preference<Boolean>> locationProvider,
      Provider<Preference<String>> storedEmailPrefProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Preference<Boolean>> templateProvider,
      Provider<Preference<OrderTemplate>> orderTemplateProvider) {
    return new CredentialsStorage_Factory(guidProvider, oaUIDProvider, locationProvider, storedEmailPrefProvider, profileRepositoryProvider, templateProvider, orderTemplateProvider);
  }
}
