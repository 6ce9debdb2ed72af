/*
 * Builds two Realm configurations in the given folder: one for Profile and Token with
 * ProfileMigration, and one for all other classes. getMigrationClass turns a model class into a
 * numeric key, and getSpecificConfiguration turns that key into its configuration.
 */
package ua.com.renritra.lib.data;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import ua.com.renritra.lib.data.migration.ProfileMigration;
import ua.com.renritra.lib.data.migration.ProfileRealmModule;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;

public final class MigrationProvider {

    private final RealmConfiguration weakRealmConfiguration;
    public static final int MIGRATION_CLASS_WEAK = 2;

    private final RealmConfiguration profileRealmConfiguration;
    private final ProfileMigration profileMigration = new ProfileMigration();
    public static final int MIGRATION_CLASS_PROFILE = 4;

    /**
     * Profile and Token map to 4; any other class, or null, maps to 2.
     */
    public static @MigrationClass int getMigrationClass(Class clazz) {
        if (clazz != null && (clazz.equals(Profile.class) || clazz.equals(Token.class))) {
            return MIGRATION_CLASS_PROFILE;
        } else {
            return MIGRATION_CLASS_WEAK;
        }
    }

    /**
     * Both configurations use the same folder and are built once here, so every lookup returns one
     * of the same two objects.
     */
    public MigrationProvider(Context context, File rootFolder) {
        //Profile version - 2, contains Profile and Token
        profileRealmConfiguration = new RealmConfiguration.Builder(context, rootFolder)
                .a("profile.realm")
                .a(2L)
                .a(new ProfileRealmModule(),
                        new Object[0])
                .a(profileMigration)
                .b();
        //Version 7
        weakRealmConfiguration = new RealmConfiguration.Builder(context, rootFolder)
                .a("default.realm")
                .a(7L)
                .a(Realm.n(),
                        new Object[0])
                .a()
                .b();
    }

    /**
     * Unknown keys fall through to the weak configuration, so 3 behaves like 2.
     */
    public RealmConfiguration getSpecificConfiguration(@MigrationClass int migrationClass) {
        switch (migrationClass) {
            case MIGRATION_CLASS_PROFILE:
                return profileRealmConfiguration;
            case MIGRATION_CLASS_WEAK:
            default:
                return weakRealmConfiguration;
        }
    }

    @interface MigrationClass {

    }
}
