/*
 * Wraps two preferences for special events: the standard-theme flag is read and written directly,
 * and the notification preference is set to 1 once a notification has been shown. Whether events
 * or their user setting appear is decided by the withEvents constant, which is false.
 */
package ua.com.renritra.lib.features.shared.events;

import ua.com.evrivel.internal.Preference;

public class SpecialEventsCase {
  private final Preference<Boolean> useStandardTheme;
  private final Preference<Integer> showNotification;

  public SpecialEventsCase(
      Preference<Boolean> useStandardTheme,
      Preference<Integer> showNotification) {

    this.useStandardTheme = useStandardTheme;
    this.showNotification = showNotification;
  }

  public boolean showUserSetting() {
    return withEvents;
  }

  public boolean showSpecialEvent() {
    return withEvents;
  }

  /**
   * Compile-time constant; while it is false, both showUserSetting and showSpecialEvent return
   * false.
   */
  public static final boolean withEvents = false;
  public static final int eventCount = 1;

  public boolean getUseStandardTheme() {
    return useStandardTheme.get();
  }

  public void setUseStandardTheme(boolean is) {
    useStandardTheme.set(is);
  }

  public boolean showSpecialEventNotification() {
    return false;
  }

  public void specialEventNotificationShown() {
    showNotification.set(1);
  }

}
