package ua.com.renritra.lib.data;

import android.content.Context;

import io.realm.Realm;

import java.io.File;

import ua.com.evrivel.internal.pb;
import ua.com.renritra.lib.App;

public class RealmModule {

    MigrationProvider provideMigrationProvider(File rootFolder,
            Context context, pb<Boolean> isMigrationPending,
            pb<Long> guidMigrationCounter,
            pb<Long> deviceIdPref) {
        MigrationProvider migrationProvider = new MigrationProvider(context, rootFolder);
        if (isMigrationPending.a()) {
            // Only the weak realm is removed here. Profile data is kept, and both prefs are reset
            // with the pending flag.
            Realm.d(migrationProvider.getSpecificConfiguration(MigrationProvider.MIGRATION_CLASS_WEAK));
            guidMigrationCounter.c();
            deviceIdPref.c();
            // The flag is cleared last, so a crash before this point repeats the reset on the next
            // start.
            isMigrationPending.a(false);
        }
        return migrationProvider;
    }

    File provideRealmFolder(Context context) {
        return App.get(context).getBaseContext().getFilesDir();
    }
}
