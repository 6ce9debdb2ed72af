package app.preferences

import app.di4.OrderComponent
import app.payment.model.AppRepository
import order4.OrderFacade
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings

/**
 * Хранилище и управление диалогом предложения повышения класса авто.
 */
internal class IncreaseCarClassDialogStore(
  repositoryProvider: OrderComponent,
  private val baseAppSection: AppRepository.UserState,
) : BasePresenter(repositoryProvider), OrderFacade.IncreaseCarClassApi {

  /**
   * Признак показа диалога пользователю.
   */
  private var dialogShown: Boolean = false

  /**
   * Событие закрытия диалога.
   */
  private var dialogDismissed: Boolean = false

  /**
   * Получение состояния показа диалога пользователю.
   */
  override fun isDialogShown(): Boolean {
    // In-memory flag only; after a new instance is created it reads false until markDialogShown is
    // called again.
    return dialogShown
  }

  /**
   * Установка состояния показа диалога пользователю в ```true```.
   */
  override fun markDialogShown() {
    // One-way flag: nothing in this class clears it.
    dialogShown = true
  }

  /**
   * Получение событии закрытия диалога.
   */
  override fun isDialogDismissed(): Boolean {
    // Kept independently of dialogShown; both are in-memory only and start as false.
    return dialogDismissed
  }

  /**
   * Установка события закрытия диалога в ```true```.
   */
  override fun markDialogDismissed() {
    // One-way flag, like markDialogShown.
    dialogDismissed = true
  }

  /**
   * Секция активности пользователя в приложении.
   */
  override fun getBaseAppSection(): AppRepository.UserState {
    return baseAppSection
  }

  /**
   * Отметка возможности изменения класса авто.
   */
  override fun isCarClassChangeAvailable(): Boolean {
    // This and the methods below delegate to the local source and keep no state of their own here.
    return getLocal().isCarClassChangeAvailable()
  }

  /**
   * Проверка подходящих условий для создания заказа для возможности повышения класс авто.
   */
  override fun isOrderEligible(): Boolean {
    return getLocal().isOrderEligible()
  }

  override fun isSettingsLoaded(): Boolean {
    return getLocal().isSettingsLoaded()
  }

  override fun isDialogRequired(): Boolean {
    return getLocal().isDialogRequired()
  }

  override fun isDialogAvailable(): Boolean {
    return getLocal().isDialogAvailable()
  }

  override fun getDialogSettings(orderUid: String): IncreaseCarClassDialogSettings? {
    return getLocal().getDialogSettings(orderUid)
  }

  override fun saveDialogSettings(settings: IncreaseCarClassDialogSettings) {
    getLocal().saveDialogSettings(settings)
  }


  override fun isIncreaseCarClassEnabled(): Boolean {
    return getLocal().isIncreaseCarClassEnabled()
  }


  override fun showDialog() {
    getLocal().showDialog()
  }

  override fun dismissDialog() {
    getLocal().dismissDialog()
  }
  override fun syncDialogState() {
    getLocal().syncDialogState()
  }

  override fun requestDialogData() {
    getLocal().requestDialogData()
  }

  override fun markDialogSeen() {
    getLocal().markDialogSeen()
  }

  override fun resetDialog() {
    getLocal().resetDialog()
  }

  override fun clearDialogData() {
    getLocal().clearDialogData()
  }
}
