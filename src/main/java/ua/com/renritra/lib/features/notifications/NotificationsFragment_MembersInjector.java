/*
 * Fills the injectable fields of a notifications fragment. The base-class injector runs first,
 * then a value taken from the NotificationCase provider is assigned to the fragment's
 * notificationCase field; create is a static alternative to the constructor.
 */
package ua.com.renritra.lib.features.notifications;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NotificationCase> notificationCaseProvider;

  public NotificationsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NotificationCase> notificationCaseProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later with a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert notificationCaseProvider != null;
    this.notificationCaseProvider = notificationCaseProvider;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own field, so base-class members are set
    // by the time notificationCase is assigned.
    supertypeInjector.injectMembers(instance);
    instance.notificationCase = notificationCaseProvider.get();
  }

  public static MembersInjector<NotificationsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NotificationCase> notificationCaseProvider) {
    return new NotificationsFragment_MembersInjector(supertypeInjector, notificationCaseProvider);
  }
}
