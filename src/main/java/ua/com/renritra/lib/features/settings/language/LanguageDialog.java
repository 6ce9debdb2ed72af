/*
 * Shows a list of language strings in a dialog and reports the tapped entry back under the
 * dialog's id. getInstance packs the id, the list and the starting position into the fragment
 * arguments, and getAdapter reads them back to build the adapter. The click listener reads items
 * from the adapter field that getAdapter sets.
 */
package ua.com.renritra.lib.features.settings.language;

import android.os.Bundle;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.settings.BaseListDialog;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

public class LanguageDialog extends BaseListDialog {

    private static final String LANGUAGE = "LANGUAGE";
    private static final String LANGUAGE_POSITION = "LANGUAGE_POSITION";

    private LanguageDialogAdapter adapter;

    /**
     * The list goes in through putSerializable, so it must stay an ArrayList, which is
     * Serializable; getAdapter casts it back to that type.
     */
    public static LanguageDialog getInstance(Serializable dialogId, ArrayList<String> languages, int position) {
        Bundle bundle = BaseDialogFragment.getBundleWithId(dialogId);
        bundle.putSerializable(LANGUAGE, languages);
        bundle.putInt(LANGUAGE_POSITION, position);

        LanguageDialog dialog = new LanguageDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_language;
    }

    @Override
    protected int getTitleId() {
        return R.string.settings_language;
    }

    @Override
    protected int getIconId() {
        return R.drawable.ic_language_toolbar_blue_24dp;
    }

    @Override
    protected BaseAdapter getAdapter(Bundle arguments) {
        // If the position key is absent, the highlighted row falls back to 0.
        adapter = new LanguageDialogAdapter(getContext(),
                (ArrayList<String>) arguments.getSerializable(LANGUAGE),
                arguments.getInt(LANGUAGE_POSITION, 0));
        return adapter;
    }

    @Override
    protected void setViewListeners() {
        super.setViewListeners();
        // The result carries both the item and its row, so tapping the third row sends
        // adapter.getItem(2) with position 2.
        list.setOnItemClickListener((parent, view, position, id) ->
                onDialogResult(dialogId, new DialogItemClickAction(adapter.getItem(position), position)));
    }
}
