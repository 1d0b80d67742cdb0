// Stand-in for the XPopup library (com.lxj.xpopup): where an attached or drawer popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
