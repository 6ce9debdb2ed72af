package app.di

import datasection.SectionFlagReader
import di.core.e0_2

/**
 * Type token for [SectionFlagReader].
 **/
class BindingKeyMh : e0_2<SectionFlagReader>()
