/*
 * Holds the two Retrofit API interfaces and returns them unchanged through INetworkService:
 * googleApi for the Google APIs host, and evrivelApi for the interface built on the configurable
 * base URL. Both references are set once in the constructor and never change.
 */
package ua.com.renritra.lib.network;

public class NetworkService implements INetworkService {

    private final JsonNetworkInterfaceEvrivel jsonNetworkInterface;
    private final GoogleNetworkInterface googleNetworkInterface;

    public NetworkService(JsonNetworkInterfaceEvrivel jsonNetworkInterface, GoogleNetworkInterface googleNetworkInterface) {
        this.jsonNetworkInterface = jsonNetworkInterface;
        this.googleNetworkInterface = googleNetworkInterface;
    }

    @Override
    public GoogleNetworkInterface googleApi() {
        return googleNetworkInterface;
    }

    @Override
    public JsonNetworkInterfaceEvrivel evrivelApi() {
        return jsonNetworkInterface;
    }
}
