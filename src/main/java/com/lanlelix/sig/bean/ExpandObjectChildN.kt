package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * icon defaults to -1 rather than null. The Boolean flags are nullable, so null must be handled
 * apart from false.
 */
class ExpandObjectChildN(
    /**This is the target of belongings**/
    var childObject: Any,

    val childType: Int,

    val icon: Int? = -1,

    var isSelected: Boolean? = false,

    val isShowChkBox: Boolean? = true,

    var isEnabled: Boolean? = true,

    ) : BaseExpandNode() {

    companion object {

        /**Zone of this device**/
        val ZONE_OF_THIS_DEVICE = 0

        /**controls following object**/
        val CONTROLS_FLLOWIONG_OBJECT = 1

        /**Membership in the following group**/
        val MEMBERSHIP_INTHE_FOLLOWING_GROUP = 2

        /**Membership in the following scene**/
        val MEMBERSHIP_INTHE_FOLLOWING_SCENE = 3

        /**Membership in the following schedule**/
        val MEMBERSHIP_INTHE_FOLLOWING_SCHEDULE = 4

        /**Controlled by these sensor**/
        val CONTROLLED_BY_THESE_SENSOR = 5

        /**Controlled by these BP**/
        val CONTROLLED_BY_THESE_BP = 6

        /**Controlled by these Push**/
        val CONTROLLED_BY_THESE_PUSH = 7

        /**Setting Light sensor**/
        val SETTING_LIGHT_SENSOR = 8

        /**Setting Light sensor(多合1)**/
        val SETTING_LIGHT_SENSOR_MULTI_METER = 9

        /**
         * Selector codes are not listed in numeric order: 19 and 20 sit before 11. Codes 0 to 20
         * are each used once, so a new code must not reuse any of them.
         */
        val SELECTOR_DEVICE_NODE = 10
        val SELECTOR_LIGHT_DEVICE_NODE = 19
        val SELECTOR_INDENTIFY_DEVICE_NODE = 20
        val SELECTOR_LIGHT_ELEMENT = 11
        val SELECTOR_MOTION_SENSOR = 12
        val SELECTOR_EMERGENCY = 13
        val SELECTOR_EMERGENCY_DALI = 14
        val SELECTOR_PUSH = 15
        val SELECTOR_ONEKEY_SV_DEVICE_MODEL = 16
        val SELECTOR_BP_ELEMENT = 17
        val SELECTOR_LUX_SENSOR = 18
    }


    /**
     * Always null, so this node never has children even though it extends BaseExpandNode.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null


}
