/*
 * Stores a driver profile from JSON in Realm: uid, phone, avatar url, rating, number of marks,
 * name and a blacklist value, plus a Feedbacks object attached separately. Getters and setters go
 * through the realmGet$/realmSet$ accessors so managed proxies read and write stored values.
 * cascadeDeleteFields returns the attached Feedbacks so deleting a driver can also delete it.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.DriverRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Driver implements DriverRealmProxyInterface, RealmModel, HasCascadeDeleteFields {

    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * The JSON key is img_url, while the Java name is avatar.
     */
    @Expose
    @SerializedName("img_url")
    private String avatar;
    /**
     * rating and marksCount are primitives and default to 0 when absent in the JSON.
     */
    @Expose
    @SerializedName("rating")
    private double rating;
    @Expose
    @SerializedName("marks_count")
    private int marksCount;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Read from the JSON key "bl" and kept as a raw string; nothing here parses it.
     */
    @Expose
    @SerializedName("bl")
    private String blackList;
    private Feedbacks feedbacks;

    public Feedbacks getFeedbacks() {
        return realmGet$feedbacks();
    }

    public void setFeedbacks(Feedbacks feedbacks) {
        realmSet$feedbacks(feedbacks);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public double getRating() {
        return realmGet$rating();
    }

    public int getMarksCount() {
        return realmGet$marksCount();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getBlackList() {
        return realmGet$blackList();
    }

    /**
     * Always returns a one-element list; when no Feedbacks was set, that element is null, so
     * callers deleting the items must allow for it.
     */
    @Override
    public List<RealmModel> cascadeDeleteFields() {
        List<RealmModel> list = new ArrayList<>();
        list.add(getFeedbacks());
        return list;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$blackList() {
        return blackList;
    }

    @Override
    public Feedbacks realmGet$feedbacks() {
        return feedbacks;
    }

    @Override
    public int realmGet$marksCount() {
        return marksCount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public double realmGet$rating() {
        return rating;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$avatar(String value) {
        avatar = value;
    }

    @Override
    public void realmSet$blackList(String value) {
        blackList = value;
    }

    @Override
    public void realmSet$feedbacks(Feedbacks feedbacks) {
        this.feedbacks = feedbacks;
    }

    @Override
    public void realmSet$marksCount(int value) {
        marksCount = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }

    @Override
    public void realmSet$rating(double value) {
        rating = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }
}
