/*
 * Kodein type token that captures HolidaysResourceHelper for DI lookups.
 */
package ua.com.renritra.screen.activeorder

import org.kodein.di.TypeReference

import ua.com.renritra.view.holiday.HolidaysResourceHelper

class HolidaysResourceHelperTypeReference : TypeReference<HolidaysResourceHelper>()
