/*
 * Wraps a list adapter with section headers through Adapter Kit's SimpleSectionAdapter. It also
 * makes the wrapper Filterable by handing out the wrapped adapter's filter.
 */
package ua.com.renritra.lib.features.autocomplete.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.mobsandgeeks.adapters.Sectionizer;
import com.mobsandgeeks.adapters.SimpleSectionAdapter;

import ua.com.renritra.lib.features.autocomplete.Autocomplete;

public class FavoriteHeadersAdapter extends SimpleSectionAdapter<Autocomplete> implements Filterable {
    // Adapter Kit keeps its own reference private: the wrapped adapter, kept here for getFilter().
    private final BaseAdapter mListAdapter;

    public FavoriteHeadersAdapter(Context context, BaseAdapter listAdapter, int headerViewTypeId, int headerLayoutId, Sectionizer<Autocomplete> sectionizer) {
        super(context, listAdapter, headerViewTypeId, headerLayoutId, sectionizer);
        mListAdapter = listAdapter;
    }

    @Override
    public Filter getFilter() {
        // The cast throws unless the wrapped adapter is a FavoriteAutocompleteAdapter. Filtering
        // then narrows that adapter's own row list.
        return ((FavoriteAutocompleteAdapter) mListAdapter).getFilter();
    }
}
