/*
 * Dagger Factory that builds NetworkService by calling its constructor directly with the two
 * interfaces taken from its providers. Unlike the NetworkModule factories, it needs no module and
 * has no null check, since a constructor call cannot return null. Every get() creates a new
 * NetworkService, while the constructor only stores the providers.
 */
package ua.com.renritra.lib.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkService_Factory implements Factory<NetworkService> {
  private final Provider<JsonNetworkInterfaceEvrivel> jsonNetworkInterfaceProvider;
  private final Provider<GoogleNetworkInterface> googleNetworkInterfaceProvider;

  public NetworkService_Factory(Provider<JsonNetworkInterfaceEvrivel> jsonNetworkInterfaceProvider, Provider<GoogleNetworkInterface> googleNetworkInterfaceProvider) {
    assert jsonNetworkInterfaceProvider != null;
    this.jsonNetworkInterfaceProvider = jsonNetworkInterfaceProvider;
    assert googleNetworkInterfaceProvider != null;
    this.googleNetworkInterfaceProvider = googleNetworkInterfaceProvider;
  }

  @Override 
  public NetworkService get() {  
    return new NetworkService(jsonNetworkInterfaceProvider.get(), googleNetworkInterfaceProvider.get());
  }

  public static Factory<NetworkService> create(Provider<JsonNetworkInterfaceEvrivel> jsonNetworkInterfaceProvider, Provider<GoogleNetworkInterface> googleNetworkInterfaceProvider) {  
      return new NetworkService_Factory(jsonNetworkInterfaceProvider, googleNetworkInterfaceProvider);
  }
}
