/*
 * Fills an ExtraCostDialog's injected fields. It first runs the BaseDialogFragment members through
 * the supertype injector, then takes a credentialsStorage and a costFormatter from their
 * providers. create is a static factory that calls the same constructor. The asserts check for
 * null arguments only when assertions are enabled.
 */
package ua.com.renritra.lib.features.order.extra;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class ExtraCostDialog_MembersInjector implements MembersInjector<ExtraCostDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public ExtraCostDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<CostFormatter> costFormatterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public void injectMembers(ExtraCostDialog instance) {
    // A null instance throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the base-class fields are set before the dialog's own.
    supertypeInjector.injectMembers(instance);
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.costFormatter = costFormatterProvider.get();
  }

  public static MembersInjector<ExtraCostDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new ExtraCostDialog_MembersInjector(supertypeInjector, credentialsStorageProvider, costFormatterProvider);
  }
}
