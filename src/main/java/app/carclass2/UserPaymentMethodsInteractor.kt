/*
 * Loads the rider's payment methods from the repository and shapes them for display. Responses are
 * mapped to PaymentMethod2, and Google Pay entries from the server are dropped. When the param
 * enables it, one locally created Google Pay entry is placed first, and cash methods are removed
 * when the param asks. The steps run in a fixed order inside loadUserPaymentMethods2, and
 * isPaymentListForOrder is not read here.
 */
package app.carclass2

import app.address.PaymentMethod2
import app.mapping.createGooglePaymentMethod
import app.payment.model.AppRepository.PaymentRepository
import app.payments.PaymentMethod
import app.payments.PaymentMethods
import app.payments.PaymentMethodsResponse
import app.places.PlaceMapper
import io.reactivex.rxjava3.core.Single
import app.repository.SchedulerProvider

open class UserPaymentMethodsInteractor(private val dataSection: PaymentRepository) {

	private fun withOptionalGooglePay(
		paymentMethods: List<PaymentMethod2>,
		showGooglePay: Boolean
	): List<PaymentMethod2> {
		val generic = mutableListOf<PaymentMethod2>()
		if (showGooglePay) {
			// The created entry is added before the server list is filtered, and
			// filterUnsupportedMethods runs only on the server list, so the entry is never removed
			// by that filter.
			generic.add(createPlaceholderMethod())
		}
		val filtered = filterUnsupportedMethods(paymentMethods)
		generic.addAll(filtered)
		return generic
	}

	private fun filterByPaymentType(methods: List<PaymentMethod2>, includeCash: Boolean): List<PaymentMethod2> {
		// The default param includes cash, which returns the list unchanged.
		if (includeCash) return methods

		val filtered = ArrayList<PaymentMethod2>()
		for (method in methods) {
			if (!PaymentMethods.isCash(method.paymentType)) {
				filtered.add(method)
			}
		}

		return filtered
	}

	private fun filterUnsupportedMethods(methods: List<PaymentMethod2>): List<PaymentMethod2> {
		val supportedMethods = ArrayList<PaymentMethod2>()
		for (method in methods) {
			if (!PaymentMethods.isGooglePay(method.paymentType)) {
				supportedMethods.add(method)
			}
		}
		return supportedMethods
	}

	private fun loadUserPaymentMethods2(param: Param): Single<List<PaymentMethod2>> {
		// For example, server methods [card, cash, Google Pay] with Google Pay enabled and cash
		// excluded become [created Google Pay entry, card]. The cash filter runs last, over the
		// whole list including the created entry.
		return dataSection
			.getPaymentMethods()
			.map { extractPaymentMethods(it) }
			.map { mapToDomainMethods(it) }
			.map { applyGooglePayFilter(param, it) }
			.map { applyPaymentTypeFilter(param, it) }
				.subscribeOn(SchedulerProvider.io())
	}

	private fun createPlaceholderMethod(): PaymentMethod2 {
		// The entry uses the class's fixed id constant and is not marked as default.
		return createGooglePaymentMethod(PREDEFINED_PAYMENT_METHOD_ID, IS_NOT_DEFAULT)
	}

	private fun extractPaymentMethods(response: PaymentMethodsResponse): List<PaymentMethod> {
		return response.paymentMethods
	}

	private fun mapToDomainMethods(paymentMethods: List<PaymentMethod>): List<PaymentMethod2> {
		val mapper = PlaceMapper
		return mapper.mapList(paymentMethods)
	}

	private fun applyGooglePayFilter(param: Param, paymentMethods: List<PaymentMethod2>): List<PaymentMethod2> {
		return withOptionalGooglePay(paymentMethods, param.googlePayEnabled)
	}

	private fun applyPaymentTypeFilter(param: Param, paymentMethods: List<PaymentMethod2>): List<PaymentMethod2> {
		return filterByPaymentType(paymentMethods, param.isLoadCashPaymentMethods)
	}

	// ========================
	// Public methods
	// ========================

	/**
	 * Загрузка методов оплаты.
	 *
	 * @param param Параметры выбора методов оплаты.
	 *
	 * @return Rx Single c методами оплаты.
	 */
	open fun getUserPaymentMethods(param: Param): Single<List<PaymentMethod2>> {
		// The method is open so subclasses can replace the loading pipeline.
		return loadUserPaymentMethods2(param)
	}

	companion object {
		private const val PREDEFINED_PAYMENT_METHOD_ID = "00000000000000000000000000000000"

		private const val IS_NOT_DEFAULT = false
	}

	/**
	 * Параметры для выбора типа методов оплаты.
	 *
	 * @param googlePayEnabled Google Pay включен.
	 * @param isPaymentListForOrder Список для заказа.
	 */
	data class Param(
		val googlePayEnabled: Boolean,
		val isPaymentListForOrder: Boolean,
		val isLoadCashPaymentMethods: Boolean = true /* Возвращать ли наличные, по умолчанию возвращаются*/
	)
}
