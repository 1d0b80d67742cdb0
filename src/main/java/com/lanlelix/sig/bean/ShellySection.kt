/*
 * Defines a section-list entry that is either a header (built from a String) or an item (built
 * from a SectionItem).
 */
package com.lanlelix.sig.bean

class ShellySection : BaseSimpleSectionEntity<SectionItem> {


    constructor(header: String) : super(header)

    constructor(t: SectionItem) : super(t)




}
