/*
 * Renders PhoneCountry entries as rows holding a flag image, a country name and a formatted dial
 * code. A row view is inflated only when none is offered for reuse. Its ViewHolder is kept in the
 * view's tag, so later calls skip the view lookups.
 */
package ua.com.renritra.lib.features.settings.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry;

public class DialCodeAdapter extends ArrayAdapter<PhoneCountry> {
    private LayoutInflater mLayoutInflater;

    public DialCodeAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's default one.
        super(context, 0);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_country_code, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PhoneCountry country = getItem(position);
        // The flag needs a Context to turn into a drawable resource id.
        holder.ivFlag.setImageResource(country.getFlagResource(getContext()));
        holder.tvCountry.setText(country.getName());
        holder.tvCode.setText(country.getFormattedDialogCode());

        return convertView;
    }

    /**
     * The holder's fields are filled by ButterKnife.bind in the constructor through the generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.tv_code)
        TextView tvCode;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
