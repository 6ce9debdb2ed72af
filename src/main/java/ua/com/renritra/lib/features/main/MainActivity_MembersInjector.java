/*
 * Fills a MainActivity's injected fields from a fixed set of providers. The constructor, or the
 * create factory, captures the BaseActivity injector and nine providers. injectMembers first runs
 * the base injector, then assigns each MainActivity field from its provider's get(). Because the
 * class keeps no per-activity state, one injector can serve any number of activities.
 */
package ua.com.renritra.lib.features.main;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.ad.AdCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.dialogues.RateAppCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Handles the fields declared on BaseActivity, so this injector does not repeat them.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RateOrderCase> rateOrderCaseProvider;
  private final Provider<RateAppCase> rateAppCaseProvider;
  private final Provider<AdCase> adCaseProvider;
  private final Provider<ApplicationUsageStorage> usageStorageProvider;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<CredentialsStorage> credentialsStorageProvider;
  private final Provider<Boolean> isInDebugModeProvider;
  private final Provider<SpecialEventsCase> specialEventsCaseProvider;
  private final Provider<NotificationCase> notificationCaseProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider,
      Provider<RateAppCase> rateAppCaseProvider,
      Provider<AdCase> adCaseProvider,
      Provider<ApplicationUsageStorage> usageStorageProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<Boolean> isInDebugModeProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<NotificationCase> notificationCaseProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rateOrderCaseProvider != null;
    this.rateOrderCaseProvider = rateOrderCaseProvider;
    assert rateAppCaseProvider != null;
    this.rateAppCaseProvider = rateAppCaseProvider;
    assert adCaseProvider != null;
    this.adCaseProvider = adCaseProvider;
    assert usageStorageProvider != null;
    this.usageStorageProvider = usageStorageProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert isInDebugModeProvider != null;
    this.isInDebugModeProvider = isInDebugModeProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
    assert notificationCaseProvider != null;
    this.notificationCaseProvider = notificationCaseProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Null is rejected here, with a message that names the cause, before any injector or provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields below.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, so whether two activities share an instance
    // depends on how each provider is scoped, not on this class.
    instance.rateOrderCase = rateOrderCaseProvider.get();
    instance.rateAppCase = rateAppCaseProvider.get();
    instance.adCase = adCaseProvider.get();
    instance.usageStorage = usageStorageProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.isInDebugMode = isInDebugModeProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
    instance.notificationCase = notificationCaseProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface so
   * callers need not name this concrete class.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider,
      Provider<RateAppCase> rateAppCaseProvider,
      Provider<AdCase> adCaseProvider,
      Provider<ApplicationUsageStorage> usageStorageProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<Boolean> isInDebugModeProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<NotificationCase> notificationCaseProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, rateOrderCaseProvider, rateAppCaseProvider, adCaseProvider, usageStorageProvider, orderModelProvider, credentialsStorageProvider, isInDebugModeProvider, specialEventsCaseProvider, notificationCaseProvider);
  }
}
