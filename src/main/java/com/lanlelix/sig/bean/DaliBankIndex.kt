/*
 * Holds a bank index with a status field that defaults to 0.
 */
package com.lanlelix.sig.bean

data class DaliBankIndex(var bankIndexStatus:Int=0,var bankIndex:Int)
