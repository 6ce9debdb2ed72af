/*
 * Upgrades a Realm schema step by step, from whatever version is stored on the device to the
 * version after the last step. Each `if` block handles exactly one starting version and then
 * increments `oldVersion`, so the blocks form a chain that runs in source order in one call. For
 * example, a database at version 2 runs the blocks for 2, 3, 4, 5 and 6, ending with the counter
 * at 7. Version 0 lays out the whole model at once, and later steps only add fields or, at step 5,
 * a new `Tariff` type.
 */
package ua.com.renritra.lib.data.migration;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Handed to Realm as a `RealmMigration`; Realm calls `migrate` when the stored schema version is
 * lower than the configured one.
 */
public class InitialMigration implements RealmMigration {

    /**
     * All work goes through the `RealmSchema` taken from the dynamic realm, so field names and
     * types here must match the model classes exactly.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.m();

        // Version 0 is the starting point: twenty type names are listed first, then each type's
        // fields are attached in a later chain.
        if (oldVersion == 0) {
            // These twenty names come first, so every later `schema.a(...)` lookup inside this
            // block refers to a name already listed here.
            schema.c("Order");
            schema.c("Address");
            schema.c("Route");
            schema.c("RoutePoint");
            schema.c("Products");
            schema.c("Product");
            schema.c("Driver");
            schema.c("Feedbacks");
            schema.c("Feedback");
            schema.c("Notification");
            schema.c("NotificationData");
            schema.c("DriverLocations");
            schema.c("DriverLocation");
            schema.c("Country");
            schema.c("City");
            schema.c("Dispatching");
            schema.c("Vehicle");
            schema.c("Card");
            schema.c("RealmString");
            schema.c("Cost");

            // `Cost` is a plain value type with three doubles and a currency string and no primary
            // key.
            schema.b("Cost")
                    .a("cost", double.class)
                    .a("extraCost", double.class)
                    .a("currency", String.class)
                    .a("distance", double.class);

            schema.b("RealmString")
                    .a("val", String.class);

            schema
                    .b("Card")
                    .a("id", String.class)
                    .a("panTruncated", String.class)
                    .a("name", String.class)
                    .a("type", String.class);

            schema.b("Vehicle")
                    .a("licensePlate", String.class)
                    .a("make", String.class)
                    .a("color", String.class);

            schema.b("Dispatching")
                    .a("name", String.class)
                    .a("phone", String.class);

            // `City` and `Country` key on primitive `int` ids; `Country` is built after `City`
            // because its `cities` field passes `schema.a("City")`.
            schema.b("City")
                    .a("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("name", String.class)
                    .a("code", String.class)
                    .a("lat", double.class)
                    .a("lng", double.class);

            schema.b("Country")
                    .a("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("name", String.class)
                    .a("currencyCode", String.class)
                    .a("uwalletEnabled", boolean.class)
                    .b("cities", schema.a("City"));

            schema.b("DriverLocation")
                    .a("lat", double.class)
                    .a("lng", double.class)
                    .a("bearing", float.class);

            schema.b("DriverLocations")
                    .b("locations", schema.a("DriverLocation"));

            schema.b("NotificationData")
                    .a("driverPhone", String.class)
                    .a("dispatchingPhone", String.class);

            // `id` uses the boxed `Long`, which Realm treats as nullable, unlike the primitive ids
            // of `City`, `Country` and `Feedback`.
            schema.b("Notification")
                    .a("id", Long.class)
                    .a("orderUid", String.class)
                    .a("uid", String.class)
                    .a("sendDate", String.class)
                    .a("message", String.class)
                    .a("type", String.class)
                    .a("notificationData", schema.a("NotificationData"))
                    .a("isLocalNotification", boolean.class);

            schema.b("Feedback")
                    .a("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("clientName", String.class)
                    .a("comment", String.class)
                    .a("rating", int.class)
                    .a("editable", boolean.class)
                    .a("createdAt", long.class);

            schema.b("Feedbacks")
                    .b("items", schema.a("Feedback"))
                    .a("hasMoreItems", boolean.class);

            schema.b("Driver")
                    .a("uid", String.class)
                    .a("phone", String.class)
                    .a("rating", double.class)
                    .a("marksCount", int.class)
                    .a("feedbacks", schema.a("Feedbacks"));

            schema.b("Product")
                    .a("name", String.class)
                    .a("description", String.class);

            schema.b("Products")
                    .b("products", schema.a("Product"))
                    .a("uwalletEnabled", boolean.class)
                    .a("currencyCode", String.class);

            // `lat` and `lng` are `float` here, while `City` and `DriverLocation` store
            // coordinates as `double`.
            schema.b("RoutePoint")
                    .a("addressName", String.class)
                    .a("houseNumber", String.class)
                    .a("lat", float.class)
                    .a("lng", float.class)
                    .a("isPlace", boolean.class)
                    .a("cityId", int.class)
                    .a("addressSourceType", String.class)
                    .a("enumDescription", String.class);

            schema.b("Route")
                    .a("comment", String.class)
                    .a("entrance", int.class)
                    .a("isOfficeBuilding", boolean.class)
                    .b("routePoints", schema.a("RoutePoint"))
                    .a("byCity", boolean.class);

            // The boxed `Integer` key and boxed `Boolean` field admit null in Realm, unlike the
            // primitive `int` and `boolean` used in most other types.
            schema.b("Address")
                    .a("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .a("name", String.class)
                    .a("comment", String.class)
                    .a("entrance", String.class)
                    .a("isOfficeBuilding", Boolean.class)
                    .a("routePoint", schema.a("RoutePoint"))
                    .a("createdAt", String.class)
                    .a("placeType", String.class);

            // `Order` is built last because it passes `schema.a` results for `Dispatching`,
            // `Driver`, `Vehicle`, `DriverLocation`, `Cost`, `Route` and `RealmString`, all built
            // earlier in this block; its key is the `String` `uid`.
            schema.b("Order")
                    .a("uid", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("pickupTime", long.class)
                    .a("createdAt", long.class)
                    .a("dispatching", schema.a("Dispatching"))
                    .a("driver", schema.a("Driver"))
                    .a("vehicle", schema.a("Vehicle"))
                    .a("driverLocation", schema.a("DriverLocation"))
                    .a("cost", schema.a("Cost"))
                    .a("route", schema.a("Route"))
                    .a("status", String.class)
                    .a("cancelReason", String.class)
                    .a("carType", String.class)
                    .b("conditions", schema.a("RealmString"))
                    .a("paymentType", String.class)
                    .a("rating", int.class)
                    .a("evrivelDriverOnly", boolean.class)
                    .a("tdUid", String.class)
                    .a("invalidPaymentReason", String.class);

            // `Token` and `Profile` are not among the names listed above; `ProfileMigration`
            // builds their fields in its own version-0 step.
            schema.a("Token");
            schema.a("Profile");
            oldVersion++;
        }

        // Adds `corporate` to `Profile`, the same field `ProfileMigration` adds at its version 1.
        if (oldVersion == 1) {
            schema.a("Profile").a("corporate", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 2) {
            schema.a("Products").a("promoFriendEnabled", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 3) {
            schema.a("City").a("tz", float.class);
            oldVersion++;
        }

        if (oldVersion == 4) {
            schema.a("Driver")
                    .a("name", String.class)
                    .a("avatar", String.class);
            oldVersion++;
        }

        // `Tariff` is built first so the `Product.tariff` field below can take
        // `schema.a("Tariff")`.
        if (oldVersion == 5) {
            schema.b("Tariff")
                    .a("costPerDistance", double.class)
                    .a("suburbanCostPerDistance", double.class)
                    .a("costPerMinute", double.class)
                    .a("costMin", double.class)
                    .a("distanceMin", double.class)
                    .a("currency", String.class);

            schema.a("Product").a("tariff", schema.a("Tariff"));
            oldVersion++;
        }

        // The last step of the chain; a database starting at 6 runs only this block and leaves the
        // counter at 7.
        if (oldVersion == 6) {
            schema.a("Driver").a("blackList", String.class);
            schema.a("Vehicle").a("model", String.class);
            oldVersion++;
        }
    }
}
