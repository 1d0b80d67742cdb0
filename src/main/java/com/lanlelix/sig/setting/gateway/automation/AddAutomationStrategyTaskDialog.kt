/*
 * A centered popup where the user names an automation strategy task and chooses AND or OR logic.
 * The constructor values fill the views in onCreate. Save rejects a blank name, otherwise it
 * closes the popup and passes the trimmed name and a logic code back through
 * onDialogListListener.onSave. Logic is passed in and out as a 1-based code, but the tab selector
 * uses 0-based positions.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lxj.xpopup.core.CenterPopupView

class AddAutomationStrategyTaskDialog(
    context: Context,
    var title: String,
    var taskName: String,
    var logic: Int,
    var listener: onDialogListListener?
) :
    CenterPopupView(context) {
    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView
    lateinit var etName: com.lanlelix.sig.widget.YellowClearEditTextLL
    lateinit var btsllLogic: com.lanlelix.sig.widget.BlueTabSelectLinearLayout
    lateinit var tvSave: TextView
    override fun getImplLayoutId(): Int {
        return com.lanlelix.sig.R.layout.dialog_add_automation_strategy
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById<TextView>(com.lanlelix.sig.R.id.tv_title)!!
        ivClose = findViewById<ImageView>(com.lanlelix.sig.R.id.iv_close)!!
        etName =
            findViewById<com.lanlelix.sig.widget.YellowClearEditTextLL>(com.lanlelix.sig.R.id.ycetll_name)!!
        btsllLogic =
            findViewById<com.lanlelix.sig.widget.BlueTabSelectLinearLayout>(com.lanlelix.sig.R.id.btsll_logic)!!
        tvSave = findViewById<TextView>(com.lanlelix.sig.R.id.tv_save)!!

        tvTitle.setText(title)
        etName.setEtText(taskName)
        etName.setEtHint(context.getString(R.string.HY_TaskName))
        btsllLogic.setArrStr(
            arrayListOf(
                context.getString(R.string.HY_LogicalAnd),
                context.getString(R.string.HY_LogicalOr)
            )
        )
        // Logic code 1 selects position 0 (AND). Any other value, such as 2 or 0, selects position
        // 1 (OR).
        btsllLogic.setSelectPosition(if (logic == 1) 0 else 1)

        tvSave.setOnClickListener {
            // The name is trimmed, so one made only of spaces fails this check. The user sees a
            // toast and the popup stays open.
            if (TextUtils.isEmpty(etName.getEtText().trim())) {
                ToastUtils.showLong(context.getString(R.string.HY_TaskNameEmptyInfo))
                return@setOnClickListener
            }
            dismiss()
            // The popup is dismissed before the callback runs. Adding 1 to the tab position
            // restores the code used on load: position 0 gives 1 and position 1 gives 2. With a
            // null listener the entered values are dropped.
            listener?.onSave(etName.getEtText().trim(), btsllLogic.getSelectPosition() + 1)
        }
        ivClose.setOnClickListener { dismiss() }
    }

    companion object {
        interface onDialogListListener {
            fun onSave(name: String, logic: Int)
        }
    }
}
