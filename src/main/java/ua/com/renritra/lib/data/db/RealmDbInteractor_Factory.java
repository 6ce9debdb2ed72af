package ua.com.renritra.lib.data.db;

import android.content.Context;

import io.realm.RealmModel;

import java.io.File;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.MigrationProvider;

/**
 * Generic over the model type T; each get() builds a new RealmDbInteractor from the current
 * provider values.
 */
public final class RealmDbInteractor_Factory<T extends RealmModel> implements yl<RealmDbInteractor<T>> {
    private final acj<MigrationProvider> migrationProvider;
    private final acj<Context> contextProvider;
    private final acj<File> fileProvider;
    private final acj<pb<Boolean>> migrationToSeparatedProfilesProvider;

    /**
     * Provider order must match the RealmDbInteractor constructor, including the migration flag
     * provider as the last argument.
     */
    public RealmDbInteractor_Factory(acj<MigrationProvider> migrationProvider, acj<Context> contextProvider, acj<File> fileProvider, acj<pb<Boolean>> migrationToSeparatedProfilesProvider) {
        assert migrationProvider != null;
        this.migrationProvider = migrationProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
        assert migrationToSeparatedProfilesProvider != null;
        this.migrationToSeparatedProfilesProvider = migrationToSeparatedProfilesProvider;
    }

    @Override
    public RealmDbInteractor<T> get() {
        return new RealmDbInteractor<T>(migrationProvider.get(), contextProvider.get(), fileProvider.get(), migrationToSeparatedProfilesProvider.get());
    }

    /**
     * Type parameter T is fixed at the call site, so one factory instance serves a single model
     * type.
     */
    public static <T extends RealmModel> yl<RealmDbInteractor<T>> create(acj<MigrationProvider> migrationProvider, acj<Context> contextProvider, acj<File> fileProvider, acj<pb<Boolean>> migrationToSeparatedProfilesProvider) {
        return new RealmDbInteractor_Factory<T>(migrationProvider, contextProvider, fileProvider, migrationToSeparatedProfilesProvider);
    }
}
