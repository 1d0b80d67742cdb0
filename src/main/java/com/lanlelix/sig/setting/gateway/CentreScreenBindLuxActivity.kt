/*
 * Lets the user pick a sensor in an embedded selection fragment and binds it on the server as the
 * main sensor of a centre-screen gateway. The sensor already chosen and the gateway arrive as
 * intent extras, and that sensor preselects the fragment. Pressing Done reads the fragment's
 * current choice. It then sends a signed bind request with the user, network, gateway MAC and the
 * sensor's key and address. On success it returns the sensor to the caller with RESULT_OK, and
 * with no choice the screen just closes.
 */
package com.lanlelix.sig.setting.gateway

import android.content.Intent
import android.view.View
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.databinding.LayoutFragmentNextBinding
import com.lanlelix.sig.device.simpleenlux.SimpleSelectEnOceanLuxFragment
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class CentreScreenBindLuxActivity : BaseActivity<LayoutFragmentNextBinding>() {

    /**
     * Null when the caller passed no sensor; it is used only to seed the selection fragment.
     */
    private var selectedSigOceanLux: SigOceanLux? = null
    private var gatewayDeviceB: GatewayDeviceB? = null
    /**
     * Created in initCreate; the Done handler reads it with !!, so a click must come after
     * initCreate has run.
     */
    var simpleSelectEnOceanLuxFragment: SimpleSelectEnOceanLuxFragment? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_CenterScreenMainSensor)
    }

    override fun createViewBinding(): LayoutFragmentNextBinding {
        return LayoutFragmentNextBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_next
    }

    override fun initCreate() {
        selectedSigOceanLux = intent.getParcelableExtra("selectedSigOceanLux")
        // The cast is to a non-null type, so the caller must always put a GatewayDeviceB under
        // this key.
        gatewayDeviceB = intent.getSerializableExtra("gatewayDeviceB") as GatewayDeviceB
        viewBinding.tvFragmentNextNext.text = getString(R.string.HY_Done)
        viewBinding.tvFragmentNextNext.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        simpleSelectEnOceanLuxFragment = SimpleSelectEnOceanLuxFragment(selectedSigOceanLux)
        // replace swaps out whatever the container holds, so running this again does not stack
        // fragments.
        transaction.replace(R.id.fl_fragment_next, simpleSelectEnOceanLuxFragment!!)
        transaction.commit()
    }

    override fun setListener() {
        viewBinding.tvFragmentNextNext.setOnClickListener {
            val selectSol = simpleSelectEnOceanLuxFragment!!.getSelectSol()
            // With no sensor chosen, the screen closes without calling setResult, so the caller
            // gets the default canceled result and no request is sent.
            if (selectSol == null) {
                finish()
                return@setOnClickListener
            }
            // The parameter map is signed by HttpConfig.getBaseParamSign before sending; the user
            // and the current network must both be set, because both are read with !!.
            HttpCall.service.centreScreenSensorBind(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "gatewayMac" to gatewayDeviceB!!.mac,
                        "privateKey" to selectSol.privateKey,
                        "sensorAddress" to selectSol.macAddress
                    )
                )
            )
                .compose(NetTransformer.transformer())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        // Hand the bound sensor back to the caller
                        val data = Intent()
                        data.putExtra("selectedSigOceanLux", selectSol)
                        setResult(RESULT_OK, data)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    companion object {
        val CENTRE_SCREEN_BIND_REQUEST_CODE = 1578
    }

}
