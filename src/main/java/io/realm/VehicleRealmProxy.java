/*
 * Backs a Vehicle model with a stored table row: the four string getters and setters read and
 * write columns through the proxy state, using column indices held in a VehicleColumnInfo. The
 * static side creates the class_Vehicle table with four string columns. It also validates an
 * existing table and builds the VehicleColumnInfo the constructor expects. Copy methods move all
 * four field values between objects created through realm.a and plain new Vehicle instances,
 * keeping copies in a caller-supplied map. Identity in hashCode and equals comes from two strings
 * and a long read through the proxy state, not from field values.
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

/**
 * Each proxy instance pairs one ProxyState with the column indices it was built with; both are
 * fixed at construction.
 */
public class VehicleRealmProxy extends ua.com.renritra.lib.network.model_json.Vehicle
        implements VehicleRealmProxyInterface, RealmObjectProxy {

    /**
     * Names of the four persisted fields, in the same order a(ImplicitTransaction) adds their
     * columns, wrapped so the list cannot be modified.
     */
    private static final List<String> c;

    static {
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("licensePlate");
        fieldNameList.add("make");
        fieldNameList.add("color");
        fieldNameList.add("model");
        c = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * Created in the constructor and bound to this proxy; returned by b() and read by every
     * accessor, toString, hashCode and equals.
     */
    private final ProxyState b;
    /**
     * Column indices used by every getter and setter to address the row.
     */
    private final VehicleColumnInfo a;

    /**
     * Throws ClassCastException for any ColumnInfo other than a VehicleColumnInfo, so callers must
     * pass one, such as the object b(ImplicitTransaction) returns.
     */
    VehicleRealmProxy(ColumnInfo info) {
        this.a = (VehicleColumnInfo) info;
        this.b = new ProxyState(ua.com.renritra.lib.network.model_json.Vehicle.class, this);
    }

    /**
     * Like the other three getters, calls b.a().g() before reading, then reads the row at the
     * licensePlate index held in a.a.
     */
    @Override
    public String realmGet$licensePlate() {
        b.a().g();
        return b.b().k(a.a);
    }

    /**
     * Null takes a separate branch, c(index) on the row, instead of a(index, value); the other
     * three setters repeat this split with their own column index.
     */
    @Override
    public void realmSet$licensePlate(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.a);
        } else {
            b.b().a(a.a, value);
        }
    }

    @Override
    public String realmGet$make() {
        b.a().g();
        return b.b().k(a.b);
    }

    @Override
    public void realmSet$make(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.b);
        } else {
            b.b().a(a.b, value);
        }
    }

    @Override
    public String realmGet$color() {
        b.a().g();
        return b.b().k(a.c);
    }

    @Override
    public void realmSet$color(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.c);
        } else {
            b.b().a(a.c, value);
        }
    }

    @Override
    public String realmGet$model() {
        b.a().g();
        return b.b().k(a.d);
    }

    @Override
    public void realmSet$model(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.d);
        } else {
            b.b().a(a.d, value);
        }
    }

    // Creates the Vehicle table with its nullable string columns if it does not exist yet.
    public static Table a(ImplicitTransaction transaction) {
        // When transaction.a reports the name, the existing table is returned unchanged without
        // its columns being inspected.
        if (!transaction.a("class_Vehicle")) {
            Table table = transaction.c("class_Vehicle");
            // Columns are added in the order licensePlate, make, color, model with true as the
            // third argument; b(ImplicitTransaction) later requires table.b to hold for each of
            // these columns.
            table.a(RealmFieldType.STRING, "licensePlate", true);
            table.a(RealmFieldType.STRING, "make", true);
            table.a(RealmFieldType.STRING, "color", true);
            table.a(RealmFieldType.STRING, "model", true);
            table.b("");
            return table;
        }
        return transaction.c("class_Vehicle");
    }

    // Checks that the stored Vehicle table matches the expected columns and returns their indices.
    public static VehicleColumnInfo b(ImplicitTransaction transaction) {
        // Checks run in order: table presence, exact column count, then per field presence, type
        // and the table.b check; the first failure throws RealmMigrationNeededException and skips
        // the rest.
        if (!transaction.a("class_Vehicle")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Vehicle' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Vehicle");
        // Exactly four columns are accepted; a table with three or five columns fails here even if
        // the four named fields exist.
        if (table.b() != 4) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 4 but was " + table.b());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Since the count is already four, indices 0 to 3 cover every column. A duplicated name
        // overwrites one map entry, leaving at most three distinct names, so one required field
        // fails its containsKey check below.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks because the table.b checks below need its a through d
        // values.
        final VehicleColumnInfo columnInfo = new VehicleColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("licensePlate")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'licensePlate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("licensePlate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'licensePlate' in existing Realm file.");
        }
        // Presence is tested before type because get on a missing name returns null, which would
        // otherwise produce the type message instead of the missing-field one.
        if (!table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'licensePlate' is required. Either set @Required to field 'licensePlate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("make")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'make' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("make") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'make' in existing Realm file.");
        }
        if (!table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'make' is required. Either set @Required to field 'make' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'color' in existing Realm file.");
        }
        if (!table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'color' is required. Either set @Required to field 'color' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("model")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'model' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("model") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'model' in existing Realm file.");
        }
        if (!table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'model' is required. Either set @Required to field 'model' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Same literal that both table methods pass to the transaction; changing one without the
     * others would point them at different tables.
     */
    public static String a() {
        return "class_Vehicle";
    }

    // Returns the object itself if this realm already manages it, otherwise a cached or new managed copy.
    public static ua.com.renritra.lib.network.model_json.Vehicle a(Realm realm, ua.com.renritra.lib.network.model_json.Vehicle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Proxies whose b().a() is null skip both checks and go to the cache lookup. A proxy is
        // rejected when its a().c differs from realm.c, and returned unchanged when its a().h()
        // equals realm.h().
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The map lets repeated references to one source object resolve to a single copy for as
        // long as the caller reuses it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.Vehicle) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a managed Vehicle in the realm and copies all fields into it.
    public static ua.com.renritra.lib.network.model_json.Vehicle b(Realm realm, ua.com.renritra.lib.network.model_json.Vehicle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The method is public, so it repeats the cache lookup instead of relying on a(Realm, ...)
        // having done it.
        RealmObjectProxy realmObjectCopy = cache.get(newObject);
        if (realmObjectCopy != null) {
            return (ua.com.renritra.lib.network.model_json.Vehicle) realmObjectCopy;
        }

        ua.com.renritra.lib.network.model_json.Vehicle realmObject = realm.a(ua.com.renritra.lib.network.model_json.Vehicle.class);
        // The copy is registered before its fields are set, so any later lookup of newObject in
        // the same map returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((VehicleRealmProxyInterface) realmObject).realmSet$licensePlate(((VehicleRealmProxyInterface) newObject).realmGet$licensePlate());
        ((VehicleRealmProxyInterface) realmObject).realmSet$make(((VehicleRealmProxyInterface) newObject).realmGet$make());
        ((VehicleRealmProxyInterface) realmObject).realmSet$color(((VehicleRealmProxyInterface) newObject).realmGet$color());
        ((VehicleRealmProxyInterface) realmObject).realmSet$model(((VehicleRealmProxyInterface) newObject).realmGet$model());
        return realmObject;
    }

    // Builds an unmanaged copy of the object, reusing cached copies made at the same or a lower depth.
    public static ua.com.renritra.lib.network.model_json.Vehicle a(ua.com.renritra.lib.network.model_json.Vehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past the limit yields null instead of a copy; with maxDepth 0, a call at
        // currentDepth 1 returns null while currentDepth 0 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ua.com.renritra.lib.network.model_json.Vehicle standaloneObject;
        if (cachedObject != null) {
            // A copy cached at the same or a lower depth is reused as is. Example: cached at depth
            // 1 and requested at depth 3 returns the cached copy; cached at depth 2 and requested
            // at depth 1 reuses that object, lowers its recorded depth to 1 and copies the fields
            // again.
            if (currentDepth >= cachedObject.a) {
                return (ua.com.renritra.lib.network.model_json.Vehicle) cachedObject.b;
            } else {
                standaloneObject = (ua.com.renritra.lib.network.model_json.Vehicle) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new ua.com.renritra.lib.network.model_json.Vehicle();
            // New copies record the depth they were made at so later requests can compare against
            // it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((VehicleRealmProxyInterface) standaloneObject).realmSet$licensePlate(((VehicleRealmProxyInterface) realmObject).realmGet$licensePlate());
        ((VehicleRealmProxyInterface) standaloneObject).realmSet$make(((VehicleRealmProxyInterface) realmObject).realmGet$make());
        ((VehicleRealmProxyInterface) standaloneObject).realmSet$color(((VehicleRealmProxyInterface) realmObject).realmGet$color());
        ((VehicleRealmProxyInterface) standaloneObject).realmSet$model(((VehicleRealmProxyInterface) realmObject).realmGet$model());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, no getter is called and the fixed text is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Output looks like Vehicle = [{licensePlate:AA1234},{make:null},{color:red},{model:X5}],
        // with null fields printed as the word null; each non-null field is read twice, once for
        // the test and once to append.
        StringBuilder stringBuilder = new StringBuilder("Vehicle = [");
        stringBuilder.append("{licensePlate:");
        stringBuilder.append(realmGet$licensePlate() != null ? realmGet$licensePlate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{make:");
        stringBuilder.append(realmGet$make() != null ? realmGet$make() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState b() {
        // Returns the same ProxyState instance on every call.
        return b;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so proxies that are equal produce equal hashes.
        String realmName = b.a().h();
        String tableName = b.b().b().j();
        long rowIndex = b.b().c();

        int result = 17;
        // Null strings contribute 0. Example with both strings null and row index 5: 17 becomes
        // 527, then 16337, then 31 * 16337 + 5 = 506452.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long into an int; for index 5 the fold is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a VehicleRealmProxy never equals a plain Vehicle, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        VehicleRealmProxy aVehicle = (VehicleRealmProxy)o;

        String path = b.a().h();
        String otherPath = aVehicle.b.a().h();
        // Two null strings count as equal here; one null and one non-null do not. The table name
        // check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aVehicle.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after both strings match.
        if (b.b().c() != aVehicle.b.b().c()) return false;

        return true;
    }

    /**
     * Holds one long per persisted field, each obtained from the inherited a(path, table,
     * className, fieldName) and also recorded in a name-keyed map passed to the inherited a(Map).
     */
    static final class VehicleColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;
        public final long c;
        public final long d;

        VehicleColumnInfo(String path, Table table) {
            final Map<String, Long> indices = new HashMap<String, Long>(4);
            this.a = a(path, table, "Vehicle", "licensePlate");
            indices.put("licensePlate", this.a);
            this.b = a(path, table, "Vehicle", "make");
            indices.put("make", this.b);
            this.c = a(path, table, "Vehicle", "color");
            indices.put("color", this.c);
            this.d = a(path, table, "Vehicle", "model");
            indices.put("model", this.d);

            // Called after all four fields are assigned so the map holds every entry.
            a(indices);
        }
    }
}
