/*
 * Wraps a Realm storage interactor for Profile with profile operations keyed by the "email" field:
 * lookups, deletion, token updates and bulk reads. The update path reads a copy with
 * queryAndCopySync, changes it and writes it back with putOrUpdate.
 */
package ua.com.renritra.lib.data.db;

import java.util.List;

import rx.Observable;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;

public class ProfileRepository implements BindableToUIRepository<Profile> {
    private final RealmDbInteractor<Profile> storageInteractor;

    public ProfileRepository(RealmDbInteractor<Profile> storageInteractor) {
        this.storageInteractor = storageInteractor;
    }

    @Override
    public Observable<List<Profile>> queryAll() {
        // The identity map passes each emitted list through unchanged, only exposing it as
        // Observable<List<Profile>>.
        return storageInteractor.queryAll(Profile.class).map((items) -> items);
    }

    public void putOrUpdate(Profile profile) {
        storageInteractor.putOrUpdate(profile, Profile.class);
    }

    public void delete(final String email) {
        // "email" is the field name the storage query matches against; delete and queryAndCopySync
        // both use it, so both must change together if the Profile field is renamed.
        storageInteractor.delete(Profile.class, "email", email);
    }

    public Profile queryAndCopySync(final String email) {
        return storageInteractor.queryAndCopySync(Profile.class, "email", email);
    }

    public List<Profile> queryAllAndCopy() {
        return storageInteractor.queryAllAndCopySync(Profile.class);
    }

    public void update(final String email, Token token) {
        // Works on a copied profile, so setToken changes that copy; the copy is then written
        // back to storage. An unknown email is silently ignored.
        Profile profile = queryAndCopySync(email);
        if (profile != null) {
            profile.setToken(token);
            putOrUpdate(profile);
        }
    }

    public boolean hasProfiles() {
        return storageInteractor.amount(Profile.class) > 1;
    }
}
