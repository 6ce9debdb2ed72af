/*
 * Gathers the logger, local and remote sources, error handler and app data that repositories
 * receive through one constructor argument.
 */
package ua.com.renritra.data.datasource

import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.domain.contract.EvrivelLog

interface RepositoryProvider {

    val logger: EvrivelLog

    val local: LocalDataProvider

    val remote: RemoteDataProvider

    val errorHandler: ErrorHandler

    val appData: AppDataProvider
}
