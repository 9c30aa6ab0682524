/*
 * Asserts nothing: it resolves the launcher activity by name from the manifest's launch intent and
 * follows the intent that the launcher starts. It renders the main window in native graphics mode,
 * so the bitmap holds real pixels.
 */
package com.simple.stylish.quick.digit.calculator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.simple.stylish.quick.digit.calculator.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as the launcher does: the manifest's launcher activity, then the MainActivity that
 * it opens. Prints
 * the texts on the screen and writes a picture of it to target/start.png.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        val intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = main.window.decorView
        printTexts(screen)
        // setup() has laid out the window, so the decor view has a real width and height here.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must exist or
        // opening the stream throws; PNG is lossless, so the quality 100 is ignored.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/start.png")
    }

    private fun printTexts(view: View) {
        // isShown is false for a hidden view or any hidden ancestor, so a hidden branch is skipped
        // whole.
        if (!view.isShown) return
        // Buttons and EditTexts are TextViews too, so their texts are printed as well.
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
