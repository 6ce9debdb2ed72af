/*
 * Accessor pair for each Feedbacks field, used by the copy methods to reach fields on both managed
 * proxies and plain objects.
 */
package io.realm;

public interface FeedbacksRealmProxyInterface {

    public RealmList<ua.com.renritra.lib.network.model_json.Feedback> realmGet$items();
    public void realmSet$items(RealmList<ua.com.renritra.lib.network.model_json.Feedback> value);
    public boolean realmGet$hasMoreItems();
    public void realmSet$hasMoreItems(boolean value);
}
