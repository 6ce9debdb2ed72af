package ua.com.renritra.lib.features.notifications;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class NotificationsFragment_MembersInjector implements yk<NotificationsFragment> {
  private final yk<BaseFragment> supertypeInjector;
  private final acj<NotificationCase> notificationCaseProvider;

  public NotificationsFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
      acj<NotificationCase> notificationCaseProvider) {
    // These asserts only run when assertions are enabled, so a null provider can otherwise pass
    // and fail later on use.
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
    // The superclass injector runs first so fields declared in BaseFragment are set before this
    // class's own field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether fragments share one NotificationCase
    // depends on that provider's scoping.
    instance.notificationCase = notificationCaseProvider.get();
  }

  public static yk<NotificationsFragment> create(
      yk<BaseFragment> supertypeInjector,
      acj<NotificationCase> notificationCaseProvider) {
    return new NotificationsFragment_MembersInjector(supertypeInjector, notificationCaseProvider);
  }
}
