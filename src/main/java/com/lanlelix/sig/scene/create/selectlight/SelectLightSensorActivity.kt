/*
 * Lets the user pick one light sensor element and returns it to the caller as an activity result.
 * initCreate reads the earlier choice from the intent and loads the current network's type-1
 * publishers. For each publisher that has sensor elements, it builds a header row plus one item
 * per element with a stored node. The list then fills or refreshes the adapter. Tapping an item
 * marks it, and if it has no control object, opens SelectControlObjectActivity. A RESULT_OK return
 * reruns initCreate with selectInitCreate set. Done returns the marked item only when its control
 * object address is non-zero.
 */
package com.lanlelix.sig.scene.create.selectlight

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivitySelectLightSensorBinding
import com.lanlelix.sig.util.DbDataUtil
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Maybe
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class SelectLightSensorActivity : BaseActivity<ActivitySelectLightSensorBinding>() {
    /**
     * Stays null until the first non-empty load; the done button that dereferences it is made
     * visible only from an item click.
     */
    var adapter: SelectLightSensorAdapter? = null
    private var mSelectLightSensorItemBean: SelectLightSensorItemBean? = null
    /**
     * Set before a reload so that the earlier choice from the intent is not used to preselect.
     */
    private var selectInitCreate = false
    override fun createViewBinding(): ActivitySelectLightSensorBinding {
        return ActivitySelectLightSensorBinding.inflate(layoutInflater)
    }

    override fun initCreate() {
        // The extra is optional, and without it no item is preselected.
        intent.getSerializableExtra("mSelectLightSensorItemBean")?.let {
            mSelectLightSensorItemBean = it as SelectLightSensorItemBean
        }
        // Throws if there is no current network, because of the non-null assertion.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1,AppGlobalData.getCurrentSigNetwork()!!.nid)
            .flatMap {
                val list = arrayListOf<SelectLightSensorBean>()
                for (publisherDb in it) {
                    val lightSensorElementDbs = MeshNetworkDb.getLightSensorElementDbTransfer()
                        .selectAllByNidAndRoomId(publisherDb.nid,publisherDb.publishAddress)
                    // Publishers with no sensor elements get no header row.
                    if (lightSensorElementDbs.isNullOrEmpty()) {
                        continue
                    }
                    // The header is added before its items, so the section adapter groups them
                    // under it.
                    list.add(SelectLightSensorBean(publisherDb.name))
                    for (lightSensorElementDb in lightSensorElementDbs) {
                        val controlName = DbDataUtil.getControlName(lightSensorElementDb.publishAddress)
                        // An item is preselected when the earlier choice's node unicast equals
                        // this element's unicast.
                        val sel = if (selectInitCreate) {
                            false
                        }else {
                            (mSelectLightSensorItemBean != null && mSelectLightSensorItemBean!!.sigNode != null
                                    && mSelectLightSensorItemBean!!.sigNode!!.unicast == lightSensorElementDb.unicast)
                        }
                        selectInitCreate = false
                        val sigNodeDb = MeshNetworkDb.getSigNodeDbTransfer()
                            .selectByNidAndUnicast(lightSensorElementDb.nid, lightSensorElementDb.mainUnicast) ?: continue
                        list.add(SelectLightSensorBean(SelectLightSensorItemBean(sigNodeDb,
                            lightSensorElementDb.unicast, controlName, lightSensorElementDb.publishAddress,sel)))
                    }
                }
                // The database lookups run inside the chain, so they execute on whatever scheduler
                // the transformer assigns.
                Maybe.just(list)
            }
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe {
                // An empty result leaves any list already shown unchanged.
                if (it.isEmpty()) {
                    return@subscribe
                }
                if (adapter == null) {
                    viewBinding.rvSelectLightSensor.layoutManager = LinearLayoutManager(this)
                    adapter = SelectLightSensorAdapter(R.layout.item_select_light_room_light,R.layout.item_device_main_title,it)
                    adapter!!.setOnItemClickListener{adapter, view, position ->
                        viewBinding.tvSelectLightSensorDone.visibility = View.VISIBLE
                        val item = adapter.getItem(position) as SelectLightSensorBean
                        // Header rows carry no item and are ignored, although the done button has
                        // already been shown.
                        if (item.t == null) {
                            return@setOnItemClickListener
                        }
                        this.adapter!!.setPosition(position)
                        val t = item.t as SelectLightSensorItemBean
                        // A zero address means no control object has been chosen, so the user is
                        // sent to pick one.
                        if (t.controlObjectAddress == 0){
                            SelectControlObjectActivity.goControlActivity(this, t)
                        }
                    }
                    viewBinding.rvSelectLightSensor.adapter = adapter
                }else {
                    adapter!!.setList(it)
                }
            }
    }

    override fun setListener() {
        viewBinding.tvSelectLightSensorDone.setOnClickListener {
            val selectLightSensorBean = adapter!!.getSelectLightSensorBean()
            if (selectLightSensorBean == null) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            // Null and zero give the same toast, so only a sensor with a control object can be
            // returned.
            if (selectLightSensorBean.controlObjectAddress == 0) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            val intent = Intent()
            // The result key differs from the key read in initCreate.
            intent.putExtra("selectLightSensorItemBean", selectLightSensorBean)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request that returns RESULT_OK triggers a full reload, which also replaces the
        // adapter's list.
        if (resultCode == RESULT_OK) {
            selectInitCreate = true
            initCreate()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_light_sensor
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectLuxSensor)
    }

    companion object {
        val SELECT_CONTROL_OBJECT = 0x451
    }
}
