/*
 * Builds a CreateOrderEntity from an order request. It loads the car class list and merges in the
 * request's chosen class and a resolved rider. It then adds city, last used product and country
 * data read from the injected sections. After the entity is built, the pool flag is stored from
 * the selected car class type.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.order.PutPoolSelectedUseCase
import ua.com.renritra.domain.usecase.user.GetMeFromMemoryUseCase
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.mapper.UserToUiRiderMapper
import ua.com.renritra.screen.flow.createorder.model.CreateOrderEntity
import ua.com.renritra.util.isCurrentPool

class CreateOrderRequestEntityUseCase(
        private val getMeLocalOnlyUseCase: GetMeFromMemoryUseCase,
        private val getCarClassesListUseCase: GetCarClassesListUseCase,
        private val createOrderSection: DataSource.CreateOrderSection,
        private val productSection: DataSource.ProductSection,
        private val userDataSection: DataSource.UserDataSection,
        private val putPoolSelectedUseCase: PutPoolSelectedUseCase) : UseCase.SingleUseCaseWithParams<UIOrderRequest, CreateOrderEntity> {

    /**
     * Everything chains on the Single from getCarClassesListUseCase, so an error there skips both
     * building the entity and writing the pool flag.
     */
    override fun execute(param: UIOrderRequest) = getCarClassesListUseCase.execute().map {
        createEntity(param, it)
    }.doOnSuccess {
        // The pool flag is written only when the selected car class and its type are non-null;
        // otherwise the stored flag is left as it was.
        it.carClassObservable().value?.carClassType?.let {
            val isPoolSelected = it.isCurrentPool()
            putPoolSelectedUseCase.execute(isPoolSelected)
        }
    }

    /**
     * The loaded list is copied by toMutableList before updateItem replaces the matching class in
     * that copy.
     */
    private fun createEntity(it: UIOrderRequest, list: List<UICarClass>) = CreateOrderEntity(
            orderRequest = it.copy(rider = resolveRider(it.rider)),
            carClasses = list.toMutableList().updateItem(it.carClass).toMutableList(),
            cityId = me.cityId,
            createOrderSection = createOrderSection,
            lastUsedProduct = lastUsedProduct,
            countryInfo = userDataSection.getCountryInfo()
    )

    /**
     * With no rider in the request, the current user from memory is mapped into one.
     */
    private fun resolveRider(rider: UIRider?) = rider ?: UserToUiRiderMapper().map(me)

    private val lastUsedProduct: String
        get() = productSection.getLastUsedProduct()

    /**
     * This is a getter, so each read of me calls the memory use case again.
     */
    private val me get() = getMeLocalOnlyUseCase.execute()

}
