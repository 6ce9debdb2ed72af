package app.di

import app.carclass2.PhoneContactMapper
import org.kodein.di.TypeReference

/**
 * Type token for [PhoneContactMapper].
 **/
class BindingKeyLq : TypeReference<PhoneContactMapper>()
