/*
 * Builds RealmDbInteractor instances for a RealmModel type T from four providers: a
 * MigrationProvider, an Android Context, a File and a Boolean preference. T flows from create to
 * the factory to each constructed interactor, so one factory instance always yields interactors of
 * a single T. Each get() resolves all four providers again and creates a new interactor.
 */
package ua.com.renritra.lib.data.db;

import android.content.Context;

import io.realm.RealmModel;

import java.io.File;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.MigrationProvider;

public final class RealmDbInteractor_Factory<T extends RealmModel> implements Factory<RealmDbInteractor<T>> {
    private final Provider<MigrationProvider> migrationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<File> fileProvider;
    private final Provider<Preference<Boolean>> migrationToSeparatedProfilesProvider;

    public RealmDbInteractor_Factory(Provider<MigrationProvider> migrationProvider, Provider<Context> contextProvider, Provider<File> fileProvider, Provider<Preference<Boolean>> migrationToSeparatedProfilesProvider) {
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
     * T is chosen at the call site, e.g. create with Profile as T yields a
     * Factory<RealmDbInteractor<Profile>>; the providers themselves carry no T, so the same four
     * can back factories for several model types.
     */
    public static <T extends RealmModel> Factory<RealmDbInteractor<T>> create(Provider<MigrationProvider> migrationProvider, Provider<Context> contextProvider, Provider<File> fileProvider, Provider<Preference<Boolean>> migrationToSeparatedProfilesProvider) {
        return new RealmDbInteractor_Factory<T>(migrationProvider, contextProvider, fileProvider, migrationToSeparatedProfilesProvider);
    }
}
