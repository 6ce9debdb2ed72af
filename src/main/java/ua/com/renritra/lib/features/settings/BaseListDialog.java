package ua.com.renritra.lib.features.settings;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

/**
 * Subclasses supply the adapter, icon and title; this class binds them into the shared list
 * layout.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BaseListDialog extends BaseDialogFragment {

  @BindView
  ImageView ivIcon;
  @BindView
  TextView tvTitle;
  @BindView
  public ListView list;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_list_container;
  }

  @Override
  protected void fillViews(Bundle savedInstanceState) {
    super.fillViews(savedInstanceState);

    // The adapter receives the saved state so a subclass can restore its selection after
    // recreation.
    list.setAdapter(getAdapter(savedInstanceState));
    ivIcon.setImageResource(getIconId());
    tvTitle.setText(getTitleId());
  }

  //region Interface
  public abstract BaseAdapter getAdapter(Bundle savedInstanceState);

  public abstract int getIconId();

  public abstract int getTitleId();
  //endregion
}
