/*
 * Builds NotificationHandler instances for Dagger from nine Providers, one for each constructor
 * parameter. create and the constructor store the providers. Each get call pulls a fresh value
 * from every provider and passes them in constructor order.
 */
package ua.com.renritra.lib.gcm;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.gcm.notifications.NotificationManager;
import ua.com.renritra.lib.network.INetworkService;

public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  /**
   * Each field keeps the Provider itself, not a value, so its get runs again on every
   * NotificationHandler_Factory.get call.
   */
  private final Provider<INetworkService> networkServiceProvider;

  private final Provider<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider;

  private final Provider<NotificationCase> notificationCaseProvider;

  private final Provider<HistoryCase> historyCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<OrderCase> orderCaseProvider;

  private final Provider<OrderModel> orderModelProvider;

  /**
   * Unboxed when get passes it to the constructor; a provider returning null Boolean throws
   * NullPointerException there.
   */
  private final Provider<Boolean> isInDebugModeProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null is stored and fails at the first get.
   */
  public NotificationHandler_Factory(
      Provider<INetworkService> networkServiceProvider,
      Provider<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider,
      Provider<NotificationCase> notificationCaseProvider,
      Provider<HistoryCase> historyCaseProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<OrderCase> orderCaseProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<Boolean> isInDebugModeProvider) {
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
   * No caching: every call builds a new NotificationHandler. The providers are called in parameter
   * order, so a failing provider stops the ones after it from being called.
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
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<NotificationHandler> create(
      Provider<INetworkService> networkServiceProvider,
      Provider<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider,
      Provider<NotificationCase> notificationCaseProvider,
      Provider<HistoryCase> historyCaseProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<OrderCase> orderCaseProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<Boolean> isInDebugModeProvider) {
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
