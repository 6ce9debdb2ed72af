package app.repository

/**
 * The remote data provider under the name its Kotlin callers use (RemoteRepositoryImpl,
 * DeliveryRepositoryImpl): the same interface as RiderApi, which the DI graph binds to
 * RestApiGateway.
 */
typealias BaseRemoteDataProvider = RiderApi
