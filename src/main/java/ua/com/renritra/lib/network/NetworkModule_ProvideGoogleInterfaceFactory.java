/*
 * Dagger Factory that hands out the Google API interface from
 * NetworkModule.provideGoogleInterface, which takes no inputs. Nothing is cached, so each get()
 * builds a new Retrofit instance and client.
 */
package ua.com.renritra.lib.network;

import dagger.internal.Factory;

public final class NetworkModule_ProvideGoogleInterfaceFactory implements Factory<GoogleNetworkInterface> {
    private final NetworkModule module;

    public NetworkModule_ProvideGoogleInterfaceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GoogleNetworkInterface get() {
        GoogleNetworkInterface provided = module.provideGoogleInterface();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<GoogleNetworkInterface> create(NetworkModule module) {
        return new NetworkModule_ProvideGoogleInterfaceFactory(module);
    }
}
