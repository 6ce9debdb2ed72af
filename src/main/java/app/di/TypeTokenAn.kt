package app.di

import easteregg2.SectionParamsHandler
import di.core.e0_2

/**
 * The subclass fixes SectionParamsHandler from easteregg2 as its type argument.
 */
class TypeTokenAn : e0_2<SectionParamsHandler>()
