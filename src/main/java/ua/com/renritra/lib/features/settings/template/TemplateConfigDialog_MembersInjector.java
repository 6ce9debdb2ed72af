/*
 * Injects TemplateConfigDialog: the constructor, or create, takes an injector for
 * BaseDialogFragment and a provider for each of the dialog's three injected fields, and
 * injectMembers applies them to one dialog instance. The base-class members are always injected
 * before the dialog's own fields.
 */
package ua.com.renritra.lib.features.settings.template;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

public final class TemplateConfigDialog_MembersInjector implements MembersInjector<TemplateConfigDialog> {
  private final MembersInjector<BaseDialogFragment>
      supertypeInjector;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<ProductCase> productCaseProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public TemplateConfigDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<OrderModel> orderModelProvider,
      Provider<ProductCase> productCaseProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument shows up
    // later as a NullPointerException in injectMembers.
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a value from its provider's get at injection time, so a provider that
    // creates new objects gives each dialog its own instance.
    supertypeInjector.injectMembers(instance);
    instance.orderModel = orderModelProvider.get();
    instance.productCase = productCaseProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<TemplateConfigDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<OrderModel> orderModelProvider,
      Provider<ProductCase> productCaseProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {
    return new TemplateConfigDialog_MembersInjector(
        supertypeInjector,
        orderModelProvider,
        productCaseProvider,
        credentialsStorageProvider);
  }
}
