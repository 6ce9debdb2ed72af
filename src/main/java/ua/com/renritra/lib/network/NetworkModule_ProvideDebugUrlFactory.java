/*
 * Dagger Factory that supplies the base URL string. On each get() it calls
 * NetworkModule.provideDebugUrl with the Context and URL preference taken from its providers at
 * that moment. A null result becomes a NullPointerException, so consumers never receive a null
 * URL.
 */
package ua.com.renritra.lib.network;

import android.content.Context;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;

public final class NetworkModule_ProvideDebugUrlFactory implements Factory<String> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Preference<String>> urlProvider;

    public NetworkModule_ProvideDebugUrlFactory(NetworkModule module,
                                                Provider<Context> contextProvider,
                                                Provider<Preference<String>> urlProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert urlProvider != null;
        this.urlProvider = urlProvider;
    }

    @Override
    public String get() {
        String provided = module.provideDebugUrl(contextProvider.get(), urlProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<String> create(NetworkModule module,
                                         Provider<Context> contextProvider,
                                         Provider<Preference<String>> urlProvider) {
        return new NetworkModule_ProvideDebugUrlFactory(module, contextProvider, urlProvider);
    }

}
