/*
 * Robolectric tests of the private album, driven through MainActivity. One test adds images
 * through the gallery-pick and delete-prompt round trip. The other checks that back first closes
 * the large image and then exits.
 */
package com.simple.stylish.quick.digit.calculator

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import com.simple.stylish.quick.digit.calculator.activity.DialogActivity
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.fragment.AlbumFragment
import com.simple.stylish.quick.digit.calculator.h.ImageFileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumTest {

    /**
     * JUnit makes a new instance for each test, so each test starts freshly on the album screen.
     */
    private val main = startMain().get().apply { click(R.id.item_album) }

    /** Adds the image at uri from the gallery and answers the delete prompt with the button. */
    private fun add(uri: Uri, button: Int) {
        main.click(R.id.add)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(1, pick.requestCode)
        // Feeds the picked uri back as the gallery would; the activity should then start the
        // delete prompt with request 11.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        val prompt = shadowOf(main).nextStartedActivityForResult
        assertEquals(11, prompt.requestCode)
        // Robolectric does not launch the activities that get started, so the prompt is built by
        // hand from the captured intent.
        val dialog = Robolectric.buildActivity(DialogActivity::class.java, prompt.intent).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // Lets the click and the finish run before the dialog's result code is read.
        idle()
        // Returns DialogActivity's result code as the answer to request 11, with no data intent.
        shadowOf(main).receiveResult(prompt.intent, shadowOf(dialog).resultCode, null)
    }

    @Test
    fun addsFromTheGalleryAndDeletesTheOriginalOnlyOnOk() {
        val first = File(app.cacheDir, "first.png").apply { writeText("1") }
        // A file: uri, answered with OK, so the source file should be gone after the copy.
        add(Uri.fromFile(first), DialogInterface.BUTTON_POSITIVE)
        assertFalse(first.exists())
        val second = File(app.cacheDir, "second.png").apply { writeText("2") }
        val uri = Uri.parse("content://gallery/images/2")
        // A content: uri resolves through the stubbed cursor's DATA column to the second file's
        // path.
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = second.path
            override fun close() {}
        })
        // Cancel must leave the original file in place.
        add(uri, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(second.exists())
        main.click(R.id.item_album)
        // Reopening the album reloads the folder, which now holds both copies under different
        // names.
        assertEquals(2, main.findViewById<GridView>(R.id.grid).adapter.count)
        assertEquals(View.GONE, main.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun backClosesTheLargeImageFirst() {
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty).visibility)
        File(ImageFileUtils.getAlbumDir(), "photo.png").writeText("1")
        // The grid reloads only in onResume, so the new file shows only once the album resumes
        // again.
        main.goBack()
        val grid = main.findViewById<GridView>(R.id.grid)
        grid.performItemClick(null, 0, 0)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.large).visibility)
        // The first back press is used up by handleBack, so the album stays the content.
        main.onBackPressed()
        assertEquals(View.GONE, main.findViewById<View>(R.id.large).visibility)
        assertTrue(main.content is AlbumFragment)
        main.onBackPressed()
        // Waits 3000 ms so that a delayed finish can run before isFinishing is checked.
        idle(3000)
        assertTrue(main.isFinishing)
    }
}
