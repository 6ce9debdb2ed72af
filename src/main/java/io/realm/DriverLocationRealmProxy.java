/*
 * Binds DriverLocation's three fields (lat, lng, bearing) to the columns of the
 * class_DriverLocation table. initTable creates that table, and validateTable checks an existing
 * one and returns the column indices that the constructor needs. Each accessor then reads or
 * writes its column through proxyState. copyOrUpdate and copy move a plain object into a Realm,
 * and createDetachedCopy builds a plain object back out of a managed one; each takes a cache keyed
 * by source object, so a source seen twice maps to one result. equals and hashCode identify a
 * proxy by the h() string, the table name and the c() value, not by field values.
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

import ua.com.renritra.lib.network.model_json.DriverLocation;

public class DriverLocationRealmProxy extends ua.com.renritra.lib.network.model_json.DriverLocation
    implements RealmObjectProxy, DriverLocationRealmProxyInterface {

    /**
     * Resolves each field's column index by name once, so accessors can address columns by index.
     * The same indices also go, keyed by field name, into the map handed to setIndicesMap.
     */
    static final class DriverLocationColumnInfo extends ColumnInfo {

        public final long latIndex;
        public final long lngIndex;
        public final long bearingIndex;

        DriverLocationColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.latIndex = getValidColumnIndex(path, table, "DriverLocation", "lat");
            indicesMap.put("lat", this.latIndex);
            this.lngIndex = getValidColumnIndex(path, table, "DriverLocation", "lng");
            indicesMap.put("lng", this.lngIndex);
            this.bearingIndex = getValidColumnIndex(path, table, "DriverLocation", "bearing");
            indicesMap.put("bearing", this.bearingIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Must be the info that validateTable built for this table, because every accessor indexes
     * into it.
     */
    private final DriverLocationColumnInfo columnInfo;
    /**
     * Created once in the constructor; its a() and b() results serve every accessor, as well as
     * hashCode and equals.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns initTable adds. The list is wrapped as
     * unmodifiable, so it cannot change after class initialisation.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("bearing");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast is unchecked, so passing any ColumnInfo other than a DriverLocationColumnInfo
     * throws ClassCastException here rather than at first field access.
     */
    DriverLocationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DriverLocationColumnInfo) columnInfo;
        this.proxyState = new ProxyState<DriverLocation>(DriverLocation.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lat() {
        // All six accessors follow the same two steps: first proxyState.a().g(), then the column
        // at the index resolved by validateTable. An index taken from another table's info would
        // address the wrong column.
        proxyState.a().g();
        return (double) proxyState.b().i(columnInfo.latIndex);
    }

    @Override
    public void realmSet$lat(double value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.latIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lng() {
        proxyState.a().g();
        return (double) proxyState.b().i(columnInfo.lngIndex);
    }

    @Override
    public void realmSet$lng(double value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.lngIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$bearing() {
        proxyState.a().g();
        // bearing is the only float field: it is read with h() and cast to float. lat and lng are
        // read with i() and cast to double, matching the FLOAT and DOUBLE columns that initTable
        // creates.
        return (float) proxyState.b().h(columnInfo.bearingIndex);
    }

    @Override
    public void realmSet$bearing(float value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.bearingIndex, value);
    }

    /**
     * When class_DriverLocation already exists it is returned as is, with no columns added or
     * checked. A table with a different layout is therefore caught only by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_DriverLocation")) {
            Table table = transaction.c("class_DriverLocation");
            // Columns are added in the order lat, lng, bearing, the same order as FIELD_NAMES.
            table.a(RealmFieldType.DOUBLE, "lat", false);
            table.a(RealmFieldType.DOUBLE, "lng", false);
            table.a(RealmFieldType.FLOAT, "bearing", false);
            table.b("");
            return table;
        }
        return transaction.c("class_DriverLocation");
    }

    /**
     * Checks an existing table against the model and returns the indices the proxy constructor
     * needs; any mismatch throws RealmMigrationNeededException carrying transaction.f(). Example:
     * a table with a fourth column fails at the count check with "expected 3 but was 4", before
     * any name or type is examined.
     */
    public static DriverLocationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.a("class_DriverLocation")) {
            Table table = transaction.c("class_DriverLocation");
            if (table.b() != 3) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 3 but was " + table.b());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Reads the names and types of columns 0 to 2 only. The count check above guarantees
            // there are exactly three, so no column is skipped.
            for (long i = 0; i < 3; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // Built before the per-field checks, so the nullability tests below can look up each
            // field's index.
            final DriverLocationColumnInfo columnInfo = new DriverLocationColumnInfo(transaction.f(), table);

            // Each field is checked in the order presence, type, nullability. The type message
            // names the expected type, not the one found. A column for which table.b(index) is
            // true is rejected.
            if (!columnTypes.containsKey("lat")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'lat' in existing Realm file.");
            }
            if (table.b(columnInfo.latIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lng")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'lng' in existing Realm file.");
            }
            if (table.b(columnInfo.lngIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("bearing")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'bearing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("bearing") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'bearing' in existing Realm file.");
            }
            if (table.b(columnInfo.bearingIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'bearing' does support null values in the existing Realm file. Use corresponding boxed type for field 'bearing' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(transaction.f(), "The 'DriverLocation' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_DriverLocation";
    }

    /**
     * Returns the argument itself when it is already a proxy whose owner's h() matches realm.h().
     * Returns the cached copy when the source was already copied in this pass, and otherwise makes
     * a fresh copy. The c comparison runs first, so a proxy whose owner's c differs from realm.c
     * throws even when h() would match.
     */
    @SuppressWarnings("cast")
    public static ua.com.renritra.lib.network.model_json.DriverLocation copyOrUpdate(Realm realm, ua.com.renritra.lib.network.model_json.DriverLocation object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // One cache serves a whole copy operation, so the same plain object handed in twice maps
        // to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.DriverLocation) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object with realm.a and copies lat, lng and bearing into it from the
     * source through the accessor interface.
     */
    @SuppressWarnings("cast")
    public static ua.com.renritra.lib.network.model_json.DriverLocation copy(Realm realm, ua.com.renritra.lib.network.model_json.DriverLocation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ua.com.renritra.lib.network.model_json.DriverLocation) realmObject;
        } else {
            ua.com.renritra.lib.network.model_json.DriverLocation realmObject1 = realm.a(ua.com.renritra.lib.network.model_json.DriverLocation.class);
            // The source is registered in the cache before its fields are copied. Any later lookup
            // of the same source during this copy therefore returns this object instead of
            // creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject1);
            ((DriverLocationRealmProxyInterface) realmObject1).realmSet$lat(((DriverLocationRealmProxyInterface) newObject).realmGet$lat());
            ((DriverLocationRealmProxyInterface) realmObject1).realmSet$lng(((DriverLocationRealmProxyInterface) newObject).realmGet$lng());
            ((DriverLocationRealmProxyInterface) realmObject1).realmSet$bearing(((DriverLocationRealmProxyInterface) newObject).realmGet$bearing());
            return realmObject1;
        }
    }

    /**
     * Builds a plain DriverLocation holding the managed values. Returns null when currentDepth
     * exceeds maxDepth or the input is null. The cache maps each source to its copy and the depth
     * at which that copy was made.
     */
    public static ua.com.renritra.lib.network.model_json.DriverLocation createDetachedCopy(ua.com.renritra.lib.network.model_json.DriverLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ua.com.renritra.lib.network.model_json.DriverLocation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ua.com.renritra.lib.network.model_json.DriverLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ua.com.renritra.lib.network.model_json.DriverLocation)cachedObject.b;
            } else {
                // Example: a source first copied at depth 2 and met again at depth 2 or 3 returns
                // the same object. Met again at depth 1, it is refilled below and its recorded
                // depth drops to 1.
                unmanagedObject = (ua.com.renritra.lib.network.model_json.DriverLocation)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((DriverLocationRealmProxyInterface) unmanagedObject).realmSet$lat(((DriverLocationRealmProxyInterface) realmObject).realmGet$lat());
        ((DriverLocationRealmProxyInterface) unmanagedObject).realmSet$lng(((DriverLocationRealmProxyInterface) realmObject).realmGet$lng());
        ((DriverLocationRealmProxyInterface) unmanagedObject).realmSet$bearing(((DriverLocationRealmProxyInterface) realmObject).realmGet$bearing());
        // Fields are copied in both the new and the refilled case. This type has no links, so the
        // copy never recurses.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Example output for lat 1.5, lng 2.5 and bearing 90 is DriverLocation =
        // [{lat:1.5},{lng:2.5},{bearing:90.0}]. When RealmObject.b(this) is false, no column is
        // read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DriverLocation = [");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bearing:");
        stringBuilder.append(realmGet$bearing());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the same ProxyState for the proxy's whole life; copyOrUpdate reads its a() to
     * compare owners.
     */
    @Override
    public ProxyState b() {
        return proxyState;
    }

    /**
     * Combines the h() string, the table name from j() and the c() value, the same three values
     * that equals compares, so equal proxies hash alike. Example with both strings null and c()
     * equal to 5: 17 becomes 527, then 16337, then 506447, plus 5, giving 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int by XOR of its two halves. Example: 4294967297 (2^32 +
        // 1) folds to 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality depends on the h() string, the table name and the c() value, not on field values.
     * Two proxies with the same lat, lng and bearing but different c() values are unequal.
     */
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses getClass() equality, a plain DriverLocation passed in never
        // equals this proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        DriverLocationRealmProxy aDriverLocation = (DriverLocationRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aDriverLocation.proxyState.a().h();
        // The comparison tolerates null: two null strings count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aDriverLocation.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aDriverLocation.proxyState.b().c()) return false;

        return true;
    }

}
