package ua.com.renritra.lib.features.main;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.ad.AdCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.dialogues.RateAppCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

/**
 * Injects MainActivity fields after the BaseActivity injector has filled the inherited ones.
 */
public final class MainActivity_MembersInjector implements yk<MainActivity> {
  private final yk<BaseActivity> supertypeInjector;
  private final acj<RateOrderCase> rateOrderCaseProvider;
  private final acj<RateAppCase> rateAppCaseProvider;
  private final acj<AdCase> adCaseProvider;
  private final acj<ApplicationUsageStorage> usageStorageProvider;
  private final acj<OrderModel> orderModelProvider;
  private final acj<CredentialsStorage> credentialsStorageProvider;
  private final acj<Boolean> isInDebugModeProvider;
  private final acj<SpecialEventsCase> specialEventsCaseProvider;
  private final acj<NotificationCase> notificationCaseProvider;

  public MainActivity_MembersInjector(
      yk<BaseActivity> supertypeInjector,
      acj<RateOrderCase> rateOrderCaseProvider,
      acj<RateAppCase> rateAppCaseProvider,
      acj<AdCase> adCaseProvider,
      acj<ApplicationUsageStorage> usageStorageProvider,
      acj<OrderModel> orderModelProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<Boolean> isInDebugModeProvider,
      acj<SpecialEventsCase> specialEventsCaseProvider,
      acj<NotificationCase> notificationCaseProvider) {
    // These asserts run only when assertions are enabled, so with them off a null provider is
    // stored and fails only later, inside injectMembers.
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so a BaseActivity member is already set before any
    // MainActivity field is assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per injectMembers call, so whether two activities share an
    // instance depends on the provider and not on this class.
    instance.rateOrderCase = rateOrderCaseProvider.get();
    instance.rateAppCase = rateAppCaseProvider.get();
    instance.adCase = adCaseProvider.get();
    instance.usageStorage = usageStorageProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
    // The boolean comes through a provider like every other dependency and is unboxed on
    // assignment, so a provider that returns null would throw here.
    instance.isInDebugMode = isInDebugModeProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
    instance.notificationCase = notificationCaseProvider.get();
  }

  /**
   * This static factory only forwards to the constructor, with the same argument order.
   */
  public static yk<MainActivity> create(
      yk<BaseActivity> supertypeInjector,
      acj<RateOrderCase> rateOrderCaseProvider,
      acj<RateAppCase> rateAppCaseProvider,
      acj<AdCase> adCaseProvider,
      acj<ApplicationUsageStorage> usageStorageProvider,
      acj<OrderModel> orderModelProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<Boolean> isInDebugModeProvider,
      acj<SpecialEventsCase> specialEventsCaseProvider,
      acj<NotificationCase> notificationCaseProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, rateOrderCaseProvider, rateAppCaseProvider, adCaseProvider, usageStorageProvider, orderModelProvider, credentialsStorageProvider, isInDebugModeProvider, specialEventsCaseProvider, notificationCaseProvider);
  }
}
