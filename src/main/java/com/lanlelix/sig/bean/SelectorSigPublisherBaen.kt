/*
 * Pairs a mesh publisher with a checked flag and a nullable light count.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SelectorSigPublisherBaen(

    public var sigPublisher: SigPublisher?,
    public var isChecked:Boolean = false,
    public  var lightCount:Int? = 0
) {

}
