package ua.com.renritra.lib.features.adresses;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.db.AddressRepository;

/**
 * Builds a fresh AddressCase on every get(), taking the repository from the provider at that
 * moment.
 */
public final class AddressCase_Factory implements yl<AddressCase> {
  private final acj<AddressRepository> addressRepositoryProvider;

  public AddressCase_Factory(acj<AddressRepository> addressRepositoryProvider) {
    // Asserts run only when enabled, so a null provider may otherwise surface later inside get().
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddressCase get() {  
    return new AddressCase(addressRepositoryProvider.get());
  }

  public static yl<AddressCase> create(
      acj<AddressRepository> addressRepositoryProvider) {  
    return new AddressCase_Factory(addressRepositoryProvider);
  }
}
