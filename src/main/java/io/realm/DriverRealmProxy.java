/*
 * Backs the Driver model with a Realm table row: each realmGet$/realmSet$ pair reads or writes one
 * column through the proxy state b, using column indices held in a DriverColumnInfo. The static
 * methods create the Driver table, check an existing table against the expected eight columns,
 * copy a plain Driver into a Realm, and copy a managed one back out to a plain object up to a
 * depth limit. The column order uid, phone, rating, marksCount, name, avatar, blackList, feedbacks
 * recurs in the name list, the column info, table creation and validation, and must stay aligned
 * across all of them.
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

import ua.com.renritra.lib.network.model_json.Driver;
import ua.com.renritra.lib.network.model_json.Feedbacks;

public class DriverRealmProxy extends Driver
        implements RealmObjectProxy, DriverRealmProxyInterface {

    static final class DriverColumnInfo extends ColumnInfo {

        /**
         * Fields a to h hold, in order, the indices that the inherited a(path, table, "Driver",
         * name) returns for uid, phone, rating, marksCount, name, avatar, blackList and feedbacks.
         * Each accessor below reads its matching field.
         */
        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;
        public final long g;
        public final long h;

        DriverColumnInfo(String path, Table table) {
            // Sized for the eight entries. Each put stores the index under its name and assigns
            // the matching final field in the same expression.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            indicesMap.put("uid", (this.a = a(path, table, "Driver", "uid")));
            indicesMap.put("phone", (this.b = a(path, table, "Driver", "phone")));
            indicesMap.put("rating", (this.c = a(path, table, "Driver", "rating")));
            indicesMap.put("marksCount", (this.d = a(path, table, "Driver", "marksCount")));
            indicesMap.put("name", (this.e = a(path, table, "Driver", "name")));
            indicesMap.put("avatar", (this.f = a(path, table, "Driver", "avatar")));
            indicesMap.put("blackList", (this.g = a(path, table, "Driver", "blackList")));
            indicesMap.put("feedbacks", (this.h = a(path, table, "Driver", "feedbacks")));

            // Runs only after all eight lookups, so the map handed over is complete.
            a(indicesMap);
        }
    }

    /**
     * Column indices for this proxy. The shared ColumnInfo is narrowed to the Driver-specific type
     * in the constructor.
     */
    private final DriverColumnInfo a;
    /**
     * Per-object proxy state. Every accessor goes through its a() and b(), and the
     * RealmObjectProxy method b() hands it out.
     */
    private final ProxyState b;

    /**
     * Field names in column order, wrapped unmodifiable so that add or set on the list throws
     * UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("phone");
        fieldNames.add("rating");
        fieldNames.add("marksCount");
        fieldNames.add("name");
        fieldNames.add("avatar");
        fieldNames.add("blackList");
        fieldNames.add("feedbacks");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Throws ClassCastException if columnInfo is not a DriverColumnInfo. The proxy state is bound
     * to this object and to Driver.class.
     */
    DriverRealmProxy(ColumnInfo columnInfo) {
        this.a = (DriverColumnInfo) columnInfo;
        this.b = new ProxyState<Driver>(Driver.class, this);
    }

    @Override
    public String realmGet$uid() {
        // Every accessor calls b.a().g() before touching the row through b.b(). The column index
        // comes from the matching DriverColumnInfo field, here a for uid.
        b.a().g();
        return b.b().k(a.a);
    }

    @Override
    public void realmSet$uid(String value) {
        b.a().g();
        // A null value takes a separate call, c(index), while a non-null one is written with
        // a(index, value). The other String setters follow the same split.
        if (value == null) {
            b.b().c(a.a);
        } else {
            b.b().a(a.a, value);
        }
    }

    @Override
    public String realmGet$phone() {
        b.a().g();
        return b.b().k(a.b);
    }

    @Override
    public void realmSet$phone(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.b);
        } else {
            b.b().a(a.b, value);
        }
    }

    @Override
    public double realmGet$rating() {
        b.a().g();
        // Primitive columns are read through their own typed call, and their setters have no null
        // branch because a double or int cannot be null.
        return b.b().i(a.c);
    }

    @Override
    public void realmSet$rating(double value) {
        b.a().g();
        b.b().a(a.c, value);
    }

    @Override
    public int realmGet$marksCount() {
        b.a().g();
        // Narrowing cast: if f yields a long, a stored value outside int range keeps only its low
        // 32 bits.
        return (int) b.b().f(a.d);
    }

    @Override
    public void realmSet$marksCount(int value) {
        b.a().g();
        b.b().a(a.d, value);
    }

    @Override
    public String realmGet$name() {
        b.a().g();
        return b.b().k(a.e);
    }

    @Override
    public void realmSet$name(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.e);
        } else {
            b.b().a(a.e, value);
        }
    }

    @Override
    public String realmGet$avatar() {
        b.a().g();
        return b.b().k(a.f);
    }

    @Override
    public void realmSet$avatar(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.f);
        } else {
            b.b().a(a.f, value);
        }
    }

    @Override
    public String realmGet$blackList() {
        b.a().g();
        return b.b().k(a.g);
    }

    @Override
    public void realmSet$blackList(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.g);
        } else {
            b.b().a(a.g, value);
        }
    }

    @Override
    public Feedbacks realmGet$feedbacks() {
        b.a().g();
        // When a(h) is true for the row, null is returned. Otherwise the row number from m(h) is
        // turned into a Feedbacks object through b.a().
        if (b.b().a(a.h)) {
            return null;
        }
        return b.a().a(Feedbacks.class, b.b().m(a.h));
    }

    @Override
    public void realmSet$feedbacks(Feedbacks value) {
        b.a().g();
        // Null goes through o(h) and returns early, skipping the checks below.
        if (value == null) {
            b.b().o(a.h);
            return;
        }
        // Both checks run before anything is written, so a rejected value leaves the current link
        // as it was.
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).b().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links by the value's row number c(), taken from the value's own proxy state.
        b.b().b(a.h, ((RealmObjectProxy) value).b().b().c());
    }

    /**
     * Creates the class_Driver table with its eight columns when the transaction lacks it, and
     * otherwise returns the existing table unchanged. The flag after each name is true for the
     * five String columns and false for rating and marksCount; b(ImplicitTransaction) checks the
     * same split.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Driver")) {
            Table table = transaction.c("class_Driver");
            table.a(RealmFieldType.STRING, "uid", true);
            table.a(RealmFieldType.STRING, "phone", true);
            table.a(RealmFieldType.DOUBLE, "rating", false);
            table.a(RealmFieldType.INTEGER, "marksCount", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "avatar", true);
            table.a(RealmFieldType.STRING, "blackList", true);
            // The feedbacks column needs the class_Feedbacks table as its target, so that table is
            // created first when it is absent.
            if (!transaction.a("class_Feedbacks")) {
                FeedbacksRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.OBJECT, "feedbacks", transaction.c("class_Feedbacks"));
            table.b("");
            return table;
        }
        return transaction.c("class_Driver");
    }

    /**
     * Validates an existing class_Driver table and returns its column info. It throws
     * RealmMigrationNeededException at the first mismatch: a missing table, a column count other
     * than 8, then for each field in column order a missing name, a wrong type or a wrong table.b
     * flag, and finally a feedbacks link whose target is not class_Feedbacks.
     */
    public static DriverColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Driver")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Driver' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Driver");
        final long columnCount = table.b();
        // The count must be exact, so a table with 9 columns fails here even if all eight expected
        // fields are present.
        if (columnCount != 8) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 8 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column name to type for columns 0 to 7. The checks below look fields up by name, so
        // the order of columns in the table does not matter to them.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks because the flag tests below need its indices.
        final DriverColumnInfo columnInfo = new DriverColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addCo" +
                    "lumn().");
        }
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // String fields require table.b(index) to be true, matching the true flag used at
        // creation. rating and marksCount below require it to be false.
        if (!table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'uid' is required. Either set @Required to field 'uid' or migrate using RealmObjectSchema.setNullable" +
                    "().");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.ad" +
                    "dColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using RealmObjectSchema.setNul" +
                    "lable().");
        }
        if (!columnTypes.containsKey("rating")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'rating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table" +
                    ".addColumn().");
        }
        if (columnTypes.get("rating") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'rating' in existing Realm file.");
        }
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'rating' does support null values in the existing Realm file. Use corresponding boxed type for field" +
                    " 'rating' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("marksCount")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'marksCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Tabl" +
                    "e.addColumn().");
        }
        if (columnTypes.get("marksCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'marksCount' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'marksCount' does support null values in the existing Realm file. Use corresponding boxed type for fie" +
                    "ld 'marksCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.ad" +
                    "dColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNulla" +
                    "ble().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table." +
                    "addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setN" +
                    "ullable().");
        }
        if (!columnTypes.containsKey("blackList")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'blackList' in existing Realm file. Either remove field or migrate using io.realm.internal.Tabl" +
                    "e.addColumn().");
        }
        if (columnTypes.get("blackList") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'blackList' in existing Realm file.");
        }
        if (!table.b(columnInfo.g)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'blackList' is required. Either set @Required to field 'blackList' or migrate using RealmObjectSchema.s" +
                    "etNullable().");
        }
        if (!columnTypes.containsKey("feedbacks")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'feedbacks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table" +
                    ".addColumn().");
        }
        if (columnTypes.get("feedbacks") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Feedbacks' for field 'feedbacks'");
        }
        // The link type alone is not enough: the target table must exist and must match, under
        // a(...), the table that g(h) reports.
        if (!transaction.a("class_Feedbacks")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Feedbacks' for field 'feedbacks'");
        }
        Table feedbacksTable = transaction.c("class_Feedbacks");
        if (!table.g(columnInfo.h).a(feedbacksTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'feedbacks': '" + table.g(columnInfo.h).j() + "' expected - was '" + feedbacksTable.j() + "'");
        }
        return columnInfo;
    }

    /**
     * The table name for Driver, the same string used by a(ImplicitTransaction) and
     * b(ImplicitTransaction).
     */
    public static String a() {
        return "class_Driver";
    }

    /**
     * Returns a Driver managed by realm for object. A proxy whose b().a() is non-null is rejected
     * when that value's c differs from realm.c, and is returned unchanged when its h() equals
     * realm.h(). Any other object is looked up in cache and, if not found there, copied by b(...).
     */
    public static Driver a(Realm realm, Driver object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The c comparison runs first, so an object whose c differs from realm.c throws even when
        // h() matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        Driver realmObject = (Driver) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a new Driver row in realm and copies every field from newObject into it, recursing
     * into feedbacks with the same cache.
     */
    public static Driver b(Realm realm, Driver newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Driver) cachedRealmObject;
        } else {
            Driver realmObject = realm.a(Driver.class);
            // Registered in cache before the fields are copied, so a nested copy that meets
            // newObject again through the same cache gets this object instead of making a second
            // row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DriverRealmProxyInterface) realmObject).realmSet$uid(((DriverRealmProxyInterface) newObject).realmGet$uid());
            ((DriverRealmProxyInterface) realmObject).realmSet$phone(((DriverRealmProxyInterface) newObject).realmGet$phone());
            ((DriverRealmProxyInterface) realmObject).realmSet$rating(((DriverRealmProxyInterface) newObject).realmGet$rating());
            ((DriverRealmProxyInterface) realmObject).realmSet$marksCount(((DriverRealmProxyInterface) newObject).realmGet$marksCount());
            ((DriverRealmProxyInterface) realmObject).realmSet$name(((DriverRealmProxyInterface) newObject).realmGet$name());
            ((DriverRealmProxyInterface) realmObject).realmSet$avatar(((DriverRealmProxyInterface) newObject).realmGet$avatar());
            ((DriverRealmProxyInterface) realmObject).realmSet$blackList(((DriverRealmProxyInterface) newObject).realmGet$blackList());

            // There are three cases: no feedbacks clears the link, an already copied one is reused
            // from cache, and any other is copied by FeedbacksRealmProxy.a, which receives update
            // and cache.
            Feedbacks feedbacksObj = ((DriverRealmProxyInterface) newObject).realmGet$feedbacks();
            if (feedbacksObj != null) {
                Feedbacks cachefeedbacks = (Feedbacks) cache.get(feedbacksObj);
                if (cachefeedbacks != null) {
                    ((DriverRealmProxyInterface) realmObject).realmSet$feedbacks(cachefeedbacks);
                } else {
                    ((DriverRealmProxyInterface) realmObject).realmSet$feedbacks(FeedbacksRealmProxy.a(realm, feedbacksObj, update, cache));
                }
            } else {
                ((DriverRealmProxyInterface) realmObject).realmSet$feedbacks(null);
            }
            return realmObject;
        }
    }

    /**
     * Builds a plain Driver from a managed one, following links down to maxDepth. The cache maps
     * each source object to its copy and the depth stored in a. For example, with maxDepth 1 the
     * Driver at depth 0 is copied, its Feedbacks at depth 1 is copied, and anything that Feedbacks
     * reaches at depth 2 comes back null.
     */
    public static Driver a(Driver realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Driver unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is returned as it is. A copy first made
            // deeper, say at depth 2 and now met at depth 1, is reused but gets depth 1 recorded
            // and its fields refilled, so its links can reach one level further.
            if (currentDepth >= cachedObject.a) {
                return (Driver) cachedObject.b;
            }
            unmanagedObject = (Driver) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new Driver();
            // Cached before the fields are filled, so a link cycle back to realmObject returns
            // this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$uid(((DriverRealmProxyInterface) realmObject).realmGet$uid());
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$phone(((DriverRealmProxyInterface) realmObject).realmGet$phone());
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$rating(((DriverRealmProxyInterface) realmObject).realmGet$rating());
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$marksCount(((DriverRealmProxyInterface) realmObject).realmGet$marksCount());
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$name(((DriverRealmProxyInterface) realmObject).realmGet$name());
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$avatar(((DriverRealmProxyInterface) realmObject).realmGet$avatar());
        ((DriverRealmProxyInterface) unmanagedObject).realmSet$blackList(((DriverRealmProxyInterface) realmObject).realmGet$blackList());

        ((DriverRealmProxyInterface) unmanagedObject).realmSet$feedbacks(FeedbacksRealmProxy.a(((DriverRealmProxyInterface) realmObject).realmGet$feedbacks(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.b(this) is false. Otherwise it gives, for
        // example, Driver =
        // [{uid:u1},{phone:null},{rating:4.5},{marksCount:3},{name:n1},{avatar:null},{blackList:null},{feedbacks:Feedbacks}].
        // The linked object is shown only by its class name or as null.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Driver = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(realmGet$rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marksCount:");
        stringBuilder.append(realmGet$marksCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blackList:");
        stringBuilder.append(realmGet$blackList() != null ? realmGet$blackList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedbacks:");
        stringBuilder.append(realmGet$feedbacks() != null ? "Feedbacks" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to RealmObjectProxy callers, such as the copy and setter checks
     * above that read b().a().
     */
    @Override
    public ProxyState b() {
        return b;
    }

    /**
     * Combines h() from b.a(), the table's j() and the row value c() using a start of 17 and a
     * factor of 31, with a null string counting as 0. The long row value is folded by XOR of its
     * upper and lower 32 bits, so row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().h();
        String tableName = b.b().b().j();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another object of exactly this class whose b.a().h(), table j() and row c()
     * all match. These are the same three values hashCode uses, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DriverRealmProxy aDriver = (DriverRealmProxy)o;

        String path = b.a().h();
        String otherPath = aDriver.b.a().h();
        // Two null values count as equal here; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aDriver.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aDriver.b.b().c()) return false;

        return true;
    }

}
