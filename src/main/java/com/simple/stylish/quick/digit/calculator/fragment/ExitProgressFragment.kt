/*
 * An indeterminate ProgressBar built in code, with no layout file, no arguments and no state.
 */
package com.simple.stylish.quick.digit.calculator.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

/**
 * Shown while the app exits.
 */
class ExitProgressFragment : Fragment() {

    /**
     * The container and the saved state go unused, because nothing is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            ProgressBar(inflater.context)

    companion object {
        fun newInstance() = ExitProgressFragment()
    }
}
