package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.DaliBank
import no.nordicsemi.android.meshprovisioner.table.SigElement

/**
 * Collection home page data
 * sigElement Main page element
 * daliBank Element dali bank
 * collectionStatus is the execution status of this collection
 * */
class CollectionMainBean(
    val sigElement: SigElement,
    val daliBank: DaliBank? = null,
    var collectionStatus: Int = 0
) {
    companion object {
        /**
         * Null or empty input gives an empty list, never null. Each bean starts with no daliBank
         * and collectionStatus 0.
         */
        fun addAllSigElement(sigElementList: List<SigElement>?): List<CollectionMainBean> {
            val list = arrayListOf<CollectionMainBean>()
            if (sigElementList?.isNotEmpty() == true) {
                for (sigElement in sigElementList) {
                    list.add(CollectionMainBean(sigElement))
                }
            }
            return list
        }
    }
}
