package app.di

import easteregg2.SectionParamsHandler
import di.core.e0_2

/**
 * Type token for looking up SectionParamsHandler.
 */
class SectionParamsHandlerTypeToken : e0_2<SectionParamsHandler>()
