package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.network.model_json.Profile;

/**
 * Creates a ProfileRepository per get() call from the storage interactor provider.
 */
public final class ProfileRepository_Factory implements yl<ProfileRepository> {
    private final acj<RealmDbInteractor<Profile>> storageInteractorProvider;

    /**
     * Assert guards only apply when assertions are enabled.
     */
    public ProfileRepository_Factory(acj<RealmDbInteractor<Profile>> storageInteractorProvider) {
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
    }

    @Override
    public ProfileRepository get() {
        return new ProfileRepository(storageInteractorProvider.get());
    }

    public static yl<ProfileRepository> create(acj<RealmDbInteractor<Profile>> storageInteractorProvider) {
        return new ProfileRepository_Factory(storageInteractorProvider);
    }
}
