package app.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes

object ResourceUris {

    fun rawResourceUri(context: Context, @RawRes resource: Int): Uri =
        Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                context.packageName +
                "/" +
                resource
        )
}
