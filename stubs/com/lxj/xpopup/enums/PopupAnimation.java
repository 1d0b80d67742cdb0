// Stand-in for the XPopup library (com.lxj.xpopup): how a popup enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop, TranslateAlphaFromBottom
}
