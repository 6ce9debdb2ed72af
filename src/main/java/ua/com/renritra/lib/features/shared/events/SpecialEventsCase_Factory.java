package ua.com.renritra.lib.features.shared.events;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;

/**
 * Builds a new SpecialEventsCase on every get call, pulling both dependencies from their providers
 * at that moment.
 */
public final class SpecialEventsCase_Factory implements yl<SpecialEventsCase> {
  private final acj<pb<Boolean>> useStandardThemeProvider;

  private final acj<pb<Integer>> showNotificationProvider;

  public SpecialEventsCase_Factory(
      acj<pb<Boolean>> useStandardThemeProvider,
      acj<pb<Integer>> showNotificationProvider) {
    // Null checks run only when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert useStandardThemeProvider != null;
    this.useStandardThemeProvider = useStandardThemeProvider;
    assert showNotificationProvider != null;
    this.showNotificationProvider = showNotificationProvider;
  }

  @Override
  public SpecialEventsCase get() {
    return new SpecialEventsCase(useStandardThemeProvider.get(), showNotificationProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static yl<SpecialEventsCase> create(
      acj<pb<Boolean>> useStandardThemeProvider,
      acj<pb<Integer>> showNotificationProvider) {
    return new SpecialEventsCase_Factory(useStandardThemeProvider, showNotificationProvider);
  }
}
