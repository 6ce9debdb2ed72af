package app.di

import app.carclass2.PhoneContactMapper
import di.core.e0_2

/**
 * Type token for [PhoneContactMapper].
 **/
class BindingKeyLq : e0_2<PhoneContactMapper>()
