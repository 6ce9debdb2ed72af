/*
 * Copies any List into a new ArrayList with the same elements; a null argument throws
 * NullPointerException from addAll.
 */
package ua.com.renritra.lib.features.shared.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionsUtil {

    public static <T> ArrayList<T> toArrayList(List<T> list) {
        ArrayList<T> result = new ArrayList<>();
        result.addAll(list);
        return result;
    }
}
