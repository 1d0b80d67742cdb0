package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.lanlelix.sig.R

class VpIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var currentPage = 0
    private var pageCount = 0 // Número de páginas
    private val dots = mutableListOf<ShapeableImageView>() // Elementos de bolinha a serem exibidos

    init {
        orientation = HORIZONTAL
        // The view starts with no dots until setupDots is called with a count.
        setupDots(0)
    }

    // Definir o número de bolinhas e inicializar o indicador
    fun setupDots(count: Int) {
        pageCount = count
        removeAllViews() // Remover as visualizações existentes
        dots.clear() // Limpar a lista de elementos de bolinha existente

        // Adicionar um novo elemento de bolinha para cada página
        for (i in 0 until pageCount) {
            val dot = ShapeableImageView(context)
            dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_dot_shape))
            // This padding is in raw pixels, not dp.
            dot.setPadding(5, 5, 5, 5)
            dot.scaleType = ImageView.ScaleType.CENTER
            dots.add(dot) // Adicionar à lista de bolinhas
            addView(dot) // Adicionar o elemento de bolinha à visualização
        }
        // currentPage survives a rebuild. If it is not below the new count, every dot stays gray.
        updateDots(currentPage) // Atualizar a exibição de acordo com a página atual
    }

    // Atualizar o status atual da página
    fun updateCurrentPage(page: Int) {
        // The page is stored even before any dots exist, so it applies when setupDots runs later.
        currentPage = page
        updateDots(page) // Atualizar a exibição de acordo com a página atual
    }

    // Atualizar a cor da bolinha para indicar a página atual
    private fun updateDots(page: Int) {
        dots.forEachIndexed { index, dot ->
            // Definir a cor do elemento atual como branco, os outros como cinza
            dot.setColorFilter(if (index == page) Color.WHITE else Color.GRAY)
        }
    }
}
