package app.userdata

import app.data.DataSections
import app.ticket.Ticket
import io.reactivex.rxjava3.core.b_2

open class UserDataStore(private val userDataSection: DataSections.CityRepository) {

	/**
	 * Delegates straight to the section and adds no caching or mapping of its own.
	 */
	open fun observeUserData(param: Ticket): b_2 {
		return userDataSection.observeUserData(param)
	}
}
