/*
 * Backs a Profile with a table named class_Profile of fourteen columns; every realmGet$/realmSet$
 * pair goes through the shared ProxyState and addresses its column by an index held in a
 * ProfileColumnInfo. The static side creates that table, checks an existing one field by field,
 * and copies objects in. a(Realm, Profile, boolean, Map) either overwrites the row whose email
 * matches, through a(Realm, Profile, Profile, Map), or adds a row through b(Realm, Profile,
 * boolean, Map). A cache map passed down these calls ties each source object to one result and
 * lets a Token already in the map be reused rather than copied again. The depth-limited a(Profile,
 * int, int, Map) goes the other way and fills plain Profile objects, while equals and hashCode
 * identify a proxy by three values read from its ProxyState rather than by its field contents.
 */
package io.realm;

import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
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

import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;

/**
 * Every accessor pair follows the same order: call proxyState.a().g() first, then pass the column
 * index from columnInfo to a method on proxyState.b(). String setters send null to c(index) and
 * other values to a(index, value). The int and boolean accessors have no null path.
 */
public class ProfileRealmProxy extends Profile
  implements RealmObjectProxy, ProfileRealmProxyInterface {

    /**
     * Holds one long per Profile field, each taken from the inherited a(path, table, "Profile",
     * name) when the object is built; the fields are final, so an instance stays tied to the table
     * it was built from.
     */
    static final class ProfileColumnInfo extends ColumnInfo {

        public final long uidIndex;
        public final long firstNameIndex;
        public final long phoneIndex;
        public final long emailIndex;
        public final long loginIndex;
        public final long cityIdIndex;
        public final long localeCodeIndex;
        public final long avatarIndex;
        public final long uwalletEnabledIndex;
        public final long countryIdIndex;
        public final long currencyCodeIndex;
        public final long betaTesterIndex;
        public final long corporateIndex;
        /**
         * The token column, which b(ImplicitTransaction) requires to be an OBJECT column tied to
         * class_Token; realmGet$token and realmSet$token pass it to the link calls on
         * proxyState.b().
         */
        public final long tokenIndex;

        /**
         * Each field is assigned and put into indicesMap under its field name in one step, so the
         * map and the fields hold the same fourteen name and index pairs; the map starts with an
         * initial capacity of 14, one per field.
         */
        ProfileColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.uidIndex = a(path, table, "Profile", "uid");
            indicesMap.put("uid", this.uidIndex);

            this.firstNameIndex = a(path, table, "Profile", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);

            this.phoneIndex = a(path, table, "Profile", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.emailIndex = a(path, table, "Profile", "email");
            indicesMap.put("email", this.emailIndex);

            this.loginIndex = a(path, table, "Profile", "login");
            indicesMap.put("login", this.loginIndex);

            this.cityIdIndex = a(path, table, "Profile", "cityId");
            indicesMap.put("cityId", this.cityIdIndex);

            // The name used here is locale_code, the same spelling as the column created in
            // a(ImplicitTransaction) and checked in b(ImplicitTransaction), while the Java field
            // is localeCodeIndex.
            this.localeCodeIndex = a(path, table, "Profile", "locale_code");
            indicesMap.put("locale_code", this.localeCodeIndex);

            this.avatarIndex = a(path, table, "Profile", "avatar");
            indicesMap.put("avatar", this.avatarIndex);

            this.uwalletEnabledIndex = a(path, table, "Profile", "uwalletEnabled");
            indicesMap.put("uwalletEnabled", this.uwalletEnabledIndex);

            this.countryIdIndex = a(path, table, "Profile", "countryId");
            indicesMap.put("countryId", this.countryIdIndex);

            this.currencyCodeIndex = a(path, table, "Profile", "currencyCode");
            indicesMap.put("currencyCode", this.currencyCodeIndex);

            this.betaTesterIndex = a(path, table, "Profile", "betaTester");
            indicesMap.put("betaTester", this.betaTesterIndex);

            this.corporateIndex = a(path, table, "Profile", "corporate");
            indicesMap.put("corporate", this.corporateIndex);

            this.tokenIndex = a(path, table, "Profile", "token");
            indicesMap.put("token", this.tokenIndex);

            // Runs only after all fourteen entries are in the map, so it receives the complete set
            // of names and indices.
            a(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the ColumnInfo it receives; every getter and setter reads
     * its column index from here instead of resolving a field name on each call.
     */
    private final ProfileColumnInfo columnInfo;
    /**
     * Shared by every accessor: proxyState.a() gets the g() call before each access and
     * proxyState.b() receives the column reads and writes. equals and hashCode also read their
     * three values from it.
     */
    private final ProxyState proxyState;
    /**
     * The same fourteen names in the same order as the columns that a(ImplicitTransaction) adds to
     * a new class_Profile table.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("firstName");
        fieldNames.add("phone");
        fieldNames.add("email");
        fieldNames.add("login");
        fieldNames.add("cityId");
        fieldNames.add("locale_code");
        fieldNames.add("avatar");
        fieldNames.add("uwalletEnabled");
        fieldNames.add("countryId");
        fieldNames.add("currencyCode");
        fieldNames.add("betaTester");
        fieldNames.add("corporate");
        fieldNames.add("token");
        // Wrapped as unmodifiable, so the shared static list cannot be changed through FIELD_NAMES
        // once class initialisation has finished.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Throws ClassCastException if the ColumnInfo passed in is not a ProfileColumnInfo, because
     * the cast happens at once in the constructor.
     */
    ProfileRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProfileColumnInfo) columnInfo;
        // The ProxyState starts out with only the Profile class and this proxy. a(Realm, Profile,
        // boolean, Map) makes two more a(...) calls on it, passing the Realm and
        // table.h(rowIndex), before it hands the new proxy on.
        this.proxyState = new ProxyState<Profile>(Profile.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Comes before any column is touched in every getter and setter here, so a failure in g()
        // stops the access before proxyState.b() is used.
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.uidIndex);
    }

    public void realmSet$uid(String value) {
        proxyState.a().g();
        // Null goes to c(index) instead of a(index, String). b(ImplicitTransaction) accepts only
        // String columns for which table.b(index) is true, the case its messages describe as
        // nullable.
        if (value == null) {
            proxyState.b().c(columnInfo.uidIndex);
            return;
        }
        proxyState.b().a(columnInfo.uidIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.firstNameIndex);
    }

    public void realmSet$firstName(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.firstNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.firstNameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$phone() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.phoneIndex);
    }

    public void realmSet$phone(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.phoneIndex);
            return;
        }
        proxyState.b().a(columnInfo.phoneIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.emailIndex);
    }

    public void realmSet$email(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.emailIndex);
            return;
        }
        proxyState.b().a(columnInfo.emailIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$login() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.loginIndex);
    }

    public void realmSet$login(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.loginIndex);
            return;
        }
        proxyState.b().a(columnInfo.loginIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$cityId() {
        proxyState.a().g();
        // cityId is an INTEGER column. The getter narrows the result with an (int) cast, and
        // realmSet$cityId widens its int to long before passing it on.
        return (int) proxyState.b().f(columnInfo.cityIdIndex);
    }

    public void realmSet$cityId(int value) {
        proxyState.a().g();
        // No null branch: b(ImplicitTransaction) rejects int columns for which table.b(index) is
        // true, so this column is never expected to hold null.
        proxyState.b().a(columnInfo.cityIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$locale_code() {
        proxyState.a().g();
        // Reads through localeCodeIndex, the index stored under the name locale_code.
        return (int) proxyState.b().f(columnInfo.localeCodeIndex);
    }

    public void realmSet$locale_code(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.localeCodeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.avatarIndex);
    }

    public void realmSet$avatar(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.avatarIndex);
            return;
        }
        proxyState.b().a(columnInfo.avatarIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$uwalletEnabled() {
        proxyState.a().g();
        // The result of g(index) is cast to boolean. uwalletEnabled, betaTester and corporate all
        // follow this pattern and, like the int fields, have no null path.
        return (boolean) proxyState.b().g(columnInfo.uwalletEnabledIndex);
    }

    public void realmSet$uwalletEnabled(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.uwalletEnabledIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$countryId() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.countryIdIndex);
    }

    public void realmSet$countryId(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.countryIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$currencyCode() {
        proxyState.a().g();
        return (java.lang.String) proxyState.b().k(columnInfo.currencyCodeIndex);
    }

    public void realmSet$currencyCode(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.currencyCodeIndex);
            return;
        }
        proxyState.b().a(columnInfo.currencyCodeIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$betaTester() {
        proxyState.a().g();
        return (boolean) proxyState.b().g(columnInfo.betaTesterIndex);
    }

    public void realmSet$betaTester(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.betaTesterIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$corporate() {
        proxyState.a().g();
        return (boolean) proxyState.b().g(columnInfo.corporateIndex);
    }

    public void realmSet$corporate(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.corporateIndex, value);
    }

    /**
     * Returns null when proxyState.b().a(tokenIndex) is true. Otherwise it asks proxyState.a() for
     * a Token matched to the value of m(tokenIndex) on the same row.
     */
    public Token realmGet$token() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.tokenIndex)) {
            return null;
        }
        return proxyState.a().a(Token.class, proxyState.b().m(columnInfo.tokenIndex));
    }

    /**
     * Null clears the link with o(index). A non-null Token must pass RealmObject.b and share the
     * very same proxyState.a() instance as this proxy, compared by identity. An unmanaged Token,
     * or one from another Realm, throws IllegalArgumentException, so callers must copy a Token
     * into this Realm before linking it.
     */
    public void realmSet$token(Token value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.tokenIndex);
            return;
        }
        if (!(RealmObject.b(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the Token proxy's b().b().c() value, the same expression that hashCode reads as
        // rowIndex for this proxy.
        proxyState.b().b(columnInfo.tokenIndex, ((RealmObjectProxy)value).b().b().c());
    }

    /**
     * Adds class_Profile with all fourteen columns when the transaction lacks it, and otherwise
     * returns the existing table without looking at its columns; b(ImplicitTransaction) does that
     * checking. String columns get true as the third argument and int and boolean columns get
     * false, the same split that b(ImplicitTransaction) later tests with table.b(index).
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Profile")) {
            Table table = transaction.c("class_Profile");
            table.a(RealmFieldType.STRING, "uid", true);
            table.a(RealmFieldType.STRING, "firstName", true);
            table.a(RealmFieldType.STRING, "phone", true);
            table.a(RealmFieldType.STRING, "email", true);
            table.a(RealmFieldType.STRING, "login", true);
            table.a(RealmFieldType.INTEGER, "cityId", false);
            table.a(RealmFieldType.INTEGER, "locale_code", false);
            table.a(RealmFieldType.STRING, "avatar", true);
            table.a(RealmFieldType.BOOLEAN, "uwalletEnabled", false);
            table.a(RealmFieldType.INTEGER, "countryId", false);
            table.a(RealmFieldType.STRING, "currencyCode", true);
            table.a(RealmFieldType.BOOLEAN, "betaTester", false);
            table.a(RealmFieldType.BOOLEAN, "corporate", false);
            // class_Token is set up through TokenRealmProxy.a when absent, so the following
            // transaction.c("class_Token") returns a table that Token's own code built, and the
            // OBJECT column can be tied to it.
            if (!transaction.a("class_Token")) {
                TokenRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.OBJECT, "token", transaction.c("class_Token"));
            table.j(table.a("email"));
            table.b("email");
            return table;
        }
        // An existing table comes back unchanged, even if its columns differ from the fourteen
        // above.
        return transaction.c("class_Profile");
    }

    /**
     * Checks an existing class_Profile against this class and returns its column indices; every
     * mismatch throws RealmMigrationNeededException carrying transaction.f(). The table must exist
     * and hold exactly 14 columns. Each field is then checked for presence, type and nullability
     * in declaration order, so the error reported is the first problem found.
     */
    public static ProfileColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Profile")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Profile' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Profile");
        // For example, a table with a fifteenth column fails here with "expected 14 but was 15"
        // before any single field is looked at.
        if (table.b() != 14) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 14 but was " + table.b());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads columns 0 to 13, the count the previous check demanded of table.b(), into a map
        // keyed by table.c(i), so later checks find fields by name regardless of their column
        // order.
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }
        // Built before the per-field checks because the nullability tests need its index fields,
        // such as uidIndex.
        final ProfileColumnInfo columnInfo = new ProfileColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // String fields must report true from table.b(index). The int and boolean fields further
        // down must report false, so a nullable INTEGER column such as cityId fails at its own
        // check.
        if (!table.b(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'uid' is required. Either set @Required to field 'uid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        if (!table.b(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.b(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.b(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "@PrimaryKey field 'email' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // email has two extra demands: table.d() must equal the position that table.a("email")
        // returns, and table.l must hold for that position. The messages call these the primary
        // key and the index.
        if (table.d() != table.a("email")) {
            throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'email' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.l(table.a("email"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'email' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("login")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'login' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("login") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'login' in existing Realm file.");
        }
        if (!table.b(columnInfo.loginIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'login' is required. Either set @Required to field 'login' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cityId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'cityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'cityId' in existing Realm file.");
        }
        // This test is the reverse of the String fields: a true result from table.b is the failure
        // here.
        if (table.b(columnInfo.cityIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'cityId' does support null values in the existing Realm file. Use corresponding boxed type for field 'cityId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("locale_code")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'locale_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locale_code") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'locale_code' in existing Realm file.");
        }
        if (table.b(columnInfo.localeCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'locale_code' does support null values in the existing Realm file. Use corresponding boxed type for field 'locale_code' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.b(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("uwalletEnabled")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'uwalletEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uwalletEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'uwalletEnabled' in existing Realm file.");
        }
        if (table.b(columnInfo.uwalletEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'uwalletEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'uwalletEnabled' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("countryId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'countryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'countryId' in existing Realm file.");
        }
        if (table.b(columnInfo.countryIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'countryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'countryId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("currencyCode")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'currencyCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currencyCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'currencyCode' in existing Realm file.");
        }
        if (!table.b(columnInfo.currencyCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'currencyCode' is required. Either set @Required to field 'currencyCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("betaTester")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'betaTester' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("betaTester") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'betaTester' in existing Realm file.");
        }
        if (table.b(columnInfo.betaTesterIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'betaTester' does support null values in the existing Realm file. Use corresponding boxed type for field 'betaTester' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("corporate")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'corporate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("corporate") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'corporate' in existing Realm file.");
        }
        if (table.b(columnInfo.corporateIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'corporate' does support null values in the existing Realm file. Use corresponding boxed type for field 'corporate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // token must be an OBJECT column, class_Token must exist, and the column's table.g(...)
        // must pass a(table_1). The error text reports the j() values of both tables.
        if (columnTypes.get("token") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Token' for field 'token'");
        }
        if (!transaction.a("class_Token")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Token' for field 'token'");
        }
        Table table_1 = transaction.c("class_Token");
        if (!table.g(columnInfo.tokenIndex).a(table_1)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'token': '" + table.g(columnInfo.tokenIndex).j() + "' expected - was '" + table_1.j() + "'");
        }
        // Reached only after all fourteen fields pass, so callers get indices for a table that
        // matched every check.
        return columnInfo;
    }

    /**
     * The table name that a(ImplicitTransaction) and b(ImplicitTransaction) use for this class.
     */
    public static String a() {
        return "class_Profile";
    }

    /**
     * Copies object into realm, or returns an existing match. If the source already belongs to a
     * Realm with the same h() value, it is returned as is. If its Realm's c differs from realm.c,
     * it throws, and the message ties that to other threads. With update true, the row whose email
     * equals the source's email is wrapped in a new proxy and overwritten. When no row matches, or
     * update is false, b(Realm, ...) creates a row.
     */
    @SuppressWarnings("cast")
    public static Profile a(Realm realm, Profile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Tested before the same-path shortcut, so an object from another thread is rejected even
        // when its h() matches realm.h().
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The cache maps each source object to its copy for the whole copy operation, so a Profile
        // reached twice, for example through two links, yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Profile) cachedRealmObject;
        } else {
            Profile realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(Profile.class);
                long pkColumnIndex = table.d();
                String value = ((ProfileRealmProxyInterface) object).realmGet$email();
                long rowIndex;
                // A null email uses table.n(pkColumnIndex) in place of table.a(pkColumnIndex,
                // value).
                if (value == null) {
                    rowIndex = table.n(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // -1 means no row with this primary key
                if (rowIndex != -1L) {
                    ProfileColumnInfo columnInfo = (ProfileColumnInfo) realm.f.a(Profile.class);
                    realmObject = new ProfileRealmProxy(columnInfo);
                    ((RealmObjectProxy)realmObject).b().a(realm);
                    ((RealmObjectProxy)realmObject).b().a(table.h(rowIndex));
                    // Cached before the fields are overwritten, so a lookup of object during the
                    // Token copy returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return a(realm, realmObject, object, cache);
            } else {
                // update is passed on unchanged. When update was true but no row matched, the
                // nested Token copy in b(...) still receives true.
                return b(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row through realm.a(Profile.class, email), then copies every field from
     * newObject, email included. The Token comes from the cache when it has already been copied;
     * otherwise TokenRealmProxy.a copies it with the caller's update flag. A null Token clears the
     * link.
     */
    public static Profile b(Realm realm, Profile newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Profile) cachedRealmObject;
        } else {
            Profile realmObject = realm.a(Profile.class, ((ProfileRealmProxyInterface) newObject).realmGet$email());
            // Cached before any field or the Token is written, so a lookup of newObject during the
            // Token copy finds this row rather than creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProfileRealmProxyInterface) realmObject).realmSet$uid(((ProfileRealmProxyInterface) newObject).realmGet$uid());
            ((ProfileRealmProxyInterface) realmObject).realmSet$firstName(((ProfileRealmProxyInterface) newObject).realmGet$firstName());
            ((ProfileRealmProxyInterface) realmObject).realmSet$phone(((ProfileRealmProxyInterface) newObject).realmGet$phone());
            ((ProfileRealmProxyInterface) realmObject).realmSet$email(((ProfileRealmProxyInterface) newObject).realmGet$email());
            ((ProfileRealmProxyInterface) realmObject).realmSet$login(((ProfileRealmProxyInterface) newObject).realmGet$login());
            ((ProfileRealmProxyInterface) realmObject).realmSet$cityId(((ProfileRealmProxyInterface) newObject).realmGet$cityId());
            ((ProfileRealmProxyInterface) realmObject).realmSet$locale_code(((ProfileRealmProxyInterface) newObject).realmGet$locale_code());
            ((ProfileRealmProxyInterface) realmObject).realmSet$avatar(((ProfileRealmProxyInterface) newObject).realmGet$avatar());
            ((ProfileRealmProxyInterface) realmObject).realmSet$uwalletEnabled(((ProfileRealmProxyInterface) newObject).realmGet$uwalletEnabled());
            ((ProfileRealmProxyInterface) realmObject).realmSet$countryId(((ProfileRealmProxyInterface) newObject).realmGet$countryId());
            ((ProfileRealmProxyInterface) realmObject).realmSet$currencyCode(((ProfileRealmProxyInterface) newObject).realmGet$currencyCode());
            ((ProfileRealmProxyInterface) realmObject).realmSet$betaTester(((ProfileRealmProxyInterface) newObject).realmGet$betaTester());
            ((ProfileRealmProxyInterface) realmObject).realmSet$corporate(((ProfileRealmProxyInterface) newObject).realmGet$corporate());

            Token tokenObj = ((ProfileRealmProxyInterface) newObject).realmGet$token();
            if (tokenObj != null) {
                // A Token already in the cache, for example one shared with another Profile in the
                // same operation, is linked directly instead of being copied again.
                Token cachetoken = (Token) cache.get(tokenObj);
                if (cachetoken != null) {
                    ((ProfileRealmProxyInterface) realmObject).realmSet$token(cachetoken);
                } else {
                    ((ProfileRealmProxyInterface) realmObject).realmSet$token(TokenRealmProxy.a(realm, tokenObj, update, cache));
                }
            } else {
                ((ProfileRealmProxyInterface) realmObject).realmSet$token(null);
            }
            return realmObject;
        }
    }

    /**
     * Builds a plain Profile from realmObject, following links to at most maxDepth levels. It
     * returns null when realmObject is null or currentDepth exceeds maxDepth. The cache keeps one
     * copy per source together with the shallowest depth at which it was reached.
     */
    public static Profile a(Profile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Profile unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Profile) cachedObject.b;
            } else {
                // Example: a source first reached at depth 2 and later at depth 1 gives 1 < 2, so
                // the depth is lowered to 1 and the same object is refilled. Its Token is then
                // copied at depth 2 instead of 3, which leaves one more level of room under
                // maxDepth.
                unmanagedObject = (Profile) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new Profile();
            // Cached before the fields are filled, so a path that leads back to realmObject during
            // the Token copy finds this object.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$uid(((ProfileRealmProxyInterface) realmObject).realmGet$uid());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$firstName(((ProfileRealmProxyInterface) realmObject).realmGet$firstName());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$phone(((ProfileRealmProxyInterface) realmObject).realmGet$phone());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$email(((ProfileRealmProxyInterface) realmObject).realmGet$email());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$login(((ProfileRealmProxyInterface) realmObject).realmGet$login());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$cityId(((ProfileRealmProxyInterface) realmObject).realmGet$cityId());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$locale_code(((ProfileRealmProxyInterface) realmObject).realmGet$locale_code());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$avatar(((ProfileRealmProxyInterface) realmObject).realmGet$avatar());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$uwalletEnabled(((ProfileRealmProxyInterface) realmObject).realmGet$uwalletEnabled());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$countryId(((ProfileRealmProxyInterface) realmObject).realmGet$countryId());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$currencyCode(((ProfileRealmProxyInterface) realmObject).realmGet$currencyCode());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$betaTester(((ProfileRealmProxyInterface) realmObject).realmGet$betaTester());
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$corporate(((ProfileRealmProxyInterface) realmObject).realmGet$corporate());

        // Deep copy of token
        ((ProfileRealmProxyInterface) unmanagedObject).realmSet$token(TokenRealmProxy.a(((ProfileRealmProxyInterface) realmObject).realmGet$token(), currentDepth + 1, maxDepth, cache));
        // With maxDepth 0 the Profile itself is filled at depth 0, while the Token call receives
        // depth 1, one above the limit.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Profile with newObject's values. email is not written because
     * the row was picked by looking up that value in a(Realm, Profile, boolean, Map). The Token is
     * always copied with update true, unlike in b(Realm, ...), which passes on its caller's flag.
     */
    static Profile a(Realm realm, Profile realmObject, Profile newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProfileRealmProxyInterface) realmObject).realmSet$uid(((ProfileRealmProxyInterface) newObject).realmGet$uid());
        ((ProfileRealmProxyInterface) realmObject).realmSet$firstName(((ProfileRealmProxyInterface) newObject).realmGet$firstName());
        ((ProfileRealmProxyInterface) realmObject).realmSet$phone(((ProfileRealmProxyInterface) newObject).realmGet$phone());
        ((ProfileRealmProxyInterface) realmObject).realmSet$login(((ProfileRealmProxyInterface) newObject).realmGet$login());
        ((ProfileRealmProxyInterface) realmObject).realmSet$cityId(((ProfileRealmProxyInterface) newObject).realmGet$cityId());
        ((ProfileRealmProxyInterface) realmObject).realmSet$locale_code(((ProfileRealmProxyInterface) newObject).realmGet$locale_code());
        ((ProfileRealmProxyInterface) realmObject).realmSet$avatar(((ProfileRealmProxyInterface) newObject).realmGet$avatar());
        ((ProfileRealmProxyInterface) realmObject).realmSet$uwalletEnabled(((ProfileRealmProxyInterface) newObject).realmGet$uwalletEnabled());
        ((ProfileRealmProxyInterface) realmObject).realmSet$countryId(((ProfileRealmProxyInterface) newObject).realmGet$countryId());
        ((ProfileRealmProxyInterface) realmObject).realmSet$currencyCode(((ProfileRealmProxyInterface) newObject).realmGet$currencyCode());
        ((ProfileRealmProxyInterface) realmObject).realmSet$betaTester(((ProfileRealmProxyInterface) newObject).realmGet$betaTester());
        ((ProfileRealmProxyInterface) realmObject).realmSet$corporate(((ProfileRealmProxyInterface) newObject).realmGet$corporate());

        Token tokenObj = ((ProfileRealmProxyInterface) newObject).realmGet$token();
        if (tokenObj != null) {
            Token cachetoken = (Token) cache.get(tokenObj);
            if (cachetoken != null) {
                ((ProfileRealmProxyInterface) realmObject).realmSet$token(cachetoken);
            } else {
                ((ProfileRealmProxyInterface) realmObject).realmSet$token(TokenRealmProxy.a(realm, tokenObj, true, cache));
            }
        } else {
            ((ProfileRealmProxyInterface) realmObject).realmSet$token(null);
        }
        return realmObject;
    }

    @Override
    public ProxyState b() {
        // realmSet$token reads b() from the Token passed to it in the same way, to compare its
        // proxyState.a() with this proxy's.
        return proxyState;
    }

    /**
     * Combines proxyState.a().h(), the table's j() and proxyState.b().c(), the same three values
     * that equals compares, so equal proxies hash alike. Example: with both strings null and c()
     * giving 5, the result goes from 17 to 527, then to 16337, then to 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a ProfileRealmProxy never equals a plain Profile, even one with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ProfileRealmProxy aProfile = (ProfileRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aProfile.proxyState.a().h();
        // Null-safe comparison: two null strings count as equal, and a null compared with a
        // non-null string does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aProfile.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same h() string, same table name and same c() value mean equal, whatever the fields
        // contain.
        if (proxyState.b().c() != aProfile.proxyState.b().c()) return false;

        return true;
    }

}
