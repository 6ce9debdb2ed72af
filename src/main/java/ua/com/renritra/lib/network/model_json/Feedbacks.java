/*
 * Wraps one page of reviews as a Realm object, with a Gson-mapped items list and a has-more flag.
 * getSortedItems orders that list newest first, and cascadeDeleteFields exposes the reviews as
 * models to delete along with this wrapper.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Feedbacks implements RealmModel, HasCascadeDeleteFields {

    @Expose
    @SerializedName("has_more_items")
    private boolean hasMoreItems;
    @Expose
    @SerializedName("items")
    private RealmList<Feedback> items = new RealmList<>();

    public Feedbacks() {
    }

    public RealmList<Feedback> getItems() {
        return items;
    }

    /**
     * Sorts the stored list in place, not a copy, by descending createdAt: times 100, 300, 200
     * become 300, 200, 100. Equal times keep their order because Collections.sort is stable.
     */
    public RealmList<Feedback> getSortedItems() {
        final RealmList<Feedback> items = getItems();
        // newest first
        Collections.sort(items, (f1, f2) -> {
            if (f1.getCreatedAt() < f2.getCreatedAt()) {
                return 1;
            } else if (f1.getCreatedAt() > f2.getCreatedAt()) {
                return -1;
            } else {
                return 0;
            }
        });
        return items;
    }

    @Override
    public List<RealmModel> cascadeDeleteFields() {
        final List<RealmModel> models = new ArrayList<>();
        models.addAll(getItems());
        return models;
    }
}
