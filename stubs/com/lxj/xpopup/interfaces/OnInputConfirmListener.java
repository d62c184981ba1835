// Stand-in for XPopup (not served here): input confirm listener.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
