/*
 * Backs the Products model with a database row: each accessor reads or writes one of four columns
 * through the indices held in ProductsColumnInfo and the shared ProxyState, and the products list
 * wrapper is cached in a field after its first read. The static helpers create the
 * 'class_Products' table, check an existing table against the expected schema and return its
 * column indices, copy an unmanaged Products into a Realm, and copy a managed one back out to
 * plain objects down to a depth limit. The constructor casts the ColumnInfo it receives to
 * ProductsColumnInfo, the type that b(ImplicitTransaction) returns after its checks pass.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ua.com.renritra.lib.network.model_json.Product;
import ua.com.renritra.lib.network.model_json.Products;

/**
 * Implements each accessor pair declared in ProductsRealmProxyInterface on top of proxyState, so a
 * Products reference can point at an object backed by the table.
 */
public class ProductsRealmProxy extends ua.com.renritra.lib.network.model_json.Products
    implements RealmObjectProxy, ProductsRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields, each looked up by field name in the given
     * table, and passes a map of the same four name-to-index entries to a(Map).
     */
    static final class ProductsColumnInfo extends ColumnInfo {
        public final long productsIndex;
        public final long uwalletEnabledIndex;
        public final long currencyCodeIndex;
        public final long promoFriendEnabledIndex;

        ProductsColumnInfo(String path, Table table) {
            // Capacity 4 matches the four entries put below; keys are the bare field names,
            // without the 'class_' table prefix.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.productsIndex = a(path, table, "Products", "products");
            indicesMap.put("products", productsIndex);
            this.uwalletEnabledIndex = a(path, table, "Products", "uwalletEnabled");
            indicesMap.put("uwalletEnabled", uwalletEnabledIndex);
            this.currencyCodeIndex = a(path, table, "Products", "currencyCode");
            indicesMap.put("currencyCode", currencyCodeIndex);
            this.promoFriendEnabledIndex = a(path, table, "Products", "promoFriendEnabled");
            indicesMap.put("promoFriendEnabled", promoFriendEnabledIndex);

            a(indicesMap);
        }
    }

    /**
     * Shared column indices, read on every accessor call to pick the column for that field.
     */
    private final ProductsColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Null until realmGet$products first builds it; after that, the same RealmList instance is
     * returned on every read.
     */
    private RealmList<ua.com.renritra.lib.network.model_json.Product> products;

    /**
     * The four field names in the same order in which a(ImplicitTransaction) adds the columns,
     * wrapped unmodifiable because the list is static and shared.
     */
    private static final List<String> fieldNames;
    static {
        List<String> list = new ArrayList<String>();
        list.add("products");
        list.add("uwalletEnabled");
        list.add("currencyCode");
        list.add("promoFriendEnabled");
        fieldNames = Collections.unmodifiableList(list);
    }

    /**
     * Throws ClassCastException unless the ColumnInfo is a ProductsColumnInfo; the ProxyState is
     * created with this proxy as its owner.
     */
    ProductsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductsColumnInfo) columnInfo;
        this.proxyState = new ProxyState<Products>(Products.class, this);
    }

    @SuppressWarnings("cast")
    public RealmList<ua.com.renritra.lib.network.model_json.Product> realmGet$products() {
        // On first call, the RealmList is built from the LinkView that proxyState.b().n returns
        // for the products column and from proxyState.a(); later calls skip both lookups and
        // return the cached list.
        proxyState.a().g();
        // use the cached value if available
        if (products != null) {
            return products;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.productsIndex);
            products = new RealmList<ua.com.renritra.lib.network.model_json.Product>(ua.com.renritra.lib.network.model_json.Product.class, linkView, proxyState.a());
            return products;
        }
    }

    /**
     * Fetches the link view and calls linkView.a() on it before the null check, so that call
     * happens even when value is null. If an element fails either check, IllegalArgumentException
     * is thrown part-way, after the earlier elements have already been passed to linkView.b.
     */
    public void realmSet$products(RealmList<ua.com.renritra.lib.network.model_json.Product> value) {
        proxyState.a().g();
        LinkView linkView = proxyState.b().n(columnInfo.productsIndex);
        linkView.a();
        if (value == null) {
            return;
        }
        Iterator<ua.com.renritra.lib.network.model_json.Product> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = it.next();
            if (!RealmObject.b(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by reference: the element's own ProxyState must lead to the very object
            // that this proxy's proxyState.a() returns.
            if (((RealmObjectProxy) linkedObject).b().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).b().b().c());
        }
    }

    /**
     * The cast is to primitive boolean; b(ImplicitTransaction) rejects the column if table.b
     * reports true for it, as it does for promoFriendEnabled.
     */
    public boolean realmGet$uwalletEnabled() {
        proxyState.a().g();
        return (boolean) proxyState.b().g(columnInfo.uwalletEnabledIndex);
    }

    public void realmSet$uwalletEnabled(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.uwalletEnabledIndex, value);
    }

    /**
     * May return null, since b(ImplicitTransaction) requires this column to pass table.b, which
     * realmSet$currencyCode relies on by storing null.
     */
    public String realmGet$currencyCode() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.currencyCodeIndex);
    }

    /**
     * A null value goes through the row's c(index) call, and a non-null string goes through the
     * a(index, String) overload.
     */
    public void realmSet$currencyCode(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.currencyCodeIndex);
        } else {
            proxyState.b().a(columnInfo.currencyCodeIndex, value);
        }
    }

    public boolean realmGet$promoFriendEnabled() {
        proxyState.a().g();
        return (boolean) proxyState.b().g(columnInfo.promoFriendEnabledIndex);
    }

    public void realmSet$promoFriendEnabled(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.promoFriendEnabledIndex, value);
    }

    /**
     * Creates 'class_Products' only when transaction.a reports it absent, and otherwise returns
     * the existing table. The 'class_Product' table is made first if missing, because the products
     * LIST column is defined against it. The third argument is false for both boolean columns and
     * true for currencyCode, the same split that the nullability checks in b(ImplicitTransaction)
     * expect.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Products")) {
            Table table = transaction.c("class_Products");
            if (!transaction.a("class_Product")) {
                ProductRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.LIST, "products", transaction.c("class_Product"));
            table.a(RealmFieldType.BOOLEAN, "uwalletEnabled", false);
            table.a(RealmFieldType.STRING, "currencyCode", true);
            table.a(RealmFieldType.BOOLEAN, "promoFriendEnabled", false);
            table.b("");
            return table;
        }
        return transaction.c("class_Products");
    }

    /**
     * Checks an existing table and returns its column indices, throwing
     * RealmMigrationNeededException with transaction.f() at the first mismatch. The checks run in
     * this order: the table exists, it has exactly four columns, and then each field's presence,
     * type and nullability. For products, it also checks that 'class_Product' exists and that the
     * column's link target passes a(productTable).
     */
    public static ProductsColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Products")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Products' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Products");
        final long columnCount = table.b();
        // Any other count fails, so a table with five columns is rejected even when all four
        // expected fields are correct.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 4 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column names to types for indices 0 to 3; since the count is already 4, a
        // duplicated name would leave at most three distinct keys, and one of the containsKey
        // checks below would then fail.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks, because the nullability and link-target tests below
        // read their column indices from it.
        final ProductsColumnInfo columnInfo = new ProductsColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("products")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'products'");
        }
        if (columnTypes.get("products") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Product' for field 'products'");
        }
        if (!transaction.a("class_Product")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Product' for field 'products'");
        }
        Table productTable = transaction.c("class_Product");
        // The products column must link to the same table that transaction.c returns for
        // 'class_Product'; the message reports the j() value of both tables.
        if (!table.g(columnInfo.productsIndex).a(productTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'products': '" + table.g(columnInfo.productsIndex).j() + "' expected - was '" + productTable.j() + "'");
        }
        if (!columnTypes.containsKey("uwalletEnabled")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'uwalletEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uwalletEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'uwalletEnabled' in existing Realm file.");
        }
        // For the two primitive boolean fields, a true result from table.b is the error; for
        // currencyCode below, the test is inverted.
        if (table.b(columnInfo.uwalletEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'uwalletEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'uwalletEnabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currencyCode")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'currencyCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currencyCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'currencyCode' in existing Realm file.");
        }
        if (!table.b(columnInfo.currencyCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'currencyCode' is required. Either set @Required to field 'currencyCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("promoFriendEnabled")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'promoFriendEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("promoFriendEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'promoFriendEnabled' in existing Realm file.");
        }
        if (table.b(columnInfo.promoFriendEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'promoFriendEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'promoFriendEnabled' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same literal is used to create and to check the table.
     */
    public static String a() {
        return "class_Products";
    }

    /**
     * Entry point for copying into realm. A proxy whose Realm has a different c field throws, a
     * proxy whose Realm has the same h() value is returned as is, and an object already in cache
     * returns its copy. Anything else is copied by b. An unmanaged object is not a
     * RealmObjectProxy, so it skips both of the first two checks.
     */
    public static ua.com.renritra.lib.network.model_json.Products a(Realm realm, ua.com.renritra.lib.network.model_json.Products object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by h() value rather than by reference, so a proxy from another Realm instance
        // with an equal h() value is returned uncopied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().h().equals(realm.h())) {
            return object;
        }
        // Objects already copied in this same copy run are found here, keyed by the original
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Products) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed Products with realm.a(Products.class) and puts it in cache before the list
     * is copied, so any later lookup of newObject in this cache, including from nested Product
     * copies, gets this instance. The three scalar fields are copied after the list.
     */
    public static Products b(Realm realm, Products newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Products) realmObjectProxy;
        } else {
            Products realmObject = realm.a(Products.class);
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmList<ua.com.renritra.lib.network.model_json.Product> productslist = ((ProductsRealmProxyInterface) newObject).realmGet$products();
            if (productslist != null) {
                RealmList<ua.com.renritra.lib.network.model_json.Product> products2 = ((ProductsRealmProxyInterface) realmObject).realmGet$products();
                for (int i = 0; i < productslist.size(); i++) {
                    // Each element is first looked up in cache, so an item copied earlier is
                    // linked again instead of copied twice; otherwise ProductRealmProxy.a copies
                    // it with the same update flag and cache.
                    Product productsItem = (Product) cache.get((Product) productslist.b(i));
                    if (productsItem != null) {
                        products2.a(productsItem);
                    } else {
                        products2.a(ProductRealmProxy.a(realm, productslist.b(i), update, cache));
                    }
                }
            }
            ((ProductsRealmProxyInterface) realmObject).realmSet$uwalletEnabled(((ProductsRealmProxyInterface) newObject).realmGet$uwalletEnabled());
            ((ProductsRealmProxyInterface) realmObject).realmSet$currencyCode(((ProductsRealmProxyInterface) newObject).realmGet$currencyCode());
            ((ProductsRealmProxyInterface) realmObject).realmSet$promoFriendEnabled(((ProductsRealmProxyInterface) newObject).realmGet$promoFriendEnabled());
            // Returns the new managed object, not newObject.
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged copy of a managed Products and follows the products list down to
     * maxDepth. Returns null past maxDepth or for null input. The cache maps each managed object
     * to its copy and to the depth at which that copy was filled.
     */
    public static Products a(Products realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Products unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    return (Products) cachedObject.b;
                } else {
                    unmanagedObject = (Products) cachedObject.b;
                    // A copy first met deeper is refilled at this shallower depth so that its list
                    // reaches further. For example, with maxDepth 3, an object copied at depth 3
                    // got a null list; meeting it again at depth 1 refills the list down to depth
                    // 3.
                    cachedObject.a = currentDepth;
                }
            } else {
                unmanagedObject = new Products();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            }
            // At maxDepth the list stays null, whereas below it even an empty managed list gives
            // an empty RealmList.
            if (currentDepth == maxDepth) {
                ((ProductsRealmProxyInterface) unmanagedObject).realmSet$products(null);
            } else {
                RealmList<ua.com.renritra.lib.network.model_json.Product> managedproductsList = ((ProductsRealmProxyInterface) realmObject).realmGet$products();
                // Attached to the copy before it is filled, and filled in place with the nested
                // copies.
                RealmList<ua.com.renritra.lib.network.model_json.Product> unmanagedproductsList = new RealmList<ua.com.renritra.lib.network.model_json.Product>();
                ((ProductsRealmProxyInterface) unmanagedObject).realmSet$products(unmanagedproductsList);
                // Children are copied one level down; with maxDepth 0 and a start depth of 0, only
                // the top object is copied and its list stays null.
                int nextDepth = currentDepth + 1;
                int size = managedproductsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedproductsList.a(ProductRealmProxy.a(managedproductsList.b(i), nextDepth, maxDepth, cache));
                }
            }
            ((ProductsRealmProxyInterface) unmanagedObject).realmSet$uwalletEnabled(((ProductsRealmProxyInterface) realmObject).realmGet$uwalletEnabled());
            ((ProductsRealmProxyInterface) unmanagedObject).realmSet$currencyCode(((ProductsRealmProxyInterface) realmObject).realmGet$currencyCode());
            ((ProductsRealmProxyInterface) unmanagedObject).realmSet$promoFriendEnabled(((ProductsRealmProxyInterface) realmObject).realmGet$promoFriendEnabled());
            return unmanagedObject;
        }
    }

    /**
     * Returns the ProxyState built in the constructor; realmSet$products and the copy helpers use
     * it on other proxies to reach their Realm and row.
     */
    @Override
    public ProxyState b() {
        return proxyState;
    }

    /**
     * Mixes the Realm's h() value, the table's j() value and the row's c() value using the 17/31
     * scheme, reading the same three values that equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long currentRowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones: for a row value of 2^32 + 5, the XOR gives
        // 2^32 + 4, and the int cast leaves 4.
        result = 31 * result + (int) (currentRowIndex ^ (currentRowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductsRealmProxy aProducts = (ProductsRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aProducts.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aProducts.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aProducts.proxyState.b().c()) return false;

        return true;
    }

}
