/*
 * Lets a Realm model name the dependent models deleted with it.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;

import java.util.List;

public interface HasCascadeDeleteFields {

    List<RealmModel> cascadeDeleteFields();
}
