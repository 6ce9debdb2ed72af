/*
 * Serializable promo code with name, code, expiry time and price, mapped to JSON keys. The
 * constructor is private, so other code creates instances through getInstance, and the setters
 * allow later changes to each field.
 */
package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements java.io.Serializable with plain String, long and int fields, so an instance
 * serializes without further setup.
 */
public class PromoCode implements Serializable {

    @Expose
    @SerializedName("name")
    private String pcName;
    @Expose
    @SerializedName("code")
    private String pcCode;
    /**
     * Stored as the raw long from the JSON field; no conversion happens here.
     */
    @Expose
    @SerializedName("expired_time")
    private long pcExpiredTime;
    @Expose
    @SerializedName("price")
    private int pcPrice;

    /**
     * Only forwards the arguments to the private constructor; nothing is checked, so null names or
     * codes and zero or negative prices are kept as given.
     */
    public static PromoCode getInstance(String pcName, String pcCode, long pcExpiredTime, int pcPrice) {
        return new PromoCode(pcName, pcCode, pcExpiredTime, pcPrice);
    }

    /**
     * Private, so getInstance is the only way to build one from outside the class.
     */
    private PromoCode(String pcName, String pcCode, long pcExpiredTime, int pcPrice) {
        this.pcName = pcName;
        this.pcCode = pcCode;
        this.pcExpiredTime = pcExpiredTime;
        this.pcPrice = pcPrice;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public String getPcCode() {
        return pcCode;
    }

    public void setPcCode(String pcCode) {
        this.pcCode = pcCode;
    }

    public long getPcExpiredTime() {
        return pcExpiredTime;
    }

    public void setPcExpiredTime(long pcExpiredTime) {
        this.pcExpiredTime = pcExpiredTime;
    }

    public int getPcPrice() {
        return pcPrice;
    }

    public void setPcPrice(int pcPrice) {
        this.pcPrice = pcPrice;
    }
}
