/*
 * Gives the delivery presenters shared access to settings, the JSON error parser, delivery
 * storage, the delivery API and error logging, all taken from one DeliveryDependencies. Each
 * property is a getter that asks the provider again on every access instead of caching the result.
 */
package delivery

import app.delivery3.DeliveryApi2
import app.delivery3.DeliveryComponent2
import app.delivery3.DeliveryDependencies
import ua.com.renritra.domain.util.error.ApiException
import app.error2.JsonParser
import app.info.AppInfo
import app.payment.model.Clearable

abstract class DeliveryBasePresenter(private val deliveryRepositoryProvider: DeliveryDependencies) : Clearable {

    protected val configRepository: AppInfo
        get() = deliveryRepositoryProvider.getSettings()

    protected val errorMapper: JsonParser
        get() = deliveryRepositoryProvider.getJsonParser()

    protected val deliveryStorage: DeliveryComponent2
        get() = deliveryRepositoryProvider.getDeliveryComponent()

    protected val deliveryApi: DeliveryApi2
        get() = deliveryRepositoryProvider.getDeliveryApi()


    /**
     * Empty by default; RoutePointsPresenter overrides it to emit an empty route point.
     */
    override fun clearCache() {

    }

    protected open fun logMessage(msg: String) {
        deliveryRepositoryProvider.getErrorReporter().logMessage(msg)
    }

    /**
     * Maps this error to an [ApiException], rethrowing it when it cannot be mapped.
     */
    fun Throwable.extractDeliveryException(): ApiException {
        val apiError = errorMapper.mapError(this)
        return apiError as? ApiException ?: throw this
    }

}
