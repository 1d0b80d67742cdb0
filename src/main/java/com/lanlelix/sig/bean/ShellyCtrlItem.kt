/*
 * Selectable control entry; nodeCount defaults to zero and selected to false.
 */
package com.lanlelix.sig.bean

class ShellyCtrlItem(
    val name : String,
    val address : Int,
    val nodeCount : Int = 0,
    var selected : Boolean = false) {}
