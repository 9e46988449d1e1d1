/*
 * A zoom-control layout that binds its inflated children and forwards taps on its zoom-in and
 * zoom-out buttons to a listener set by the host.
 */
package variant.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvelin.boom.databinding.LayoutMapZoomBinding
import com.telravik.tool.base.ext.onClick
import com.noober.background.view.BLConstraintLayout
import unnamed.MapZoomListener

class LayoutMapZoom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BLConstraintLayout(context, attrs) {
    lateinit var binding: LayoutMapZoomBinding

    private val views = mutableMapOf<Int, View>()

    /**
     * setMapZoomListener must run before either button is tapped, since reading this unset
     * lateinit property throws.
     */
    private lateinit var mapZoomListener: MapZoomListener

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here because child views exist only once inflation finishes, so binding
        // is unusable before this call.
        binding = LayoutMapZoomBinding.bind(this)
        binding.btnZoomIn.onClick {
            mapZoomListener.onZoomIn()
        }
        binding.btnZoomOut.onClick {
            mapZoomListener.onZoomOut()
        }
    }

    fun setMapZoomListener(listener: MapZoomListener) {
        this.mapZoomListener = listener
    }
}
