/*
 * Dagger factory that makes a new AddressCase on each get() call, taking a fresh AddressRepository
 * from the provider every time.
 */
package ua.com.renritra.lib.features.adresses;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.db.AddressRepository;

public final class AddressCase_Factory implements Factory<AddressCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AddressCase_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is kept and
    // fails with a NullPointerException in get().
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddressCase get() {  
    return new AddressCase(addressRepositoryProvider.get());
  }

  public static Factory<AddressCase> create(
      Provider<AddressRepository> addressRepositoryProvider) {  
    return new AddressCase_Factory(addressRepositoryProvider);
  }
}
