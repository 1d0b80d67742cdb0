/*
 * Adapter for DALI bank title rows that tracks one selected position. It styles each row by
 * whether it is selected, whether a device exists and whether the bank has a fault. The data
 * observers read the selection through getSelectDaliBank to choose which d4iAddress to query.
 */
package com.lanlelix.sig.device.setting.light.d4i

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import no.nordicsemi.android.meshprovisioner.table.DaliBank

class LightDaliTitleAdapter(layoutResId: Int, data: MutableList<DaliBank>) : BaseQuickAdapter<DaliBank, BaseViewHolder>(layoutResId, data){
    /**
     * Starts at 0, the first row, and is never clamped to the data size.
     */
    private var selectPosition = 0
    override fun convert(helper: BaseViewHolder, item: DaliBank) {
        val llItemDaliD4iTitle = helper.getView<LinearLayout>(R.id.llItemDaliD4iTitle)
        // A selected row gets a theme fill if a device exists, otherwise a gray-bordered shape. An
        // unselected row gets white or dark gray.
        if (helper.layoutPosition == selectPosition){
            if (item.isExistDevice){
                llItemDaliD4iTitle.setBackgroundResource(R.color.theme_color)
            }else{
                llItemDaliD4iTitle.setBackgroundResource(R.drawable.shape_theme_border_gray)
            }

            helper.setTextColor(R.id.tvDaliD4iTitleDevice, ContextCompat.getColor(context, R.color.white))
        }else{
            if (item.isExistDevice){
                llItemDaliD4iTitle.setBackgroundResource(R.color.white)
            }else{
                llItemDaliD4iTitle.setBackgroundResource(R.color.gray_dark)
            }
            helper.setTextColor(R.id.tvDaliD4iTitleDevice, ContextCompat.getColor(context, R.color.black))
        }

        // The fault red takes priority over the selection colours for the name text.
        if (item.hasFault()){
            helper.setTextColor(R.id.tvDaliD4iTitleName, ContextCompat.getColor(context, R.color.red))
        }else{
            if (helper.layoutPosition == selectPosition){
                helper.setTextColor(R.id.tvDaliD4iTitleName, ContextCompat.getColor(context, R.color.white))
            }else{
                helper.setTextColor(R.id.tvDaliD4iTitleName, ContextCompat.getColor(context, R.color.black))
            }
        }
        // The label prefixes the address, so address 5 shows "A5".
        helper.setText(R.id.tvDaliD4iTitleName, "A" + item.d4iAddress)

        helper.setText(R.id.tvDaliD4iTitleDevice, item.name)
        // The device name view is removed from layout when the name is null or empty.
        helper.setGone(R.id.tvDaliD4iTitleDevice, TextUtils.isEmpty(item.name))
    }

    fun getPosition(): Int {
        return selectPosition
    }

    /**
     * The caller must refresh the rows itself, or the old highlight stays on screen.
     */
    fun setPositionNoNotify(v: Int) {
        selectPosition = v
    }

    /**
     * A full rebind repaints both the previously selected row and the newly selected one.
     */
    fun setPosition(v: Int) {
        selectPosition = v
        this.notifyDataSetChanged()
    }

    fun getSelectDaliBank():DaliBank?{
        // An out-of-range or negative position throws inside the try and returns null instead. For
        // example, position 2 with two banks returns null, and the observers then skip sending.
        return try {
            data[selectPosition]
        }catch (e:Exception){
            null
        }

    }
}
