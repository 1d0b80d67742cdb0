/*
 * Handles a bridge-device timeout tick. Its Disposable is stored on the activity so the wait can
 * be cancelled before it fires.
 */
package com.lanlelix.sig

import com.blankj.utilcode.util.ActivityUtils
import com.lanlelix.sig.dialog.SimpleTipDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BridgeDeviceTimeoutObserver(private var activity: MainActivity) :
    Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        activity.bridgeDeviceDisposable = d
    }

    override fun onNext(t: Long) {
        activity.run {
            // Dialog work must run on the main thread. Everything is stopped first, so OK on the
            // connect-fail tip retries from a clean state through scanAndConnectMesh.
            runOnUiThread {
                bridgeDeviceEvent = null
                sendDialog?.dismiss()
                activity.allStopScanAndDisConnect()
                SimpleTipDialog(
                    ActivityUtils.getTopActivity(),
                    getString(R.string.HY_ConnectFail)
                ).setOkOnClickListener { activity.scanAndConnectMesh() }.show()
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

}
