package com.galrabex.novel.rx.transformer

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.lanlelix.sig.R
import com.lanlelix.sig.dialog.LoadingDialog
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Shows the loading dialog with msg (default: the loading text) from subscription until the
 * request ends, fails or is disposed.
 */
class DialogTransformer<T> @JvmOverloads constructor(
    private val activity: Activity,
    private val msg: String = activity.getString(R.string.HY_Loading)
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        val dialog = LoadingDialog(activity, msg)
        return upstream
            .doOnSubscribe { dialog.show() }
            // show() posts to the UI thread, so the close is posted after it.
            .doFinally { Handler(Looper.getMainLooper()).post { dialog.dismiss() } }
    }
}
