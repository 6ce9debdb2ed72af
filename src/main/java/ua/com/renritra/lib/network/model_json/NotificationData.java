/*
 * Holds the driver and dispatching phone numbers attached to a notification. It is stored in Realm
 * as its own object and is Serializable, like the Notification that holds it.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class NotificationData implements RealmModel, Serializable {
    @Expose
    @SerializedName("driver_phone")
    private String driverPhone;
    @Expose
    @SerializedName("dispatching_phone")
    private String dispatchingPhone;

    /**
     * Realm requires a public no-argument constructor; the two-argument one is used when building
     * from a push Bundle.
     */
    public NotificationData() {
    }

    public NotificationData(final String driverPhone, final String dispatchingPhone) {
        this.driverPhone = driverPhone;
        this.dispatchingPhone = dispatchingPhone;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(final String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDispatchingPhone() {
        return dispatchingPhone;
    }

    public void setDispatchingPhone(final String dispatchingPhone) {
        this.dispatchingPhone = dispatchingPhone;
    }

}
