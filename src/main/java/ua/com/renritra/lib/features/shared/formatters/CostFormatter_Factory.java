/*
 * Dagger factory that creates a new CostFormatter on every get() call, each time passing whatever
 * CredentialsStorage the provider currently returns.
 */
package ua.com.renritra.lib.features.shared.formatters;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;

public final class CostFormatter_Factory implements Factory<CostFormatter> {
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public CostFormatter_Factory(
      Provider<CredentialsStorage> credentialsStorageProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails in
    // get().
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public CostFormatter get() {
    return new CostFormatter(credentialsStorageProvider.get());
  }

  public static Factory<CostFormatter> create(
      Provider<CredentialsStorage> credentialsStorageProvider) {
    return new CostFormatter_Factory(credentialsStorageProvider);
  }
}
