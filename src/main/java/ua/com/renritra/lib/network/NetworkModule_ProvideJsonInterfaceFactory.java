/*
 * Dagger Factory that produces the main Retrofit API interface. On each get() it pulls the base
 * URL, the OkHttpClient and both converter factories from its providers. It hands them to
 * NetworkModule.provideJsonInterface, which assembles a new Retrofit instance around them. Because
 * urlProvider is called on every get(), each interface is bound to whatever URL that provider
 * returns when it is built. A null result is rejected with a NullPointerException.
 */
package ua.com.renritra.lib.network;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.network.converter.NullOnEmptyConverterFactory;

public final class NetworkModule_ProvideJsonInterfaceFactory implements Factory<JsonNetworkInterfaceEvrivel> {
    private final NetworkModule module;
    private final Provider<String> urlProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider;

    public NetworkModule_ProvideJsonInterfaceFactory(NetworkModule module,
                                                     Provider<String> urlProvider,
                                                     Provider<OkHttpClient> okHttpClientProvider,
                                                     Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                                     Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert urlProvider != null;
        this.urlProvider = urlProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonConverterFactoryProvider != null;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        assert nullOnEmptyConverterFactoryProvider != null;
        this.nullOnEmptyConverterFactoryProvider = nullOnEmptyConverterFactoryProvider;
    }

    @Override
    public JsonNetworkInterfaceEvrivel get() {
        // The URL provider is queried first. Retrofit's baseUrl throws IllegalArgumentException if
        // the string is not a valid URL, so a malformed value fails here.
        JsonNetworkInterfaceEvrivel provided = module.provideJsonInterface(urlProvider.get(),
                okHttpClientProvider.get(),
                gsonConverterFactoryProvider.get(),
                nullOnEmptyConverterFactoryProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator that forwards all five arguments to the constructor in the same order.
     */
    public static Factory<JsonNetworkInterfaceEvrivel> create(NetworkModule module,
                                                            Provider<String> urlProvider,
                                                            Provider<OkHttpClient> okHttpClientProvider,
                                                            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
                                                            Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider) {
        return new NetworkModule_ProvideJsonInterfaceFactory(module,
                urlProvider,
                okHttpClientProvider,
                gsonConverterFactoryProvider,
                nullOnEmptyConverterFactoryProvider);
    }

}
