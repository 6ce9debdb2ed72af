package ua.com.renritra.lib.features.autocomplete.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import ua.com.renritra.lib.features.autocomplete.Autocomplete;

/**
 * Adds section headers around a FavoriteAutocompleteAdapter and hands filtering to that adapter.
 */
public class FavoriteHeadersAdapter extends SimpleSectionAdapter<Autocomplete> implements Filterable {
    public FavoriteHeadersAdapter(Context context, BaseAdapter listAdapter, int headerViewTypeId, int headerLayoutId, Sectionizer<Autocomplete> sectionizer) {
        super(context, listAdapter, headerViewTypeId, headerLayoutId, sectionizer);
    }

    @Override
    public Filter getFilter() {
        // The cast fails unless the wrapped adapter is a FavoriteAutocompleteAdapter.
        return ((FavoriteAutocompleteAdapter) mListAdapter).getFilter();
    }
}
