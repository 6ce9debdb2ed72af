package ua.com.renritra.lib.features.shared.dialogues;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.ga.TrackerCase;

/**
 * Injects the base class fields first, then the three fields RateAppDialog declares.
 */
public final class RateAppDialog_MembersInjector implements yk<RateAppDialog> {
  private final yk<BaseDialogFragment> supertypeInjector;
  private final acj<RateAppCase> rateAppCaseProvider;
  private final acj<TrackerCase> trackerCaseProvider;
  private final acj<pb<Boolean>> preferredNotToShowDialogProvider;

  public RateAppDialog_MembersInjector(
      yk<BaseDialogFragment> supertypeInjector,
      acj<RateAppCase> rateAppCaseProvider,
      acj<TrackerCase> trackerCaseProvider,
      acj<pb<Boolean>> preferredNotToShowDialogProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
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
    // The superclass injector must run first so the base fields are ready before the subclass
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.rateAppCase = rateAppCaseProvider.get();
    instance.trackerCase = trackerCaseProvider.get();
    // Each injection takes a fresh get() from its provider.
    instance.preferredNotToShowDialog = preferredNotToShowDialogProvider.get();
  }

  public static yk<RateAppDialog> create(
      yk<BaseDialogFragment> supertypeInjector,
      acj<RateAppCase> rateAppCaseProvider,
      acj<TrackerCase> trackerCaseProvider,
      acj<pb<Boolean>> preferredNotToShowDialogProvider) {
    return new RateAppDialog_MembersInjector(
        supertypeInjector,
        rateAppCaseProvider,
        trackerCaseProvider,
        preferredNotToShowDialogProvider);
  }
}
