/*
 * Companion constants assigning integer codes 0 through 5, one per company variant.
 */
package com.lanlelix.sig.constant

class HYCompanyType {

    companion object {

        val HYCompany_Lanlelix = 0
        val HYCompany_Hytronik = 1
        val HYCompany_PureUVC = 2
        val HYCompany_EasyHytronik = 3
        val HYCompany_NewLanlelix = 4
        val HYCompany_Test = 5

    }

}
