// Replacement for XPopup's PopupInfo (com.lxj.xpopup.core), not served by the registry: the options
// XPopup.Builder gives a popup.
package com.lxj.xpopup.core

class PopupInfo {
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var navigationBarColor: Int? = null
}
