// Stand-in for XPopup (not served here): the options a Builder hands to its popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDarkTheme, autoFocusEditText;
    public boolean autoDismiss = true, dismissOnTouchOutside = true, dismissOnBackPressed = true, hasShadowBg = true;
    public int maxHeight, popupHeight;
}
