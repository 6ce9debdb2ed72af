/*
 * Keeps the rider being edited in the "who rides" form and switches it between the current user
 * and another person. updateRider sets the lateinit rider, so it must run before any other method
 * that reads rider. Every change to the rider is published on stateLiveData, contacts go to
 * lastUsedContactsLiveData, and a finished form is signalled on formSavedLiveData. user and
 * lastUsedContacts are caches filled lazily: a public method that finds a cache empty loads it and
 * then calls itself again. submitForm writes the final rider into the order request entity.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform

import androidx.lifecycle.MutableLiveData
import app.carclass2.PhoneContactMapper
import app.address.Contact
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.ui.CrashlyticsLogger
import app.order.ui.Rider
import order5.OrderFormPresenter
import order.request.OrderRequestEntityHolder
import app.user.sections.UserProvider
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.order.LastUsedContactRemover
import app.order.LastUsedContactsUseCase
import app.city2.User

class EvvaRiaFormViewModel(
    private val getMeUseCase: UserProvider,
    private val createRiderFromContactUseCase: PhoneContactMapper,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val getSomeoneElseLastUsedContacts: LastUsedContactsUseCase,
    private val removeSomeoneElseLastUsedContact: LastUsedContactRemover
) : RiderBaseViewModel() {

    private lateinit var rider: Rider

    val stateLiveData = MutableLiveData<Rider>()

    val lastUsedContactsLiveData = MutableLiveData<List<Contact>>()
    /**
     * The getter builds a new Single on each access, so every subscription queries again; each
     * stored entry becomes a Contact with a one-element phone list.
     */
    private val someoneElseLastUsedContactsObservable: Single<List<Contact>>
        get() = getSomeoneElseLastUsedContacts.getLastUsedContacts()
            .ioToMainSingle()
            .map { list -> list.map { Contact(it.name, listOf(it.phone)) } }

    val formSavedLiveData = MutableLiveData<Unit>()

    private var user: User? = null
    private var lastUsedContacts: List<Contact>? = null

    fun updateRider(rider: Rider) {
        this.rider = rider
        stateLiveData.postValue(rider)

        refreshLastUsedContacts()
    }

    fun submitForm(formData: FormData) {
        // The trip purpose comes from contactKey in both branches; when the rider is "me", the
        // name, phone and dial code sent by the form are ignored.
        val corporate = this.rider.corporate.copy(tripPurpose = formData.contactKey)
        rider = if (rider.isRidesMe) {
            rider.copy(corporate = corporate)
        } else {
            rider.copy(
                name = formData.name,
                phoneNumber = formData.phone,
                dialCode = formData.dialCode,
                corporate = corporate
            )
        }

        val settingsStore = createOrderProvider.getOrderRequestEntity()
        // The rider is pushed into the order only when the holder returns an OrderFormPresenter;
        // formSavedLiveData is posted either way.
        if (settingsStore is OrderFormPresenter) {
            settingsStore.setRider(rider)
        }

        formSavedLiveData.postValue(Unit)
    }

    fun selectMeRider() {
        // Acts only when switching away from "somebody". The first call loads the user and
        // re-enters, and the second call takes the cached branch; if loading fails, nothing is
        // posted.
        if (rider.isRidesSomebody) {
            user?.let { postMeRider(it) } ?: run {
                loadUser { selectMeRider() }
            }
        }
    }

    fun onSomebodySelected() {
        if (rider.isRidesMe) {
            // The first call loads the contacts and re-enters; the second call finds the cache and
            // posts an empty "somebody" rider followed by the contacts.
            lastUsedContacts?.let { postLastUsedContacts(it) } ?: run {
                loadLastUsedContacts()
            }
        }
    }

    fun onContactSelected(contact: Contact) {
        addDisposable(
            createRiderFromContactUseCase.getPhoneContact(contact)
                .subscribe(
                    {
                        stateLiveData.postValue(buildSomebodyRider(it.name, it.phoneNumber, it.dialCode))
                    }, { CrashlyticsLogger.logError(it) }
                )
        )
    }

    fun removeLastUsedContact(phone: String): Completable = removeSomeoneElseLastUsedContact
        .removeLastUsedContact(phone)

    private fun refreshLastUsedContacts() {
        // Preloads only when the rider is already "somebody", so that a later onSomebodySelected
        // can use the cache instead of loading.
        if (rider.isRidesSomebody) {
            addDisposable(
                someoneElseLastUsedContactsObservable
                    .subscribe(
                        {
                            lastUsedContacts = it
                            lastUsedContactsLiveData.postValue(lastUsedContacts)
                        },
                        { CrashlyticsLogger.logError(it) }
                    )
            )
        }
    }

    private fun loadLastUsedContacts() {
        addDisposable(
            someoneElseLastUsedContactsObservable
                .subscribe(
                    { contacts ->
                        lastUsedContacts = contacts
                        onSomebodySelected()
                    },
                    {
                        // On failure the form still switches to an empty "somebody" rider with the
                        // user's calling code, but no contacts list is posted.
                        CrashlyticsLogger.logError(it)
                        whenUserLoaded {
                            stateLiveData.postValue(buildSomebodyRider(null, null, user?.city?.callingCode))
                        }
                    }
                )
        )
    }

    private fun whenUserLoaded(action: () -> Unit) {
        // If the user load fails, action never runs.
        user?.let { action() } ?: run {
            loadUser { action() }
        }
    }

    private fun loadUser(onSuccess: (user: User) -> Unit) {
        addDisposable(
            getMeUseCase.getUsers()
                .ioToMainSingle()
                .subscribe({
                    user = it
                    onSuccess(it)
                }, { CrashlyticsLogger.logError(it) })
        )
    }

    private fun postLastUsedContacts(contacts: List<Contact>) {
        whenUserLoaded {
            stateLiveData.postValue(buildSomebodyRider(null, null, user?.city?.callingCode))
            lastUsedContactsLiveData.postValue(contacts)
        }
    }

    private fun postMeRider(user: User) {
        stateLiveData.postValue(buildMeRider(user))
    }

    private fun buildMeRider(user: User): Rider {
        // The builders also overwrite the rider field, so the posted value and the state kept for
        // submitForm stay the same.
        rider = rider.copy(
            type = Rider.RiderType.WHO_RIDES_ME,
            name = user.firstName,
            phoneNumber = user.phone,
            dialCode = user.city.callingCode,
            corporate = this.rider.corporate.copy(isCorporate = user.corporate)
        )
        return rider
    }

    private fun buildSomebodyRider(name: String?, phone: String?, dialCode: String?): Rider {
        // When dialCode is null, for example because the user has no city calling code, the rider
        // keeps its previous dial code.
        rider = if (dialCode == null) {
            rider.copy(type = Rider.RiderType.WHO_RIDES_SOMEBODY, name = name, phoneNumber = phone)
        } else {
            rider.copy(
                type = Rider.RiderType.WHO_RIDES_SOMEBODY,
                name = name,
                phoneNumber = phone,
                dialCode = dialCode
            )
        }
        return rider
    }

    class FormData(val contactKey: String?, val name: String?, val dialCode: String?, val phone: String?)
}
