/*
 * Sectioned-list entry built either from a header string or one MotionSensorBean.
 */
package com.lanlelix.sig.bean

class MotionSensorListBean :BaseSimpleSectionEntity<MotionSensorBean>{
    constructor(header: String):super(header)
    constructor(t: MotionSensorBean ):super(t)
}
