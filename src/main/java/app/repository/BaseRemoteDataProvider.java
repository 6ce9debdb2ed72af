package app.repository;

/**
 * The remote data provider the DI graph binds (BaseModule binds it to RestApiGateway): the rider
 * endpoints of RiderApi under the name its callers use.
 */
public interface BaseRemoteDataProvider extends RiderApi {
}
