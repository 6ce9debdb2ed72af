/*
 * Backs the NotificationData model with a row in the class_NotificationData table, through two
 * nullable String columns. The proxy's getters and setters read and write proxyState.b() at
 * indices from a NotificationDataColumnInfo. createTable builds the table and validateTable checks
 * a stored table and returns those indices. copyOrUpdate and copy write an unmanaged object into a
 * Realm, and createDetachedCopy copies a managed one out. The model has no links, so copying only
 * moves the two strings, and the identity cache only prevents duplicate copies.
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

public class NotificationDataRealmProxy extends ua.com.renritra.lib.network.model_json.NotificationData
    implements RealmObjectProxy, NotificationDataRealmProxyInterface {

    static final class NotificationDataColumnInfo extends ColumnInfo {

        public final long driverPhoneIndex;
        public final long dispatchingPhoneIndex;

        /**
         * Looks up both column indices by field name in the NotificationData table and passes the
         * resulting name-to-index map to a(indicesMap).
         */
        NotificationDataColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.driverPhoneIndex = a(path, table, "NotificationData", "driverPhone");
            indicesMap.put("driverPhone", Long.valueOf(this.driverPhoneIndex));
            this.dispatchingPhoneIndex = a(path, table, "NotificationData", "dispatchingPhone");
            indicesMap.put("dispatchingPhone", Long.valueOf(this.dispatchingPhoneIndex));

            a(indicesMap);
        }
    }

    private final NotificationDataColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * The two field names in column order, fixed when the class loads and read-only afterwards.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("driverPhone");
        fieldNamesList.add("dispatchingPhone");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * The column info passed in must be a NotificationDataColumnInfo, or the cast throws
     * ClassCastException.
     */
    NotificationDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (NotificationDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<ua.com.renritra.lib.network.model_json.NotificationData>(ua.com.renritra.lib.network.model_json.NotificationData.class, this);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$driverPhone() {
        proxyState.a().g();
        // The columns are nullable, so this getter can return null as well as a stored string.
        return (java.lang.String) proxyState.b().k(columnInfo.driverPhoneIndex);
    }

    @Override
    public void realmSet$driverPhone(String value) {
        proxyState.a().g();
        // Null is written through proxyState.b().c(index) rather than through the string overload
        // used below.
        if (value == null) {
            proxyState.b().c(columnInfo.driverPhoneIndex);
            return;
        }
        proxyState.b().a(columnInfo.driverPhoneIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dispatchingPhone() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.dispatchingPhoneIndex);
    }

    @Override
    public void realmSet$dispatchingPhone(String value) {
        // Like every accessor here, this calls proxyState.a().g() before reaching the row.
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.dispatchingPhoneIndex);
            return;
        }
        proxyState.b().a(columnInfo.dispatchingPhoneIndex, value);
    }

    public static Table createTable(ImplicitTransaction transaction) {
        // Creates both columns only when transaction.a reports false for the table name; an
        // existing table is returned unchanged.
        if (!transaction.a("class_NotificationData")) {
            Table table = transaction.c("class_NotificationData");
            // The third argument is true for both phone columns, which validateTable requires by
            // rejecting any column for which table.b returns false.
            table.a(RealmFieldType.STRING, "driverPhone", true);
            table.a(RealmFieldType.STRING, "dispatchingPhone", true);
            table.b("");
            return table;
        }
        return transaction.c("class_NotificationData");
    }

    /**
     * Accepts only a two-column table with driverPhone and dispatchingPhone as String columns for
     * which table.b returns true. Any other layout throws RealmMigrationNeededException with
     * transaction.f() and a message naming the field.
     */
    public static NotificationDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_NotificationData")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'NotificationData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_NotificationData");
        final long columnCount = table.b();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the checks below pass in either column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The indices are resolved before the field checks run, so these lookups also happen on a
        // table that is rejected a few lines later.
        final NotificationDataColumnInfo columnInfo = new NotificationDataColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("driverPhone")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'driverPhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driverPhone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'driverPhone' in existing Realm file.");
        }
        // A phone column for which table.b returns false fails here, because the accessors read
        // and write null in this column.
        if (!table.b(columnInfo.driverPhoneIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'driverPhone' is required. Either set @Required to field 'driverPhone' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dispatchingPhone")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'dispatchingPhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dispatchingPhone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'dispatchingPhone' in existing Realm file.");
        }
        if (!table.b(columnInfo.dispatchingPhoneIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'dispatchingPhone' is required. Either set @Required to field 'dispatchingPhone' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_NotificationData";
    }

    /**
     * Refuses a proxy whose realm's c field differs from realm.c. It returns a proxy whose realm's
     * h() matches realm.h() unchanged, and otherwise gives back a cached copy or makes a new one.
     * The update flag is not read on this path.
     */
    public static ua.com.renritra.lib.network.model_json.NotificationData copyOrUpdate(Realm realm, ua.com.renritra.lib.network.model_json.NotificationData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.NotificationData) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object with realm.a and caches it before copying the two strings. A
     * null phone in the source is stored through the null branch of the setter.
     */
    public static ua.com.renritra.lib.network.model_json.NotificationData copy(Realm realm, ua.com.renritra.lib.network.model_json.NotificationData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ua.com.renritra.lib.network.model_json.NotificationData) cachedRealmObject;
        } else {
            ua.com.renritra.lib.network.model_json.NotificationData realmObject = realm.a(ua.com.renritra.lib.network.model_json.NotificationData.class);
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((NotificationDataRealmProxyInterface) realmObject).realmSet$driverPhone(((NotificationDataRealmProxyInterface) newObject).realmGet$driverPhone());
            ((NotificationDataRealmProxyInterface) realmObject).realmSet$dispatchingPhone(((NotificationDataRealmProxyInterface) newObject).realmGet$dispatchingPhone());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null input. With no links to follow, depth only decides
     * whether a cached copy is reused as is or refilled after its entry's a field is lowered to
     * currentDepth.
     */
    public static ua.com.renritra.lib.network.model_json.NotificationData createDetachedCopy(ua.com.renritra.lib.network.model_json.NotificationData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ua.com.renritra.lib.network.model_json.NotificationData unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at this depth or a shallower one is returned without copying the
            // strings again.
            if (currentDepth >= cachedObject.a) {
                return (ua.com.renritra.lib.network.model_json.NotificationData) cachedObject.b;
            } else {
                unmanagedObject = (ua.com.renritra.lib.network.model_json.NotificationData) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // Unmanaged copies are plain NotificationData instances, registered in the cache
            // before their fields are set.
            unmanagedObject = new ua.com.renritra.lib.network.model_json.NotificationData();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((NotificationDataRealmProxyInterface) unmanagedObject).realmSet$driverPhone(((NotificationDataRealmProxyInterface) realmObject).realmGet$driverPhone());
        ((NotificationDataRealmProxyInterface) unmanagedObject).realmSet$dispatchingPhone(((NotificationDataRealmProxyInterface) realmObject).realmGet$dispatchingPhone());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object for which RealmObject.b returns false prints as "Invalid object" without
        // reading any column.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NotificationData = [");
        stringBuilder.append("{driverPhone:");
        // Null values print as the word null, so an object with no driver phone gives
        // "NotificationData = [{driverPhone:null},...".
        stringBuilder.append(realmGet$driverPhone() != null ? realmGet$driverPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dispatchingPhone:");
        stringBuilder.append(realmGet$dispatchingPhone() != null ? realmGet$dispatchingPhone() : "null");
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
        // Combines the h() string of proxyState.a(), the row's table name and the folded row index
        // with the 17/31 scheme, matching what equals compares.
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
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another NotificationDataRealmProxy can be equal; a plain NotificationData with the
        // same strings is not.
        if (o == null || getClass() != o.getClass()) return false;

        NotificationDataRealmProxy aNotificationData = (NotificationDataRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aNotificationData.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aNotificationData.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check compares row indices, after the h() string and table name have already
        // matched.
        if (proxyState.b().c() != aNotificationData.proxyState.b().c()) return false;

        return true;
    }

}
