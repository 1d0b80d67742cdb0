/*
 * Orders light element entries by their light element's name. compareValues sorts null names
 * before non-null ones.
 */
package com.lanlelix.sig

import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo

class LightElementNameComparator : Comparator<LightElementExtVo> {
    override fun compare(o1: LightElementExtVo, o2: LightElementExtVo): Int =
            compareValues(o1.lightElement.name, o2.lightElement.name)
}
