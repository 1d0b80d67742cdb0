/*
 * A frame that draws an image with an optional color block over it. The image and the overlay view
 * come from the view_rgb_tag layout, and setOverlayColor either shows the overlay tinted with a
 * color or hides it.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.lanlelix.sig.R

class RGBTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val imageView: ImageView
    private val colorOverlay: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rgb_tag, this, true)
        // The non-null assertions throw at construction if the layout lacks either id.
        imageView = findViewById(R.id.imageView)!!
        colorOverlay = findViewById(R.id.colorOverlay)!!
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun clearOverlayColor() {
        setOverlayColor(-1)
    }

    /**
     * 设置叠加颜色（不透明时加深，本质为在原图上方叠加色块）
     * @param color 叠加色，如 Color.parseColor("#FF0000")
     */
    fun setOverlayColor(color: Int) {
        // -1 is the hide signal that clearOverlayColor passes.
        if (color == -1) {
            colorOverlay.visibility = GONE
            return
        }

        colorOverlay.visibility = VISIBLE

        // 重用 background 其实不需要每次都复制一遍
        val background = colorOverlay.background
        // An existing GradientDrawable keeps its shape and only changes color. Any other
        // background is replaced by a new oval.
        if (background is GradientDrawable) {
            background.setColor(color)
        } else {
            val circle = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
            colorOverlay.background = circle
        }
    }
}
