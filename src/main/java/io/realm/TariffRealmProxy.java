/*
 * Maps the Tariff model onto a table named class_Tariff. a(transaction) creates that table with
 * five double columns and one string column, and b(transaction) checks an existing table against
 * the same layout and returns a TariffColumnInfo of per-field column values. Each proxy holds that
 * column info and a ProxyState, and its realmGet$/realmSet$ accessors read and write the row
 * through them rather than through Tariff's own fields. Static copy methods move data into the
 * realm or out into a plain Tariff, using caches keyed by the source object so a source already
 * seen reuses its copy. equals and hashCode compare realm name, table name and row index.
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

import ua.com.renritra.lib.network.model_json.Tariff;

public class TariffRealmProxy extends Tariff
    implements RealmObjectProxy, TariffRealmProxyInterface {

    /**
     * Stores what a(path, table, "Tariff", name) returns for each of the six field names in the
     * final fields a to f, in declaration order. It hands the same name-to-value map to
     * a(indicesMap). The accessors and the nullability checks in b(transaction) index columns with
     * these fields.
     */
    static final class TariffColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;

        TariffColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.a = a(path, table, "Tariff", "costPerDistance");
            indicesMap.put("costPerDistance", this.a);
            this.b = a(path, table, "Tariff", "suburbanCostPerDistance");
            indicesMap.put("suburbanCostPerDistance", this.b);
            this.c = a(path, table, "Tariff", "costPerMinute");
            indicesMap.put("costPerMinute", this.c);
            this.d = a(path, table, "Tariff", "costMin");
            indicesMap.put("costMin", this.d);
            this.e = a(path, table, "Tariff", "distanceMin");
            indicesMap.put("distanceMin", this.e);
            this.f = a(path, table, "Tariff", "currency");
            indicesMap.put("currency", this.f);

            a(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo given to the constructor, so passing any other ColumnInfo subtype
     * fails there with ClassCastException rather than later in an accessor.
     */
    private final TariffColumnInfo a;
    /**
     * Every accessor reaches the row through b.b() after calling b.a().g(). hashCode and equals
     * also take the realm name, table name and row index from this object.
     */
    private final ProxyState<Tariff> b;
    private static final List<String> c;
    static {
        // Lists the field names in the same order as the columns a(transaction) adds and the
        // fields of TariffColumnInfo. The list is wrapped unmodifiable so no holder can reorder or
        // extend it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("costPerDistance");
        fieldNames.add("suburbanCostPerDistance");
        fieldNames.add("costPerMinute");
        fieldNames.add("costMin");
        fieldNames.add("distanceMin");
        fieldNames.add("currency");
        c = Collections.unmodifiableList(fieldNames);
    }

    TariffRealmProxy(ColumnInfo columnInfo) {
        this.a = (TariffColumnInfo) columnInfo;
        this.b = new ProxyState<Tariff>(Tariff.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$costPerDistance() {
        // Like every accessor in this class, calls b.a().g() before touching the row. It then
        // reads the double in the column held in a.a.
        b.a().g();
        return (double) b.b().i(a.a);
    }

    /**
     * Setters mirror the getters: the same g() call first, then a write of the value to the column
     * TariffColumnInfo holds for that field.
     */
    @Override
    public void realmSet$costPerDistance(double value) {
        b.a().g();
        b.b().a(a.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$suburbanCostPerDistance() {
        b.a().g();
        return (double) b.b().i(a.b);
    }

    @Override
    public void realmSet$suburbanCostPerDistance(double value) {
        b.a().g();
        b.b().a(a.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$costPerMinute() {
        b.a().g();
        return (double) b.b().i(a.c);
    }

    @Override
    public void realmSet$costPerMinute(double value) {
        b.a().g();
        b.b().a(a.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$costMin() {
        b.a().g();
        return (double) b.b().i(a.d);
    }

    @Override
    public void realmSet$costMin(double value) {
        b.a().g();
        b.b().a(a.d, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$distanceMin() {
        b.a().g();
        return (double) b.b().i(a.e);
    }

    @Override
    public void realmSet$distanceMin(double value) {
        b.a().g();
        b.b().a(a.e, value);
    }

    @Override
    public String realmGet$currency() {
        b.a().g();
        // Unlike the double getters, this result is not a primitive. toString guards it against
        // null before printing.
        return b.b().k(a.f);
    }

    @Override
    public void realmSet$currency(String value) {
        b.a().g();
        // A null currency goes through a separate call, c on the row, while a(column, value) is
        // only ever reached with a non-null string. The early return keeps the second write from
        // running after the null case.
        if (value == null) {
            b.b().c(a.f);
            return;
        }
        b.b().a(a.f, value);
    }

    /**
     * Returns the class_Tariff table, adding the six columns only when transaction.a reports the
     * table absent. An existing table is returned without any check; validating it is left to
     * b(transaction).
     */
    public static Table a(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.a("class_Tariff")) {
            table = transaction.c("class_Tariff");
            // The last argument is false for each double column and true for currency. This is the
            // same split that b(transaction) later demands of table.b for each column.
            table.a(RealmFieldType.DOUBLE, "costPerDistance", false);
            table.a(RealmFieldType.DOUBLE, "suburbanCostPerDistance", false);
            table.a(RealmFieldType.DOUBLE, "costPerMinute", false);
            table.a(RealmFieldType.DOUBLE, "costMin", false);
            table.a(RealmFieldType.DOUBLE, "distanceMin", false);
            table.a(RealmFieldType.STRING, "currency", true);
            table.b("");
        } else {
            table = transaction.c("class_Tariff");
        }
        return table;
    }

    /**
     * Throws RealmMigrationNeededException unless the table exists, has exactly 6 columns, and
     * each field is present with the expected type and table.b flag: false for the five doubles,
     * true for currency. Checks run field by field in declaration order, so only the first
     * mismatch is reported.
     */
    public static TariffColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Tariff")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Tariff' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Tariff");
        final long columnCount = table.b();
        if (columnCount != 6) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 6 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name from table.c(i) to its type from table.d(i). Because the count is
        // pinned at 6 and all six names must be found below, no extra or renamed column can pass.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks because the table.b nullability tests take their
        // column values from it.
        final TariffColumnInfo columnInfo = new TariffColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("costPerDistance")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'costPerDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("costPerDistance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'costPerDistance' in existing Realm file.");
        }
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'costPerDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'costPerDistance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("suburbanCostPerDistance")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'suburbanCostPerDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suburbanCostPerDistance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'suburbanCostPerDistance' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'suburbanCostPerDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'suburbanCostPerDistance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("costPerMinute")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'costPerMinute' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("costPerMinute") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'costPerMinute' in existing Realm file.");
        }
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'costPerMinute' does support null values in the existing Realm file. Use corresponding boxed type for field 'costPerMinute' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("costMin")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'costMin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("costMin") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'costMin' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'costMin' does support null values in the existing Realm file. Use corresponding boxed type for field 'costMin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("distanceMin")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'distanceMin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distanceMin") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'distanceMin' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'distanceMin' does support null values in the existing Realm file. Use corresponding boxed type for field 'distanceMin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        // The test is inverted relative to the doubles: currency fails when table.b is false for
        // its column.
        if (!table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * This is the same table name that a(transaction) and b(transaction) look up.
     */
    public static String a() {
        return "class_Tariff";
    }

    /**
     * Throws IllegalArgumentException when the object is a proxy whose owner's c differs from
     * realm.c. It returns the object itself when its owner's h() equals realm.h(). Otherwise it
     * checks the cache before delegating to b(...). The c check runs first, so a mismatched object
     * is rejected even when the names match.
     */
    public static Tariff a(Realm realm, Tariff object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tariff) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Makes a fresh object with realm.a(Tariff.class) and copies all six fields into it, reading
     * through the proxy interface. It consults the cache again so a direct call also reuses an
     * earlier copy.
     */
    public static Tariff b(Realm realm, Tariff newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tariff) cachedRealmObject;
        } else {
            Tariff realmObject = realm.a(Tariff.class);
            // Registered before the fields are copied, so any lookup of newObject during or after
            // this copy returns this same object instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TariffRealmProxyInterface) realmObject).realmSet$costPerDistance(((TariffRealmProxyInterface) newObject).realmGet$costPerDistance());
            ((TariffRealmProxyInterface) realmObject).realmSet$suburbanCostPerDistance(((TariffRealmProxyInterface) newObject).realmGet$suburbanCostPerDistance());
            ((TariffRealmProxyInterface) realmObject).realmSet$costPerMinute(((TariffRealmProxyInterface) newObject).realmGet$costPerMinute());
            ((TariffRealmProxyInterface) realmObject).realmSet$costMin(((TariffRealmProxyInterface) newObject).realmGet$costMin());
            ((TariffRealmProxyInterface) realmObject).realmSet$distanceMin(((TariffRealmProxyInterface) newObject).realmGet$distanceMin());
            ((TariffRealmProxyInterface) realmObject).realmSet$currency(((TariffRealmProxyInterface) newObject).realmGet$currency());
            return realmObject;
        }
    }

    /**
     * Copies a realm Tariff into a new plain Tariff. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache maps each source to its copy and the shallowest
     * depth that copy was made at.
     */
    public static Tariff a(Tariff realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Tariff unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Tariff) cachedObject.b;
            } else {
                unmanagedObject = (Tariff) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new Tariff();
            // New copies are cached before their fields are filled, recording the depth at which
            // they were first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TariffRealmProxyInterface) unmanagedObject).realmSet$costPerDistance(((TariffRealmProxyInterface) realmObject).realmGet$costPerDistance());
        ((TariffRealmProxyInterface) unmanagedObject).realmSet$suburbanCostPerDistance(((TariffRealmProxyInterface) realmObject).realmGet$suburbanCostPerDistance());
        ((TariffRealmProxyInterface) unmanagedObject).realmSet$costPerMinute(((TariffRealmProxyInterface) realmObject).realmGet$costPerMinute());
        ((TariffRealmProxyInterface) unmanagedObject).realmSet$costMin(((TariffRealmProxyInterface) realmObject).realmGet$costMin());
        ((TariffRealmProxyInterface) unmanagedObject).realmSet$distanceMin(((TariffRealmProxyInterface) realmObject).realmGet$distanceMin());
        ((TariffRealmProxyInterface) unmanagedObject).realmSet$currency(((TariffRealmProxyInterface) realmObject).realmGet$currency());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns the placeholder without reading any column when RealmObject.b(this) is false.
        // Otherwise it builds, for example, Tariff =
        // [{costPerDistance:1.5},{suburbanCostPerDistance:2.0},...,{currency:null}], printing a
        // null currency as the text null.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Tariff = [");
        stringBuilder.append("{costPerDistance:");
        stringBuilder.append(realmGet$costPerDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suburbanCostPerDistance:");
        stringBuilder.append(realmGet$suburbanCostPerDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costPerMinute:");
        stringBuilder.append(realmGet$costPerMinute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costMin:");
        stringBuilder.append(realmGet$costMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distanceMin:");
        stringBuilder.append(realmGet$distanceMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState b() {
        return b;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies hash alike. A null
        // realm or table name contributes 0.
        String realmName = b.a().h();
        String tableName = b.b().b().j();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves. For row 5 the high half is
        // 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares the exact runtime class, so a proxy never equals a plain Tariff, even one with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        TariffRealmProxy aTariff = (TariffRealmProxy)o;

        String path = b.a().h();
        String otherPath = aTariff.b.a().h();
        // Null-safe: two null paths count as equal, and one null against a non-null path counts as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aTariff.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table but a different row index means the proxies point at different
        // rows.
        if (b.b().c() != aTariff.b.b().c()) return false;

        return true;
    }

}
