package app.di

import datasection.SectionFlagWriter
import di.core.e0_2

/**
 * Type token for [SectionFlagWriter].
 **/
class BindingKeyNh : e0_2<SectionFlagWriter>()
