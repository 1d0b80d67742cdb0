/*
 * A list entry that holds either an item t or a header string. Only a non-null, non-empty header
 * marks it as a header, so a header of "" counts as an item.
 */
package com.lanlelix.sig.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.SectionEntity

open class BaseSimpleSectionEntity<T>:SectionEntity {
    var t: T? = null
    var header: String? = null

    constructor(t: T?) {
        this.t = t
    }

    constructor(header: String?) {
        this.header = header
    }

    override val isHeader: Boolean
        get() = !TextUtils.isEmpty(header)

}
