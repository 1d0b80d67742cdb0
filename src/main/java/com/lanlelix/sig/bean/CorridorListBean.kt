/*
 * Holds one floor number and its nullable list of corridor elements.
 */
package com.lanlelix.sig.bean

data class CorridorListBean(
    var floor:Int,
    var corridorSigNodeList:MutableList<CorridorElement>?
)
