/*
 * Models one project record and the NetInfo networks it holds.
 */
package com.lanlelix.sig.bean.http

/**
 * Every parameter has a default, so a no-argument instance can be created and filled in later.
 */
data class Project(var chartImage: String = "",
                   var date: Long = 0L,
                   var id: Int = 0,
                   var image: String = "",
                   var isDefault: Int = 0,
                   var name: String = "",
                   var networks: List<NetInfo> = emptyList(),
                   var remark: String = "",
                   var uid: Int = 0,
                   var isHidden: Int = 0,
)
