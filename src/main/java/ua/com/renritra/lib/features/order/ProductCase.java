/*
 * Reads product data from a ProductRepository and serves it as car types, products with a tariff
 * and three feature flags, keeping each result in a field after the first read. The two list
 * getters rebuild from the repository only while their cached list is empty. The flag getters use
 * null to mean "not yet read". load() and clear() reset all five caches so the next reads go back
 * to the repository, and clear() also clears the repository.
 */
package ua.com.renritra.lib.features.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.data.db.ProductRepository;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Product;
import ua.com.renritra.lib.network.model_json.Products;

public class ProductCase {

    private final ProductRepository productRepository;

    /**
     * An empty list means not yet built. cacheCarTypes replaces it, and load() and clear() empty
     * it in place.
     */
    private List<CarType> carTypes = new ArrayList<>();
    private List<Product> products = new ArrayList<>();
    /**
     * Null means not yet read. Each flag getter stores false as well, so a false answer also stays
     * cached until load() or clear().
     */
    private Boolean isEvrivelDriverAvailable;
    private Boolean isPromoFriendEnabled;
    private Boolean isUwalletEnabled;

    public ProductCase(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    // Emits the cached list if it is not empty, otherwise builds it from the repository and caches it
    public adq<List<CarType>> getCarTypes() {
        // Names come from the first Products entry and are kept only when CarType::contains
        // accepts them. They are mapped through CarType::create and sorted ascending by
        // getOrder(): orders 5 and 2 give 5 - 2 = 3, so order 2 comes first. cacheCarTypes then
        // stores the list.
        return adq.a(
                adq.a((Object) carTypes)
                        .c(RxPretty::notEmpty),

                productRepository.queryAll()
                        .c(1)
                        .c(RxPretty::notEmpty)
                        .f(RxPretty::toFirst)
                        .f(Products::getProducts)
                        .e(RxPretty::iterate)
                        .f(Product::getName)
                        .c(CarType::contains)
                        .f(CarType::create)
                        .l()
                        .b(carTypes -> Collections.sort(carTypes, (ct1, ct2) -> ct1.getOrder() - ct2.getOrder()))
                        .c(RxPretty::notEmpty)
                        .b(this::cacheCarTypes))
                .c(1);

    }

    // Emits the cached list if it is not empty, otherwise builds it from the repository and caches it
    public adq<List<Product>> getProductsWithTariff() {
        // queryAllAndCopy() runs as soon as this method is called, even when the cache is filled.
        // Products without a tariff are dropped, and the rest are sorted ascending by their car
        // type's getOrder() before cacheProducts stores them.
        return adq.a(
                adq.a((Object) products)
                        .c(RxPretty::notEmpty),

                adq.a((Object) productRepository.queryAllAndCopy())
                        .c(RxPretty::notEmpty)
                        .c(1)
                        .c(RxPretty::notEmpty)
                        .f(RxPretty::toFirst)
                        .f(Products::getProducts)
                        .e(RxPretty::iterate)
                        .c(Product::hasTariff)
                        .l()
                        .b(products -> Collections.sort(products, (ct1, ct2) -> ct1.getCarType().getOrder() - ct2.getCarType().getOrder()))
                        .c(RxPretty::notEmpty)
                        .b(this::cacheProducts))
                .c(1);
    }

    /**
     * Stores the list reference itself and returns the same list, so a later load() or clear()
     * empties that very list in place.
     */
    final List<CarType> cacheCarTypes(List<CarType> carTypes) {
        this.carTypes = carTypes;
        return carTypes;
    }

    final List<Product> cacheProducts(List<Product> products) {
        this.products = products;
        return products;
    }

    public boolean isEvrivelDriverAvailable() {
        if (isEvrivelDriverAvailable != null) {
            return isEvrivelDriverAvailable;
        }
        List<Products> productsList = productRepository.queryAllAndCopy();
        boolean result = false;
        // Only the first Products entry is scanned, for a name exactly equal to
        // "EvrivelDriverOnly". An empty repository or an empty first entry yields false.
        if (!productsList.isEmpty() && !productsList.get(0).getProducts().isEmpty()) {
            for (Product product : productsList.get(0).getProducts()) {
                if (product.getName().equals("EvrivelDriverOnly")) {
                    result = true;
                    break;
                }
            }
        }

        isEvrivelDriverAvailable = result;
        return isEvrivelDriverAvailable;
    }

    public boolean isPromoFriendEnabled() {
        if (isPromoFriendEnabled != null) {
            return isPromoFriendEnabled;
        }

        boolean result = false;
        final List<Products> productsList = productRepository.queryAllAndCopy();
        if (!productsList.isEmpty()) {
            // The flag comes from the first Products entry only, and an empty repository caches
            // false.
            result = productsList.get(0).isPromoFriendEnabled();
            isPromoFriendEnabled = result;
        } else {
            isPromoFriendEnabled = false;
        }

        return isPromoFriendEnabled;
    }

    public boolean isUwalletEnabled() {
        if (isUwalletEnabled != null) {
            return isUwalletEnabled;
        }

        boolean result = false;
        List<Products> productsList = productRepository.queryAllAndCopy();
        // Same rule as isPromoFriendEnabled: the first entry's wallet flag, or false when the
        // repository is empty.
        if (!productsList.isEmpty()) {
            result = productsList.get(0).isUwalletEnabled();
            isUwalletEnabled = result;
        } else {
            isUwalletEnabled = false;
        }

        return isUwalletEnabled;
    }

    public adq<Products> load() {
        // The caches are reset before the repository load starts, so a getter called meanwhile
        // recomputes from whatever the repository holds then.
        isEvrivelDriverAvailable = null;
        isPromoFriendEnabled = null;
        isUwalletEnabled = null;
        carTypes.clear();
        products.clear();
        return productRepository.load();
    }

    public void clear() {
        // Unlike load(), this also clears the repository before dropping the cached flags and
        // lists.
        productRepository.clear();
        isEvrivelDriverAvailable = null;
        isPromoFriendEnabled = null;
        isUwalletEnabled = null;
        carTypes.clear();
        products.clear();
    }
}
