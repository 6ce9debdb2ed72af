/*
 * Clears the push token by deleting the Firebase instance ID; this blocking call can throw
 * IOException.
 */
package ua.com.renritra.core

import com.google.firebase.iid.FirebaseInstanceId
import ua.com.renritra.domain.contract.PushNotificationProvider
import java.io.IOException

class FirebaseProvider : PushNotificationProvider {
    @Throws(IOException::class) override fun clearToken() =
        FirebaseInstanceId.getInstance().deleteInstanceId()
}
