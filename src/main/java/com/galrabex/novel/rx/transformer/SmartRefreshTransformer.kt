package com.galrabex.novel.rx.transformer

import android.os.Handler
import android.os.Looper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Ends the layout's pull-to-refresh when the request ends, fails or is disposed.
 */
class SmartRefreshTransformer<T>(private val refreshLayout: SmartRefreshLayout?) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.doFinally { Handler(Looper.getMainLooper()).post { refreshLayout?.finishRefresh() } }
    }
}
