/*
 * Dagger factory for ProfileCase. It keeps one Provider per constructor parameter. Each get()
 * reads every provider and passes the values to the ProfileCase constructor in its declared order.
 * get() itself builds a new ProfileCase on every call, so any sharing under the @SingleIn scope
 * has to come from code that wraps this factory.
 */
package ua.com.renritra.lib.features.profile;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.gcm.Gcm;
import ua.com.renritra.lib.network.INetworkService;

public final class ProfileCase_Factory implements Factory<ProfileCase> {
    private final Provider<CredentialsStorage> credentialsStorageProvider;
    private final Provider<INetworkService> networkServiceProvider;
    private final Provider<DataManagerCase> storageManagerProvider;
    private final Provider<Gcm> gcmProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<CountryCase> countryCaseProvider;
    private final Provider<AuthCase> authCaseProvider;

    public ProfileCase_Factory(Provider<CredentialsStorage> credentialsStorageProvider,
            Provider<INetworkService> networkServiceProvider,
            Provider<DataManagerCase> storageManagerProvider, Provider<Gcm> gcmProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<CountryCase> countryCaseProvider,
            Provider<AuthCase> authCaseProvider) {  
        // These null checks take effect only when assertions are enabled at runtime. With them
        // off, a null provider is stored and fails on the first get().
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
        // Each provider is asked again on every call, in the constructor's parameter order. The
        // seven parameter types all differ, so a mismatched order would not compile.
        return new ProfileCase(credentialsStorageProvider.get(), networkServiceProvider.get(),
                storageManagerProvider.get(), gcmProvider.get(), profileRepositoryProvider.get(),
                countryCaseProvider.get(), authCaseProvider.get());
    }

    public static Factory<ProfileCase> create(Provider<CredentialsStorage> credentialsStorageProvider,
            Provider<INetworkService> networkServiceProvider,
            Provider<DataManagerCase> storageManagerProvider, Provider<Gcm> gcmProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<CountryCase> countryCaseProvider,
            Provider<AuthCase> authCaseProvider) {  
        // Forwards to the constructor and hands callers the result typed as Factory<ProfileCase>.
        return new ProfileCase_Factory(credentialsStorageProvider, networkServiceProvider,
                storageManagerProvider, gcmProvider, profileRepositoryProvider, countryCaseProvider,
                authCaseProvider);
    }
}
