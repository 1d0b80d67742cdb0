/*
 * Holds one mutable Int, unicast, which holders can change after construction.
 */
package com.lanlelix.sig.bean.event

class UpdatedRGBWUIEvent(var unicast : Int)
