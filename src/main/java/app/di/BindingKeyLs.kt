package app.di

import app.orderitems.GetCreateOrderScreenTypeUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [GetCreateOrderScreenTypeUseCase].
 **/
class BindingKeyLs : TypeReference<GetCreateOrderScreenTypeUseCase>()
