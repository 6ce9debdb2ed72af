/*
 * Holds the id, name and phone_number values shared by DeliverySender and DeliveryReceiver. Only
 * name and phoneNumber have getters, so id shows up only in toString.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public abstract class DeliveryUser {
    @SerializedName("id")
    private  String id;

    @SerializedName("name")
    private  String name;

    @SerializedName("phone_number")
    private  String phoneNumber;

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public String toString() {
        return "DeliveryUser(id=" + this.id + ", name=" + this.name + ", phone='" + this.phoneNumber + "')";
    }
}
