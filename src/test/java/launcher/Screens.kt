/*
 * Draws an activity's whole window onto a white bitmap saved as <name>.png, and writes its class
 * name and shown texts, one per line, to <name>.txt, returning those texts.
 */
package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File

/** Writes what a window shows under target/screens/: a PNG of it and its visible texts. */
object Screens {
    private val dir = File(System.getProperty("screens.dir") ?: "target/screens")

    fun write(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView.rootView
        dir.mkdirs()
        // A root not yet measured has zero size, which createBitmap rejects; then only the text
        // file is written.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = StartLauncher.texts(root)
        File(dir, "$name.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        return texts
    }
}
