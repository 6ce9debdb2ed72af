package ua.com.renritra.lib.features.order.extra;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

/**
 * Injects the supertype first, then the two fields, taking a fresh value from each provider on
 * every call.
 */
public final class ExtraCostDialog_MembersInjector implements yk<ExtraCostDialog> {
  private final yk<BaseDialogFragment> supertypeInjector;

  private final acj<CredentialsStorage> credentialsStorageProvider;

  private final acj<CostFormatter> costFormatterProvider;

  public ExtraCostDialog_MembersInjector(yk<BaseDialogFragment> supertypeInjector,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<CostFormatter> costFormatterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public void injectMembers(ExtraCostDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.costFormatter = costFormatterProvider.get();
  }

  public static yk<ExtraCostDialog> create(
      yk<BaseDialogFragment> supertypeInjector,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<CostFormatter> costFormatterProvider) {
    return new ExtraCostDialog_MembersInjector(supertypeInjector, credentialsStorageProvider, costFormatterProvider);
  }
}
