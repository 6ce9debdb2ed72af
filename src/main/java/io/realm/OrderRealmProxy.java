/*
 * Backs the Order model with a row of the "class_Order" table: OrderRealmProxy subclasses Order
 * and sends every field accessor through its ProxyState to a column whose index is held in
 * OrderColumnInfo. createTable builds that table with 18 columns. validateTable checks an existing
 * table against the same 18 fields and returns the OrderColumnInfo that the proxy constructor
 * needs. copyOrUpdate, copy and update move an Order into a Realm, recursing into linked objects
 * and the conditions list through the other proxies and sharing one identity cache per call tree.
 * createDetachedCopy goes the other way, building plain Order objects down to a depth limit, and
 * equals and hashCode identify a proxy by Realm path, table name and row index.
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

import ua.com.renritra.lib.network.model_json.Cost;
import ua.com.renritra.lib.network.model_json.Dispatching;
import ua.com.renritra.lib.network.model_json.Driver;
import ua.com.renritra.lib.network.model_json.DriverLocation;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Route;
import ua.com.renritra.lib.network.model_json.Vehicle;
import ua.com.renritra.lib.network.model_json.realm.RealmString;

public class OrderRealmProxy extends Order
    implements RealmObjectProxy, OrderRealmProxyInterface {

    /**
     * Holds the column index that every accessor uses for each field. Its 18 fields must stay in
     * step with fieldNames, with the columns createTable adds, and with the count of 18 that
     * validateTable demands, or an accessor would address a column that does not match its field.
     */
    static final class OrderColumnInfo extends ColumnInfo {

        public final long uidIndex;
        public final long pickupTimeIndex;
        public final long createdAtIndex;
        public final long dispatchingIndex;
        public final long driverIndex;
        public final long vehicleIndex;
        public final long driverLocationIndex;
        public final long costIndex;
        public final long routeIndex;
        public final long statusIndex;
        public final long cancelReasonIndex;
        public final long carTypeIndex;
        public final long conditionsIndex;
        public final long paymentTypeIndex;
        public final long ratingIndex;
        public final long evrivelDriverOnlyIndex;
        public final long tdUidIndex;
        public final long invalidPaymentReasonIndex;

        /**
         * Each index comes from passing the path, the table, the class name "Order" and the field
         * name to a. The same value is also recorded in indicesMap under the field name. The map
         * is sized for the 18 entries and is handed to a only after every field has been resolved,
         * so all puts must happen before that last call.
         */
        OrderColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.uidIndex = a(path, table, "Order", "uid");
            indicesMap.put("uid", this.uidIndex);
            this.pickupTimeIndex = a(path, table, "Order", "pickupTime");
            indicesMap.put("pickupTime", this.pickupTimeIndex);
            this.createdAtIndex = a(path, table, "Order", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.dispatchingIndex = a(path, table, "Order", "dispatching");
            indicesMap.put("dispatching", this.dispatchingIndex);
            this.driverIndex = a(path, table, "Order", "driver");
            indicesMap.put("driver", this.driverIndex);
            this.vehicleIndex = a(path, table, "Order", "vehicle");
            indicesMap.put("vehicle", this.vehicleIndex);
            this.driverLocationIndex = a(path, table, "Order", "driverLocation");
            indicesMap.put("driverLocation", this.driverLocationIndex);
            this.costIndex = a(path, table, "Order", "cost");
            indicesMap.put("cost", this.costIndex);
            this.routeIndex = a(path, table, "Order", "route");
            indicesMap.put("route", this.routeIndex);
            this.statusIndex = a(path, table, "Order", "status");
            indicesMap.put("status", this.statusIndex);
            this.cancelReasonIndex = a(path, table, "Order", "cancelReason");
            indicesMap.put("cancelReason", this.cancelReasonIndex);
            this.carTypeIndex = a(path, table, "Order", "carType");
            indicesMap.put("carType", this.carTypeIndex);
            this.conditionsIndex = a(path, table, "Order", "conditions");
            indicesMap.put("conditions", this.conditionsIndex);
            this.paymentTypeIndex = a(path, table, "Order", "paymentType");
            indicesMap.put("paymentType", this.paymentTypeIndex);
            this.ratingIndex = a(path, table, "Order", "rating");
            indicesMap.put("rating", this.ratingIndex);
            this.evrivelDriverOnlyIndex = a(path, table, "Order", "evrivelDriverOnly");
            indicesMap.put("evrivelDriverOnly", this.evrivelDriverOnlyIndex);
            this.tdUidIndex = a(path, table, "Order", "tdUid");
            indicesMap.put("tdUid", this.tdUidIndex);
            this.invalidPaymentReasonIndex = a(path, table, "Order", "invalidPaymentReason");
            indicesMap.put("invalidPaymentReason", this.invalidPaymentReasonIndex);

            a(indicesMap);
        }
    }

    /**
     * Column indexes for this proxy's table, supplied once at construction and read by every
     * accessor; never reassigned afterwards.
     */
    private final OrderColumnInfo columnInfo;
    /**
     * Per-object state that every accessor reaches through a() and b(). The b() method below hands
     * it out, and equals and hashCode read the Realm path, table name and row index from it.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper around the conditions link list. realmGet$conditions fills it on the
     * first call and returns the same instance afterwards, while realmSet$conditions writes
     * through a LinkView it fetches itself and leaves this field as it is.
     */
    private RealmList<RealmString> conditions;

    /**
     * The 18 field names, in the same order as OrderColumnInfo and createTable. They are wrapped
     * as unmodifiable, so callers cannot add, remove or reorder names.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("uid");
        names.add("pickupTime");
        names.add("createdAt");
        names.add("dispatching");
        names.add("driver");
        names.add("vehicle");
        names.add("driverLocation");
        names.add("cost");
        names.add("route");
        names.add("status");
        names.add("cancelReason");
        names.add("carType");
        names.add("conditions");
        names.add("paymentType");
        names.add("rating");
        names.add("evrivelDriverOnly");
        names.add("tdUid");
        names.add("invalidPaymentReason");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * The ColumnInfo argument must really be an OrderColumnInfo, or the cast throws
     * ClassCastException. The ProxyState is created with Order.class as its model class and this
     * proxy as its object.
     */
    OrderRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OrderColumnInfo) columnInfo;
        this.proxyState = new ProxyState<Order>(Order.class, this);
    }

    @Override
    public String realmGet$uid() {
        // Every accessor calls g() on proxyState.a() before touching the row, so whatever g
        // enforces applies the same way to every read and write. Any new accessor should keep this
        // call as its first step.
        proxyState.a().g();
        // String columns are read through k and written through a, with c taking the place of a
        // when the value is null. The same three calls serve status, cancelReason, carType,
        // paymentType, tdUid and invalidPaymentReason.
        return proxyState.b().k(columnInfo.uidIndex);
    }

    @Override
    public void realmSet$uid(String value) {
        proxyState.a().g();
        // A null uid is never passed to a; it goes through c on the column instead, the same split
        // that every String setter in this class makes.
        if (value == null) {
            proxyState.b().c(columnInfo.uidIndex);
            return;
        }
        // Non-null strings, including the empty string, take this path and are written as they
        // are.
        proxyState.b().a(columnInfo.uidIndex, value);
    }

    @Override
    public long realmGet$pickupTime() {
        proxyState.a().g();
        // pickupTime and createdAt are read through f with a (long) cast and written through the
        // long overload of a. validateTable requires both to be INTEGER columns for which table.b
        // is false.
        return (long) proxyState.b().f(columnInfo.pickupTimeIndex);
    }

    @Override
    public void realmSet$pickupTime(long value) {
        proxyState.a().g();
        // Primitive setters have no null branch, because a long can never be null; 0 is written
        // like any other value.
        proxyState.b().a(columnInfo.pickupTimeIndex, value);
    }

    @Override
    public long realmGet$createdAt() {
        proxyState.a().g();
        return (long) proxyState.b().f(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.createdAtIndex, value);
    }

    @Override
    public Dispatching realmGet$dispatching() {
        proxyState.a().g();
        // A link column for which a(index) returns true reads as null. Otherwise the row index
        // from m is turned into a Dispatching through proxyState.a().a(Class, long). The same
        // pattern serves driver, vehicle, driverLocation, cost and route, each with its own class
        // and index.
        if (proxyState.b().a(columnInfo.dispatchingIndex)) {
            return null;
        }
        return proxyState.a().a(Dispatching.class, proxyState.b().m(columnInfo.dispatchingIndex));
    }

    @Override
    public void realmSet$dispatching(Dispatching value) {
        proxyState.a().g();
        // Null clears the link through o rather than writing a row index, so setting null never
        // reaches the managed-object checks below.
        if (value == null) {
            proxyState.b().o(columnInfo.dispatchingIndex);
            return;
        }
        // A non-null value must first pass RealmObject.b and then share this proxy's owning
        // object. The checks run in that order, so a value that would fail both gets the 'not a
        // valid managed object' message. Nothing is written unless both pass.
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The owner taken from value.b().a() must be the very same instance as proxyState.a(),
        // compared by reference with != and not through equals.
        if (((RealmObjectProxy) value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // What gets stored is the row index of the value's own row, read through b().b().c(). This
        // is the same c() that equals and hashCode treat as the row index.
        proxyState.b().b(columnInfo.dispatchingIndex, ((RealmObjectProxy)value).b().b().c());
    }

    @Override
    public Driver realmGet$driver() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.driverIndex)) {
            return null;
        }
        return proxyState.a().a(Driver.class, proxyState.b().m(columnInfo.driverIndex));
    }

    @Override
    public void realmSet$driver(Driver value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.driverIndex);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.driverIndex, ((RealmObjectProxy)value).b().b().c());
    }

    @Override
    public Vehicle realmGet$vehicle() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.vehicleIndex)) {
            return null;
        }
        return proxyState.a().a(Vehicle.class, proxyState.b().m(columnInfo.vehicleIndex));
    }

    @Override
    public void realmSet$vehicle(Vehicle value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.vehicleIndex);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Like the other link setters, this one never copies the value; it only points the column
        // at a row the value already has in the same Realm.
        proxyState.b().b(columnInfo.vehicleIndex, ((RealmObjectProxy)value).b().b().c());
    }

    @Override
    public DriverLocation realmGet$driverLocation() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.driverLocationIndex)) {
            return null;
        }
        return proxyState.a().a(DriverLocation.class, proxyState.b().m(columnInfo.driverLocationIndex));
    }

    @Override
    public void realmSet$driverLocation(DriverLocation value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.driverLocationIndex);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.driverLocationIndex, ((RealmObjectProxy)value).b().b().c());
    }

    @Override
    public Cost realmGet$cost() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.costIndex)) {
            return null;
        }
        return proxyState.a().a(Cost.class, proxyState.b().m(columnInfo.costIndex));
    }

    @Override
    public void realmSet$cost(Cost value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.costIndex);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.costIndex, ((RealmObjectProxy)value).b().b().c());
    }

    @Override
    public Route realmGet$route() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.routeIndex)) {
            return null;
        }
        return proxyState.a().a(Route.class, proxyState.b().m(columnInfo.routeIndex));
    }

    @Override
    public void realmSet$route(Route value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.routeIndex);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).b().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.routeIndex, ((RealmObjectProxy)value).b().b().c());
    }

    @Override
    public String realmGet$status() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.statusIndex);
            return;
        }
        proxyState.b().a(columnInfo.statusIndex, value);
    }

    @Override
    public String realmGet$cancelReason() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.cancelReasonIndex);
    }

    @Override
    public void realmSet$cancelReason(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.cancelReasonIndex);
            return;
        }
        proxyState.b().a(columnInfo.cancelReasonIndex, value);
    }

    @Override
    public String realmGet$carType() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.carTypeIndex);
    }

    @Override
    public void realmSet$carType(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.carTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.carTypeIndex, value);
    }

    @Override
    public RealmList<RealmString> realmGet$conditions() {
        proxyState.a().g();
        // The first call wraps the LinkView from n in a RealmList of RealmString bound to
        // proxyState.a() and caches it. Later calls return that same list object, so every caller
        // shares one instance.
        if (conditions != null) {
            return conditions;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.conditionsIndex);
            conditions = new RealmList<RealmString>(RealmString.class, linkView, proxyState.a());
            return conditions;
        }
    }

    @Override
    public void realmSet$conditions(RealmList<RealmString> value) {
        proxyState.a().g();
        // links.a() runs before the null test, so passing null still calls it on the link view
        // before returning. After that each element is checked and handed to links.b in order.
        LinkView links = proxyState.b().n(columnInfo.conditionsIndex);
        links.a();
        if (value == null) {
            return;
        }
        // An element that fails either check throws only after the earlier elements have already
        // gone through links.b. For a value [x, y] with y failing RealmObject.b, x has been passed
        // to links.b by the time the exception is raised.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.b(linkedObject)))
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            if (((RealmObjectProxy) linkedObject).b().a() != proxyState.a())
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            // The link view receives each element's row index from b().b().c(), the same index the
            // single-link setters store, so element order in value becomes link order.
            links.b(((RealmObjectProxy) linkedObject).b().b().c());
        }
    }

    @Override
    public String realmGet$paymentType() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.paymentTypeIndex);
    }

    @Override
    public void realmSet$paymentType(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.paymentTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.paymentTypeIndex, value);
    }

    @Override
    public int realmGet$rating() {
        proxyState.a().g();
        // rating is read through f and narrowed with an (int) cast. validateTable requires its
        // column to be INTEGER with table.b false, the same rule as for pickupTime and createdAt.
        return (int) proxyState.b().f(columnInfo.ratingIndex);
    }

    @Override
    public void realmSet$rating(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.ratingIndex, value);
    }

    @Override
    public boolean realmGet$evrivelDriverOnly() {
        proxyState.a().g();
        // evrivelDriverOnly is the one BOOLEAN column. It is read through g and written through
        // the boolean overload of a.
        return proxyState.b().g(columnInfo.evrivelDriverOnlyIndex);
    }

    @Override
    public void realmSet$evrivelDriverOnly(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.evrivelDriverOnlyIndex, value);
    }

    @Override
    public String realmGet$tdUid() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.tdUidIndex);
    }

    @Override
    public void realmSet$tdUid(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.tdUidIndex);
            return;
        }
        proxyState.b().a(columnInfo.tdUidIndex, value);
    }

    @Override
    public String realmGet$invalidPaymentReason() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.invalidPaymentReasonIndex);
    }

    @Override
    public void realmSet$invalidPaymentReason(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.invalidPaymentReasonIndex);
            return;
        }
        proxyState.b().a(columnInfo.invalidPaymentReasonIndex, value);
    }

    /**
     * When a reports "class_Order" present, the existing table is returned without looking at its
     * columns; checking them is left to validateTable. Otherwise the table is built with all 18
     * columns, in the same order that OrderColumnInfo and fieldNames use.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Order")) {
            Table table = transaction.c("class_Order");
            // The third argument is true for every STRING column and false for the INTEGER and
            // BOOLEAN ones. validateTable enforces the same split through table.b: true required
            // for strings, false for primitives.
            table.a(RealmFieldType.STRING, "uid", true);
            table.a(RealmFieldType.INTEGER, "pickupTime", false);
            table.a(RealmFieldType.INTEGER, "createdAt", false);
            // Each linked class's table is set up through its own proxy before the column that
            // refers to it is added, because that column is built from transaction.c of the target
            // name. The same guard comes before driver, vehicle, driverLocation, cost, route and
            // conditions.
            if (!transaction.a("class_Dispatching")) {
                DispatchingRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "dispatching", transaction.c("class_Dispatching"));
            if (!transaction.a("class_Driver")) {
                // Unlike the other linked classes, Driver's table is set up through
                // DriverRealmProxy.initTable.
                DriverRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "driver", transaction.c("class_Driver"));
            if (!transaction.a("class_Vehicle")) {
                VehicleRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "vehicle", transaction.c("class_Vehicle"));
            if (!transaction.a("class_DriverLocation")) {
                DriverLocationRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "driverLocation", transaction.c("class_DriverLocation"));
            if (!transaction.a("class_Cost")) {
                CostRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "cost", transaction.c("class_Cost"));
            if (!transaction.a("class_Route")) {
                RouteRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "route", transaction.c("class_Route"));
            table.a(RealmFieldType.STRING, "status", true);
            table.a(RealmFieldType.STRING, "cancelReason", true);
            table.a(RealmFieldType.STRING, "carType", true);
            if (!transaction.a("class_RealmString")) {
                RealmStringRealmProxy.createTable(transaction);
            }
            // conditions is the only LIST column, targeting "class_RealmString"; the other six
            // links are OBJECT columns.
            table.a(RealmFieldType.LIST, "conditions", transaction.c("class_RealmString"));
            table.a(RealmFieldType.STRING, "paymentType", true);
            table.a(RealmFieldType.INTEGER, "rating", false);
            table.a(RealmFieldType.BOOLEAN, "evrivelDriverOnly", false);
            table.a(RealmFieldType.STRING, "tdUid", true);
            table.a(RealmFieldType.STRING, "invalidPaymentReason", true);
            // These two calls on uid match the two later validateTable checks whose messages speak
            // of an index and a primary key for 'uid', so both must stay for a freshly built table
            // to pass.
            table.j(table.a("uid"));
            table.b("uid");
            return table;
        }
        // The existing-table path returns the same table the creating branch would have returned.
        return transaction.c("class_Order");
    }

    /**
     * Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException
     * carrying transaction.f(), so one call reports at most one problem. Only a table that passes
     * every check yields an OrderColumnInfo.
     */
    public static OrderColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Order")) {
            throw new RealmMigrationNeededException(transaction.f(), "The 'Order' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_Order");
        final long columnCount = table.b();
        // Exactly 18 columns are required, but this counts columns without naming them. A missing
        // column can be offset by an extra one: a table of 18 columns that lacks status but has
        // some unrelated column passes here and fails later with "Missing field 'status'".
        if (columnCount != 18) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 18 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from every column, so the field checks below can find each
        // field by name whatever its column position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // OrderColumnInfo is built before any per-field check, so its constructor runs on the
        // table as found. The per-field checks then read the indexes it resolved.
        final OrderColumnInfo columnInfo = new OrderColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Types are compared by identity against the RealmFieldType enum constants; a column
        // present under the right name but of another type throws here.
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // uid must give true from table.b, like every String column. Then the table's d() must
        // equal uid's column and l must hold for it; these are the two properties createTable sets
        // on uid.
        if (!table.b(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "@PrimaryKey field 'uid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.d() != table.a("uid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.l(table.a("uid"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("pickupTime")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'pickupTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pickupTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'long' for field 'pickupTime' in existing Realm file.");
        }
        // For the long, int and boolean fields the test is inverted: table.b must be false,
        // matching the false flag createTable passes for those columns.
        if (table.b(columnInfo.pickupTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'pickupTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'pickupTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'long' for field 'createdAt' in existing Realm file.");
        }
        if (table.b(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'createdAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dispatching")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'dispatching' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dispatching") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Dispatching' for field 'dispatching'");
        }
        // For a link, a column of type OBJECT is not enough. The target class table must exist and
        // table.g(index).a(target) must hold, so an OBJECT column pointing at a different class is
        // rejected, with both table names taken from j() in the message.
        if (!transaction.a("class_Dispatching")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Dispatching' for field 'dispatching'");
        }
        Table table_12 = transaction.c("class_Dispatching");
        if (!table.g(columnInfo.dispatchingIndex).a(table_12)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'dispatching': '" + table.g(columnInfo.dispatchingIndex).j() + "' expected - was '" + table_12.j() + "'");
        }
        if (!columnTypes.containsKey("driver")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'driver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driver") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Driver' for field 'driver'");
        }
        if (!transaction.a("class_Driver")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Driver' for field 'driver'");
        }
        Table table_13 = transaction.c("class_Driver");
        if (!table.g(columnInfo.driverIndex).a(table_13)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'driver': '" + table.g(columnInfo.driverIndex).j() + "' expected - was '" + table_13.j() + "'");
        }
        if (!columnTypes.containsKey("vehicle")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'vehicle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicle") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Vehicle' for field 'vehicle'");
        }
        if (!transaction.a("class_Vehicle")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Vehicle' for field 'vehicle'");
        }
        Table table_14 = transaction.c("class_Vehicle");
        if (!table.g(columnInfo.vehicleIndex).a(table_14)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'vehicle': '" + table.g(columnInfo.vehicleIndex).j() + "' expected - was '" + table_14.j() + "'");
        }
        if (!columnTypes.containsKey("driverLocation")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'driverLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driverLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'DriverLocation' for field 'driverLocation'");
        }
        if (!transaction.a("class_DriverLocation")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_DriverLocation' for field 'driverLocation'");
        }
        Table table_15 = transaction.c("class_DriverLocation");
        if (!table.g(columnInfo.driverLocationIndex).a(table_15)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'driverLocation': '" + table.g(columnInfo.driverLocationIndex).j() + "' expected - was '" + table_15.j() + "'");
        }
        if (!columnTypes.containsKey("cost")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cost") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Cost' for field 'cost'");
        }
        if (!transaction.a("class_Cost")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Cost' for field 'cost'");
        }
        Table table_16 = transaction.c("class_Cost");
        if (!table.g(columnInfo.costIndex).a(table_16)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'cost': '" + table.g(columnInfo.costIndex).j() + "' expected - was '" + table_16.j() + "'");
        }
        if (!columnTypes.containsKey("route")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'route' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("route") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Route' for field 'route'");
        }
        if (!transaction.a("class_Route")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Route' for field 'route'");
        }
        Table table_17 = transaction.c("class_Route");
        if (!table.g(columnInfo.routeIndex).a(table_17)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'route': '" + table.g(columnInfo.routeIndex).j() + "' expected - was '" + table_17.j() + "'");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        // status follows the String rule: present, of type STRING, and table.b true. cancelReason,
        // carType, paymentType, tdUid and invalidPaymentReason go through the same three steps.
        if (!table.b(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cancelReason")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'cancelReason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cancelReason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'cancelReason' in existing Realm file.");
        }
        if (!table.b(columnInfo.cancelReasonIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'cancelReason' is required. Either set @Required to field 'cancelReason' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("carType")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'carType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("carType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'carType' in existing Realm file.");
        }
        if (!table.b(columnInfo.carTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'carType' is required. Either set @Required to field 'carType' or migrate using RealmObjectSchema.setNullable().");
        }
        // conditions is the one LIST field. Besides its type, it gets the same target-table checks
        // as the OBJECT links, against "class_RealmString".
        if (!columnTypes.containsKey("conditions")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'conditions'");
        }
        if (columnTypes.get("conditions") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'RealmString' for field 'conditions'");
        }
        if (!transaction.a("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_RealmString' for field 'conditions'");
        }
        Table table_19 = transaction.c("class_RealmString");
        if (!table.g(columnInfo.conditionsIndex).a(table_19)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'conditions': '" + table.g(columnInfo.conditionsIndex).j() + "' expected - was '" + table_19.j() + "'");
        }
        if (!columnTypes.containsKey("paymentType")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'paymentType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'paymentType' in existing Realm file.");
        }
        if (!table.b(columnInfo.paymentTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'paymentType' is required. Either set @Required to field 'paymentType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rating")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'rating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rating") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'rating' in existing Realm file.");
        }
        if (table.b(columnInfo.ratingIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'rating' does support null values in the existing Realm file. Use corresponding boxed type for field 'rating' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("evrivelDriverOnly")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'evrivelDriverOnly' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("evrivelDriverOnly") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'evrivelDriverOnly' in existing Realm file.");
        }
        if (table.b(columnInfo.evrivelDriverOnlyIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'evrivelDriverOnly' does support null values in the existing Realm file. Use corresponding boxed type for field 'evrivelDriverOnly' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tdUid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'tdUid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tdUid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'tdUid' in existing Realm file.");
        }
        if (!table.b(columnInfo.tdUidIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'tdUid' is required. Either set @Required to field 'tdUid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("invalidPaymentReason")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'invalidPaymentReason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invalidPaymentReason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'invalidPaymentReason' in existing Realm file.");
        }
        if (!table.b(columnInfo.invalidPaymentReasonIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'invalidPaymentReason' is required. Either set @Required to field 'invalidPaymentReason' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means all 18 fields matched; the returned info is what the proxy
        // constructor casts and stores.
        return columnInfo;
    }

    /**
     * The same table name that createTable and validateTable use for this class.
     */
    public static String getTableName() {
        return "class_Order";
    }

    /**
     * Brings object into realm and returns its managed counterpart, either by updating an existing
     * row with the same uid when update is true or by creating a new row through copy. It shares
     * cache with every nested call it makes.
     */
    public static Order copyOrUpdate(Realm realm, Order object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose owner has a c that differs from realm.c is rejected first. Because the
        // next test runs only afterwards, such an object throws even when its owner has the same
        // h() as realm, instead of being returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already held by an owner whose h() equals realm.h() is returned unchanged,
        // with no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().h().equals(realm.h())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts across the whole call tree,
        // so a source object reached twice is brought in only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        } else {
            Order realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(Order.class);
                // The primary-key column comes from the table's d(), which validateTable requires
                // to be uid's column.
                long pkColumnIndex = table.d();
                String value = ((OrderRealmProxyInterface) object).realmGet$uid();
                long rowIndex;
                // A null uid is searched through n and any other value through a(pkColumnIndex,
                // value). Both return a row index that is compared with -1 below.
                if (value == null) {
                    rowIndex = table.n(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // -1 means no row with this primary key exists
                if (rowIndex != -1L) {
                    // The proxy is attached to the found row and cached before update runs, so
                    // nested objects whose links lead back to this source object get the same
                    // managed Order.
                    realmObject = new OrderRealmProxy(realm.f.a(Order.class));
                    ((RealmObjectProxy)realmObject).b().a(realm);
                    ((RealmObjectProxy)realmObject).b().a(table.h(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // When no row matches, the call falls back to copy, but copy still receives
                    // the caller's update flag and not canUpdate. Linked objects and list elements
                    // are therefore passed to their copyOrUpdate with update true, even though
                    // this Order itself is created fresh.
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
     * Creates a new managed Order through realm.a with the source's uid, then copies every field
     * across. Strings and primitives are copied directly; links and list elements go through their
     * own proxies with the same update flag and cache.
     */
    public static Order copy(Realm realm, Order newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Order) realmObject;
        }

        Order realmObject_ = realm.a(Order.class, ((OrderRealmProxyInterface) newObject).realmGet$uid());
        // The new object is cached before any linked object is copied. A chain of links that leads
        // back to newObject through the same cache therefore resolves to this instance rather than
        // creating a second Order.
        cache.put(newObject, (RealmObjectProxy) realmObject_);
        ((OrderRealmProxyInterface) realmObject_).realmSet$uid(((OrderRealmProxyInterface) newObject).realmGet$uid());
        ((OrderRealmProxyInterface) realmObject_).realmSet$pickupTime(((OrderRealmProxyInterface) newObject).realmGet$pickupTime());
        ((OrderRealmProxyInterface) realmObject_).realmSet$createdAt(((OrderRealmProxyInterface) newObject).realmGet$createdAt());

        // Each link has three cases: null clears it, an object already in the cache is reused, and
        // anything else goes through that class's copyOrUpdate with the same update flag and
        // cache.
        Dispatching dispatchingObj = ((OrderRealmProxyInterface) newObject).realmGet$dispatching();
        if (dispatchingObj != null) {
            Dispatching cachedDispatching = (Dispatching) cache.get(dispatchingObj);
            if (cachedDispatching != null) {
                ((OrderRealmProxyInterface) realmObject_).realmSet$dispatching(cachedDispatching);
            } else {
                ((OrderRealmProxyInterface) realmObject_).realmSet$dispatching(DispatchingRealmProxy.copyOrUpdate(realm, dispatchingObj, update, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject_).realmSet$dispatching(null);
        }

        Driver driverObj = ((OrderRealmProxyInterface) newObject).realmGet$driver();
        if (driverObj != null) {
            Driver cachedDriver = (Driver) cache.get(driverObj);
            if (cachedDriver != null) {
                ((OrderRealmProxyInterface) realmObject_).realmSet$driver(cachedDriver);
            } else {
                ((OrderRealmProxyInterface) realmObject_).realmSet$driver(DriverRealmProxy.copyOrUpdate(realm, driverObj, update, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject_).realmSet$driver(null);
        }

        Vehicle vehicleObj = ((OrderRealmProxyInterface) newObject).realmGet$vehicle();
        if (vehicleObj != null) {
            Vehicle cachedVehicle = (Vehicle) cache.get(vehicleObj);
            if (cachedVehicle != null) {
                ((OrderRealmProxyInterface) realmObject_).realmSet$vehicle(cachedVehicle);
            } else {
                ((OrderRealmProxyInterface) realmObject_).realmSet$vehicle(VehicleRealmProxy.copyOrUpdate(realm, vehicleObj, update, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject_).realmSet$vehicle(null);
        }

        DriverLocation driverLocationObj = ((OrderRealmProxyInterface) newObject).realmGet$driverLocation();
        if (driverLocationObj != null) {
            DriverLocation cachedDriverLocation = (DriverLocation) cache.get(driverLocationObj);
            if (cachedDriverLocation != null) {
                ((OrderRealmProxyInterface) realmObject_).realmSet$driverLocation(cachedDriverLocation);
            } else {
                ((OrderRealmProxyInterface) realmObject_).realmSet$driverLocation(DriverLocationRealmProxy.copyOrUpdate(realm, driverLocationObj, update, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject_).realmSet$driverLocation(null);
        }

        Cost costObj = ((OrderRealmProxyInterface) newObject).realmGet$cost();
        if (costObj != null) {
            Cost cachedCost = (Cost) cache.get(costObj);
            if (cachedCost != null) {
                ((OrderRealmProxyInterface) realmObject_).realmSet$cost(cachedCost);
            } else {
                ((OrderRealmProxyInterface) realmObject_).realmSet$cost(CostRealmProxy.copyOrUpdate(realm, costObj, update, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject_).realmSet$cost(null);
        }

        Route routeObj = ((OrderRealmProxyInterface) newObject).realmGet$route();
        if (routeObj != null) {
            Route cachedRoute = (Route) cache.get(routeObj);
            if (cachedRoute != null) {
                ((OrderRealmProxyInterface) realmObject_).realmSet$route(cachedRoute);
            } else {
                ((OrderRealmProxyInterface) realmObject_).realmSet$route(RouteRealmProxy.copyOrUpdate(realm, routeObj, update, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject_).realmSet$route(null);
        }

        ((OrderRealmProxyInterface) realmObject_).realmSet$status(((OrderRealmProxyInterface) newObject).realmGet$status());
        ((OrderRealmProxyInterface) realmObject_).realmSet$cancelReason(((OrderRealmProxyInterface) newObject).realmGet$cancelReason());
        ((OrderRealmProxyInterface) realmObject_).realmSet$carType(((OrderRealmProxyInterface) newObject).realmGet$carType());

        RealmList<RealmString> conditionsList = ((OrderRealmProxyInterface) newObject).realmGet$conditions();
        // A null source list leaves the new object's list as created. Otherwise elements are
        // appended in source order, with cached copies reused, and nothing is cleared first
        // because the object is new.
        if (conditionsList != null) {
            RealmList<RealmString> conditionsRealmList = ((OrderRealmProxyInterface) realmObject_).realmGet$conditions();
            for (int i = 0; i < conditionsList.size(); i++) {
                RealmString conditionsItem = conditionsList.b(i);
                RealmString cachedconditions = (RealmString) cache.get(conditionsItem);
                if (cachedconditions != null) {
                    conditionsRealmList.a(cachedconditions);
                } else {
                    conditionsRealmList.a(RealmStringRealmProxy.copyOrUpdate(realm, conditionsList.b(i), update, cache));
                }
            }
        }

        ((OrderRealmProxyInterface) realmObject_).realmSet$paymentType(((OrderRealmProxyInterface) newObject).realmGet$paymentType());
        ((OrderRealmProxyInterface) realmObject_).realmSet$rating(((OrderRealmProxyInterface) newObject).realmGet$rating());
        ((OrderRealmProxyInterface) realmObject_).realmSet$evrivelDriverOnly(((OrderRealmProxyInterface) newObject).realmGet$evrivelDriverOnly());
        ((OrderRealmProxyInterface) realmObject_).realmSet$tdUid(((OrderRealmProxyInterface) newObject).realmGet$tdUid());
        ((OrderRealmProxyInterface) realmObject_).realmSet$invalidPaymentReason(((OrderRealmProxyInterface) newObject).realmGet$invalidPaymentReason());
        return realmObject_;
    }

    /**
     * Builds an unmanaged Order from a managed one, cutting the object graph at maxDepth. For each
     * source object, the cache records the standalone copy and the shallowest depth at which that
     * copy was filled.
     */
    public static Order createDetachedCopy(Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth or a null source yields null. This is how links past the limit
        // end up null: the child calls made at currentDepth + 1, which is maxDepth + 1 when
        // currentDepth equals maxDepth, return here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Order standaloneObject;
        if (cachedObject != null) {
            // A copy already filled at this depth or shallower is returned as is. A copy filled
            // deeper is refilled from this shallower depth so its links reach further. With
            // maxDepth 2, an Order first met at depth 2 has null links; meeting it again at depth
            // 0 refills those links starting from depth 1.
            if (currentDepth >= cachedObject.a) {
                return (Order) cachedObject.b;
            } else {
                standaloneObject = (Order) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // The standalone object is a plain new Order, so every field set below goes through
            // the model's own setters and not through a proxy.
            standaloneObject = new Order();
            // The new copy is cached at currentDepth before its fields are filled. A cycle that
            // returns to this Order at a deeper level then finds currentDepth >= the recorded
            // depth and gets this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((OrderRealmProxyInterface) standaloneObject).realmSet$uid(((OrderRealmProxyInterface) realmObject).realmGet$uid());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$pickupTime(((OrderRealmProxyInterface) realmObject).realmGet$pickupTime());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$createdAt(((OrderRealmProxyInterface) realmObject).realmGet$createdAt());

        // Deep copy of dispatching
        ((OrderRealmProxyInterface) standaloneObject).realmSet$dispatching(DispatchingRealmProxy.createDetachedCopy(((OrderRealmProxyInterface) realmObject).realmGet$dispatching(), currentDepth + 1, maxDepth, cache));

        // Deep copy of driver
        ((OrderRealmProxyInterface) standaloneObject).realmSet$driver(DriverRealmProxy.createDetachedCopy(((OrderRealmProxyInterface) realmObject).realmGet$driver(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vehicle
        ((OrderRealmProxyInterface) standaloneObject).realmSet$vehicle(VehicleRealmProxy.createDetachedCopy(((OrderRealmProxyInterface) realmObject).realmGet$vehicle(), currentDepth + 1, maxDepth, cache));

        // Deep copy of driverLocation
        ((OrderRealmProxyInterface) standaloneObject).realmSet$driverLocation(DriverLocationRealmProxy.createDetachedCopy(((OrderRealmProxyInterface) realmObject).realmGet$driverLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cost
        ((OrderRealmProxyInterface) standaloneObject).realmSet$cost(CostRealmProxy.createDetachedCopy(((OrderRealmProxyInterface) realmObject).realmGet$cost(), currentDepth + 1, maxDepth, cache));

        // Deep copy of route
        ((OrderRealmProxyInterface) standaloneObject).realmSet$route(RouteRealmProxy.createDetachedCopy(((OrderRealmProxyInterface) realmObject).realmGet$route(), currentDepth + 1, maxDepth, cache));
        ((OrderRealmProxyInterface) standaloneObject).realmSet$status(((OrderRealmProxyInterface) realmObject).realmGet$status());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$cancelReason(((OrderRealmProxyInterface) realmObject).realmGet$cancelReason());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$carType(((OrderRealmProxyInterface) realmObject).realmGet$carType());

        // Deep copy of conditions
        if (currentDepth == maxDepth) {
            ((OrderRealmProxyInterface) standaloneObject).realmSet$conditions(null);
        } else {
            RealmList<RealmString> managedconditionsList = ((OrderRealmProxyInterface) realmObject).realmGet$conditions();
            // At currentDepth equal to maxDepth, the branch above sets the list to null rather
            // than to an empty list. Here a fresh standalone list is attached to the copy first,
            // and each element is then detached at nextDepth, which is at most maxDepth.
            RealmList<RealmString> standaloneconditionsList = new RealmList<RealmString>();
            ((OrderRealmProxyInterface) standaloneObject).realmSet$conditions(standaloneconditionsList);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop, so the element count is fixed at the moment
            // copying starts.
            int size = managedconditionsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedconditionsList.b(i), nextDepth, maxDepth, cache);
                standaloneconditionsList.a(item);
            }
        }

        ((OrderRealmProxyInterface) standaloneObject).realmSet$paymentType(((OrderRealmProxyInterface) realmObject).realmGet$paymentType());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$rating(((OrderRealmProxyInterface) realmObject).realmGet$rating());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$evrivelDriverOnly(((OrderRealmProxyInterface) realmObject).realmGet$evrivelDriverOnly());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$tdUid(((OrderRealmProxyInterface) realmObject).realmGet$tdUid());
        ((OrderRealmProxyInterface) standaloneObject).realmSet$invalidPaymentReason(((OrderRealmProxyInterface) realmObject).realmGet$invalidPaymentReason());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values except uid, which
     * already matched the row that copyOrUpdate found. Nested objects always go through
     * copyOrUpdate with update true, whatever flag the outer caller used.
     */
    static Order update(Realm realm, Order realmObject, Order newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OrderRealmProxyInterface) realmObject).realmSet$pickupTime(((OrderRealmProxyInterface) newObject).realmGet$pickupTime());
        ((OrderRealmProxyInterface) realmObject).realmSet$createdAt(((OrderRealmProxyInterface) newObject).realmGet$createdAt());

        // Links follow the same null, cached and copyOrUpdate cases as in copy, except that update
        // is fixed at true.
        Dispatching dispatchingObj = ((OrderRealmProxyInterface) newObject).realmGet$dispatching();
        if (dispatchingObj != null) {
            Dispatching cachedDispatching = (Dispatching) cache.get(dispatchingObj);
            if (cachedDispatching != null) {
                ((OrderRealmProxyInterface) realmObject).realmSet$dispatching(cachedDispatching);
            } else {
                ((OrderRealmProxyInterface) realmObject).realmSet$dispatching(DispatchingRealmProxy.copyOrUpdate(realm, dispatchingObj, true, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject).realmSet$dispatching(null);
        }

        Driver driverObj = ((OrderRealmProxyInterface) newObject).realmGet$driver();
        if (driverObj != null) {
            Driver cachedDriver = (Driver) cache.get(driverObj);
            if (cachedDriver != null) {
                ((OrderRealmProxyInterface) realmObject).realmSet$driver(cachedDriver);
            } else {
                ((OrderRealmProxyInterface) realmObject).realmSet$driver(DriverRealmProxy.copyOrUpdate(realm, driverObj, true, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject).realmSet$driver(null);
        }

        Vehicle vehicleObj = ((OrderRealmProxyInterface) newObject).realmGet$vehicle();
        if (vehicleObj != null) {
            Vehicle cachedVehicle = (Vehicle) cache.get(vehicleObj);
            if (cachedVehicle != null) {
                ((OrderRealmProxyInterface) realmObject).realmSet$vehicle(cachedVehicle);
            } else {
                ((OrderRealmProxyInterface) realmObject).realmSet$vehicle(VehicleRealmProxy.copyOrUpdate(realm, vehicleObj, true, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject).realmSet$vehicle(null);
        }

        DriverLocation driverLocationObj = ((OrderRealmProxyInterface) newObject).realmGet$driverLocation();
        if (driverLocationObj != null) {
            DriverLocation cachedDriverLocation = (DriverLocation) cache.get(driverLocationObj);
            if (cachedDriverLocation != null) {
                ((OrderRealmProxyInterface) realmObject).realmSet$driverLocation(cachedDriverLocation);
            } else {
                ((OrderRealmProxyInterface) realmObject).realmSet$driverLocation(DriverLocationRealmProxy.copyOrUpdate(realm, driverLocationObj, true, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject).realmSet$driverLocation(null);
        }

        Cost costObj = ((OrderRealmProxyInterface) newObject).realmGet$cost();
        if (costObj != null) {
            Cost cachedCost = (Cost) cache.get(costObj);
            if (cachedCost != null) {
                ((OrderRealmProxyInterface) realmObject).realmSet$cost(cachedCost);
            } else {
                ((OrderRealmProxyInterface) realmObject).realmSet$cost(CostRealmProxy.copyOrUpdate(realm, costObj, true, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject).realmSet$cost(null);
        }

        Route routeObj = ((OrderRealmProxyInterface) newObject).realmGet$route();
        if (routeObj != null) {
            Route cachedRoute = (Route) cache.get(routeObj);
            if (cachedRoute != null) {
                ((OrderRealmProxyInterface) realmObject).realmSet$route(cachedRoute);
            } else {
                ((OrderRealmProxyInterface) realmObject).realmSet$route(RouteRealmProxy.copyOrUpdate(realm, routeObj, true, cache));
            }
        } else {
            ((OrderRealmProxyInterface) realmObject).realmSet$route(null);
        }

        ((OrderRealmProxyInterface) realmObject).realmSet$status(((OrderRealmProxyInterface) newObject).realmGet$status());
        ((OrderRealmProxyInterface) realmObject).realmSet$cancelReason(((OrderRealmProxyInterface) newObject).realmGet$cancelReason());
        ((OrderRealmProxyInterface) realmObject).realmSet$carType(((OrderRealmProxyInterface) newObject).realmGet$carType());

        RealmList<RealmString> conditionsList = ((OrderRealmProxyInterface) newObject).realmGet$conditions();
        RealmList<RealmString> conditionsRealmList = ((OrderRealmProxyInterface) realmObject).realmGet$conditions();
        // The managed list is cleared before it is refilled, so afterwards it holds exactly the
        // source elements in source order. A null source list leaves it empty, not unchanged.
        conditionsRealmList.clear();
        if (conditionsList != null) {
            for (int i = 0; i < conditionsList.size(); i++) {
                RealmString conditionsItem = conditionsList.b(i);
                RealmString cachedconditions = (RealmString) cache.get(conditionsItem);
                if (cachedconditions != null) {
                    conditionsRealmList.a(cachedconditions);
                } else {
                    conditionsRealmList.a(RealmStringRealmProxy.copyOrUpdate(realm, conditionsList.b(i), true, cache));
                }
            }
        }

        ((OrderRealmProxyInterface) realmObject).realmSet$paymentType(((OrderRealmProxyInterface) newObject).realmGet$paymentType());
        ((OrderRealmProxyInterface) realmObject).realmSet$rating(((OrderRealmProxyInterface) newObject).realmGet$rating());
        ((OrderRealmProxyInterface) realmObject).realmSet$evrivelDriverOnly(((OrderRealmProxyInterface) newObject).realmGet$evrivelDriverOnly());
        ((OrderRealmProxyInterface) realmObject).realmSet$tdUid(((OrderRealmProxyInterface) newObject).realmGet$tdUid());
        ((OrderRealmProxyInterface) realmObject).realmSet$invalidPaymentReason(((OrderRealmProxyInterface) newObject).realmGet$invalidPaymentReason());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.b prints "Invalid object" without reading any column.
        // This keeps the accessors below from being called on it.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Each field becomes {name:value}, joined by commas inside "Order = [...]". Links show
        // only their class name or null, for example {driver:Driver} or {driver:null}, and are
        // never expanded.
        StringBuilder stringBuilder = new StringBuilder("Order = [");
        stringBuilder.append("{uid:");
        // Each non-null String field is read twice, once for the null test and once to append.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickupTime:");
        stringBuilder.append(realmGet$pickupTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dispatching:");
        stringBuilder.append(realmGet$dispatching() != null ? "Dispatching" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver:");
        stringBuilder.append(realmGet$driver() != null ? "Driver" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle:");
        stringBuilder.append(realmGet$vehicle() != null ? "Vehicle" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverLocation:");
        stringBuilder.append(realmGet$driverLocation() != null ? "DriverLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost:");
        stringBuilder.append(realmGet$cost() != null ? "Cost" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{route:");
        stringBuilder.append(realmGet$route() != null ? "Route" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cancelReason:");
        stringBuilder.append(realmGet$cancelReason() != null ? realmGet$cancelReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carType:");
        stringBuilder.append(realmGet$carType() != null ? realmGet$carType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditions:");
        // Only the element count is printed, for example {conditions:RealmList<RealmString>[3]}
        // for three elements. The call also builds and caches the conditions list if that has not
        // happened yet.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$conditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentType:");
        stringBuilder.append(realmGet$paymentType() != null ? realmGet$paymentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(realmGet$rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evrivelDriverOnly:");
        stringBuilder.append(realmGet$evrivelDriverOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tdUid:");
        stringBuilder.append(realmGet$tdUid() != null ? realmGet$tdUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invalidPaymentReason:");
        stringBuilder.append(realmGet$invalidPaymentReason() != null ? realmGet$invalidPaymentReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState b() {
        // Exposes this proxy's ProxyState; copyOrUpdate and the link setters reach other proxies'
        // state through this same method.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies hash alike. Field
        // values are not included, so writing a field never changes the hash.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        // Starting from 17, each part is folded in as 31 * result + part, with a null path or
        // table name contributing 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XOR of its high and low halves: row 5
        // contributes 5, and row 2^32 contributes 1, because 2^32 ^ 1 truncated to int is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain Order or any other class never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OrderRealmProxy aOrder = (OrderRealmProxy)o;

        String path = this.proxyState.a().h();
        String otherPath = aOrder.proxyState.a().h();
        // Paths must be equal strings or both null; a null on one side only means not equal. The
        // table-name test below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.b().b().j();
        String otherTableName = aOrder.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the last test. Two separately created proxies on the same row of the same
        // table under the same Realm path are equal, whatever their field values.
        if (this.proxyState.b().c() != aOrder.proxyState.b().c()) return false;

        return true;
    }

}
