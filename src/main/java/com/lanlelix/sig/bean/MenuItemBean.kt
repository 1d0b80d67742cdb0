/*
 * Menu entry with a title and a color int that defaults to -1 when omitted.
 */
package com.lanlelix.sig.bean

class MenuItemBean (var title:String,var colorInt:Int=-1){

}
