/*
 * A compound phone-number input that inflates a flag image, a dial-code label and a number field,
 * then keeps them in step with one selected country. Every country change goes through setCountry,
 * which updates the countryCode and dialCode fields, the flag and the label, and swaps the
 * per-country formatting watcher on the field. DialCodeWatcher watches for a typed "+code" and
 * switches country through the same path. Both watchers are attached in onAttachedToWindow and
 * removed in onDetachedFromWindow. getPhone joins the label text with the field digits, and
 * isPhoneValid checks that result.
 */
package ua.com.renritra.lib.features.shared.views.phone;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.cz;
import ua.com.evrivel.internal.ee;
import ua.com.evrivel.internal.eg;
import ua.com.evrivel.internal.vu;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.ResourceUtils;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.logs.Logr;

public class PhoneView extends LinearLayout {
	@BindView(R.id.iv_flag) ImageView ivFlag;
	@BindView(R.id.tv_country_code) TextView tvCountryCode;
	@BindView(R.id.et_phone) EditText etPhone;
	@BindColor(R.color.blue_all)
	int defaultCountryColor;
	@BindColor(R.color.gray_dark_all)
	int defaultPhoneColor;
	/**
	 * The current country's formatter; setCountry removes the previous one before adding a new
	 * one, so at most one is on the field.
	 */
	private PhoneNumberFormattingTextWatcher phoneNumberFormattingWatcher;
	/**
	 * ISO code of the selected country, empty until setCountry gets a non-null country; it is what
	 * SavedState persists and what onAttachedToWindow re-applies.
	 */
	private String countryCode = "";
	/**
	 * Decimal text of the current dial code, compared by DialCodeWatcher so that retyping the same
	 * code does not rebuild the country.
	 */
	private String dialCode = "";
	/**
	 * True only after setPhone failed to parse its input; any edit in the field or a successful
	 * setPhone clears it again.
	 */
	private boolean fullPhoneInEtPhone = false;
	private CountryCodeLoader countryCodeLoader;
	private DialCodeWatcher dialCodeWatcher;

	private int countryColor;
	private int phoneColor;

	public PhoneView(Context context) {
		this(context, null);
	}

	public PhoneView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_phone, this);

		ButterKnife.a(this);

		// In the layout editor the loader and the dial-code watcher are never created, and
		// onAttachedToWindow skips all watcher and country setup to match.
		if (!isInEditMode()) {
			countryCodeLoader = CountryCodeLoader.getInstance(getContext().getApplicationContext());
			dialCodeWatcher = new DialCodeWatcher();
		}

		// initByAttributes falls back to defaultCountryColor and defaultPhoneColor, so those
		// fields must already hold values at this point.
		TypedArray typed = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhoneView, defStyleAttr, 0);
		initByAttributes(typed);
		typed.recycle();

		etPhone.setTextColor(phoneColor);
		// white text needs a white cursor; the cursor drawable is only reachable via reflection
		if (phoneColor == cz.c(context, R.color.white)) {
			try {
				Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
				f.setAccessible(true);
				f.set(etPhone, R.drawable.cursor_white);
			} catch (Exception ignored) {
			}
		}
		tvCountryCode.setTextColor(countryColor);
	}

	private void initByAttributes(TypedArray typed) {
		// Indices are positions in the R.styleable.PhoneView array, so the attribute order
		// declared there decides which color each read gets.
		countryColor = typed.getColor(0, defaultCountryColor);
		phoneColor = typed.getColor(1, defaultPhoneColor);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Only the ISO country code is added on top of the superclass state.
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		ss.countryCode = this.countryCode;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Restoring through setCountry rebuilds the flag, the label and the formatting watcher; a
		// null lookup installs the default-locale watcher and keeps the current codes.
		setCountry(countryCodeLoader.getCountry(ss.countryCode));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!isInEditMode()) {
			etPhone.addTextChangedListener(dialCodeWatcher);

			// With no country chosen yet, the device data decides it; otherwise the stored code is
			// re-applied, which also reinstalls the formatter removed on detach.
			if (TextUtils.isEmpty(countryCode)) {
				setCountry(countryCodeLoader.getCountryFromDeviceData());
			} else {
				setCountry(countryCodeLoader.getCountry(countryCode));
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The formatting watcher is nulled here and rebuilt by setCountry on re-attach.
		if (phoneNumberFormattingWatcher != null) {
			etPhone.removeTextChangedListener(phoneNumberFormattingWatcher);
			phoneNumberFormattingWatcher = null;
		}

		// Removed together with the formatter so that a later re-attach does not add the dial-code
		// watcher twice.
		etPhone.removeTextChangedListener(dialCodeWatcher);
	}

	public void setFlagDrawable(int drawable) {
		Resources resources = getResources();
		// The argument is a drawable resource id, decoded into a bitmap before it is wrapped for
		// the image view.
		Bitmap bitmap = BitmapFactory.decodeResource(resources, drawable);
		ee roundedBitmapDrawable = eg.a(resources, bitmap);
		roundedBitmapDrawable.a(ResourceUtils.dpToPx(4.5f, resources));
		ivFlag.setImageDrawable(roundedBitmapDrawable);
	}

	public void setDialCodeClickListener(DialCodeClickListener clickListener) {
		// Both the flag and the label give the listener the loader's full country list, fetched
		// again on each click.
		ivFlag.setOnClickListener(view -> clickListener.onClick(countryCodeLoader.getCountries()));
		tvCountryCode.setOnClickListener(view -> clickListener.onClick(countryCodeLoader.getCountries()));
	}

	public void setCountry(PhoneCountry countryCodeElement) {
		// With a null country the dial code, ISO code, flag and label stay as they were, and only
		// a default-locale formatter is attached.
		if (phoneNumberFormattingWatcher != null) {
			etPhone.removeTextChangedListener(phoneNumberFormattingWatcher);
		}

		if (countryCodeElement != null) {
			// A dial code of 380, for example, is stored as "380", the same form DialCodeWatcher
			// extracts from "+380".
			dialCode = String.valueOf(countryCodeElement.getDialCode());
			countryCode = countryCodeElement.getIso();
			setFlagDrawable(countryCodeElement.getFlagResource(getContext()));
			tvCountryCode.setText(countryCodeElement.getFormattedDialogCode());
			phoneNumberFormattingWatcher = createPhoneFormatWatcher(countryCodeElement.getIso());
		} else {
			phoneNumberFormattingWatcher = new PhoneNumberFormattingTextWatcher();
		}
		etPhone.addTextChangedListener(phoneNumberFormattingWatcher);
	}

	public adq<String> getPhoneChangedObservable() {
		// Each emission is mapped through getPhone, so subscribers get the combined number rather
		// than raw field text.
		return vu.b(etPhone).d(vu.b(tvCountryCode)).b(2).f(sequence -> getPhone());
	}

	public void setPhone(String phone) {
		// Null or empty input leaves the view untouched.
		if (!TextUtils.isEmpty(phone)) {
			// uses the platform's hidden libphonenumber copy through reflection
			try {
				Object phoneNumberUtilObj = Class.forName("com.android.i18n.phonenumbers.PhoneNumberUtil")
						.getDeclaredMethod("getInstance").invoke(new Object());
				Object phoneNumberObj = Class.forName("com.android.i18n.phonenumbers.PhoneNumberUtil")
						.getDeclaredMethod("parse", String.class, String.class)
						.invoke(phoneNumberUtilObj, "+" + phone, "");
				Integer countryCode = (Integer) Class.forName("com.android.i18n.phonenumbers.Phonenumber$PhoneNumber")
						.getDeclaredMethod("getCountryCode")
						.invoke(phoneNumberObj);
				Long number = (Long) Class.forName("com.android.i18n.phonenumbers.Phonenumber$PhoneNumber")
						.getDeclaredMethod("getNationalNumber")
						.invoke(phoneNumberObj);

				setCountry(countryCodeLoader.getCountry(countryCode.intValue()));
				// The field then holds only the national digits, and the label supplies the dial
				// code that getPhone puts in front.
				fullPhoneInEtPhone = false;
				etPhone.setText(String.valueOf(number));
			} catch (Exception ex) {
				// Until a number is parsed again or the field is edited, getPhone returns the raw
				// field text, since the number could not be split into dial code and national part.
				Logr.e(ex);
				etPhone.setText(phone);
				fullPhoneInEtPhone = true;
			}
		}
	}

	public String getPhone() {
		// For example, a label reading "+380" and a field "50 123 4567" give "+380501234567"; an
		// empty field gives "" whatever the label shows.
		String phone = PhoneNumberUtils.stripSeparators(etPhone.getText().toString());
		return !fullPhoneInEtPhone ? (TextUtils.isEmpty(phone) ? "" : tvCountryCode.getText() + phone) : etPhone.getText().toString();
	}

	public boolean isPhoneValid() {
		String phoneNumberWithDialCode = getPhone();

		// A "+" is required and letters or the listed symbols are rejected; after separators are
		// stripped the length must be 7 to 20, so "+380501234567" (13 characters) passes.
		if (containsIllegals(phoneNumberWithDialCode) || !phoneNumberWithDialCode.contains("+")) return false;

		String finalPhone = PhoneNumberUtils.stripSeparators(phoneNumberWithDialCode);

		Logr.d("Final phone %s", finalPhone);

		return !(finalPhone.length() < 7 || finalPhone.length() > 20);
	}

	private boolean containsIllegals(String toExamine) {
		Pattern pattern = Pattern.compile("[~#@*%{}()<>/\\[\\]|\"\\_^A-Za-z]");
		Matcher matcher = pattern.matcher(toExamine);
		return matcher.find();
	}

	public interface DialCodeClickListener {
		void onClick(PhoneCountry.CountryList items);
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public PhoneNumberFormattingTextWatcher createPhoneFormatWatcher(String countryIso) {
		PhoneNumberFormattingTextWatcher textWatcher;
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				Class<?> cl = Class.forName("android.telephony.PhoneNumberFormattingTextWatcher");
				Constructor<?> cons = cl.getConstructor(String.class);
				textWatcher = (PhoneNumberFormattingTextWatcher) cons.newInstance(countryIso);
			} else {
				textWatcher = new PhoneNumberFormattingTextWatcher(countryIso);
			}
		} catch (Exception e) {
			Logr.e(e, "Exception when createPhoneFormatWatcher()");
			textWatcher = new PhoneNumberFormattingTextWatcher();
		}

		return textWatcher;
	}

	final class DialCodeWatcher implements TextWatcher {

		private DialCodeWatcher() {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Any edit means the field no longer holds an unparsed full number, so getPhone goes
			// back to joining label and field.
			fullPhoneInEtPhone = false;
			// A probable dial code is text that starts with "+" and is 2 to 4 characters long,
			// such as "+38" or "+380".
			final boolean probableDialCode = isProbableDialCode(s);

			try {
				if (probableDialCode) {
					final String code = PhoneNumberUtils.stripSeparators(s.toString());
					// Drops the "+", so "+380" becomes "380"; a non-numeric remainder throws
					// NumberFormatException, which is caught below and leaves the text unchanged.
					final String dialCode = code.subSequence(1, code.length()).toString();
					// A different, known code switches country and clears the field; the same code
					// only clears the field, since the label already shows it; an unknown code
					// leaves the text.
					if (!PhoneView.this.dialCode.equals(dialCode)) {
						final PhoneCountry country = countryCodeLoader.getCountry(Integer.valueOf(dialCode).intValue());
						if (country != null) {
							setCountry(country);
							// Clearing fires this watcher again with empty text, which is not a
							// probable dial code, so no further change follows.
							etPhone.setText("");
						}
					} else {
						etPhone.setText("");
					}
				}
			} catch (NumberFormatException ignored) {
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		private boolean isProbableDialCode(CharSequence s) {
			return s.length() > 1 && s.toString().charAt(0) == '+' && s.toString().length() < 5;
		}
	}

	@SuppressWarnings("unchecked")
	static class SavedState extends BaseSavedState {
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
		String countryCode;

		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			this.countryCode = in.readString();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(this.countryCode);
		}
	}
}
