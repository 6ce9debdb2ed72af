package ua.com.renritra.lib.data;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.settings.template.OrderTemplate;

/**
 * Builds a new CredentialsStorage on every get(), pulling each dependency from its provider at
 * that moment.
 */
public final class CredentialsStorage_Factory implements yl<CredentialsStorage> {
  private final acj<pb<String>> guidProvider;
  private final acj<String> oaUIDProvider;
  private final acj<pb<Boolean>> locationProvider;
  private final acj<pb<String>> storedEmailPrefProvider;
  private final acj<ProfileRepository> profileRepositoryProvider;
  private final acj<pb<Boolean>> templateProvider;
  private final acj<pb<OrderTemplate>> orderTemplateProvider;

  public CredentialsStorage_Factory(
      acj<pb<String>> guidProvider,
      acj<String> oaUIDProvider,
      acj<pb<Boolean>> locationProvider,
      acj<pb<String>> storedEmailPrefProvider,
      acj<ProfileRepository> profileRepositoryProvider,
      acj<pb<Boolean>> templateProvider,
      acj<pb<OrderTemplate>> orderTemplateProvider) {
    // These checks run only when assertions are enabled, so with assertions off a null provider
    // fails later, inside get().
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
   * all pb values, so a swap would still compile.
   */
  @Override public CredentialsStorage get() {
    return new CredentialsStorage(guidProvider.get(), oaUIDProvider.get(), locationProvider.get(), storedEmailPrefProvider.get(), profileRepositoryProvider.get(), templateProvider.get(), orderTemplateProvider.get());
  }

  public static yl<CredentialsStorage> create(
      acj<pb<String>> guidProvider,
      acj<String> oaUIDProvider,
      acj<pb<Boolean>> locationProvider,
      acj<pb<String>> storedEmailPrefProvider,
      acj<ProfileRepository> profileRepositoryProvider,
      acj<pb<Boolean>> templateProvider,
      acj<pb<OrderTemplate>> orderTemplateProvider) {
    return new CredentialsStorage_Factory(guidProvider, oaUIDProvider, locationProvider, storedEmailPrefProvider, profileRepositoryProvider, templateProvider, orderTemplateProvider);
  }
}
