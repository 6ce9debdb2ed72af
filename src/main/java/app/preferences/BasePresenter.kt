package app.preferences

import app.di4.OrderApi
import app.di4.OrderComponent
import app.di4.OrderScreenView
import ua.com.renritra.domain.util.error.ApiException
import app.error2.JsonParser
import app.info.AppInfo
import app.payment.model.Clearable

abstract class BasePresenter(private val repositoryProvider: OrderComponent) : Clearable {

  fun getActiveOrderRepository(): AppInfo = repositoryProvider.analytics
  fun getErrorHandler2(): JsonParser = repositoryProvider.orderRouter
  fun getSettingsRepository(): OrderScreenView = repositoryProvider.orderView
  fun getRemote(): OrderApi = repositoryProvider.orderApi

  /**
   * Holds no resources of its own; subclasses keep their state across clearCache().
   */
  override fun clearCache() = Unit

  protected open fun logMessage(msg: String) {
    repositoryProvider.orderSettings.logMessage(msg)
  }

  /**
   * Maps the error to an [ApiException]; rethrows the original error when it cannot be mapped.
   */
  fun Throwable.asDomainException(): ApiException {
    // A null or non-ApiException mapping rethrows the original throwable, so callers never get a
    // null here.
    return getErrorHandler2().mapError(this) as? ApiException ?: throw this
  }
}
