/*
 * Checks the generated view bindings for the collection screen and its empty state against the
 * layout ids.
 */
package com.lorvelin.boom.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvelin.boom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollectionBindingTest {

    @Test
    fun collectionViewsBindTheirLayouts() {
        val context = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, then bound, so binding only looks views up by id.
        val collection = FragmentCollectionBinding.bind(inflater.inflate(R.layout.fragment_collection, null))
        assertEquals(R.id.recycler_view, collection.recyclerView.id)
        assertEquals(R.id.fake_status_bar, collection.fakeStatusBar.id)

        val parent = FrameLayout(context)
        // attachToParent true makes the inflated root the parent's first child, which assertSame
        // confirms.
        val empty = LayoutCollectionEmptyBinding.inflate(inflater, parent, true)
        assertSame(empty.root, parent.getChildAt(0))
        assertEquals(R.id.tv_empty, empty.tvEmpty.id)
    }
}
