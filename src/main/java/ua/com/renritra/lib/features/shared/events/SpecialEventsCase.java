package ua.com.renritra.lib.features.shared.events;

import ua.com.evrivel.internal.pb;

public class SpecialEventsCase {
  private final pb<Boolean> useStandardTheme;
  private final pb<Integer> showNotification;

  public SpecialEventsCase(
      pb<Boolean> useStandardTheme,
      pb<Integer> showNotification) {

    this.useStandardTheme = useStandardTheme;
    this.showNotification = showNotification;
  }

  /**
   * Always returns the constant withEvents, so the setting stays hidden while that flag is false.
   */
  public boolean showUserSetting() {
    return withEvents;
  }

  public boolean showSpecialEvent() {
    return withEvents;
  }

  /**
   * Compile-time constant; callers of showUserSetting and showSpecialEvent follow it.
   */
  public static final boolean withEvents = false;
  public static final int eventCount = 1;

  public boolean getUseStandardTheme() {
    return useStandardTheme.a();
  }

  public void setUseStandardTheme(boolean is) {
    useStandardTheme.a(is);
  }

  /**
   * Always returns false regardless of the value stored through showNotification.
   */
  public boolean showSpecialEventNotification() {
    return false;
  }

  public void specialEventNotificationShown() {
    // Records the shown state by storing the value 1.
    showNotification.a(1);
  }

}
