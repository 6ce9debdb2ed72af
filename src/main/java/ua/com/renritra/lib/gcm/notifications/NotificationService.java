/*
 * Receives the delete intents built by AbstractNotification.getDeleteIntent and reports the uid
 * they carry through the injected NotificationCase. onCreate injects the case from the app
 * component before any command arrives. Each command subscribes once, and every outcome stops the
 * service for that startId. Pending subscriptions are held in compositeSubscription until
 * onDestroy.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ua.com.evrivel.internal.adx;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ajx;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.logs.Logr;

public class NotificationService extends Service {
  private final ajx compositeSubscription = new ajx();

  NotificationCase notificationCase;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initializeInjector();
  }

  private void initializeInjector() {
    App.getAppComponent(getApplicationContext()).inject(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The intent can be null when the system restarts the service, and without the uid there is
    // nothing to report, so both cases stop at once.
    if (intent != null && intent.hasExtra("DELIVERABLE_NOTIFICATION_UID")) {
      addSubscription(notificationCase.notificationViewed(intent.getStringExtra(
          "DELIVERABLE_NOTIFICATION_UID")).b(ajq.c()).a(v ->
              stopCurrentService(startId),
          throwable -> {
            Logr.e(((Throwable) throwable).getMessage());
            stopCurrentService(startId);
          }));
    } else {
      stopCurrentService(startId);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  private void stopCurrentService(int startId) {
    stopSelf(startId);
  }

  public void addSubscription(adx subscription) {
    compositeSubscription.a(subscription);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    compositeSubscription.a();
    Logr.d("onDestroy() NotificationService");
  }
}
