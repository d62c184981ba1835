// Stand-in for XPopup (not served here): where an attached popup goes relative to its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
