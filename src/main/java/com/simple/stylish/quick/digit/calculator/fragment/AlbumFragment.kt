/*
 * Shows the album folder as a grid of thumbnails with one large image on top. The grid is rebuilt
 * from disk on every resume, so a picked image that the activity copies into the folder appears on
 * return. handleBack lets the host close the large image before leaving the screen.
 */
package com.simple.stylish.quick.digit.calculator.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.h.CalculatorUtils
import com.simple.stylish.quick.digit.calculator.h.ImageFileUtils
import com.simple.stylish.quick.digit.calculator.view.RoundRectCornerImageView
import java.io.File

/**
 * The private album: the images of the album folder as thumbnails, one shown large on a tap, and
 * an add button that asks the gallery for an image (request 1, answered to MainActivity).
 */
class AlbumFragment : Fragment() {

    /**
     * These three are set in onCreateView; handleBack or onReturnFromBack called before that
     * throws for an uninitialized property.
     */
    private lateinit var grid: GridView
    private lateinit var empty: View
    private lateinit var large: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_album, container, false)
        grid = view.findViewById(R.id.grid)
        empty = view.findViewById(R.id.empty)
        large = view.findViewById(R.id.large)
        view.findViewById<View>(R.id.add).setOnClickListener {
            // Started from the activity rather than the fragment, so the request 1 result reaches
            // the activity's onActivityResult.
            activity?.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1)
        }
        grid.setOnItemClickListener { _, _, position, _ ->
            large.setImageBitmap(BitmapFactory.decodeFile((grid.adapter.getItem(position) as File).path))
            large.visibility = View.VISIBLE
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        onReturnFromBack()
    }

    /**
     * Closes the large image; false when none is shown.
     */
    fun handleBack(): Boolean {
        if (large.visibility != View.VISIBLE) return false
        large.visibility = View.GONE
        return true
    }

    /**
     * Reloads the thumbnails from the album folder.
     */
    fun onReturnFromBack() {
        // listFiles gives null for an unreadable folder; that and an empty folder both give an
        // empty grid. Sorting by path orders the files by name.
        val files = File(ImageFileUtils.getAlbumDir()).listFiles()?.sorted() ?: emptyList()
        // Each thumbnail is 120 dp high, e.g. 360 px at density 3.
        val size = CalculatorUtils.dpToPx(grid.context, 120f).toInt()
        // Resource id 0 is never inflated, because getView builds its own views.
        grid.adapter = object : ArrayAdapter<File>(grid.context, 0, files) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled ImageView is reused; otherwise a new rounded one is made.
                val image = convertView as? ImageView ?: RoundRectCornerImageView(context)
                image.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position)!!.path))
                return image
            }
        }
        empty.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = AlbumFragment()
    }
}
