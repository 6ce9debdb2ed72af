package app.usecase.collaboration

import abtest.RemoteConfigKey
import app.holiday.HolidayMode
import remoteconfig.RemoteConfigProvider

/**
 * The collaboration (co-branding) mode that is active now, as the remote config names it; an
 * unknown or empty name is NONE.
 */
class ActiveCollaborationUseCase(private val api: RemoteConfigProvider) {
    fun currentState(): HolidayMode = HolidayMode.fromValue(api.getString(RemoteConfigKey.ACTIVE_COLLABORATION))
}
