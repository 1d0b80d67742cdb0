/*
 * Holds one channel's identifiers, assignments and electrical readings; type, zones and nodes are
 * mutable while every other field is fixed, and Serializable permits Java serialization.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyChannel (
    val id : Int,
    val mac : String,
    val nid : Int,
    val channel : Int,
    val name : String,
    var type : Int,
    var zones : String,
    var nodes : String,
    val source : String,
    val output : Int,
    val apparentPower : Float,
    val activePower : Float,
    val voltage : Float,
    val freq : Int,
    val current : Float,
    val pf : Float,
    val temperature : Float,
    val originEnergy : Float,
    val currentEnergy : Float
) : Serializable {}
