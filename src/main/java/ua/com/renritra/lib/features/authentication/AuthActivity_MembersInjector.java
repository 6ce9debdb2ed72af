/*
 * Fills the four service fields of AuthActivity from providers, after delegating the inherited
 * BaseActivity fields to a supertype injector. The static create method is the factory for
 * building it.
 */
package ua.com.renritra.lib.features.authentication;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.gcm.GcmCase;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TrackerCase> trackerCaseProvider;
  private final Provider<GcmCase> gcmCaseProvider;
  private final Provider<ProfileCase> profileCaseProvider;
  private final Provider<DataManagerCase> dataManagerCaseProvider;

  /**
   * These null checks are assert statements, so they run only when assertions are enabled in the
   * runtime.
   */
  public AuthActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TrackerCase> trackerCaseProvider,
      Provider<GcmCase> gcmCaseProvider,
      Provider<ProfileCase> profileCaseProvider,
      Provider<DataManagerCase> dataManagerCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert trackerCaseProvider != null;
    this.trackerCaseProvider = trackerCaseProvider;
    assert gcmCaseProvider != null;
    this.gcmCaseProvider = gcmCaseProvider;
    assert profileCaseProvider != null;
    this.profileCaseProvider = profileCaseProvider;
    assert dataManagerCaseProvider != null;
    this.dataManagerCaseProvider = dataManagerCaseProvider;
  }

  /**
   * The BaseActivity fields are filled first, then each provider's get() is called once per
   * injection. Whether the activity receives a new object or a shared one depends on the provider.
   */
  @Override
  public void injectMembers(AuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.trackerCase = trackerCaseProvider.get();
    instance.gcmCase = gcmCaseProvider.get();
    instance.profileCase = profileCaseProvider.get();
    instance.dataManagerCase = dataManagerCaseProvider.get();
  }

  public static MembersInjector<AuthActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TrackerCase> trackerCaseProvider,
      Provider<GcmCase> gcmCaseProvider,
      Provider<ProfileCase> profileCaseProvider,
      Provider<DataManagerCase> dataManagerCaseProvider) {
    return new AuthActivity_MembersInjector(
        supertypeInjector,
        trackerCaseProvider,
        gcmCaseProvider,
        profileCaseProvider,
        dataManagerCaseProvider);
  }
}
