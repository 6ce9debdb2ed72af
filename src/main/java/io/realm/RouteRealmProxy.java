/*
 * Maps Route objects onto a "class_Route" table with five columns: a nullable comment string, an
 * int entrance, the booleans isOfficeBuilding and byCity, and a routePoints list linking to the
 * "class_RoutePoint" table. RouteColumnInfo resolves column indices by name against one table, and
 * each proxy instance keeps those indices with a ProxyState to read and write its row. The static
 * createTable and validateTable either build the schema or check an existing one, throwing
 * RealmMigrationNeededException at the first mismatch. copyOrUpdate and copy move Route graphs
 * into a realm, while createDetachedCopy builds plain Route graphs up to a depth limit; both share
 * a map so an object reached twice is copied once.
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
import java.util.List;
import java.util.Map;

import ua.com.renritra.lib.network.model_json.Route;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class RouteRealmProxy extends Route
    implements RealmObjectProxy, RouteRealmProxyInterface {

    /**
     * Column indices are looked up by field name in the given table at construction, so an
     * instance is only meaningful for the table it was built from; the same indices are also
     * collected into a name-to-index map handed to the inherited helper.
     */
    static final class RouteColumnInfo extends ColumnInfo {

        public final long commentColumn;
        public final long entranceColumn;
        public final long isOfficeBuildingColumn;
        public final long routePointsColumn;
        public final long byCityColumn;

        RouteColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.commentColumn = a(path, table, "Route", "comment");
            indicesMap.put("comment", this.commentColumn);
            this.entranceColumn = a(path, table, "Route", "entrance");
            indicesMap.put("entrance", this.entranceColumn);
            this.isOfficeBuildingColumn = a(path, table, "Route", "isOfficeBuilding");
            indicesMap.put("isOfficeBuilding", this.isOfficeBuildingColumn);
            this.routePointsColumn = a(path, table, "Route", "routePoints");
            indicesMap.put("routePoints", this.routePointsColumn);
            this.byCityColumn = a(path, table, "Route", "byCity");
            indicesMap.put("byCity", this.byCityColumn);

            // The map is filled in the same order as the fields are assigned, so it holds exactly
            // the five indices stored above.
            a(indicesMap);
        }
    }

    /**
     * Every accessor reads the column index it needs from here instead of looking up the column by
     * name on each call.
     */
    private final RouteColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Starts null and is filled on the first routePoints read; later reads return this same
     * RealmList object.
     */
    private RealmList<RoutePoint> routePoints;

    /**
     * The argument must be a RouteColumnInfo, or the cast throws ClassCastException before the
     * proxy is usable.
     */
    RouteRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RouteColumnInfo)columnInfo;
        proxyState = new ProxyState(Route.class, this);
    }

    public String realmGet$comment() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.commentColumn);
    }

    /**
     * The comment column is created nullable, so a null value goes to a separate call instead of
     * being written as a string.
     */
    public void realmSet$comment(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.commentColumn);
            return;
        }
        proxyState.b().a(columnInfo.commentColumn, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$entrance() {
        proxyState.a().g();
        // The column value is narrowed to int with a plain cast, so a stored value outside the int
        // range would keep only its low 32 bits; values written through the int setter always fit.
        return (int) proxyState.b().f(columnInfo.entranceColumn);
    }

    public void realmSet$entrance(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.entranceColumn, value);
    }

    public boolean realmGet$isOfficeBuilding() {
        proxyState.a().g();
        return proxyState.b().g(columnInfo.isOfficeBuildingColumn);
    }

    public void realmSet$isOfficeBuilding(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.isOfficeBuildingColumn, value);
    }

    /**
     * Every accessor makes the same proxyState.a().g() call first, before touching the row.
     */
    public RealmList<RoutePoint> realmGet$routePoints() {
        proxyState.a().g();
        // use the cached value if available
        if (routePoints != null) {
            return routePoints;
        } else {
            // Built only once per proxy; repeated reads share the cached list, so its contents
            // reflect the same link column.
            LinkView linkView = proxyState.b().n(columnInfo.routePointsColumn);
            routePoints = new RealmList<RoutePoint>(RoutePoint.class, linkView, proxyState.a());
            return routePoints;
        }
    }

    /**
     * Replaces the whole link list: existing links go first, then each element of value is
     * appended in iteration order.
     */
    public void realmSet$routePoints(RealmList<RoutePoint> value) {
        proxyState.a().g();
        LinkView links = proxyState.b().n(columnInfo.routePointsColumn);
        links.a();
        // A null value returns here, after the existing links have already been dropped.
        if (value == null) {
            return;
        }
        for (io.realm.RealmModel linkedObject : value) {
            // An element that fails this check stops the loop with IllegalArgumentException.
            if (!(io.realm.RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares realm objects by reference, so an element from a different realm instance
            // is rejected even when it refers to the same data.
            if (((io.realm.internal.RealmObjectProxy)linkedObject).b().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links store the row index of the element's own row rather than the object, which is
            // why the element must be a proxy in this realm.
            links.b(((io.realm.internal.RealmObjectProxy)linkedObject).b().b().c());
        }
    }

    public boolean realmGet$byCity() {
        proxyState.a().g();
        return proxyState.b().g(columnInfo.byCityColumn);
    }

    public void realmSet$byCity(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.byCityColumn, value);
    }

    /**
     * Returns an existing "class_Route" table untouched without checking its columns;
     * validateTable does that.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Route")) {
            Table table = transaction.c("class_Route");
            table.a(RealmFieldType.STRING, "comment", true);
            table.a(RealmFieldType.INTEGER, "entrance", false);
            table.a(RealmFieldType.BOOLEAN, "isOfficeBuilding", false);
            // The RoutePoint table must exist before the LIST column is added, because that column
            // is given the RoutePoint table as its target.
            if (!transaction.a("class_RoutePoint")) {
                RoutePointRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.LIST, "routePoints", transaction.c("class_RoutePoint"));
            table.a(RealmFieldType.BOOLEAN, "byCity", false);
            table.b("");
            return table;
        }
        return transaction.c("class_Route");
    }

    /**
     * Checks run field by field in a fixed order, and the first mismatch throws, so the message
     * names only one problem even when several exist.
     */
    public static RouteColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Route")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Route' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Route");
        final long columnCount = table.b();
        // The table must have exactly five columns; a sixth, unrelated column fails here even if
        // all five expected fields are correct.
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 5 but was " + columnCount);
        }
        // Maps each column name to its type, so the presence and type checks below do not depend
        // on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The column indices are resolved before the per-field checks because the checks on
        // nullability and on the link target need them.
        final RouteColumnInfo columnInfo = new RouteColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.b(columnInfo.commentColumn)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("entrance")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'entrance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entrance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'entrance' in existing Realm file.");
        }
        if (table.b(columnInfo.entranceColumn)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'entrance' does support null values in the existing Realm file. Use corresponding boxed type for field 'entrance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isOfficeBuilding")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isOfficeBuilding' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOfficeBuilding") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isOfficeBuilding' in existing Realm file.");
        }
        if (table.b(columnInfo.isOfficeBuildingColumn)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isOfficeBuilding' does support null values in the existing Realm file. Use corresponding boxed type for field 'isOfficeBuilding' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("routePoints")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'routePoints'");
        }
        if (columnTypes.get("routePoints") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'RoutePoint' for field 'routePoints'");
        }
        // A missing RoutePoint table fails here before the link target comparison, which would
        // otherwise have nothing to compare with.
        if (!transaction.a("class_RoutePoint")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_RoutePoint' for field 'routePoints'");
        }
        Table table_7 = transaction.c("class_RoutePoint");
        // The routePoints column must point to the same table as "class_RoutePoint", not merely be
        // a LIST column.
        if (!table.g(columnInfo.routePointsColumn).a(table_7)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'routePoints': '" + table.g(columnInfo.routePointsColumn).j() + "' expected - was '" + table_7.j() + "'");
        }
        if (!columnTypes.containsKey("byCity")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'byCity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("byCity") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'byCity' in existing Realm file.");
        }
        if (table.b(columnInfo.byCityColumn)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'byCity' does support null values in the existing Realm file. Use corresponding boxed type for field 'byCity' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Route";
    }

    /**
     * Holds the five persisted field names in the order their columns are created, and cannot be
     * modified after static initialization.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("comment");
        fieldNames.add("entrance");
        fieldNames.add("isOfficeBuilding");
        fieldNames.add("routePoints");
        fieldNames.add("byCity");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Three cases in order: a proxy whose realm differs from realm in its c field throws; a proxy
     * whose realm's h() equals realm.h() is returned as is; anything else is taken from the map or
     * copied.
     */
    public static Route copyOrUpdate(Realm realm, Route object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (object instanceof RealmObjectProxy 
                && ((RealmObjectProxy)object).b().a() != null 
                && ((RealmObjectProxy)object).b().a().c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy 
                && ((RealmObjectProxy)object).b().a() != null 
                && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The map lets an object already copied earlier in the same operation be reused instead of
        // copied again.
        RealmObjectProxy cachedRealmObject = map.get(object);
        if (cachedRealmObject != null) {
            return (Route) cachedRealmObject;
        } else {
            return copy(realm, object, update, map);
        }
    }

    /**
     * Creates a new managed Route and copies every field from newObject into it, including each
     * route point through RoutePointRealmProxy.
     */
    public static Route copy(Realm realm, Route newObject, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy cachedRealmObject = map.get(newObject);
        if (cachedRealmObject != null) {
            return (Route) cachedRealmObject;
        } else {
            Route realmObject = realm.a(Route.class);
            // The new object is recorded before fields are copied, so a route point that leads
            // back to newObject finds this copy instead of starting another.
            map.put(newObject, (RealmObjectProxy) realmObject);

            ((RouteRealmProxyInterface) realmObject).realmSet$comment(((RouteRealmProxyInterface) newObject).realmGet$comment());
            ((RouteRealmProxyInterface) realmObject).realmSet$entrance(((RouteRealmProxyInterface) newObject).realmGet$entrance());
            ((RouteRealmProxyInterface) realmObject).realmSet$isOfficeBuilding(((RouteRealmProxyInterface) newObject).realmGet$isOfficeBuilding());

            RealmList<RoutePoint> routePointsList = ((RouteRealmProxyInterface) newObject).realmGet$routePoints();
            // A null list on the source leaves the new object's list empty.
            if (routePointsList != null) {
                RealmList<RoutePoint> routePointsRealmList = ((RouteRealmProxyInterface) realmObject).realmGet$routePoints();
                for (int i = 0; i < routePointsList.size(); i++) {
                    RoutePoint routePointsItem = routePointsList.b(i);
                    // Points already copied in this operation are linked again rather than
                    // duplicated, so a point shared by two routes stays one row.
                    RoutePoint cacheroutePoints = (RoutePoint) map.get(routePointsItem);
                    if (cacheroutePoints != null) {
                        routePointsRealmList.a(cacheroutePoints);
                    } else {
                        // Passes the same map and update flag on, so nested copies share the
                        // bookkeeping of the outer copy.
                        routePointsRealmList.a(RoutePointRealmProxy.copyOrUpdate(realm, routePointsList.b(i), update, map));
                    }
                }
            }

            ((RouteRealmProxyInterface) realmObject).realmSet$byCity(((RouteRealmProxyInterface) newObject).realmGet$byCity());
            return realmObject;
        }
    }

    /**
     * Depth counts from the first object copied; with maxDepth 0 the route is copied but
     * routePoints is set to null, and with maxDepth 1 each point is copied at depth 1.
     */
    public static Route createDetachedCopy(Route realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Reached maximum depth. Return null to indicate that the value should not be copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check the cache
        Route standardObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Object is already in the cache.
            // If the cached representation previously was at a lower depth we need to update it.
            if (currentDepth >= cachedObject.a) {
                // A copy made at the same or a shallower depth already holds at least as much of
                // the graph, so it is returned unchanged.
                return (Route) cachedObject.b;
            }
            standardObject = (Route) cachedObject.b;
            // The cached copy is filled again below from this lower depth, so it can now reach one
            // level further than before.
            cachedObject.a = currentDepth; // Update cache entry with the lower depth
        } else {
            // Object is not in cache. Copy it.
            standardObject = new Route();
            // The entry is added before the fields are filled, so a cycle back to realmObject
            // returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standardObject));
        }

        ((RouteRealmProxyInterface) standardObject).realmSet$comment(((RouteRealmProxyInterface) realmObject).realmGet$comment());
        ((RouteRealmProxyInterface) standardObject).realmSet$entrance(((RouteRealmProxyInterface) realmObject).realmGet$entrance());
        ((RouteRealmProxyInterface) standardObject).realmSet$isOfficeBuilding(((RouteRealmProxyInterface) realmObject).realmGet$isOfficeBuilding());
        // Deep copy of routePoints
        if (currentDepth == maxDepth) {
            ((RouteRealmProxyInterface) standardObject).realmSet$routePoints(null);
        } else {
            // Only reached when currentDepth is below maxDepth, so the nested calls below never
            // start past the limit.
            RealmList<RoutePoint> managedroutePointsList = ((RouteRealmProxyInterface) realmObject).realmGet$routePoints();
            RealmList<RoutePoint> standardroutePointsList = new RealmList<RoutePoint>();
            ((RouteRealmProxyInterface) standardObject).realmSet$routePoints(standardroutePointsList);
            // With currentDepth 0 and maxDepth 2 the points are copied at depth 1, and whatever
            // they link to at depth 2.
            int nextDepth = currentDepth + 1;
            int size = managedroutePointsList.size();
            for (int i = 0; i < size; i++) {
                // Elements come back null only if the managed list holds a null element, since
                // nextDepth never exceeds maxDepth here.
                RoutePoint item = RoutePointRealmProxy.createDetachedCopy(managedroutePointsList.b(i), nextDepth, maxDepth, cache);
                standardroutePointsList.a(item);
            }
        }
        ((RouteRealmProxyInterface) standardObject).realmSet$byCity(((RouteRealmProxyInterface) realmObject).realmGet$byCity());
        return standardObject;
    }

    /**
     * Returns the single ProxyState created in the constructor; copyOrUpdate and
     * realmSet$routePoints read an element's realm and row through it.
     */
    @Override
    public ProxyState b() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long currentRow = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by combining its high and low halves with
        // exclusive or.
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so only another RouteRealmProxy can be equal; a plain Route never is.
        if (o == null || getClass() != o.getClass()) return false;

        RouteRealmProxy aRoute = (RouteRealmProxy)o;

        String realmName = proxyState.a().h();
        String otherRealmName = aRoute.proxyState.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aRoute.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRoute.proxyState.b().c()) return false;

        return true;
    }

}
