/*
 * Builds a new ProductCase on every get() call, using the repository the provider returns at that
 * moment, so each call yields a separate instance with its own caches.
 */
package ua.com.renritra.lib.features.order;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.db.ProductRepository;

@SuppressWarnings("ALL")
public final class ProductCase_Factory implements Factory<ProductCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductCase_Factory(Provider<ProductRepository> productRepositoryProvider) {
    // The check runs only when Java assertions are enabled, so a null provider can be stored and
    // then fail at get().
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductCase get() {
    return new ProductCase(productRepositoryProvider.get());
  }

  public static Factory<ProductCase> create(Provider<ProductRepository> productRepositoryProvider) {
    return new ProductCase_Factory(productRepositoryProvider);
  }
}
