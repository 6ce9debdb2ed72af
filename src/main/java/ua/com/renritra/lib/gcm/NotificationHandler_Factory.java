package ua.com.renritra.lib.gcm;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.gcm.notifications.NotificationManager;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Builds a NotificationHandler from one provider per constructor argument, in the same order as
 * the constructor's parameters.
 */
public final class NotificationHandler_Factory implements yl<NotificationHandler> {
  private final acj<INetworkService> networkServiceProvider;

  private final acj<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider;

  private final acj<NotificationCase> notificationCaseProvider;

  private final acj<HistoryCase> historyCaseProvider;

  private final acj<Context> contextProvider;

  private final acj<NotificationManager> notificationManagerProvider;

  private final acj<OrderCase> orderCaseProvider;

  private final acj<OrderModel> orderModelProvider;

  private final acj<Boolean> isInDebugModeProvider;

  public NotificationHandler_Factory(
      acj<INetworkService> networkServiceProvider,
      acj<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider,
      acj<NotificationCase> notificationCaseProvider,
      acj<HistoryCase> historyCaseProvider,
      acj<Context> contextProvider,
      acj<NotificationManager> notificationManagerProvider,
      acj<OrderCase> orderCaseProvider,
      acj<OrderModel> orderModelProvider,
      acj<Boolean> isInDebugModeProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider fails
    // later, in get().
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert activitiesLifecycleCallbacksProvider != null;
    this.activitiesLifecycleCallbacksProvider = activitiesLifecycleCallbacksProvider;
    assert notificationCaseProvider != null;
    this.notificationCaseProvider = notificationCaseProvider;
    assert historyCaseProvider != null;
    this.historyCaseProvider = historyCaseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert orderCaseProvider != null;
    this.orderCaseProvider = orderCaseProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert isInDebugModeProvider != null;
    this.isInDebugModeProvider = isInDebugModeProvider;
  }

  /**
   * Each call asks every provider again and returns a new handler, so no instance is shared by
   * this factory. Whether the dependencies are shared depends on the providers.
   */
  @Override
  public NotificationHandler get() {
    return new NotificationHandler(
        networkServiceProvider.get(),
        activitiesLifecycleCallbacksProvider.get(),
        notificationCaseProvider.get(),
        historyCaseProvider.get(),
        contextProvider.get(),
        notificationManagerProvider.get(),
        orderCaseProvider.get(),
        orderModelProvider.get(),
        isInDebugModeProvider.get());
  }

  /**
   * Static shorthand for the constructor. The argument order must match the constructor's, because
   * several parameters would be easy to swap.
   */
  public static yl<NotificationHandler> create(
      acj<INetworkService> networkServiceProvider,
      acj<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider,
      acj<NotificationCase> notificationCaseProvider,
      acj<HistoryCase> historyCaseProvider,
      acj<Context> contextProvider,
      acj<NotificationManager> notificationManagerProvider,
      acj<OrderCase> orderCaseProvider,
      acj<OrderModel> orderModelProvider,
      acj<Boolean> isInDebugModeProvider) {
    return new NotificationHandler_Factory(
        networkServiceProvider,
        activitiesLifecycleCallbacksProvider,
        notificationCaseProvider,
        historyCaseProvider,
        contextProvider,
        notificationManagerProvider,
        orderCaseProvider,
        orderModelProvider,
        isInDebugModeProvider);
  }
}
