/*
 * Maps DriverLocations onto the class_DriverLocations table, which has one LIST column linking
 * into class_DriverLocation, and builds on DriverLocationRealmProxy's table and copy methods.
 * initTable and validateTable set up or check the owning table and the linked one. The accessor
 * pair reads the link column through a RealmList cached in the proxy, or fills it from managed
 * objects of the same Realm. copy and createDetachedCopy walk the list and pass each element to
 * DriverLocationRealmProxy with the same cache, so an element met twice is copied once.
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

import ua.com.renritra.lib.network.model_json.DriverLocation;
import ua.com.renritra.lib.network.model_json.DriverLocations;

public class DriverLocationsRealmProxy extends DriverLocations
    implements RealmObjectProxy, DriverLocationsRealmProxyInterface {

    /**
     * Holds the single index, for locations, resolved by name in the DriverLocations table.
     */
    static final class DriverLocationsColumnInfo extends ColumnInfo {

        public final long locationsIndex;

        DriverLocationsColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.locationsIndex = getValidColumnIndex(path, table, "DriverLocations", "locations");
            indicesMap.put("locations", this.locationsIndex);

            setIndicesMap(indicesMap);
        }

    }
    private final DriverLocationsColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Built on the first realmGet$locations call and returned on later calls, so all callers share
     * one RealmList per proxy.
     */
    private RealmList<DriverLocation> locationsList;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("locations");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast is unchecked, so anything but a DriverLocationsColumnInfo throws ClassCastException
     * here.
     */
    DriverLocationsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DriverLocationsColumnInfo) columnInfo;
        this.proxyState = new ProxyState<DriverLocations>(DriverLocations.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> realmGet$locations() {
        proxyState.a().g();
        // use the cached value if available
        if (locationsList != null) {
            return locationsList;
        } else {
            // The RealmList wraps the link view from n() together with proxyState.a(). It is built
            // only once; later calls reuse it rather than fetching the view again.
            LinkView linkView = proxyState.b().n(columnInfo.locationsIndex);
            locationsList = new RealmList<DriverLocation>(DriverLocation.class, linkView, proxyState.a());
            return locationsList;
        }
    }

    @Override
    public void realmSet$locations(RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> value) {
        proxyState.a().g();
        // a() on the link view runs before the null check, so a null value still goes through that
        // step and then adds nothing.
        LinkView links = proxyState.b().n(columnInfo.locationsIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Elements are checked one at a time as they are added. A rejected element therefore
        // throws after the earlier ones have already been passed to links.b.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This is a reference comparison: an element must carry the very same a() object as
            // this proxy, so an equal but distinct one is rejected.
            if (((RealmObjectProxy)linkedObject).b().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // What is passed to the link view is the element's b().c() value, not the object
            // itself.
            links.b(((RealmObjectProxy)linkedObject).b().b().c());
        }
    }

    /**
     * Creates the owning table, then makes sure class_DriverLocation exists with its columns
     * before the LIST column is added, because that column is given the linked table. If
     * class_DriverLocations already exists, nothing is added or checked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_DriverLocations")) {
            Table table = transaction.c("class_DriverLocations");
            if (!transaction.a("class_DriverLocation")) {
                DriverLocationRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.LIST, "locations", transaction.c("class_DriverLocation"));
            table.b("");
            return table;
        }
        return transaction.c("class_DriverLocations");
    }

    /**
     * Besides the count and type checks, requires class_DriverLocation to exist and the link
     * column's g() table to pass a(linkedTable); that last error names both tables through j().
     * DriverLocation's own columns are not checked here.
     */
    public static DriverLocationsColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.a("class_DriverLocations")) {
            Table table = transaction.c("class_DriverLocations");
            // Example: a table with two columns fails here with "expected 1 but was 2".
            if (table.b() != 1) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 1 but was " + table.b());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 1; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            final DriverLocationsColumnInfo columnInfo = new DriverLocationsColumnInfo(transaction.f(), table);

            if (!columnTypes.containsKey("locations")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'locations'");
            }
            if (columnTypes.get("locations") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'DriverLocation' for field 'locations'");
            }
            if (!transaction.a("class_DriverLocation")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_DriverLocation' for field 'locations'");
            }
            Table linkedTable = transaction.c("class_DriverLocation");
            if (!table.g(columnInfo.locationsIndex).a(linkedTable)) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'locations': '" + table.g(columnInfo.locationsIndex).j() + "' expected - was '" + linkedTable.j() + "'");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(transaction.f(), "The 'DriverLocations' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_DriverLocations";
    }

    /**
     * Uses the same guard order as DriverLocationRealmProxy.copyOrUpdate. A differing c throws
     * first, a matching h() returns the object itself, then the cache is consulted, and only then
     * does copy run.
     */
    @SuppressWarnings("cast")
    public static ua.com.renritra.lib.network.model_json.DriverLocations copyOrUpdate(Realm realm, ua.com.renritra.lib.network.model_json.DriverLocations object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.DriverLocations) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the managed holder and registers it in the cache, then appends each source element
     * in order. A null source list leaves the new list untouched.
     */
    @SuppressWarnings("cast")
    public static ua.com.renritra.lib.network.model_json.DriverLocations copy(Realm realm, ua.com.renritra.lib.network.model_json.DriverLocations newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ua.com.renritra.lib.network.model_json.DriverLocations) realmObject;
        } else {
            ua.com.renritra.lib.network.model_json.DriverLocations realmObject1 = realm.a(ua.com.renritra.lib.network.model_json.DriverLocations.class);
            cache.put(newObject, (RealmObjectProxy) realmObject1);
            RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> locationsList = ((DriverLocationsRealmProxyInterface) newObject).realmGet$locations();
            if (locationsList != null) {
                RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> locationsRealmList = ((DriverLocationsRealmProxyInterface) realmObject1).realmGet$locations();
                for (int i = 0; i < locationsList.size(); i++) {
                    ua.com.renritra.lib.network.model_json.DriverLocation locationsItem = locationsList.b(i);
                    // An element already copied in this pass, such as the same DriverLocation
                    // listed twice, is appended again as that one managed copy instead of being
                    // copied anew.
                    ua.com.renritra.lib.network.model_json.DriverLocation cachelocations = (ua.com.renritra.lib.network.model_json.DriverLocation) cache.get(locationsItem);
                    if (cachelocations != null) {
                        locationsRealmList.a(cachelocations);
                    } else {
                        // Elements not in the cache go through copyOrUpdate, so an element already
                        // managed by this Realm is appended as is.
                        locationsRealmList.a(DriverLocationRealmProxy.copyOrUpdate(realm, locationsList.b(i), update, cache));
                    }
                }
            }
            return realmObject1;
        }
    }

    /**
     * Copies the holder and, where depth allows, its elements. With maxDepth 0, the root at depth
     * 0 gets a null list. With maxDepth 1, it gets a new list whose elements are copied at depth
     * 1.
     */
    public static ua.com.renritra.lib.network.model_json.DriverLocations createDetachedCopy(ua.com.renritra.lib.network.model_json.DriverLocations realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ua.com.renritra.lib.network.model_json.DriverLocations unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ua.com.renritra.lib.network.model_json.DriverLocations();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ua.com.renritra.lib.network.model_json.DriverLocations)cachedObject.b;
            } else {
                unmanagedObject = (ua.com.renritra.lib.network.model_json.DriverLocations)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // At the depth limit the list is set to null, not to an empty list, so a cut-off holder
        // differs from one whose list was empty.
        if (currentDepth == maxDepth) {
            ((DriverLocationsRealmProxyInterface) unmanagedObject).realmSet$locations(null);
        } else {
            RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> managedlocationsList = ((DriverLocationsRealmProxyInterface) realmObject).realmGet$locations();
            RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> unmanagedlocationsList = new RealmList<ua.com.renritra.lib.network.model_json.DriverLocation>();
            ((DriverLocationsRealmProxyInterface) unmanagedObject).realmSet$locations(unmanagedlocationsList);
            int nextDepth = currentDepth + 1;
            int size = managedlocationsList.size();
            for (int i = 0; i < size; i++) {
                // Because the cache is passed along, an element shared by several holders becomes
                // one plain object, reused when met again at the same or a deeper level.
                ua.com.renritra.lib.network.model_json.DriverLocation item = DriverLocationRealmProxy.createDetachedCopy(managedlocationsList.b(i), nextDepth, maxDepth, cache);
                unmanagedlocationsList.a(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Shows only the list size, not its elements. Example: DriverLocations =
        // [{locations:RealmList<DriverLocation>[2]}] for a list of two.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DriverLocations = [");
        stringBuilder.append("{locations:");
        stringBuilder.append("RealmList<DriverLocation>[").append(realmGet$locations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState b() {
        return proxyState;
    }

    /**
     * Same scheme as DriverLocationRealmProxy.hashCode, over the h() string, the j() table name
     * and the c() value; list contents play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // As in hashCode, list contents are ignored. Only two DriverLocationsRealmProxy instances
        // can be equal, and only when their h() string, table name and c() value all match.
        if (o == null || getClass() != o.getClass()) return false;

        DriverLocationsRealmProxy aDriverLocations = (DriverLocationsRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aDriverLocations.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aDriverLocations.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aDriverLocations.proxyState.b().c()) return false;

        return true;
    }

}
