package ua.com.renritra.lib.features.profile;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.gcm.Gcm;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Builds a new ProfileCase on each get(), asking every provider again.
 */
public final class ProfileCase_Factory implements yl<ProfileCase> {
    private final acj<CredentialsStorage> credentialsStorageProvider;
    private final acj<INetworkService> networkServiceProvider;
    private final acj<DataManagerCase> storageManagerProvider;
    private final acj<Gcm> gcmProvider;
    private final acj<ProfileRepository> profileRepositoryProvider;
    private final acj<CountryCase> countryCaseProvider;
    private final acj<AuthCase> authCaseProvider;

    public ProfileCase_Factory(acj<CredentialsStorage> credentialsStorageProvider,
            acj<INetworkService> networkServiceProvider,
            acj<DataManagerCase> storageManagerProvider, acj<Gcm> gcmProvider,
            acj<ProfileRepository> profileRepositoryProvider,
            acj<CountryCase> countryCaseProvider,
            acj<AuthCase> authCaseProvider) {  
        // These checks run only when assertions are enabled.
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert storageManagerProvider != null;
        this.storageManagerProvider = storageManagerProvider;
        assert gcmProvider != null;
        this.gcmProvider = gcmProvider;
        assert profileRepositoryProvider != null;
        this.profileRepositoryProvider = profileRepositoryProvider;
        assert countryCaseProvider != null;
        this.countryCaseProvider = countryCaseProvider;
        assert authCaseProvider != null;
        this.authCaseProvider = authCaseProvider;
    }

    @Override
    public ProfileCase get() {
        // The argument order must match the ProfileCase constructor, because several providers
        // could be swapped without a type error only if their types matched; here each type
        // differs, so a wrong order fails to compile.
        return new ProfileCase(credentialsStorageProvider.get(), networkServiceProvider.get(),
                storageManagerProvider.get(), gcmProvider.get(), profileRepositoryProvider.get(),
                countryCaseProvider.get(), authCaseProvider.get());
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static yl<ProfileCase> create(acj<CredentialsStorage> credentialsStorageProvider,
            acj<INetworkService> networkServiceProvider,
            acj<DataManagerCase> storageManagerProvider, acj<Gcm> gcmProvider,
            acj<ProfileRepository> profileRepositoryProvider,
            acj<CountryCase> countryCaseProvider,
            acj<AuthCase> authCaseProvider) {  
        return new ProfileCase_Factory(credentialsStorageProvider, networkServiceProvider,
                storageManagerProvider, gcmProvider, profileRepositoryProvider, countryCaseProvider,
                authCaseProvider);
    }
}
