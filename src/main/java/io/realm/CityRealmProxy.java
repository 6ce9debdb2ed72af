/*
 * Binds the City model to a stored table. Each realmGet$/realmSet$ accessor reads or writes one
 * column of the row held by proxyState, using the column indices that CityColumnInfo gathers when
 * validateTable checks the stored schema. initTable creates the six-column table with id as
 * primary key, and validateTable rejects a table whose column count, names, types or primary key
 * differ. copyOrUpdate either updates the row that already has the same id or inserts a new one
 * through copy, while createDetachedCopy fills a plain City from a managed one. Every copy path
 * shares a caller-supplied cache, so an object met twice maps to one result.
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

import ua.com.renritra.lib.network.model_json.City;

/**
 * RealmProxy class for model {@link ua.com.renritra.lib.network.model_json.City}.
 */
public class CityRealmProxy extends City
        implements RealmObjectProxy, CityRealmProxyInterface {

    /**
     * Holds one index per City field, each obtained through a(path, table, "City", name) in the
     * constructor. The accessors pass these indices to every row read and write, so they must come
     * from the same table the proxy's row belongs to.
     */
    static final class CityColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;
        public final long codeIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long tzIndex;

        CityColumnInfo(String path, Table table) {
            // The same six values are also collected under their field names and handed to
            // a(indicesMap) at the end; the map is sized for exactly the six fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);

            this.idIndex = a(path, table, "City", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = a(path, table, "City", "name");
            indicesMap.put("name", this.nameIndex);

            this.codeIndex = a(path, table, "City", "code");
            indicesMap.put("code", this.codeIndex);

            this.latIndex = a(path, table, "City", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = a(path, table, "City", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.tzIndex = a(path, table, "City", "tz");
            indicesMap.put("tz", this.tzIndex);

            a(indicesMap);
        }
    }

    /**
     * Field names in the same order in which initTable adds the columns. The list is wrapped as
     * unmodifiable, so callers cannot change this shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("code");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("tz");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private final ProxyState proxyState;
    private final CityColumnInfo columnInfo;

    /**
     * The cast fails with ClassCastException unless the caller passes a CityColumnInfo. A fresh
     * ProxyState is made for each instance, and copyOrUpdate attaches a Realm and a row to it
     * right after construction.
     */
    CityRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CityColumnInfo) columnInfo;
        this.proxyState = new ProxyState(City.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Every getter and setter calls proxyState.a().g() first, before the row from
        // proxyState.b() is read or written.
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.a().g();
        // A null name is routed to c(nameIndex) and the method returns early; only a non-null
        // string reaches a(nameIndex, value).
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        }
        proxyState.b().a(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(String value) {
        proxyState.a().g();
        // Same null handling as realmSet$name: null goes to c(codeIndex), and everything else goes
        // to a(codeIndex, value).
        if (value == null) {
            proxyState.b().c(columnInfo.codeIndex);
            return;
        }
        proxyState.b().a(columnInfo.codeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lat() {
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
    public float realmGet$tz() {
        proxyState.a().g();
        // tz is a float column, read through h(), where lat and lng use i(); the setters for
        // primitive fields have no null branch.
        return (float) proxyState.b().h(columnInfo.tzIndex);
    }

    @Override
    public void realmSet$tz(float value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.tzIndex, value);
    }

    // Creates the City table with 'id' as indexed primary key, or returns the existing one.
    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when no table named class_City exists, in FIELD_NAMES order. The
        // third argument of a is true only for the String columns name and code. On later calls
        // the existing table is returned untouched even if its columns differ, and catching that
        // is left to validateTable.
        if (!transaction.a("class_City")) {
            Table table = transaction.c("class_City");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "code", true);
            table.a(RealmFieldType.DOUBLE, "lat", false);
            table.a(RealmFieldType.DOUBLE, "lng", false);
            table.a(RealmFieldType.FLOAT, "tz", false);
            // Must run after all columns are added, because a("id") looks up a column that has to
            // exist already.
            table.j(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.c("class_City");
    }

    // Checks that the stored schema matches the model and returns its column indices.
    public static CityColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.a("class_City")) {
            Table table = transaction.c("class_City");
            // Checks run from broad to specific: the column count first, then a name-to-type map,
            // then each field's presence, type and flag. For example, a file with a seventh column
            // fails here with "expected 6 but was 7" before any field is inspected.
            final long columnCount = table.b();
            if (columnCount != 6L) {
                throw new RealmMigrationNeededException(transaction.f(),
                        "Field count does not match - expected 6 but was " + columnCount);
            }
            // Keying by column name means the field checks below do not depend on column
            // positions.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            final CityColumnInfo columnInfo = new CityColumnInfo(transaction.f(), table);

            // For every field, presence is tested before type, because get on a missing key
            // returns null, which would otherwise surface as a misleading type error.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'id' in existing Realm file.");
            }
            // This check throws IllegalStateException rather than RealmMigrationNeededException,
            // and only when table.b is true for the id column and table.n on it is not -1.
            if (table.b(columnInfo.idIndex) && table.n(columnInfo.idIndex) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            // The table's primary key column, read through d(), must be the id column.
            if (table.d() != table.a("id")) {
                throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.l(table.a("id"))) {
                throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            // For name and code, table.b on the column must be true, while for lat, lng and tz it
            // must be false; either mismatch throws with a message naming the field.
            if (!table.b(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("code")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("code") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'code' in existing Realm file.");
            }
            if (!table.b(columnInfo.codeIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
            }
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
            if (!columnTypes.containsKey("tz")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'tz' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("tz") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'tz' in existing Realm file.");
            }
            if (table.b(columnInfo.tzIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'tz' does support null values in the existing Realm file. Use corresponding boxed type for field 'tz' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only after all six fields pass; the indices returned are those computed from
            // the stored table before the field checks.
            return columnInfo;
        }
        // A Realm without class_City is rejected here rather than given a new table; creating the
        // table is initTable's job.
        throw new RealmMigrationNeededException(transaction.f(), "The 'City' class is missing from the schema for this Realm.");
    }

    /**
     * Must stay identical to the literal used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_City";
    }

    public static City copyOrUpdate(Realm realm, City object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Rejects a managed object whose Realm has a different c value from this Realm; the
        // message ties this to Realm instances on other threads. An object whose b().a() is null
        // skips this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm: nothing to copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The cache maps each input object to its result for one copy operation, so an object
        // reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (City) cachedRealmObject;
        }
        City realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row with the same primary key.
            Table table = realm.c(City.class);
            long pkColumnIndex = table.d();
            // The search uses the primary key column from d() and the incoming id, so update mode
            // matches rows only by id.
            long rowIndex = table.c(pkColumnIndex, ((CityRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1L) {
                realmObject = new CityRealmProxy(realm.f.a(City.class));
                ((RealmObjectProxy)realmObject).b().a(realm);
                ((RealmObjectProxy)realmObject).b().a(table.h(rowIndex));
                // Cached under the input object, so any later reference to the same input reuses
                // this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // Example: update is true but no row has id 42, so rowIndex is -1 and the object
                // goes through copy instead of update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static City copy(Realm realm, City newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The cache check keeps one input object from producing two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (City) cachedRealmObject;
        } else {
            // realm.a receives the id up front, and the result is cached before any field is
            // copied; realmSet$id below then writes that same id again.
            City realmObject = realm.a(City.class, ((CityRealmProxyInterface) newObject).realmGet$id());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CityRealmProxyInterface) realmObject).realmSet$id(((CityRealmProxyInterface) newObject).realmGet$id());
            ((CityRealmProxyInterface) realmObject).realmSet$name(((CityRealmProxyInterface) newObject).realmGet$name());
            ((CityRealmProxyInterface) realmObject).realmSet$code(((CityRealmProxyInterface) newObject).realmGet$code());
            ((CityRealmProxyInterface) realmObject).realmSet$lat(((CityRealmProxyInterface) newObject).realmGet$lat());
            ((CityRealmProxyInterface) realmObject).realmSet$lng(((CityRealmProxyInterface) newObject).realmGet$lng());
            ((CityRealmProxyInterface) realmObject).realmSet$tz(((CityRealmProxyInterface) newObject).realmGet$tz());
            return realmObject;
        }
    }

    public static City createDetachedCopy(City realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null both past the depth limit and for a null input. Example: with maxDepth 0,
        // only a call at depth 0 copies; a call at depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        City unmanagedObject;
        if (cachedObject != null) {
            // Return the cached copy, or refill it because it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an entry cached at depth 2 and reached again at depth 3 is returned as
                // is. Reached at depth 1, the entry's depth drops to 1 and its fields are written
                // again.
                return (City) cachedObject.b;
            } else {
                unmanagedObject = (City) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // The new City is cached before its fields are filled.
            unmanagedObject = new City();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CityRealmProxyInterface) unmanagedObject).realmSet$id(((CityRealmProxyInterface) realmObject).realmGet$id());
        ((CityRealmProxyInterface) unmanagedObject).realmSet$name(((CityRealmProxyInterface) realmObject).realmGet$name());
        ((CityRealmProxyInterface) unmanagedObject).realmSet$code(((CityRealmProxyInterface) realmObject).realmGet$code());
        ((CityRealmProxyInterface) unmanagedObject).realmSet$lat(((CityRealmProxyInterface) realmObject).realmGet$lat());
        ((CityRealmProxyInterface) unmanagedObject).realmSet$lng(((CityRealmProxyInterface) realmObject).realmGet$lng());
        ((CityRealmProxyInterface) unmanagedObject).realmSet$tz(((CityRealmProxyInterface) realmObject).realmGet$tz());
        return unmanagedObject;
    }

    /**
     * id is not written, since copyOrUpdate found realmObject by that id. Every other field is
     * overwritten, so a null name or code in newObject goes through the null branch of the
     * setters.
     */
    static City update(Realm realm, City realmObject, City newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CityRealmProxyInterface) realmObject).realmSet$name(((CityRealmProxyInterface) newObject).realmGet$name());
        ((CityRealmProxyInterface) realmObject).realmSet$code(((CityRealmProxyInterface) newObject).realmGet$code());
        ((CityRealmProxyInterface) realmObject).realmSet$lat(((CityRealmProxyInterface) newObject).realmGet$lat());
        ((CityRealmProxyInterface) realmObject).realmSet$lng(((CityRealmProxyInterface) newObject).realmGet$lng());
        ((CityRealmProxyInterface) realmObject).realmSet$tz(((CityRealmProxyInterface) newObject).realmGet$tz());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // If RealmObject.b(this) is false, the method returns before any accessor is called. A
        // null name or code prints as the text null, e.g. City =
        // [{id:7},{name:null},{code:null},{lat:0.0},{lng:0.0},{tz:0.0}].
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("City = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tz:");
        stringBuilder.append(realmGet$tz());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate reads a managed object's state through this method to compare its Realm with
     * the target Realm.
     */
    @Override
    public ProxyState b() {
        return proxyState;
    }

    // Identity is the Realm path, the table name and the row index.
    @Override
    public int hashCode() {
        // Uses the same three parts that equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves. Example: rowIndex 3
        // contributes 3, and 4294967299 (2^32 + 3) xor 1 gives 4294967298, which the int cast
        // turns into 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a plain City never equals a proxy, even with the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CityRealmProxy aCity = (io.realm.CityRealmProxy)o;

        String realmName = proxyState.a().h();
        String otherRealmName = aCity.proxyState.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aCity.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies are equal only when Realm name, table name and row index all match; field values
        // are never compared.
        if (proxyState.b().c() != aCity.proxyState.b().c()) return false;

        return true;
    }

}
