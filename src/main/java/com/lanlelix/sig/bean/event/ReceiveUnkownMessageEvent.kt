/*
 * Holds src and opCode integers plus a raw payload ByteArray, without data-class equality.
 */
package com.lanlelix.sig.bean.event

class ReceiveUnkownMessageEvent(val src:Int,val opCode:Int,val payload:ByteArray)
