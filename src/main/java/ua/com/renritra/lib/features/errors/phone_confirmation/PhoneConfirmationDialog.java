/*
 * Dialog for entering a phone confirmation code. getInstance stores only the dialog id, and
 * fillViews sets the icon, title and hint. onActivityCreated asks for the soft keyboard to be
 * shown. accept rejects an empty field with a toast; otherwise it passes the typed code as the
 * dialog result.
 */
package ua.com.renritra.lib.features.errors.phone_confirmation;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.utils.TextViewUtil;

public class PhoneConfirmationDialog extends BaseDialogFragment {
  @BindView(R.id.et) EditText etCode;
  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.tv_title) TextView tvTitle;

  public static PhoneConfirmationDialog getInstance(Serializable dialogId) {
    Bundle args = getBundleWithId(dialogId);
    PhoneConfirmationDialog dialog = new PhoneConfirmationDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_phone_confirmation;
  }

  @Override protected void fillViews(Bundle data) {
    super.fillViews(data);
    ivIcon.setImageResource(R.drawable.ic_call_toolbar_blue_24dp);
    tvTitle.setText(R.string.phone_confirmation);
    etCode.setHint(R.string.phone_confirmation_enter_code);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // By onActivityCreated the dialog and its window exist, so getDialog().getWindow() can be
    // changed here. STATE_VISIBLE asks for the keyboard to open when the window gains focus.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.iv_accept) void accept() {
    // On an empty field the toast reuses the hint text and no result is sent.
    if (TextViewUtil.isEmpty(etCode)) {
      showToast(R.string.phone_confirmation_enter_code);
    } else {
      // The text is sent as a plain String, with no checks in this dialog beyond the empty test.
      onDialogResult(dialogId, new DialogAction(etCode.getText().toString()));
    }
  }
}
