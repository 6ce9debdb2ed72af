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
  override fun isPopupShown(): Boolean {
    // Kept independently of dialogShown; both are in-memory only and start as false.
    return dialogDismissed
  }

  /**
   * Установка события закрытия диалога в ```true```.
   */
  override fun markPopupSeen() {
    // One-way flag, like markDialogShown.
    dialogDismissed = true
  }

  /**
   * Секция активности пользователя в приложении.
   */
  override fun getUserState(): AppRepository.UserState {
    return baseAppSection
  }

  /**
   * Отметка возможности изменения класса авто.
   */
  override fun isArmyDayEggDismissed(): Boolean {
    // This and the methods below delegate to the local source and keep no state of their own here.
    return getSettingsRepository().hasTips()
  }

  /**
   * Проверка подходящих условий для создания заказа для возможности повышения класс авто.
   */
  override fun isPopupBlocked(): Boolean {
    return getSettingsRepository().canProceed()
  }

  override fun isBannerShown(): Boolean {
    return getSettingsRepository().isChangeable()
  }

  override fun isNotificationPending(): Boolean {
    return getSettingsRepository().isUpdating()
  }

  override fun isNotificationShown(): Boolean {
    return getSettingsRepository().isPriceChanged()
  }

  override fun getDialogSettings(orderUid: String): IncreaseCarClassDialogSettings? {
    return getSettingsRepository().getIncreaseCarClassSettings(orderUid)
  }

  override fun saveDialogSettings(settings: IncreaseCarClassDialogSettings) {
    getSettingsRepository().showIncreaseCarClassDialog(settings)
  }


  override fun getAppFlag(): Boolean {
    return getSettingsRepository().isShown()
  }


  override fun hidePopupPermanently() {
    getSettingsRepository().notifyShown()
  }

  override fun hidePopup() {
    getSettingsRepository().close()
  }
  override fun clearBanner() {
    getSettingsRepository().notifyChanged()
  }

  override fun refreshSettings() {
    getSettingsRepository().hideDialog()
  }

  override fun markNotificationShown() {
    getSettingsRepository().showEmptyState()
  }

  override fun refresh() {
    getSettingsRepository().reset()
  }

  override fun resetTooltipState() {
    getSettingsRepository().showLoader()
  }
}
