/*
 * Produces ProfileRepository instances from a single provider of the Realm storage interactor for
 * Profile; get() resolves that provider and builds a new repository on each call, and create
 * returns the factory as its interface type.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.network.model_json.Profile;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
    private final Provider<RealmDbInteractor<Profile>> storageInteractorProvider;

    public ProfileRepository_Factory(Provider<RealmDbInteractor<Profile>> storageInteractorProvider) {
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
    }

    @Override
    public ProfileRepository get() {
        return new ProfileRepository(storageInteractorProvider.get());
    }

    public static Factory<ProfileRepository> create(Provider<RealmDbInteractor<Profile>> storageInteractorProvider) {
        return new ProfileRepository_Factory(storageInteractorProvider);
    }
}
