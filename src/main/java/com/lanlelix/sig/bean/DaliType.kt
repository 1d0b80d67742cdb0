/*
 * Groups bank index entries under one bank type value.
 */
package com.lanlelix.sig.bean

data class DaliType(var bankType:Int,var daliBankIndexList:MutableList<DaliBankIndex>)
