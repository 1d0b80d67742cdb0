package com.lanlelix.sig.gateway.centre

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays the launcher pages out side by side; the fragment's PagerSnapHelper snaps one page at a
 * time and DragViewLayoutListener turns pages with smoothScrollToPosition.
 */
class CentreScreenLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false)
