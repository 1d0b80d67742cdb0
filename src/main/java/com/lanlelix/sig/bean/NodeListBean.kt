/*
 * Wraps either a header string or a SunSigNodeState, passed to BaseSimpleSectionEntity.
 */
package com.lanlelix.sig.bean

class NodeListBean: BaseSimpleSectionEntity<SunSigNodeState> {
    constructor(header: String) : super(header)

    constructor(t: SunSigNodeState) : super(t)
}
