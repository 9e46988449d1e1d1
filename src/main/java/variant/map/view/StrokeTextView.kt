/*
 * Draws the text twice: first the layout as a black stroke outline, then the normal fill on top
 * through super.onDraw.
 */
package variant.map.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text has a dark outline, so that it reads over any map.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Two dp in pixels: at density 3.0 the stroke is 6 px wide.
     */
    private val outlineWidth = 2 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        layout?.let {
            val fillColor = paint.color
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            paint.color = Color.BLACK
            it.draw(canvas)
            paint.style = Paint.Style.FILL
            // The paint is shared with super.onDraw, so style and color must be reset or the fill
            // would be drawn as a black stroke.
            paint.color = fillColor
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
