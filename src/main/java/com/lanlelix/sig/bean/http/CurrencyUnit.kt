/*
 * Currency unit record with numeric id, name and description, all non-null.
 */
package com.lanlelix.sig.bean.http

data class CurrencyUnit(
    val id: Int,
    val name: String,
    val description: String
)
