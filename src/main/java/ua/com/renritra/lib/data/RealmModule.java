/*
 * Supplies the Realm folder and the MigrationProvider, and runs a one-time step when a migration
 * is flagged as pending.
 */
package ua.com.renritra.lib.data;

import android.content.Context;

import io.realm.Realm;

import java.io.File;

import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.App;

public class RealmModule {

    MigrationProvider provideMigrationProvider(File rootFolder,
            Context context, Preference<Boolean> isMigrationPending,
            Preference<Long> guidMigrationCounter,
            Preference<Long> deviceIdPref) {
        MigrationProvider migrationProvider = new MigrationProvider(context, rootFolder);
        // Clearing the flag comes last, so if an earlier step throws, the block runs again on the
        // next call.
        if (isMigrationPending.get()) {
            Realm.d(migrationProvider.getSpecificConfiguration(MigrationProvider.MIGRATION_CLASS_WEAK));
            guidMigrationCounter.delete();
            deviceIdPref.delete();
            isMigrationPending.set(false);
        }
        return migrationProvider;
    }

    /**
     * Uses the files directory of the App's base context, found from the given context.
     */
    File provideRealmFolder(Context context) {
        return App.get(context).getBaseContext().getFilesDir();
    }
}
