/*
 * Base fragment that leaves data loading until the screen is first resumed instead of doing it at
 * creation. Subclasses supply a layout resource and may override the fetch hook. The base keeps
 * the inflated view and a one-shot flag.
 */
package com.jbase.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutId() into rootView; lazyFetchData() runs once, on the first resume.
 */
abstract class LayoutBaseFragment : Fragment() {

    /**
     * Set in onCreateView; since it is lateinit, reading it before then throws.
     */
    lateinit var rootView: View

    /**
     * Belongs to the fragment instance, not its view, so a view rebuilt from the back stack does
     * not fetch again; only a new instance fetches anew.
     */
    private var fetched = false

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun lazyFetchData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (!fetched) {
            // Set before the call, so every later resume skips the fetch.
            fetched = true
            lazyFetchData()
        }
    }
}
