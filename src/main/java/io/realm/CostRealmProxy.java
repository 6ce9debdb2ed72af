/*
 * Backs a Cost object with a stored table named class_Cost. The static a(ImplicitTransaction) sets
 * that table up with four fields, b(ImplicitTransaction) checks an existing table against them and
 * returns a CostColumnInfo, and each proxy built from that info reads and writes through its
 * ProxyState. The static copy methods work in two directions. a(Realm, Cost, ...) and b(Realm,
 * ...) copy a plain Cost into a Realm, and a(Cost, int, int, ...) copies a managed one back out
 * into a new plain Cost. Each of them uses a caller-supplied map keyed by the source object, so
 * within one call chain a given source yields one copy.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.com.renritra.lib.network.model_json.Cost;

/**
 * Extends the plain Cost model and implements both RealmObjectProxy and the accessor interface, so
 * the static copy methods can reach a managed instance through either one by casting.
 */
public class CostRealmProxy extends Cost
        implements RealmObjectProxy, CostRealmProxyInterface {

    /**
     * Holds one long per Cost field, obtained by field name through the inherited a(path, table,
     * class, field) and also recorded in a name-keyed map handed to the inherited a(Map).
     */
    static final class CostColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;
        public final long c;
        public final long d;

        CostColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Lookups run in schema order (cost, extraCost, currency, distance); the getters and
            // setters use a for cost, b for extraCost, c for currency and d for distance, so
            // swapping two assignments here would silently swap fields.
            this.a = a(path, table, "Cost", "cost");
            indicesMap.put("cost", this.a);
            this.b = a(path, table, "Cost", "extraCost");
            indicesMap.put("extraCost", this.b);
            this.c = a(path, table, "Cost", "currency");
            indicesMap.put("currency", this.c);
            this.d = a(path, table, "Cost", "distance");
            indicesMap.put("distance", this.d);

            a(indicesMap);
        }
    }

    /**
     * Cast from the constructor argument; every getter and setter takes its per-field long from
     * here.
     */
    private final CostColumnInfo a;
    /**
     * Created once per proxy with this instance as its target; b() returns it, and each accessor
     * calls b.a() and b.b() on it.
     */
    private final ProxyState b;
    /**
     * Field names in the same order as the table setup in a(ImplicitTransaction); it is wrapped
     * unmodifiable, so add or remove calls on it throw UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("cost");
        fieldNames.add("extraCost");
        fieldNames.add("currency");
        fieldNames.add("distance");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Throws ClassCastException for any ColumnInfo other than a CostColumnInfo, such as the one
     * b(ImplicitTransaction) returns.
     */
    CostRealmProxy(ColumnInfo columnInfo) {
        this.a = (CostColumnInfo) columnInfo;
        this.b = new ProxyState<Cost>(Cost.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$cost() {
        // Every accessor in this class calls b.a().g() before touching b.b(); keep that order when
        // adding a field.
        b.a().g();
        return (double) b.b().i(a.a);
    }

    @Override
    public void realmSet$cost(double value) {
        b.a().g();
        b.b().a(a.a, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$extraCost() {
        b.a().g();
        return (double) b.b().i(a.b);
    }

    @Override
    public void realmSet$extraCost(double value) {
        b.a().g();
        b.b().a(a.b, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$currency() {
        b.a().g();
        return (java.lang.String) b.b().k(a.c);
    }

    @Override
    public void realmSet$currency(String value) {
        b.a().g();
        // currency is the only Cost field whose setter has a null branch: null goes through c on
        // the column rather than a(column, value).
        if (value == null) {
            b.b().c(a.c);
            return;
        }
        b.b().a(a.c, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$distance() {
        b.a().g();
        return (double) b.b().i(a.d);
    }

    @Override
    public void realmSet$distance(double value) {
        b.a().g();
        b.b().a(a.d, (double) value);
    }

    /**
     * Returns the class_Cost table; only when transaction.a reports it absent does it first make
     * the four table.a calls, in the same field order as the list c, followed by table.b with an
     * empty string. The boolean passed is true only for currency, matching the table.b test that
     * b(ImplicitTransaction) expects for each field.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Cost")) {
            Table table = transaction.c("class_Cost");
            table.a(RealmFieldType.DOUBLE, "cost", false);
            table.a(RealmFieldType.DOUBLE, "extraCost", false);
            table.a(RealmFieldType.STRING, "currency", true);
            table.a(RealmFieldType.DOUBLE, "distance", false);
            table.b("");
            return table;
        }
        return transaction.c("class_Cost");
    }

    /**
     * Rejects an existing table unless it has exactly four columns: cost, extraCost and distance
     * as DOUBLE, and currency as STRING. Because the count is checked first and all four names
     * must then appear, no other column name can be present. Any mismatch throws
     * RealmMigrationNeededException with transaction.f() and a message naming the field.
     */
    public static CostColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Cost")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Cost' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Cost");
        final long columnCount = table.b();
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Maps each column name to its type; a repeated name would overwrite the earlier entry,
        // and since four columns then cannot cover four names, one of the presence checks below
        // fails.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks, so its name lookups run against the table even when a
        // check below goes on to throw.
        final CostColumnInfo columnInfo = new CostColumnInfo(transaction.f(), table);

        if (!(columnTypes.containsKey("cost"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cost") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'cost' in existing Realm file.");
        }
        // For the three double fields, table.b must be false; for currency it must be true, the
        // reverse test.
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'cost' does support null values in the existing Realm file. Use corresponding boxed type for field 'cost' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!(columnTypes.containsKey("extraCost"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'extraCost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("extraCost") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'extraCost' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'extraCost' does support null values in the existing Realm file. Use corresponding boxed type for field 'extraCost' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!(columnTypes.containsKey("currency"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (!table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!(columnTypes.containsKey("distance"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'distance' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Same table name as the literal used in a and b above; change all three together.
     */
    public static String a() {
        return "class_Cost";
    }

    /**
     * Returns a Cost managed by realm. A source already bound to a Realm whose h() equals
     * realm.h() comes back unchanged, a cached copy is reused, and otherwise b makes a new one.
     * The first check throws IllegalArgumentException when the source's b().a() has a different c
     * than realm.
     */
    @SuppressWarnings("cast")
    public static Cost a(Realm realm, Cost object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // A plain Cost is not a RealmObjectProxy, so both checks above are skipped and it always
        // reaches this lookup.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Cost) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Unless newObject already has a cache entry, obtains a new object from realm.a(Cost.class)
     * and copies all four field values into it through the accessor interface.
     */
    @SuppressWarnings("cast")
    public static Cost b(Realm realm, Cost newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Cost) cachedRealmObject;
        } else {
            Cost realmObject = realm.a(Cost.class);
            // Registered before the fields are copied, so any later lookup of the same source in
            // this copy returns this object instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CostRealmProxyInterface) realmObject).realmSet$cost(((CostRealmProxyInterface) newObject).realmGet$cost());
            ((CostRealmProxyInterface) realmObject).realmSet$extraCost(((CostRealmProxyInterface) newObject).realmGet$extraCost());
            ((CostRealmProxyInterface) realmObject).realmSet$currency(((CostRealmProxyInterface) newObject).realmGet$currency());
            ((CostRealmProxyInterface) realmObject).realmSet$distance(((CostRealmProxyInterface) newObject).realmGet$distance());
            return realmObject;
        }
    }

    /**
     * Builds a plain Cost from a managed one, returning null when realmObject is null or
     * currentDepth is past maxDepth. The cache keeps each copy with the depth it was stored or
     * last updated at. If the source is met again at an equal or deeper level, the stored copy is
     * returned as is. If it is met at a shallower level, the same copy is kept, its depth is
     * lowered and its fields are copied again. For example, an entry stored at depth 3 and met at
     * depth 1 becomes depth 1 and is refilled; met later at depth 3, 3 >= 1 gives a plain return.
     */
    public static Cost a(Cost realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Cost unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Cost) cachedObject.b;
            } else {
                unmanagedObject = (Cost) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // First sighting: the new copy is cached with the current depth before its fields are
            // filled.
            unmanagedObject = new Cost();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CostRealmProxyInterface) unmanagedObject).realmSet$cost(((CostRealmProxyInterface) realmObject).realmGet$cost());
        ((CostRealmProxyInterface) unmanagedObject).realmSet$extraCost(((CostRealmProxyInterface) realmObject).realmGet$extraCost());
        ((CostRealmProxyInterface) unmanagedObject).realmSet$currency(((CostRealmProxyInterface) realmObject).realmGet$currency());
        ((CostRealmProxyInterface) unmanagedObject).realmSet$distance(((CostRealmProxyInterface) realmObject).realmGet$distance());
        return unmanagedObject;
    }

    /**
     * Hands out the state created in the constructor; the static copy methods call b().a() on
     * RealmObjectProxy sources through this.
     */
    @Override
    public ProxyState b() {
        return b;
    }
}
