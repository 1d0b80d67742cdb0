/*
 * Wraps either a header string or a group-or-room item as one section entry.
 */
package com.lanlelix.sig.bean

class SelectGroupOrRoomBean : BaseSimpleSectionEntity<SelectGroupOrRoomContentBean> {

    constructor(header: String) : super(header) {}
    constructor(t: SelectGroupOrRoomContentBean) : super(t) {}
}
