/*
 * Wraps either a header string or a SigScene as one section-list entry.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigScene

class SceneMainBean : BaseSimpleSectionEntity<SigScene> {

    constructor(header: String) : super(header) {}
    constructor(t: SigScene) : super(t) {}
}
