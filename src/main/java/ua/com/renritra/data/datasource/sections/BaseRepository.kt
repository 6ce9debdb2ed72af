/*
 * Gives repositories shared access to the remote, local, app data, error handler and logger
 * members of a RepositoryProvider. Each member is read through the provider on every access rather
 * than cached. Extension functions route Rx errors through the error handler, so subclasses can
 * convert failures with one call in a chain. clearData is an empty default.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.Single

import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.datasource.ErrorHandler
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.datasource.RemoteDataProvider
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.util.handleCompletable
import ua.com.renritra.data.util.handleSingle
import ua.com.renritra.domain.contract.DataClearable
import ua.com.renritra.domain.util.error.ApiException

abstract class BaseRepository(private val repositoryProvider: RepositoryProvider) : DataClearable {

    protected val remote: RemoteDataProvider get() = repositoryProvider.remote

    protected val appData: AppDataProvider get() = repositoryProvider.appData

    protected val local: LocalDataProvider get() = repositoryProvider.local

    protected val errorHandler: ErrorHandler get() = repositoryProvider.errorHandler

    protected open fun log(msg: String) = repositoryProvider.logger.log(msg = msg)

    /**
     * The tag defaults to the runtime class name, such as AuthRepository for that subclass.
     */
    protected fun log(tag: String = javaClass.simpleName, msg: String) {
        repositoryProvider.logger.log(tag, msg)
    }

    /**
     * Does nothing here, and subclasses can override it to drop their own data.
     */
    override fun clearData() {

    }

    fun <T : Any> Single<T>.handleApiException(): Single<T> =
        onErrorResumeNext(errorHandler.handleSingle())

    fun Completable.handleApiException(): Completable =
        onErrorResumeNext(errorHandler.handleCompletable())

    fun Throwable.extractApiExceptionOrReThrow(): ApiException {
        // If the prepared exception is not an ApiException, the original throwable is rethrown,
        // not the prepared one.
        return errorHandler.prepareApiException(this) as? ApiException ?: throw this
    }
}
