package ua.com.renritra.lib.features.settings.template;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

public final class TemplateConfigDialog_MembersInjector implements yk<TemplateConfigDialog> {
  private final yk<BaseDialogFragment>
      supertypeInjector;

  private final acj<OrderModel> orderModelProvider;

  private final acj<ProductCase> productCaseProvider;

  private final acj<CredentialsStorage> credentialsStorageProvider;

  public TemplateConfigDialog_MembersInjector(
      yk<BaseDialogFragment> supertypeInjector,
      acj<OrderModel> orderModelProvider,
      acj<ProductCase> productCaseProvider,
      acj<CredentialsStorage> credentialsStorageProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // throws NullPointerException at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public void injectMembers(TemplateConfigDialog instance) {
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, then the subclass fields. Each get() is called again on
    // every injection.
    supertypeInjector.injectMembers(instance);
    instance.orderModel = orderModelProvider.get();
    instance.productCase = productCaseProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
  }

  public static yk<TemplateConfigDialog> create(
      yk<BaseDialogFragment> supertypeInjector,
      acj<OrderModel> orderModelProvider,
      acj<ProductCase> productCaseProvider,
      acj<CredentialsStorage> credentialsStorageProvider) {
    return new TemplateConfigDialog_MembersInjector(
        supertypeInjector,
        orderModelProvider,
        productCaseProvider,
        credentialsStorageProvider);
  }
}
