/*
 * Backs a Dispatching object with a stored table named class_Dispatching that holds two String
 * fields, name and phone, following the same flow as CostRealmProxy. a(ImplicitTransaction) sets
 * the table up, b(ImplicitTransaction) checks it and returns a DispatchingColumnInfo, and each
 * proxy reads and writes through a ProxyState using that info. Static copy methods move data into
 * a Realm, with a delegating to b through a shared source-keyed cache, and back out into plain
 * Dispatching objects up to a depth limit. Proxies print their field values in toString. They
 * compare by Realm name, table name and the value of b.b().c(), and hashCode is built from the
 * same three values.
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

import ua.com.renritra.lib.network.model_json.Dispatching;

/**
 * The plain Dispatching model extended with RealmObjectProxy and its accessor interface; the copy
 * methods cast instances to either one.
 */
public class DispatchingRealmProxy extends Dispatching
        implements RealmObjectProxy, DispatchingRealmProxyInterface {

    /**
     * One long per field, a for name and b for phone, each looked up by field name and also
     * recorded in the map given to the inherited a(Map).
     */
    static final class DispatchingColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;

        DispatchingColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.a = a(path, table, "Dispatching", "name");
            indicesMap.put("name", this.a);
            this.b = a(path, table, "Dispatching", "phone");
            indicesMap.put("phone", this.b);

            a(indicesMap);
        }
    }

    /**
     * Cast from the constructor argument, which must be a DispatchingColumnInfo or the cast throws
     * ClassCastException.
     */
    private final DispatchingColumnInfo a;
    private final ProxyState b;
    /**
     * Field names in table setup order, wrapped unmodifiable.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("phone");
        c = Collections.unmodifiableList(fieldNames);
    }

    DispatchingRealmProxy(ColumnInfo columnInfo) {
        this.a = (DispatchingColumnInfo) columnInfo;
        this.b = new ProxyState<Dispatching>(Dispatching.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Both name and phone accessors call b.a().g() first, then read or write through b.b() at
        // the long held in the column info.
        b.a().g();
        return (java.lang.String) b.b().k(a.a);
    }

    @Override
    public void realmSet$name(String value) {
        b.a().g();
        // Null goes through c on the column, not a(column, value); b(ImplicitTransaction) requires
        // both String columns to report true from table.b, the case its messages tie to null
        // support.
        if (value == null) {
            b.b().c(a.a);
            return;
        }
        b.b().a(a.a, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        b.a().g();
        return (java.lang.String) b.b().k(a.b);
    }

    @Override
    public void realmSet$phone(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.b);
            return;
        }
        b.b().a(a.b, (String) value);
    }

    /**
     * Makes the two table.a calls, each for a STRING field with the flag true, only when
     * transaction.a reports class_Dispatching absent; otherwise it returns the existing table
     * without them.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Dispatching")) {
            Table table = transaction.c("class_Dispatching");
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "phone", true);
            table.b("");
            return table;
        }
        return transaction.c("class_Dispatching");
    }

    /**
     * Requires exactly two columns, both present by name as STRING and each reporting true from
     * table.b. With the count fixed at two and both names found, no other column can exist. Each
     * failure throws RealmMigrationNeededException carrying transaction.f().
     */
    public static DispatchingColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Dispatching")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Dispatching' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Dispatching");
        final long columnCount = table.b();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final DispatchingColumnInfo columnInfo = new DispatchingColumnInfo(transaction.f(), table);

        if (!(columnTypes.containsKey("name"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The reverse of the double-field test in CostRealmProxy: here table.b must be true, or
        // the 'is required' exception is thrown.
        if (!table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!(columnTypes.containsKey("phone"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String a() {
        return "class_Dispatching";
    }

    /**
     * Returns the source unchanged when it is already bound to a Realm whose h() matches
     * realm.h(), reuses a cached copy, or else delegates to b. It throws IllegalArgumentException
     * first when the bound Realm's c differs from realm.c.
     */
    @SuppressWarnings("cast")
    public static Dispatching a(Realm realm, Dispatching object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Dispatching) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    @SuppressWarnings("cast")
    public static Dispatching b(Realm realm, Dispatching newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Dispatching) cachedRealmObject;
        } else {
            Dispatching realmObject = realm.a(Dispatching.class);
            // Cached before copying name and phone, so the same source maps to this one object for
            // the rest of the copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DispatchingRealmProxyInterface) realmObject).realmSet$name(((DispatchingRealmProxyInterface) newObject).realmGet$name());
            ((DispatchingRealmProxyInterface) realmObject).realmSet$phone(((DispatchingRealmProxyInterface) newObject).realmGet$phone());
            return realmObject;
        }
    }

    /**
     * Same depth rule as the Cost version: null for a null source or past maxDepth, reuse when met
     * at the same or a deeper level than cached, and refill the cached copy when met at a
     * shallower one.
     */
    public static Dispatching a(Dispatching realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Dispatching unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Dispatching) cachedObject.b;
            } else {
                unmanagedObject = (Dispatching) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new Dispatching();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DispatchingRealmProxyInterface) unmanagedObject).realmSet$name(((DispatchingRealmProxyInterface) realmObject).realmGet$name());
        ((DispatchingRealmProxyInterface) unmanagedObject).realmSet$phone(((DispatchingRealmProxyInterface) realmObject).realmGet$phone());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise, for name "Desk" and a
     * null phone, it yields Dispatching = [{name:Desk},{phone:null}], writing null fields as the
     * text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Dispatching = [");
        stringBuilder.append("{name:");
        // Each getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState b() {
        return b;
    }

    /**
     * Combines the Realm name from b.a().h(), the table name and the long from b.b().c() using a
     * start of 17 and a multiplier of 31, with a null string counting as 0. The long is folded
     * into an int by xoring its high and low halves, so 5 contributes 5 and 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().h();
        String tableName = b.b().b().j();
        long index = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Equal only to another DispatchingRealmProxy with the same Realm name, table name and
     * b.b().c() value. getClass is used, so a plain Dispatching or a subclass never matches. These
     * are exactly the hashCode inputs, so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DispatchingRealmProxy aDispatching = (DispatchingRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aDispatching.b.a().h();
        // Two null names count as equal; a single null counts as different.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aDispatching.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aDispatching.b.b().c()) return false;

        return true;
    }

}
