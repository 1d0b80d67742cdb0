/*
 * Declares how a network's application_id is obtained. The caller passes an optional
 * RxAppCompatActivity, a count, a type code and a dialog flag, and gets the Int result through a
 * callback rather than a return value.
 */
package com.lanlelix.sig.base

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

interface IGetDataHttpOrDbPolicy {
    companion object {
        val MIN_UNICAST: Int = 0x0001
        val MAX_UNICAST: Int = 0x7F00

        /**
         * Scene, schedule and curve ids share the same bounds, 0x0001 to 0x00C8 (1 to 200).
         */
        val MIN_SCENE_ID: Int = 0x0001
        val MAX_SCENE_ID: Int = 0x00C8

        val MIN_SCHEDULE_ID: Int = 0x0001
        val MAX_SCHEDULE_ID: Int = 0x00C8

        val MIN_CURVE_ID: Int = 0x0001
        val MAX_CURVE_ID: Int = 0x00C8

        val APPLICATION_ID_UNICAST: Int = 0x01
        val APPLICATION_ID_PUBLISH: Int = 0x02
        val APPLICATION_ID_SCENE: Int = 0x03
        val APPLICATION_ID_SCHEDULE: Int = 0x04
        val APPLICATION_ID_CURVE: Int = 0x05
    }
    /**
     * 获取当前网络的application_id的唯一标识
     */
    fun getApplicationId(rxActivity:RxAppCompatActivity?, count:Int, applicationType:Int,isShowDialog:Boolean,callback:(Int) ->Unit)
}
