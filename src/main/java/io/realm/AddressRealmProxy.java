/*
 * Maps the Address model onto a table row: each realmGet$/realmSet$ pair reads or writes one
 * column of the row held by proxyState, using column indices stored in an AddressColumnInfo.
 * createTable builds the "class_Address" table, adding the RoutePoint table first when it is
 * absent. validateTable checks an existing table against the eight expected columns and returns
 * the resolved indices. copyOrUpdate chooses between update, which overwrites a row found by id,
 * and copy, which fills a managed object obtained from realm.a with the id. Both share a cache
 * map, so an object reached twice maps to one managed object, while createDetachedCopy builds
 * plain Address objects down to a depth limit.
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

import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.RoutePoint;

@SuppressWarnings("all")
public class AddressRealmProxy extends Address
    implements RealmObjectProxy, AddressRealmProxyInterface {

    /**
     * Holds one column index per field so the accessors can address columns by stored index rather
     * than by name; the fields are final, so one instance describes one table layout.
     */
    static final class AddressColumnInfo extends ColumnInfo {
        public final long idIndex;
        public final long nameIndex;
        public final long commentIndex;
        public final long entranceIndex;
        public final long isOfficeBuildingIndex;
        public final long routePointIndex;
        public final long createdAtIndex;
        public final long placeTypeIndex;

        /**
         * Each field is resolved with a(path, table, "Address", name) and also recorded by name in
         * indicesMap, which is passed to a(indicesMap) once all eight are in; the map is sized for
         * those eight entries.
         */
        AddressColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = a(path, table, "Address", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = a(path, table, "Address", "name");
            indicesMap.put("name", this.nameIndex);

            this.commentIndex = a(path, table, "Address", "comment");
            indicesMap.put("comment", this.commentIndex);

            this.entranceIndex = a(path, table, "Address", "entrance");
            indicesMap.put("entrance", this.entranceIndex);

            this.isOfficeBuildingIndex = a(path, table, "Address", "isOfficeBuilding");
            indicesMap.put("isOfficeBuilding", this.isOfficeBuildingIndex);

            this.routePointIndex = a(path, table, "Address", "routePoint");
            indicesMap.put("routePoint", this.routePointIndex);

            this.createdAtIndex = a(path, table, "Address", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.placeTypeIndex = a(path, table, "Address", "placeType");
            indicesMap.put("placeType", this.placeTypeIndex);

            a(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this proxy; the constructor casts its argument, so passing a
     * ColumnInfo of another type fails there with ClassCastException.
     */
    private final AddressColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Lists the eight fields in the same order used by AddressColumnInfo and createTable; it is
     * wrapped as unmodifiable, so callers get an UnsupportedOperationException if they try to
     * change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("comment");
        fieldNames.add("entrance");
        fieldNames.add("isOfficeBuilding");
        fieldNames.add("routePoint");
        fieldNames.add("createdAt");
        fieldNames.add("placeType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Does not bind a realm or row; copyOrUpdate binds them through b().a(realm) and b().a(row)
     * right after construction, and the accessors depend on both.
     */
    AddressRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AddressColumnInfo) columnInfo;
        this.proxyState = new ProxyState<Address>(Address.class, this);
    }

    /**
     * When b(idIndex) is true the getter returns null; otherwise it reads the column with f as a
     * long and narrows it to int, so a stored 4294967297 would come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.a().g();
        return (proxyState.b().b(columnInfo.idIndex)) ? null : (int) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * The null test comes before unboxing, so a null id goes to c(idIndex) and never throws
     * NullPointerException; any other value is widened to long for a(index, long).
     */
    @Override
    public void realmSet$id(Integer value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.idIndex);
            return;
        }
        proxyState.b().a(columnInfo.idIndex, (long) value);
    }

    /**
     * Unlike the Integer and Boolean getters there is no b(index) test here; the result of
     * k(nameIndex) is returned as is.
     */
    @Override
    public String realmGet$name() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Follows the same split as every scalar setter: null goes to c(index), anything else to the
     * typed a(index, value) overload.
     */
    @Override
    public void realmSet$name(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        }
        proxyState.b().a(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$comment() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.commentIndex);
    }

    @Override
    public void realmSet$comment(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.commentIndex);
            return;
        }
        proxyState.b().a(columnInfo.commentIndex, value);
    }

    @Override
    public String realmGet$entrance() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.entranceIndex);
    }

    @Override
    public void realmSet$entrance(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.entranceIndex);
            return;
        }
        proxyState.b().a(columnInfo.entranceIndex, value);
    }

    /**
     * Uses the same b(index) test as the id getter, then reads the column with g.
     */
    @Override
    public Boolean realmGet$isOfficeBuilding() {
        proxyState.a().g();
        return (proxyState.b().b(columnInfo.isOfficeBuildingIndex)) ? null : proxyState.b().g(columnInfo.isOfficeBuildingIndex);
    }

    @Override
    public void realmSet$isOfficeBuilding(Boolean value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.isOfficeBuildingIndex);
            return;
        }
        proxyState.b().a(columnInfo.isOfficeBuildingIndex, value);
    }

    /**
     * The link column is tested with a(index) instead of the b(index) used for value columns; a
     * set link gives a row index from m(index), which proxyState.a() turns into a RoutePoint.
     */
    @Override
    public RoutePoint realmGet$routePoint() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.routePointIndex)) {
            return null;
        }
        return proxyState.a().a(RoutePoint.class, proxyState.b().m(columnInfo.routePointIndex));
    }

    /**
     * A null link is cleared with o(index), not c(index). A non-null value must pass RealmObject.b
     * and belong to the very same instance as this proxy, compared by reference, or an
     * IllegalArgumentException is thrown; only its row index c() is stored.
     */
    @Override
    public void realmSet$routePoint(RoutePoint value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.routePointIndex);
            return;
        }
        if (!RealmObject.b(value))
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).b().a() != proxyState.a())
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        proxyState.b().b(columnInfo.routePointIndex, ((RealmObjectProxy) value).b().b().c());
    }

    @Override
    public String realmGet$createdAt() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.createdAtIndex);
            return;
        }
        proxyState.b().a(columnInfo.createdAtIndex, value);
    }

    @Override
    public String realmGet$placeType() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.placeTypeIndex);
    }

    @Override
    public void realmSet$placeType(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.placeTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.placeTypeIndex, value);
    }

    /**
     * An existing table is returned untouched, with no column check, which is left to
     * validateTable. A new table gets columns in FIELD_NAMES order, each value column created with
     * the flag true, and then j and b are applied to the id column.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Address")) {
            Table table = transaction.c("class_Address");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "comment", true);
            table.a(RealmFieldType.STRING, "entrance", true);
            table.a(RealmFieldType.BOOLEAN, "isOfficeBuilding", true);
            // The link column takes the target table as an argument, so the RoutePoint table must
            // exist before routePoint can be added.
            if (!transaction.a("class_RoutePoint")) {
                RoutePointRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "routePoint", transaction.c("class_RoutePoint"));
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "placeType", true);
            table.j(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.c("class_Address");
    }

    /**
     * Checks run in a fixed order: the class exists, there are exactly eight columns, then each
     * field by name for presence, type and the b(index) test. The first failure throws
     * RealmMigrationNeededException carrying transaction.f(), and columnInfo is returned only if
     * all checks pass.
     */
    public static AddressColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Address")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Address' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Address");
        // The count must be exactly 8, so one extra column fails even when all eight expected
        // fields are present.
        if (table.b() != 8) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 8 but was " + table.b());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collecting types by name means a stored column order different from createTable's still
        // passes; the loop bound of 8 is sound because the count was just checked.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Indices are resolved before the per-field checks because the b(index) tests below need
        // them.
        final AddressColumnInfo columnInfo = new AddressColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // The id column must pass the same b(index) test as the other fields, and its message
        // treats a false result as the key not supporting nulls.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The table's d() must be the id column and l must hold for it; both are checked after the
        // type check.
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
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.b(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("entrance")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'entrance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entrance") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'entrance' in existing Realm file.");
        }
        if (!table.b(columnInfo.entranceIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'entrance' is required. Either set @Required to field 'entrance' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isOfficeBuilding")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isOfficeBuilding' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOfficeBuilding") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Boolean' for field 'isOfficeBuilding' in existing Realm file.");
        }
        if (!table.b(columnInfo.isOfficeBuildingIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isOfficeBuilding' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isOfficeBuilding' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("routePoint")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'routePoint' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("routePoint") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'RoutePoint' for field 'routePoint'");
        }
        // Besides being an OBJECT column, routePoint's target g(index) must match the existing
        // RoutePoint table through a(routePointTable); the message names both tables via j().
        if (!transaction.a("class_RoutePoint")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_RoutePoint' for field 'routePoint'");
        }
        Table routePointTable = transaction.c("class_RoutePoint");
        if (!table.g(columnInfo.routePointIndex).a(routePointTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'routePoint': '" + table.g(columnInfo.routePointIndex).j() + "' expected - was '" + routePointTable.j() + "'");
        }

        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.b(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("placeType")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'placeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("placeType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'placeType' in existing Realm file.");
        }
        if (!table.b(columnInfo.placeTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'placeType' is required. Either set @Required to field 'placeType' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Returns the same name that createTable and validateTable use for lookups.
     */
    public static String getTableName() {
        return "class_Address";
    }

    /**
     * Checks run in order. An object managed by an instance whose c differs from realm.c is
     * rejected, and one managed by an instance whose h() equals realm.h() is returned unchanged. A
     * cached object is reused. Otherwise the id lookup decides update or copy. For example,
     * update=true with id 7 present updates that row, and with id 7 absent it copies while still
     * passing update=true on to the nested RoutePoint.
     */
    @SuppressWarnings("cast")
    public static Address copyOrUpdate(Realm realm, Address object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().h().equals(realm.h())) {
            return object;
        }
        // A cache hit returns the earlier result, so an object reached twice through links
        // resolves to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Address) cachedRealmObject;
        } else {
            Address realmObject = null;
            // The lookup can switch canUpdate off on a miss while the original update flag is
            // still passed on to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(Address.class);
                long pkColumnIndex = table.d();
                long rowIndex = -1L;
                Object value = ((AddressRealmProxyInterface) object).realmGet$id();
                // The id column allows null, so a null key is looked up with n(pkColumnIndex)
                // instead of c(pkColumnIndex, id).
                if (value == null) {
                    rowIndex = table.n(pkColumnIndex);
                } else {
                    rowIndex = table.c(pkColumnIndex, ((AddressRealmProxyInterface) object).realmGet$id());
                }
                // -1 means no row with this primary key exists
                if (rowIndex != -1L) {
                    // The proxy is bound to realm and to row h(rowIndex), then cached before
                    // update runs, so a link chain that leads back to object reuses it.
                    realmObject = new AddressRealmProxy(realm.f.a(Address.class));
                    ((RealmObjectProxy) realmObject).b().a(realm);
                    ((RealmObjectProxy) realmObject).b().a(table.h(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Entries are cached before any field is copied, so a RoutePoint that leads back to newObject
     * gets this same managed object. The id is passed to realm.a and then written again by
     * realmSet$id.
     */
    public static Address copy(Realm realm, Address newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Address) cachedRealmObject;
        } else {
            Address realmObject = realm.a(Address.class, ((AddressRealmProxyInterface) newObject).realmGet$id());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((AddressRealmProxyInterface) realmObject).realmSet$id(((AddressRealmProxyInterface) newObject).realmGet$id());
            ((AddressRealmProxyInterface) realmObject).realmSet$name(((AddressRealmProxyInterface) newObject).realmGet$name());
            ((AddressRealmProxyInterface) realmObject).realmSet$comment(((AddressRealmProxyInterface) newObject).realmGet$comment());
            ((AddressRealmProxyInterface) realmObject).realmSet$entrance(((AddressRealmProxyInterface) newObject).realmGet$entrance());
            ((AddressRealmProxyInterface) realmObject).realmSet$isOfficeBuilding(((AddressRealmProxyInterface) newObject).realmGet$isOfficeBuilding());

            // A cached RoutePoint is linked directly; otherwise RoutePointRealmProxy.copyOrUpdate
            // is used with the caller's update flag; a null source clears the link.
            RoutePoint routePointObj = ((AddressRealmProxyInterface) newObject).realmGet$routePoint();
            if (routePointObj != null) {
                RoutePoint cacheroutePoint = (RoutePoint) cache.get(routePointObj);
                if (cacheroutePoint != null) {
                    ((AddressRealmProxyInterface) realmObject).realmSet$routePoint(cacheroutePoint);
                } else {
                    ((AddressRealmProxyInterface) realmObject).realmSet$routePoint(RoutePointRealmProxy.copyOrUpdate(realm, routePointObj, update, cache));
                }
            } else {
                ((AddressRealmProxyInterface) realmObject).realmSet$routePoint(null);
            }
            ((AddressRealmProxyInterface) realmObject).realmSet$createdAt(((AddressRealmProxyInterface) newObject).realmGet$createdAt());
            ((AddressRealmProxyInterface) realmObject).realmSet$placeType(((AddressRealmProxyInterface) newObject).realmGet$placeType());
            return realmObject;
        }
    }

    /**
     * Returns null for a null object or once currentDepth exceeds maxDepth. With maxDepth 0, the
     * Address is copied at depth 0, but routePoint is asked for at depth 1 and comes back null.
     * Each cache entry records the depth at which its copy was filled.
     */
    public static Address createDetachedCopy(Address realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Address unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Address) cachedObject.b;
            } else {
                unmanagedObject = (Address) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new Address();
            // Registering before the fields are copied makes a link cycle back to realmObject
            // return this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$id(((AddressRealmProxyInterface) realmObject).realmGet$id());
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$name(((AddressRealmProxyInterface) realmObject).realmGet$name());
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$comment(((AddressRealmProxyInterface) realmObject).realmGet$comment());
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$entrance(((AddressRealmProxyInterface) realmObject).realmGet$entrance());
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$isOfficeBuilding(((AddressRealmProxyInterface) realmObject).realmGet$isOfficeBuilding());

        // Deep copy of routePoint
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$routePoint(RoutePointRealmProxy.createDetachedCopy(((AddressRealmProxyInterface) realmObject).realmGet$routePoint(), currentDepth + 1, maxDepth, cache));
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$createdAt(((AddressRealmProxyInterface) realmObject).realmGet$createdAt());
        ((AddressRealmProxyInterface) unmanagedObject).realmSet$placeType(((AddressRealmProxyInterface) realmObject).realmGet$placeType());
        return unmanagedObject;
    }

    /**
     * The id is not written because the row was found by that key. Every other field is
     * overwritten from newObject, including nulls, and a RoutePoint not in the cache always goes
     * through copyOrUpdate with update=true.
     */
    static Address update(Realm realm, Address realmObject, Address newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AddressRealmProxyInterface) realmObject).realmSet$name(((AddressRealmProxyInterface) newObject).realmGet$name());
        ((AddressRealmProxyInterface) realmObject).realmSet$comment(((AddressRealmProxyInterface) newObject).realmGet$comment());
        ((AddressRealmProxyInterface) realmObject).realmSet$entrance(((AddressRealmProxyInterface) newObject).realmGet$entrance());
        ((AddressRealmProxyInterface) realmObject).realmSet$isOfficeBuilding(((AddressRealmProxyInterface) newObject).realmGet$isOfficeBuilding());
        RoutePoint routePointObj = ((AddressRealmProxyInterface) newObject).realmGet$routePoint();
        if (routePointObj != null) {
            RoutePoint cacheroutePoint = (RoutePoint) cache.get(routePointObj);
            if (cacheroutePoint != null) {
                ((AddressRealmProxyInterface) realmObject).realmSet$routePoint(cacheroutePoint);
            } else {
                ((AddressRealmProxyInterface) realmObject).realmSet$routePoint(RoutePointRealmProxy.copyOrUpdate(realm, routePointObj, true, cache));
            }
        } else {
            ((AddressRealmProxyInterface) realmObject).realmSet$routePoint(null);
        }
        ((AddressRealmProxyInterface) realmObject).realmSet$createdAt(((AddressRealmProxyInterface) newObject).realmGet$createdAt());
        ((AddressRealmProxyInterface) realmObject).realmSet$placeType(((AddressRealmProxyInterface) newObject).realmGet$placeType());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise each field appears as
     * {name:value}, for example "Address = [{id:3},{name:null},...]"; routePoint shows only
     * "RoutePoint" or "null", never its contents, and each getter is called twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Address = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entrance:");
        stringBuilder.append(realmGet$entrance() != null ? realmGet$entrance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOfficeBuilding:");
        stringBuilder.append(realmGet$isOfficeBuilding() != null ? realmGet$isOfficeBuilding() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routePoint:");
        stringBuilder.append(realmGet$routePoint() != null ? "RoutePoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeType:");
        stringBuilder.append(realmGet$placeType() != null ? realmGet$placeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hands out the proxy's state; copyOrUpdate and the routePoint setter read another proxy's
     * realm and row through this method.
     */
    @Override
    public ProxyState b() {
        return proxyState;
    }

    /**
     * Combines the realm name h(), the table name j() and the row index c(), the same three values
     * equals compares. The index is folded to 32 bits with index ^ (index >>> 32): 5 gives 5,
     * while 4294967297 gives 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long index = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Two distinct proxy instances on the same row of the same table in the same realm are equal.
     * A null path or table name only matches another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressRealmProxy otherAddress = (AddressRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = otherAddress.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = otherAddress.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != otherAddress.proxyState.b().c()) return false;

        return true;
    }

}
