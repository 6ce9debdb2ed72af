/*
 * Maps the Feedback model onto a table named "class_Feedback" with six columns: id, clientName,
 * comment, rating, editable and createdAt. The static a(ImplicitTransaction) creates that table
 * with id as primary key, and b(ImplicitTransaction) checks an existing table against the same
 * layout and returns the FeedbackColumnInfo the constructor needs. Each instance accessor calls
 * g() on the state's a() and then reads or writes b.b() at a column value from that info. The
 * static copy methods move field values between plain Feedback objects and proxies, keyed on id.
 * equals and hashCode compare Realm name, table name and row index.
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

import ua.com.renritra.lib.network.model_json.Feedback;

public class FeedbackRealmProxy extends ua.com.renritra.lib.network.model_json.Feedback
    implements RealmObjectProxy, FeedbackRealmProxyInterface {

    /**
     * Looks up one column value for each persisted field of the Feedback table. Each value is kept
     * both as a field and in a name-keyed map that is handed to the inherited a(Map).
     */
    static final class FeedbackColumnInfo extends ColumnInfo {

        /**
         * Fields a through f hold the values looked up for id, clientName, comment, rating,
         * editable and createdAt, in that order. The accessors and the checks in
         * b(ImplicitTransaction) pass them as column arguments.
         */
        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;

        FeedbackColumnInfo(String path, Table table) {
            // The capacity of 6 matches the field count. Adding a field means changing this
            // constructor, the list c, the creation in a(ImplicitTransaction) and the fixed count
            // of 6 in b(ImplicitTransaction) together.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.a = a(path, table, "Feedback", "id");
            indicesMap.put("id", this.a);
            this.b = a(path, table, "Feedback", "clientName");
            indicesMap.put("clientName", this.b);
            this.c = a(path, table, "Feedback", "comment");
            indicesMap.put("comment", this.c);
            this.d = a(path, table, "Feedback", "rating");
            indicesMap.put("rating", this.d);
            this.e = a(path, table, "Feedback", "editable");
            indicesMap.put("editable", this.e);
            this.f = a(path, table, "Feedback", "createdAt");
            indicesMap.put("createdAt", this.f);

            // The map goes to the superclass only after all six entries have been put.
            a(indicesMap);
        }
    }

    /**
     * Cast from the constructor argument; every accessor takes its column argument from here.
     */
    private final FeedbackColumnInfo a;
    /**
     * Holds this object's proxy state. Every getter and setter first calls b.a().g() and then
     * works on b.b() at a column value from a.
     */
    private final ProxyState<ua.com.renritra.lib.network.model_json.Feedback> b;

    // Names of the persisted fields, in column order
    private static final List<String> c;
    static {
        // The order matches the column creation order in a(ImplicitTransaction). The list is
        // wrapped unmodifiable, so callers cannot change the shared static list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("clientName");
        fieldNames.add("comment");
        fieldNames.add("rating");
        fieldNames.add("editable");
        fieldNames.add("createdAt");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a FeedbackColumnInfo, or the cast throws ClassCastException.
     */
    FeedbackRealmProxy(ColumnInfo columnInfo) {
        this.a = (FeedbackColumnInfo) columnInfo;
        this.b = new ProxyState<ua.com.renritra.lib.network.model_json.Feedback>(ua.com.renritra.lib.network.model_json.Feedback.class, this);
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        b.a().g();
        // id, rating and createdAt are all read with f(column); only the cast to int or long
        // differs.
        return (int) b.b().f(a.a);
    }

    public void realmSet$id(int value) {
        b.a().g();
        b.b().a(a.a, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$clientName() {
        b.a().g();
        return b.b().k(a.b);
    }

    public void realmSet$clientName(String value) {
        b.a().g();
        // A null name goes through c(column) instead of a(column, value). This relies on the
        // column being created nullable (the true flag in a(ImplicitTransaction)), which
        // b(ImplicitTransaction) also requires.
        if (value == null) {
            b.b().c(a.b);
            return;
        }
        b.b().a(a.b, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$comment() {
        b.a().g();
        return b.b().k(a.c);
    }

    public void realmSet$comment(String value) {
        b.a().g();
        // Same null path as clientName; comment is also created and validated as nullable.
        if (value == null) {
            b.b().c(a.c);
            return;
        }
        b.b().a(a.c, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$rating() {
        b.a().g();
        return (int) b.b().f(a.d);
    }

    public void realmSet$rating(int value) {
        b.a().g();
        b.b().a(a.d, value);
    }

    public boolean realmGet$editable() {
        b.a().g();
        // The only boolean column, so it is read with g(column) instead of f(column).
        return b.b().g(a.e);
    }

    public void realmSet$editable(boolean value) {
        b.a().g();
        b.b().a(a.e, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$createdAt() {
        b.a().g();
        return (long) b.b().f(a.f);
    }

    public void realmSet$createdAt(long value) {
        b.a().g();
        b.b().a(a.f, value);
    }

    /**
     * Creates class_Feedback only when a("class_Feedback") is false. Only clientName and comment
     * get the true flag. An existing table is returned as is, with no layout check; that check is
     * done by b(ImplicitTransaction).
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Feedback")) {
            Table table = transaction.c("class_Feedback");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "clientName", true);
            table.a(RealmFieldType.STRING, "comment", true);
            table.a(RealmFieldType.INTEGER, "rating", false);
            table.a(RealmFieldType.BOOLEAN, "editable", false);
            table.a(RealmFieldType.INTEGER, "createdAt", false);
            // b(ImplicitTransaction) later requires table.d() to equal the id column and
            // table.l(id column) to be true. These two calls on "id" must stay in step with those
            // checks, or a file created here would fail validation.
            table.j(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.c("class_Feedback");
    }

    /**
     * Validates an existing table in a fixed order: the table exists, then the column count is
     * exactly 6, then each field's presence, type and nullability. For example, a file with a
     * seventh column fails at the count check even when all six expected names are present. The
     * first mismatch throws and stops the check.
     */
    public static FeedbackColumnInfo b(ImplicitTransaction transaction) {
        if (transaction.a("class_Feedback")) {
            Table table = transaction.c("class_Feedback");
            if (table.b() != 6) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 6 but was " + table.b());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // The fixed bound of 6 is safe only because the count was checked just above; names
            // map to their stored types.
            for (long i = 0; i < 6; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // Built before the per-field checks because the nullability tests below need its
            // column values.
            final FeedbackColumnInfo columnInfo = new FeedbackColumnInfo(transaction.f(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'id' in existing Realm file.");
            }
            // This is reached only for a nullable id column, and then only when n(column) is not
            // -1. It throws IllegalStateException rather than a migration exception.
            if (table.b(columnInfo.a) && table.n(columnInfo.a) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            // The primary key reported by d() must be the id column itself.
            if (table.d() != table.a("id")) {
                throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.l(table.a("id"))) {
                throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("clientName")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'clientName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("clientName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'clientName' in existing Realm file.");
            }
            // clientName and comment must be nullable in the file, matching the true flag used at
            // creation.
            if (!table.b(columnInfo.b)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'clientName' is required. Either set @Required to field 'clientName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("comment")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("comment") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'comment' in existing Realm file.");
            }
            if (!table.b(columnInfo.c)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("rating")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'rating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("rating") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'rating' in existing Realm file.");
            }
            // rating, editable and createdAt back primitive fields, so each must be non-nullable
            // in the file; otherwise the check throws.
            if (table.b(columnInfo.d)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'rating' does support null values in the existing Realm file. Use corresponding boxed type for field 'rating' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("editable")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'editable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("editable") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'editable' in existing Realm file.");
            }
            if (table.b(columnInfo.e)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'editable' does support null values in the existing Realm file. Use corresponding boxed type for field 'editable' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("createdAt")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("createdAt") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'long' for field 'createdAt' in existing Realm file.");
            }
            if (table.b(columnInfo.f)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'createdAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        // Reached only when the table is absent, so no layout check has run.
        throw new RealmMigrationNeededException(transaction.f(), "The 'Feedback' class is missing from the schema for this Realm.");
    }

    /**
     * Same literal that a(ImplicitTransaction) and b(ImplicitTransaction) use.
     */
    public static String a() {
        return "class_Feedback";
    }

    /**
     * Returns a managed Feedback for object. Objects already in this Realm come back unchanged,
     * and cached ones are reused. With update true, the row is looked up by id. For example,
     * update true with id 5 present wraps that row and overwrites its other fields. With id 5
     * absent, c returns -1, canUpdate drops to false, and b creates a new row.
     */
    public static Feedback a(Realm realm, Feedback object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This check runs before the name comparison below. A proxy whose Realm has a different c
        // throws even if its h() name matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().a() != null && ((RealmObjectProxy) object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The cache is keyed by source object, so a source reached twice in one copy yields a
        // single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Feedback) cachedRealmObject;
        }
        Feedback realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Feedback.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.c(pkColumnIndex, ((FeedbackRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1L) {
                // The wrapper gets its Realm and then its row through b().a(...). It is cached
                // before the overwrite so later lookups reuse it.
                realmObject = new FeedbackRealmProxy(realm.f.a(Feedback.class));
                ((RealmObjectProxy)realmObject).b().a(realm);
                ((RealmObjectProxy)realmObject).b().a(table.h(rowIndex));
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a row through realm.a with the source id, then copies all six fields from newObject.
     */
    public static Feedback b(Realm realm, Feedback newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Feedback) cachedRealmObject;
        } else {
            Feedback realmObject = realm.a(Feedback.class, ((FeedbackRealmProxyInterface) newObject).realmGet$id());
            // Cached before the fields are copied, so the entry exists while the setters run.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FeedbackRealmProxyInterface) realmObject).realmSet$id(((FeedbackRealmProxyInterface) newObject).realmGet$id());
            ((FeedbackRealmProxyInterface) realmObject).realmSet$clientName(((FeedbackRealmProxyInterface) newObject).realmGet$clientName());
            ((FeedbackRealmProxyInterface) realmObject).realmSet$comment(((FeedbackRealmProxyInterface) newObject).realmGet$comment());
            ((FeedbackRealmProxyInterface) realmObject).realmSet$rating(((FeedbackRealmProxyInterface) newObject).realmGet$rating());
            ((FeedbackRealmProxyInterface) realmObject).realmSet$editable(((FeedbackRealmProxyInterface) newObject).realmGet$editable());
            ((FeedbackRealmProxyInterface) realmObject).realmSet$createdAt(((FeedbackRealmProxyInterface) newObject).realmGet$createdAt());
            return realmObject;
        }
    }

    /**
     * Builds a detached Feedback copy. It returns null when currentDepth exceeds maxDepth or the
     * input is null. A cached copy recorded at the same or a lower depth is returned untouched. If
     * it was recorded deeper, it is refilled and its depth lowered. For example, cached at depth 3
     * and reached again at depth 1: since 1 < 3, fields are re-copied and the recorded depth
     * becomes 1.
     */
    public static Feedback a(Feedback realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Feedback standaloneObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (Feedback)cachedObject.b;
            } else {
                standaloneObject = (Feedback)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A plain Feedback; the casts below need Feedback itself to implement
            // FeedbackRealmProxyInterface.
            standaloneObject = new Feedback();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((FeedbackRealmProxyInterface) standaloneObject).realmSet$id(((FeedbackRealmProxyInterface) realmObject).realmGet$id());
        ((FeedbackRealmProxyInterface) standaloneObject).realmSet$clientName(((FeedbackRealmProxyInterface) realmObject).realmGet$clientName());
        ((FeedbackRealmProxyInterface) standaloneObject).realmSet$comment(((FeedbackRealmProxyInterface) realmObject).realmGet$comment());
        ((FeedbackRealmProxyInterface) standaloneObject).realmSet$rating(((FeedbackRealmProxyInterface) realmObject).realmGet$rating());
        ((FeedbackRealmProxyInterface) standaloneObject).realmSet$editable(((FeedbackRealmProxyInterface) realmObject).realmGet$editable());
        ((FeedbackRealmProxyInterface) standaloneObject).realmSet$createdAt(((FeedbackRealmProxyInterface) realmObject).realmGet$createdAt());
        return standaloneObject;
    }

    /**
     * Overwrites the five non-key fields. id is not written because the row was found by that same
     * id.
     */
    static Feedback a(Realm realm, Feedback realmObject, Feedback newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((FeedbackRealmProxyInterface) realmObject).realmSet$clientName(((FeedbackRealmProxyInterface) newObject).realmGet$clientName());
        ((FeedbackRealmProxyInterface) realmObject).realmSet$comment(((FeedbackRealmProxyInterface) newObject).realmGet$comment());
        ((FeedbackRealmProxyInterface) realmObject).realmSet$rating(((FeedbackRealmProxyInterface) newObject).realmGet$rating());
        ((FeedbackRealmProxyInterface) realmObject).realmSet$editable(((FeedbackRealmProxyInterface) newObject).realmGet$editable());
        ((FeedbackRealmProxyInterface) realmObject).realmSet$createdAt(((FeedbackRealmProxyInterface) newObject).realmGet$createdAt());
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, no field is read. Otherwise, with id 5, clientName
        // null, comment "ok", rating 4, editable true and createdAt 0, the result is Feedback =
        // [{id:5},{clientName:null},{comment:ok},{rating:4},{editable:true},{createdAt:0}].
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Feedback = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientName:");
        // The getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$clientName() != null ? realmGet$clientName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(realmGet$rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editable:");
        stringBuilder.append(realmGet$editable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the same state object that all the accessors use.
     */
    @Override
    public ProxyState b() {
        return b;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies get equal hashes. The
     * row index is folded by XORing its high and low 32 bits.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain Feedback never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FeedbackRealmProxy aFeedback = (FeedbackRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aFeedback.b.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aFeedback.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index check comes after the name checks; proxies match only when Realm name,
        // table name and row all agree.
        if (b.b().c() != aFeedback.b.b().c()) return false;

        return true;
    }

}
