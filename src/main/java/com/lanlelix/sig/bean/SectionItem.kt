/*
 * Holds a title, content text, channel number and a more value.
 */
package com.lanlelix.sig.bean

class SectionItem(val title: String, val content: String, val channel: Int, val more: Int)
