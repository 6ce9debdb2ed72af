/*
 * Backs a list of radio rows for picking a language, each row showing one string from the list
 * passed in. The checked row is fixed when the adapter is built: selectedPosition is final and has
 * no setter. Showing a different choice needs a new adapter.
 */
package ua.com.renritra.lib.features.settings.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;

import ua.com.renritra.lib.R;

/**
 * One radio row per language, the row at the selected position checked.
 */
public class LanguageDialogAdapter extends BaseAdapter {
    private final ArrayList<String> languages;
    private final LayoutInflater inflater;
    /**
     * A position outside 0 to size - 1, such as -1, leaves every row unchecked.
     */
    private final int selectedPosition;

    public LanguageDialogAdapter(Context context, ArrayList<String> languages, int selectedPosition) {
        this.languages = languages;
        inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public String getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows arrive with an old label and check mark, so both are overwritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_language, parent, false);
        }
        RadioButton rbTitle = convertView.findViewById(R.id.rb_title);
        rbTitle.setText(getItem(position));
        rbTitle.setChecked(selectedPosition == position);
        return convertView;
    }
}
