/*
 * Sets up the profile and token schema in a separate Realm migration chain with two steps. The
 * version-0 step lays out `Profile` and `Token`, and the version-1 step adds `corporate`, each
 * bumping `oldVersion` so a version-0 database runs both in order.
 */
package ua.com.renritra.lib.data.migration;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class ProfileMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.m();

        // Field names here are snake_case, unlike the camelCase used in `InitialMigration`;
        // `Profile` keys on `email` as a `String` primary key, and `Token` has no key.
        if (oldVersion == 0) {
            schema.b("Profile")
                    .a("uid", String.class)
                    .a("first_name", String.class)
                    .a("phone", String.class)
                    .a("email", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("login", String.class)
                    .a("city_id", int.class)
                    .a("locale_code", int.class)
                    .a("avatar", String.class)
                    .a("uwallet_enabled", boolean.class)
                    .a("country_id", int.class)
                    .a("currency_code", String.class)
                    .a("beta_tester", boolean.class);

            schema.b("Token")
                    .a("access_token", String.class)
                    .a("token_type", String.class)
                    .a("expires_in", int.class)
                    .a("refresh_token", String.class)
                    .a("client_id", String.class)
                    .a("issued", String.class)
                    .a("expires", String.class)
                    .a("authorized", boolean.class);
            oldVersion++;
        }

        // Only this step runs when the stored version is 1.
        if (oldVersion == 1) {
            schema.a("Profile").a("corporate", boolean.class);
            oldVersion++;
        }
    }
}
