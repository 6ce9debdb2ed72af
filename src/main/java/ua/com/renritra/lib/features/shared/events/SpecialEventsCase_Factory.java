/*
 * Dagger factory that builds a SpecialEventsCase from two preference providers; each get() call
 * asks both providers for their current value and returns a new instance, so no instance is cached
 * here.
 */
package ua.com.renritra.lib.features.shared.events;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;

public final class SpecialEventsCase_Factory implements Factory<SpecialEventsCase> {
  private final Provider<Preference<Boolean>> useStandardThemeProvider;

  private final Provider<Preference<Integer>> showNotificationProvider;

  public SpecialEventsCase_Factory(
      Provider<Preference<Boolean>> useStandardThemeProvider,
      Provider<Preference<Integer>> showNotificationProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert useStandardThemeProvider != null;
    this.useStandardThemeProvider = useStandardThemeProvider;
    assert showNotificationProvider != null;
    this.showNotificationProvider = showNotificationProvider;
  }

  @Override
  public SpecialEventsCase get() {
    return new SpecialEventsCase(useStandardThemeProvider.get(), showNotificationProvider.get());
  }

  public static Factory<SpecialEventsCase> create(
      Provider<Preference<Boolean>> useStandardThemeProvider,
      Provider<Preference<Integer>> showNotificationProvider) {
    return new SpecialEventsCase_Factory(useStandardThemeProvider, showNotificationProvider);
  }
}
