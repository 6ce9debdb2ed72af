package ua.com.renritra.lib.features.order;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.db.ProductRepository;

@SuppressWarnings("ALL")
public final class ProductCase_Factory implements yl<ProductCase> {
  /**
   * The provider is called on every get(), so each ProductCase gets a repository from it at that
   * point.
   */
  private final acj<ProductRepository> productRepositoryProvider;

  public ProductCase_Factory(acj<ProductRepository> productRepositoryProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails on the
    // first get().
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductCase get() {
    return new ProductCase(productRepositoryProvider.get());
  }

  public static yl<ProductCase> create(acj<ProductRepository> productRepositoryProvider) {
    return new ProductCase_Factory(productRepositoryProvider);
  }
}
