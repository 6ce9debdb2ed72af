package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Embedded in Notification and removed with it through cascadeDeleteFields.
 */
@RealmClass
public class NotificationData implements RealmModel, Serializable {
    @uc
    @ue(a = "driver_phone")
    private String driverPhone;
    @uc
    @ue(a = "dispatching_phone")
    private String dispatchingPhone;

    public NotificationData() {
    }

    /**
     * Either phone may be null when the push carried no such key.
     */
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
