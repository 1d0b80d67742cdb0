/*
 * Wraps a list of ExpandObjectChildN elements, kept exactly as passed to the constructor.
 */
package com.lanlelix.sig.bean.event

import com.lanlelix.sig.bean.ExpandObjectChildN

class ElementSelectedEvent(elements:List<ExpandObjectChildN>) {
    val elements = elements
}
