/*
 * Injects RateAppDialog's dependencies: injectMembers first runs the BaseDialogFragment injector,
 * then sets the use-case, tracker and preference fields from their providers. create is the static
 * entry point that wires the supertype injector and the three providers together.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.MembersInjector;
import ua.com.renritra.lib.ga.TrackerCase;

public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<RateAppCase> rateAppCaseProvider;
  private final Provider<TrackerCase> trackerCaseProvider;
  private final Provider<Preference<Boolean>> preferredNotToShowDialogProvider;

  public RateAppDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<RateAppCase> rateAppCaseProvider,
      Provider<TrackerCase> trackerCaseProvider,
      Provider<Preference<Boolean>> preferredNotToShowDialogProvider) {
    // These checks run only with assertions enabled; without them a null argument is stored and
    // fails at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rateAppCaseProvider != null;
    this.rateAppCaseProvider = rateAppCaseProvider;
    assert trackerCaseProvider != null;
    this.trackerCaseProvider = trackerCaseProvider;
    assert preferredNotToShowDialogProvider != null;
    this.preferredNotToShowDialogProvider = preferredNotToShowDialogProvider;
  }

  @Override
  public void injectMembers(RateAppDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the superclass state is in place before the subclass
    // fields are assigned. Each call fetches values from the providers, and their scoping decides
    // whether those values are shared.
    supertypeInjector.injectMembers(instance);
    instance.rateAppCase = rateAppCaseProvider.get();
    instance.trackerCase = trackerCaseProvider.get();
    instance.preferredNotToShowDialog = preferredNotToShowDialogProvider.get();
  }

  public static MembersInjector<RateAppDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<RateAppCase> rateAppCaseProvider,
      Provider<TrackerCase> trackerCaseProvider,
      Provider<Preference<Boolean>> preferredNotToShowDialogProvider) {
    return new RateAppDialog_MembersInjector(
        supertypeInjector,
        rateAppCaseProvider,
        trackerCaseProvider,
        preferredNotToShowDialogProvider);
  }
}
