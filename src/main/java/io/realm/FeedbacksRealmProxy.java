/*
 * Backs the Feedbacks model with a row in the class_Feedbacks table. The proxy subclass overrides
 * the realmGet$/realmSet$ accessors so reads and writes go to proxyState.b() at column indices
 * held in a FeedbacksColumnInfo. The static methods do four jobs: createTable builds the table,
 * validateTable checks an existing table and returns the resolved indices, copyOrUpdate and copy
 * put an unmanaged graph into a Realm, and createDetachedCopy copies a managed object out to plain
 * objects up to a depth limit. Both copy paths share an identity cache keyed by the source object
 * and hand each linked Feedback to FeedbackRealmProxy.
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

public class FeedbacksRealmProxy extends ua.com.renritra.lib.network.model_json.Feedbacks
    implements RealmObjectProxy, FeedbacksRealmProxyInterface {

    /**
     * Holds the two column indices for this table, looked up by field name once so that accessors
     * can reach a column by index on every call.
     */
    static final class FeedbacksColumnInfo extends ColumnInfo {

        public final long itemsIndex;
        public final long hasMoreItemsIndex;

        /**
         * Resolves each index with a(path, table, "Feedbacks", name) and records it under its
         * field name. The finished name-to-index map is then handed to a(indicesMap).
         */
        FeedbacksColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.itemsIndex = a(path, table, "Feedbacks", "items");
            indicesMap.put("items", Long.valueOf(this.itemsIndex));
            this.hasMoreItemsIndex = a(path, table, "Feedbacks", "hasMoreItems");
            indicesMap.put("hasMoreItems", Long.valueOf(this.hasMoreItemsIndex));

            a(indicesMap);
        }
    }

    private final FeedbacksColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Filled on the first realmGet$items call and not reset anywhere in this class.
     */
    private RealmList<ua.com.renritra.lib.network.model_json.Feedback> cachedItems;
    /**
     * Lists the two model field names in the same order the column info resolves them; the list is
     * made read-only once, when the class loads.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("items");
        fieldNamesList.add("hasMoreItems");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * The cast requires a FeedbacksColumnInfo; any other ColumnInfo subclass fails here with
     * ClassCastException.
     */
    FeedbacksRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FeedbacksColumnInfo) columnInfo;
        this.proxyState = new ProxyState<ua.com.renritra.lib.network.model_json.Feedbacks>(ua.com.renritra.lib.network.model_json.Feedbacks.class, this);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<ua.com.renritra.lib.network.model_json.Feedback> realmGet$items() {
        // Every accessor in this class calls proxyState.a().g() before touching the row, so this
        // getter makes that call even when it returns the cached list.
        proxyState.a().g();
        // use the cached value if available
        if (cachedItems != null) {
            // Because cachedItems is never cleared here, every call after the first returns the
            // same RealmList instance.
            return cachedItems;
        } else {
            // retrieve the cached value from its original location in the core
            LinkView linkView = proxyState.b().n(columnInfo.itemsIndex);
            cachedItems = new RealmList<ua.com.renritra.lib.network.model_json.Feedback>(ua.com.renritra.lib.network.model_json.Feedback.class, linkView, proxyState.a());
            return cachedItems;
        }
    }

    @Override
    public void realmSet$items(RealmList<ua.com.renritra.lib.network.model_json.Feedback> value) {
        proxyState.a().g();
        LinkView linkView = proxyState.b().n(columnInfo.itemsIndex);
        // linkView.a() runs before the null check, so a null value still reaches it and then
        // returns without adding any links.
        linkView.a();
        if (value == null) {
            return;
        }
        Iterator<ua.com.renritra.lib.network.model_json.Feedback> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            // An element for which RealmObject.b returns false stops the loop with
            // IllegalArgumentException. Links added for earlier elements stay in place.
            if (!(RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Elements are compared by the identity of their proxyState.a() with this object's, so
            // an element from a different instance is rejected even if it points at the same data.
            if (((RealmObjectProxy)linkedObject).b().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the element's row index, taken from its own proxy state, to the link list in
            // iteration order; duplicates are added as many times as they appear.
            linkView.b(((RealmObjectProxy)linkedObject).b().b().c());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasMoreItems() {
        proxyState.a().g();
        // The hasMoreItems column is declared non-nullable, so the raw read is cast straight to a
        // primitive boolean.
        return (boolean) proxyState.b().g(columnInfo.hasMoreItemsIndex);
    }

    @Override
    public void realmSet$hasMoreItems(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.hasMoreItemsIndex, value);
    }

    /**
     * Builds the table only when transaction.a reports false for its name; otherwise it returns
     * the table from transaction.c unchanged, so calling it twice adds no columns.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Feedbacks")) {
            Table table = transaction.c("class_Feedbacks");
            // The class_Feedback table must exist before the items column is added, because that
            // column is created with transaction.c("class_Feedback") as its link target.
            if (!transaction.a("class_Feedback")) {
                FeedbackRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.LIST, "items", transaction.c("class_Feedback"));
            // The false argument matches validateTable, which rejects a hasMoreItems column for
            // which table.b returns true.
            table.a(RealmFieldType.BOOLEAN, "hasMoreItems", false);
            table.b("");
            return table;
        }
        return transaction.c("class_Feedbacks");
    }

    /**
     * Accepts the stored table only if it has exactly two columns, with the expected names and
     * types, and returns the indices the accessors will use. Each mismatch throws
     * RealmMigrationNeededException with transaction.f() and a message naming the field.
     */
    public static FeedbacksColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Feedbacks")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Feedbacks' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Feedbacks");
        final long columnCount = table.b();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map so the checks below do not depend on column order; for
        // example, hasMoreItems at index 0 and items at index 1 still pass.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The column info is resolved before the name checks below run, so its lookups happen even
        // on a table that is about to be rejected.
        final FeedbacksColumnInfo columnInfo = new FeedbacksColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("items")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'items'");
        }
        if (columnTypes.get("items") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Feedback' for field 'items'");
        }
        if (!transaction.a("class_Feedback")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Feedback' for field 'items'");
        }
        Table table_1 = transaction.c("class_Feedback");
        // Beyond the LIST type, the link target of items must match the class_Feedback table; a
        // list linking elsewhere is rejected and the message includes both table names.
        if (!table.g(columnInfo.itemsIndex).a(table_1)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'items': '" + table.g(columnInfo.itemsIndex).j() + "' expected - was '" + table_1.j() + "'");
        }

        if (!columnTypes.containsKey("hasMoreItems")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'hasMoreItems' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasMoreItems") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'hasMoreItems' in existing Realm file.");
        }
        // A hasMoreItems column for which table.b returns true is rejected, because the getter
        // reads it as a primitive boolean.
        if (table.b(columnInfo.hasMoreItemsIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'hasMoreItems' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasMoreItems' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_Feedbacks";
    }

    /**
     * The update flag is only forwarded, through copy, to FeedbackRealmProxy.copyOrUpdate for each
     * item.
     */
    public static ua.com.renritra.lib.network.model_json.Feedbacks copyOrUpdate(Realm realm, ua.com.renritra.lib.network.model_json.Feedbacks object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose realm has a different c field from realm.c is refused before anything is
        // written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm has the same h() string as realm.h() is returned as is, with no copy
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The cache maps source objects to the managed copies already made in this run, so a
        // Feedbacks reached twice yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.Feedbacks) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static ua.com.renritra.lib.network.model_json.Feedbacks copy(Realm realm, ua.com.renritra.lib.network.model_json.Feedbacks newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.Feedbacks) cachedRealmObject;
        } else {
            // The new managed object goes into the cache before its items are copied, so a path
            // that leads back to newObject reuses it instead of creating a second row.
            ua.com.renritra.lib.network.model_json.Feedbacks realmObject = realm.a(ua.com.renritra.lib.network.model_json.Feedbacks.class);
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmList<ua.com.renritra.lib.network.model_json.Feedback> itemsList = ((FeedbacksRealmProxyInterface) newObject).realmGet$items();
            // A null source list leaves the new object's list untouched. Each source item is
            // either found in the cache or copied through FeedbackRealmProxy.copyOrUpdate, and
            // source order is kept. hasMoreItems is copied last.
            if (itemsList != null) {
                RealmList<ua.com.renritra.lib.network.model_json.Feedback> itemsRealmList = ((FeedbacksRealmProxyInterface) realmObject).realmGet$items();
                for (int i = 0; i < itemsList.size(); i++) {
                    ua.com.renritra.lib.network.model_json.Feedback itemsItem = itemsList.b(i);
                    ua.com.renritra.lib.network.model_json.Feedback cacheitems = (ua.com.renritra.lib.network.model_json.Feedback) cache.get(itemsItem);
                    if (cacheitems != null) {
                        itemsRealmList.a(cacheitems);
                    } else {
                        itemsRealmList.a(FeedbackRealmProxy.copyOrUpdate(realm, itemsList.b(i), update, cache));
                    }
                }
            }

            ((FeedbacksRealmProxyInterface) realmObject).realmSet$hasMoreItems(((FeedbacksRealmProxyInterface) newObject).realmGet$hasMoreItems());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null input. A Feedbacks reached at depth maxDepth gets a
     * null items list, and one reached at a shallower depth gets every item detached at depth + 1.
     * For example, with maxDepth 0 the result has items null and only hasMoreItems copied.
     */
    public static ua.com.renritra.lib.network.model_json.Feedbacks createDetachedCopy(ua.com.renritra.lib.network.model_json.Feedbacks realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ua.com.renritra.lib.network.model_json.Feedbacks unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is at least as complete, so it
            // is returned as is.
            if (currentDepth >= cachedObject.a) {
                return (ua.com.renritra.lib.network.model_json.Feedbacks) cachedObject.b;
            } else {
                // Reaching a cached object at a shallower depth than its entry's a field reuses
                // the same instance but lowers a to currentDepth and refills its fields. For
                // example, a copy first made at depth 2 with maxDepth 2 has items null; reached
                // again at depth 0, it gains its items.
                unmanagedObject = (ua.com.renritra.lib.network.model_json.Feedbacks) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new ua.com.renritra.lib.network.model_json.Feedbacks();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        if (currentDepth == maxDepth) {
            ((FeedbacksRealmProxyInterface) unmanagedObject).realmSet$items(null);
        } else {
            RealmList<ua.com.renritra.lib.network.model_json.Feedback> managedItemsList = ((FeedbacksRealmProxyInterface) realmObject).realmGet$items();
            RealmList<ua.com.renritra.lib.network.model_json.Feedback> unmanagedItemsList = new RealmList<ua.com.renritra.lib.network.model_json.Feedback>();
            ((FeedbacksRealmProxyInterface) unmanagedObject).realmSet$items(unmanagedItemsList);
            // Each item is detached one level deeper and added even when that call returns null,
            // so the unmanaged list keeps the managed list's size.
            int nextDepth = currentDepth + 1;
            int size = managedItemsList.size();
            for (int i = 0; i < size; i++) {
                ua.com.renritra.lib.network.model_json.Feedback item = FeedbackRealmProxy.createDetachedCopy(managedItemsList.b(i), nextDepth, maxDepth, cache);
                unmanagedItemsList.a(item);
            }
        }
        ((FeedbacksRealmProxyInterface) unmanagedObject).realmSet$hasMoreItems(((FeedbacksRealmProxyInterface) realmObject).realmGet$hasMoreItems());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Feedbacks = [");
        stringBuilder.append("{items:");
        // Prints only the size of items, not the items themselves; with three items and the flag
        // set, the result is "Feedbacks = [{items:RealmList<Feedback>[3]},{hasMoreItems:true}]".
        stringBuilder.append("RealmList<Feedback>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasMoreItems:");
        stringBuilder.append(realmGet$hasMoreItems());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState b() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: the h() string of proxyState.a(), the
        // name of the row's table, and the row index.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; a row index
        // of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so proxies of other models never compare equal even
        // when their table name and row index match.
        if (o == null || getClass() != o.getClass()) return false;

        FeedbacksRealmProxy aFeedbacks = (FeedbacksRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aFeedbacks.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aFeedbacks.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only if they also point at the same row index, after the h()
        // string and table name checks have passed.
        if (proxyState.b().c() != aFeedbacks.proxyState.b().c()) return false;

        return true;
    }

}
