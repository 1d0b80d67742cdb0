/*
 * Holds an nid, a name, a permission title and two integer types in mutable Serializable
 * properties.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

class ShareProjectNetItemBean(
    var nid: Int,
    var name: String,
    var permissionTitle: String,
    var targetType: Int,
    var originalType: Int
    ) : Serializable
