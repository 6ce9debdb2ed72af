/*
 * Dagger Factory that builds Gson through NetworkModule.provideGson and rejects a null result with
 * a NullPointerException. Every get() creates a new Gson instance.
 */
package ua.com.renritra.lib.network;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
    private final NetworkModule module;
    private final Provider<Boolean> isInDebugModeProvider;

    public NetworkModule_ProvideGsonFactory(NetworkModule module,
                                            Provider<Boolean> isInDebugModeProvider) {
        assert module != null;
        this.module = module;
        assert isInDebugModeProvider != null;
        this.isInDebugModeProvider = isInDebugModeProvider;
    }

    @Override
    public Gson get() {
        // The debug flag is read on each call, so whenever the provider returns true the result is
        // a pretty-printing Gson.
        Gson provided = module.provideGson(isInDebugModeProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Gson> create(NetworkModule module, Provider<Boolean> isInDebugModeProvider) {
        return new NetworkModule_ProvideGsonFactory(module, isInDebugModeProvider);
    }
}
