// Stand-in for the XPopup library (com.lxj.xpopup): the pick from a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
