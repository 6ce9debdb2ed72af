/*
 * Realm-stored container for the product list and the account flags that arrive in the same JSON
 * response. Through HasCascadeDeleteFields it exposes its Product children as the Realm objects
 * tied to it. currencyCode has no getter here and appears only in toString.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Products implements RealmModel, HasCascadeDeleteFields {

    /**
     * Starts as an empty list, so an instance built with the constructor returns an empty list,
     * not null, before any data is set.
     */
    @Expose
    @SerializedName("products")
    private RealmList<Product> products = new RealmList<>();

    @Expose
    @SerializedName("uwallet_enabled")
    private boolean uwalletEnabled;

    @Expose
    @SerializedName("currency_code")
    private String currencyCode;

    @Expose
    @SerializedName("promo_give_and_get_ride_enabled")
    private boolean promoFriendEnabled;

    public RealmList<Product> getProducts() {
        return products;
    }

    @Override
    public List<RealmModel> cascadeDeleteFields() {
        // Copies the products into a plain ArrayList of RealmModel, which is the return type the
        // interface needs; ArrayList.addAll would throw if products were null.
        List<RealmModel> objects = new ArrayList<>();
        objects.addAll(getProducts());
        return objects;
    }

    public boolean isPromoFriendEnabled() {
        return promoFriendEnabled;
    }

    public boolean isUwalletEnabled() {
        return uwalletEnabled;
    }

    @Override
    public String toString() {
        return "Products{" +
                "products=" + products +
                ", uwalletEnabled=" + uwalletEnabled +
                ", currencyCode='" + currencyCode + '\'' +
                ", promoFriendEnabled=" + promoFriendEnabled +
                '}';
    }
}
