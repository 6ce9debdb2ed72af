/*
 * Dagger Factory that assembles the OkHttpClient. It pulls the debug flag and the three
 * interceptors from their providers and passes them to NetworkModule.provideHttpClient. The curl
 * interceptor is fetched even when the flag is false, though the module attaches it only in debug
 * mode. No instance is kept, so each get() yields a separate client, and a null result raises a
 * NullPointerException.
 */
package ua.com.renritra.lib.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.network.interceptors.AuthInterceptor;
import ua.com.renritra.lib.network.interceptors.CurlInterceptor;
import ua.com.renritra.lib.network.interceptors.EvrivelHeadersInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Boolean> isInDebugModeProvider;
    private final Provider<CurlInterceptor> curlInterceptorProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;
    private final Provider<EvrivelHeadersInterceptor> evrivelHeadersInterceptorProvider;

    public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
                                                  Provider<Boolean> isInDebugModeProvider,
                                                  Provider<CurlInterceptor> curlInterceptorProvider,
                                                  Provider<AuthInterceptor> authInterceptorProvider,
                                                  Provider<EvrivelHeadersInterceptor> evrivelHeadersInterceptorProvider) {
        // The constructor checks are asserts, active only when assertions are enabled. The
        // providers are stored, not called, so nothing is built until get().
        assert module != null;
        this.module = module;
        assert isInDebugModeProvider != null;
        this.isInDebugModeProvider = isInDebugModeProvider;
        assert curlInterceptorProvider != null;
        this.curlInterceptorProvider = curlInterceptorProvider;
        assert authInterceptorProvider != null;
        this.authInterceptorProvider = authInterceptorProvider;
        assert evrivelHeadersInterceptorProvider != null;
        this.evrivelHeadersInterceptorProvider = evrivelHeadersInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Argument order matters: after the flag, the module expects curl, then auth, then
        // headers. All four providers are invoked on every call.
        OkHttpClient provided = module.provideHttpClient(isInDebugModeProvider.get(),
                curlInterceptorProvider.get(),
                authInterceptorProvider.get(),
                evrivelHeadersInterceptorProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator that forwards its five arguments unchanged, in the same order, to the
     * constructor.
     */
    public static Factory<OkHttpClient> create(NetworkModule module,
                                               Provider<Boolean> isInDebugModeProvider,
                                               Provider<CurlInterceptor> curlInterceptorProvider,
                                               Provider<AuthInterceptor> authInterceptorProvider,
                                               Provider<EvrivelHeadersInterceptor> evrivelHeadersInterceptorProvider) {
        return new NetworkModule_ProvideHttpClientFactory(module,
                isInDebugModeProvider,
                curlInterceptorProvider,
                authInterceptorProvider,
                evrivelHeadersInterceptorProvider);
    }
}
