/*
 * Holds a mutable minimum and maximum CCT as plain integers.
 */
package com.lanlelix.sig.bean

class CCTRangeBean(
    var minCct: Int,
    var maxCct: Int,
)
