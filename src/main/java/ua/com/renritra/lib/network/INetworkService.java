package ua.com.renritra.lib.network;

/**
 * Gives access to the two Retrofit API interfaces, one for Google and one for the Evrivel backend.
 */
public interface INetworkService {
    GoogleNetworkInterface googleApi();
    JsonNetworkInterfaceEvrivel evrivelApi();
}
