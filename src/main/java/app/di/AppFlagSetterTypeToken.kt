package app.di

import app.home.AppFlagSetter
import di.core.e0_2

/**
 * Type token used to look up the AppFlagSetter binding.
 */
class AppFlagSetterTypeToken : e0_2<AppFlagSetter>()
