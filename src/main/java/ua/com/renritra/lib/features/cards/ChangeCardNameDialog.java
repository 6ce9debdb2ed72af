/*
 * Dialog that edits a card's name. getInstance packs the dialog id and the Card into the
 * arguments. fillViews reads the card back and shows its name under a length cap. accept writes
 * the edited text into that same card and reports the card as the dialog result.
 */
package ua.com.renritra.lib.features.cards;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.network.model_json.Card;

public class ChangeCardNameDialog extends BaseDialogFragment {
  public static final int MAX_CARD_NAME = 15;
  public static final String NAME_KEY = "NAME_KEY";

  @BindView(R.id.et) EditText etName;
  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.tv_title) TextView tvTitle;
  private Card card;

  public static ChangeCardNameDialog getInstance(Serializable dialogId, Card card) {
    Bundle args = getBundleWithId(dialogId);
    // The Card is stored as a Serializable under NAME_KEY, and fillViews reads it back by that
    // key.
    args.putSerializable(NAME_KEY, card);
    ChangeCardNameDialog dialog = new ChangeCardNameDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_common_edit_text;
  }

  @Override protected void fillViews(Bundle data) {
    super.fillViews(data);
    ivIcon.setImageResource(R.drawable.ic_card_toolbar_blue_24dp);
    tvTitle.setText(R.string.card_change_card_name);
    card = (Card) data.getSerializable(NAME_KEY);
    etName.setText(card.getName());
    // The filter is set after setText, so a stored name longer than 15 characters is still shown
    // whole. Only later edits are capped at MAX_CARD_NAME.
    etName.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(MAX_CARD_NAME) });
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.iv_accept) void accept() {
    // The Card read in fillViews is changed in place and then sent in the DialogAction.
    card.setName(etName.getText().toString());
    onDialogResult(dialogId, new DialogAction(card));
  }
}
