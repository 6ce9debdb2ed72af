package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A rating bar whose stars may be vector drawables: the platform repeats only bitmaps along the
 * bar, so each layer of the progress drawable is drawn into a bitmap once and repeated, the filled
 * layers clipped to the rating.
 */
public class RatingBarVectorFix extends AppCompatRatingBar {

    public RatingBarVectorFix(Context context) {
        this(context, null);
    }

    public RatingBarVectorFix(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.ratingBarStyle);
    }

    public RatingBarVectorFix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable instanceof LayerDrawable) {
            setProgressDrawable(tileify((LayerDrawable) progressDrawable));
        }
    }

    private Drawable tileify(LayerDrawable layers) {
        int count = layers.getNumberOfLayers();
        Drawable[] tiled = new Drawable[count];
        for (int i = 0; i < count; i++) {
            int id = layers.getId(i);
            Drawable tile = repeated(layers.getDrawable(i));
            tiled[i] = id == android.R.id.progress || id == android.R.id.secondaryProgress
                    ? new ClipDrawable(tile, Gravity.START, ClipDrawable.HORIZONTAL) : tile;
        }
        LayerDrawable result = new LayerDrawable(tiled);
        for (int i = 0; i < count; i++) {
            result.setId(i, layers.getId(i));
        }
        return result;
    }

    private Drawable repeated(Drawable drawable) {
        if (drawable instanceof ClipDrawable) {
            // A clip draws nothing at level 0: the star inside it is what gets repeated.
            drawable = ((ClipDrawable) drawable).getDrawable();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return drawable;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        BitmapDrawable tile = new BitmapDrawable(getResources(), bitmap);
        tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        return tile;
    }
}
