package app.di

import app.auth.dialcode.DialCodeSaver
import di.core.e0_2

/**
 * Type token used to look up the DialCodeSaver binding.
 */
class DialCodeSaverTypeToken : e0_2<DialCodeSaver>()
