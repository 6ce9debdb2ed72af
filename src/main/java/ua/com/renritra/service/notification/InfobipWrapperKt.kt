/*
 * Cleans a library user's first phone; with no phones, getClearPhone receives null.
 */
@file:JvmName("InfobipWrapperKt")

package ua.com.renritra.service.notification

import org.infobip.mobile.messaging.User
import ua.com.renritra.util.getClearPhone

fun User.getFetchedUserPhone(): String? = getClearPhone(phones?.firstOrNull())
