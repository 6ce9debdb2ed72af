/*
 * Proxy subclass of RoutePoint that keeps its eight fields (two floats, one boolean, one int and
 * four strings) in table columns rather than in Java fields. A nested ColumnInfo type resolves
 * each field name to a column index once; every accessor then reads or writes through the
 * ProxyState using those indices. Static helpers create the table on first use, check an existing
 * table against the expected eight-column layout, copy a plain RoutePoint into a Realm, and build
 * a detached copy. Equality and hashing depend on the values the code names path, tableName and
 * row, not on field values.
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

import ua.com.renritra.lib.network.model_json.RoutePoint;

public class RoutePointRealmProxy extends RoutePoint
    implements RoutePointRealmProxyInterface, RealmObjectProxy {

    /**
     * Looks up the column index for each of the eight fields once per table, so accessors index by
     * number instead of by name. The indices are collected in a map, and that map is passed to
     * a(indicesMap) only after all eight lookups have returned.
     */
    static final class RoutePointColumnInfo extends ColumnInfo {

        /**
         * Field-to-column mapping: a addressName, b houseNumber, c lat, d lng, e isPlace, f
         * cityId, g addressSourceType, h enumDescription. Every accessor and the validator in
         * b(ImplicitTransaction) depend on this pairing, so keep it in step when adding or
         * reordering fields.
         */
        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;
        public final long g;
        public final long h;

        RoutePointColumnInfo(String path, Table table) {
            // The capacity of 8 matches the eight fields looked up below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.a = a(path, table, "RoutePoint", "addressName");
            indicesMap.put("addressName", this.a);
            this.b = a(path, table, "RoutePoint", "houseNumber");
            indicesMap.put("houseNumber", this.b);
            this.c = a(path, table, "RoutePoint", "lat");
            indicesMap.put("lat", this.c);
            this.d = a(path, table, "RoutePoint", "lng");
            indicesMap.put("lng", this.d);
            this.e = a(path, table, "RoutePoint", "isPlace");
            indicesMap.put("isPlace", this.e);
            this.f = a(path, table, "RoutePoint", "cityId");
            indicesMap.put("cityId", this.f);
            this.g = a(path, table, "RoutePoint", "addressSourceType");
            indicesMap.put("addressSourceType", this.g);
            this.h = a(path, table, "RoutePoint", "enumDescription");
            indicesMap.put("enumDescription", this.h);

            a(indicesMap);
        }
    }

    /**
     * Set from the constructor argument by a downcast, so passing any ColumnInfo that is not a
     * RoutePointColumnInfo fails at construction with a ClassCastException.
     */
    private final RoutePointColumnInfo a;
    private final ProxyState b;

    /**
     * Unmodifiable list of the eight field names, in the same order as the columns that
     * a(ImplicitTransaction) adds.
     */
    private static final List<String> c;
    static {
        List<String> l_fieldsList = new ArrayList<String>();
        l_fieldsList.add("addressName");
        l_fieldsList.add("houseNumber");
        l_fieldsList.add("lat");
        l_fieldsList.add("lng");
        l_fieldsList.add("isPlace");
        l_fieldsList.add("cityId");
        l_fieldsList.add("addressSourceType");
        l_fieldsList.add("enumDescription");
        c = Collections.unmodifiableList(l_fieldsList);
    }

    /**
     * The ProxyState is created here, once per proxy, with this proxy as its owner, and is never
     * replaced because the field is final.
     */
    RoutePointRealmProxy(ColumnInfo columnInfo) {
        this.a = (RoutePointColumnInfo) columnInfo;
        this.b = new ProxyState<RoutePoint>(RoutePoint.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$addressName() {
        // Each of the sixteen accessors calls b.a().g() before touching the row, so any change to
        // that step has to be made in all of them.
        b.a().g();
        return (java.lang.String) b.b().k(a.a);
    }

    public void realmSet$addressName(String value) {
        b.a().g();
        // A null string is not passed to the write call; it goes through c(...) on the column
        // instead, which is why the four string columns are created nullable.
        if (value == null) {
            b.b().c(a.a);
            return;
        }
        b.b().a(a.a, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$houseNumber() {
        b.a().g();
        return (java.lang.String) b.b().k(a.b);
    }

    public void realmSet$houseNumber(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.b);
            return;
        }
        b.b().a(a.b, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$lat() {
        b.a().g();
        // The value returned by h(...) is cast to float; lat and lng are stored as FLOAT columns,
        // as a(ImplicitTransaction) creates them.
        return (float) b.b().h(a.c);
    }

    /**
     * The primitive setters have no null branch because a float, boolean or int argument can never
     * be null.
     */
    public void realmSet$lat(float value) {
        b.a().g();
        b.b().a(a.c, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$lng() {
        b.a().g();
        return (float) b.b().h(a.d);
    }

    public void realmSet$lng(float value) {
        b.a().g();
        b.b().a(a.d, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isPlace() {
        b.a().g();
        return (boolean) b.b().g(a.e);
    }

    public void realmSet$isPlace(boolean value) {
        b.a().g();
        b.b().a(a.e, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$cityId() {
        b.a().g();
        return (int) b.b().f(a.f);
    }

    public void realmSet$cityId(int value) {
        b.a().g();
        b.b().a(a.f, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$addressSourceType() {
        b.a().g();
        return (java.lang.String) b.b().k(a.g);
    }

    public void realmSet$addressSourceType(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.g);
            return;
        }
        b.b().a(a.g, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$enumDescription() {
        b.a().g();
        return (java.lang.String) b.b().k(a.h);
    }

    public void realmSet$enumDescription(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.h);
            return;
        }
        b.b().a(a.h, value);
    }

    /**
     * Returns the RoutePoint table, creating it first when the transaction does not yet have it.
     * On creation the four string columns get true as the third argument and the float, boolean
     * and int columns get false, the same split that b(ImplicitTransaction) later requires. An
     * existing table is returned as is, without any check of its columns.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_RoutePoint")) {
            Table table = transaction.c("class_RoutePoint");
            table.a(RealmFieldType.STRING, "addressName", true);
            table.a(RealmFieldType.STRING, "houseNumber", true);
            table.a(RealmFieldType.FLOAT, "lat", false);
            table.a(RealmFieldType.FLOAT, "lng", false);
            table.a(RealmFieldType.BOOLEAN, "isPlace", false);
            table.a(RealmFieldType.INTEGER, "cityId", false);
            table.a(RealmFieldType.STRING, "addressSourceType", true);
            table.a(RealmFieldType.STRING, "enumDescription", true);
            table.b("");
            return table;
        }
        return transaction.c("class_RoutePoint");
    }

    /**
     * Checks an existing table against the expected layout and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch. The column count is checked
     * first: a table with 9 columns fails with "expected 8 but was 9" before any name is read.
     * Next a name-to-type map is built from the eight columns. Then, for each field in order, the
     * name must be present, the type must match, and table.b(index) must be true for strings and
     * false for primitives.
     */
    public static RoutePointColumnInfo b(ImplicitTransaction transaction) {
        if (transaction.a("class_RoutePoint")) {
            Table table = transaction.c("class_RoutePoint");
            if (table.b() != 8) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 8 but was " + table.b());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // The loop runs exactly 8 times, which is only valid because the count check above has
            // already passed.
            for (long i = 0; i < 8; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }
            // The column info is built before the per-field checks, so its indices are at hand for
            // the nullability tests that follow.
            final RoutePointColumnInfo columnInfo = new RoutePointColumnInfo(transaction.f(), table);

            if (!columnTypes.containsKey("addressName")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'addressName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("addressName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'addressName' in existing Realm file.");
            }
            // For string fields this test must return true; the messages tie a false result to a
            // column that does not accept null.
            if (!table.b(columnInfo.a)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'addressName' is required. Either set @Required to field 'addressName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("houseNumber")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'houseNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("houseNumber") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'houseNumber' in existing Realm file.");
            }
            if (!table.b(columnInfo.b)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'houseNumber' is required. Either set @Required to field 'houseNumber' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lat")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lat") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'lat' in existing Realm file.");
            }
            // For primitive fields the test is reversed: a true result means the column accepts
            // null, which a float cannot hold, so it is rejected.
            if (table.b(columnInfo.c)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lng")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lng") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'lng' in existing Realm file.");
            }
            if (table.b(columnInfo.d)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isPlace")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isPlace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isPlace") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isPlace' in existing Realm file.");
            }
            if (table.b(columnInfo.e)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'isPlace' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPlace' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("cityId")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'cityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cityId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'cityId' in existing Realm file.");
            }
            if (table.b(columnInfo.f)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'cityId' does support null values in the existing Realm file. Use corresponding boxed type for field 'cityId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("addressSourceType")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'addressSourceType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("addressSourceType") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'addressSourceType' in existing Realm file.");
            }
            if (!table.b(columnInfo.g)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'addressSourceType' is required. Either set @Required to field 'addressSourceType' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("enumDescription")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'enumDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("enumDescription") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'enumDescription' in existing Realm file.");
            }
            if (!table.b(columnInfo.h)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'enumDescription' is required. Either set @Required to field 'enumDescription' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            // Reached only when the table does not exist at all; a(ImplicitTransaction) must run
            // first for the check to pass.
            throw new RealmMigrationNeededException(transaction.f(), "The 'RoutePoint' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The same table name used by both a(ImplicitTransaction) and b(ImplicitTransaction).
     */
    public static String a() {
        return "class_RoutePoint";
    }

    /**
     * Entry point for copying into a Realm. An object whose proxy state belongs to a Realm with a
     * different c value is rejected. An object already belonging to a Realm whose h() equals this
     * Realm's is returned unchanged. A source already copied in this pass is answered from the
     * cache. Only if all three checks fail does b(...) make a new copy.
     */
    public static RoutePoint a(Realm realm, RoutePoint object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoutePoint) cachedRealmObject;
        }
        return b(realm, object, update, cache);
    }

    /**
     * Makes a new object through realm.a(RoutePoint.class) and copies all eight fields into it
     * through the interface accessors. The cache entry is put in before any field is copied, so a
     * later lookup of the same source in this pass returns this copy instead of making a second
     * one.
     */
    public static RoutePoint b(Realm realm, RoutePoint newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RoutePoint) cachedRealmObject;
        }
        RoutePoint realmObject = realm.a(RoutePoint.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RoutePointRealmProxyInterface realmObjectSource = (RoutePointRealmProxyInterface) newObject;
        RoutePointRealmProxyInterface realmObjectCopy = (RoutePointRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$addressName(realmObjectSource.realmGet$addressName());
        realmObjectCopy.realmSet$houseNumber(realmObjectSource.realmGet$houseNumber());
        realmObjectCopy.realmSet$lat(realmObjectSource.realmGet$lat());
        realmObjectCopy.realmSet$lng(realmObjectSource.realmGet$lng());
        realmObjectCopy.realmSet$isPlace(realmObjectSource.realmGet$isPlace());
        realmObjectCopy.realmSet$cityId(realmObjectSource.realmGet$cityId());
        realmObjectCopy.realmSet$addressSourceType(realmObjectSource.realmGet$addressSourceType());
        realmObjectCopy.realmSet$enumDescription(realmObjectSource.realmGet$enumDescription());
        return realmObject;
    }

    /**
     * Builds a plain RoutePoint holding the source's field values, up to maxDepth. A null source
     * or a depth beyond maxDepth gives null. The cache records the shallowest depth at which each
     * source was copied. For example, if an entry is cached at depth 2, a call at depth 3 returns
     * the cached object as is, while a call at depth 1 reuses the same object, lowers its recorded
     * depth to 1 and copies the fields again.
     */
    public static RoutePoint a(RoutePoint realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RoutePoint> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RoutePoint unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (RoutePoint) cachedObject.b;
            } else {
                unmanagedObject = (RoutePoint) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RoutePoint();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RoutePointRealmProxyInterface unmanagedCopy = (RoutePointRealmProxyInterface) unmanagedObject;
        RoutePointRealmProxyInterface realmSource = (RoutePointRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$addressName(realmSource.realmGet$addressName());
        unmanagedCopy.realmSet$houseNumber(realmSource.realmGet$houseNumber());
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lng(realmSource.realmGet$lng());
        unmanagedCopy.realmSet$isPlace(realmSource.realmGet$isPlace());
        unmanagedCopy.realmSet$cityId(realmSource.realmGet$cityId());
        unmanagedCopy.realmSet$addressSourceType(realmSource.realmGet$addressSourceType());
        unmanagedCopy.realmSet$enumDescription(realmSource.realmGet$enumDescription());
        return unmanagedObject;
    }

    /**
     * Returns the single ProxyState made in the constructor; the static copy methods reach it
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState b() {
        return b;
    }

    /**
     * Combines three values, the strings realmName and tableName and the long currentRow, with the
     * usual 17/31 scheme, counting a null string as 0. The long is folded by XOR of its high and
     * low halves; for row 5 the high half is 0, so it adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().h();
        String tableName = b.b().b().j();
        long currentRow = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of exactly the same class and have matching path,
     * table name and row values. Field contents are not compared, so two different rows holding
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoutePointRealmProxy aRoutePoint = (RoutePointRealmProxy)o;

        String path = b.a().h();
        String otherPath = aRoutePoint.b.a().h();
        // Both paths being null counts as a match; only one being null is a mismatch. The
        // table-name test below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aRoutePoint.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aRoutePoint.b.b().c()) return false;

        return true;
    }

}
