/*
 * Hosts one debug tool per launch, chosen by the TestToolEnum passed in the TestTool extra, and
 * shows it as a fragment in fl_main. Callers start it through open with request code 777. The
 * query tool also needs a SigNode in the selectNode extra. When the screen closes with that tool,
 * scanning stops and the BLE link is dropped, and a reconnect to the mesh is requested once
 * disconnect reports back. The screen stays on for the whole lifetime, back presses are held while
 * the click-count fragment runs its automatic task, and activity results are passed on to the
 * shown fragment.
 */
package com.lanlelix.sig.test

import android.app.Activity
import android.content.Intent
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.fragment.app.Fragment
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.databinding.ActivityTestToolsBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.galrabex.novel.rx.RxBus
import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * 测试工具
 */
class TestToolsActivity : BaseActivity<ActivityTestToolsBinding>() {

    companion object {
        // 测试工具枚举
        enum class TestToolEnum(val id: Int, val title: String) : Serializable {
            SCENE_CLICK_COUNT(1, "场景点击计数"),
            QUERY_DEVICE_ALLINFO(2, "查询设备所有信息"),
        }

        val TEST_TOOL_ACTIVITY_FOR_RESULT = 777

        fun open(activity: Activity, testTool: TestToolEnum) {
            val intent = Intent(activity, TestToolsActivity::class.java).apply {
                putExtra("TestTool", testTool)
            }
            activity.startActivityForResult(intent, TEST_TOOL_ACTIVITY_FOR_RESULT)
        }
    }

    var fragment: Fragment? = null

    override fun createViewBinding(): ActivityTestToolsBinding {
        return ActivityTestToolsBinding.inflate(layoutInflater)
    }

    override fun onTitleText() = "测试工具"

    override fun getLayoutId(): Int = R.layout.activity_test_tools

    override fun initCreate() {
        val selectNode: SigNode?
        val testToolEnum = intent.getSerializableExtra("TestTool") as TestToolEnum
        setTitleText(testToolEnum.title)
        when (testToolEnum) {
            TestToolEnum.SCENE_CLICK_COUNT -> {
                fragment = TestSceneClickCountFragment()
            }
            TestToolEnum.QUERY_DEVICE_ALLINFO -> {
                selectNode = intent.getParcelableExtra("selectNode")
                if (selectNode == null) {
                    finish()
                    return
                } else {
                    setTitleText("DEBUG:${selectNode.name}")
                    fragment = QueryDeviceAllInfoFragment.newInstance(selectNode)
                }
            }
        }
        // fragment is set in every when branch that reaches here, since the only other path
        // returns after finish.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_main, fragment!!)
            commit()
        }
        window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        // This checks the field chosen in initCreate, so the disconnect runs only for the device
        // query tool.
        if (fragment is QueryDeviceAllInfoFragment) {
            BleScannerManager.stopScan()
            BleGattManager.disconnect {
                // 重连网络
                RxBus.send(MainConnectMeshEvent())
            }
        }
        window.clearFlags(FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onBackPressed() {
        val localFragment = supportFragmentManager.findFragmentById(R.id.fl_main)
        if (localFragment is TestSceneClickCountFragment) {
            if (localFragment.isStartTasking == true) {
                OkCancelDialog(
                    this,
                    "正在执行自动化任务，是否要停止任务？",
                    "",
                    "停止任务",
                    "取消"
                )
                    .setOkOnClickListener {
                        localFragment.stopAutoTask()
                    }
                    .show()
                // The back press is consumed: confirming stops the task but leaves the screen
                // open, so a second back is needed to leave.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val localFragment = supportFragmentManager.findFragmentById(R.id.fl_main)
        // Results arrive at the activity and are handed on to whichever fragment sits in fl_main,
        // if any.
        localFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
