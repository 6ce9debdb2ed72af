package ua.com.renritra.lib.features.shared.formatters;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;

/**
 * Creates a fresh CostFormatter on each get call.
 */
public final class CostFormatter_Factory implements yl<CostFormatter> {
  private final acj<CredentialsStorage> credentialsStorageProvider;

  public CostFormatter_Factory(
      acj<CredentialsStorage> credentialsStorageProvider) {
    // Checked only when assertions are enabled.
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public CostFormatter get() {
    return new CostFormatter(credentialsStorageProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static yl<CostFormatter> create(
      acj<CredentialsStorage> credentialsStorageProvider) {
    return new CostFormatter_Factory(credentialsStorageProvider);
  }
}
