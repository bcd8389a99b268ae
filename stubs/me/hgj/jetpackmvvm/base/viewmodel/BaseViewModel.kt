// Replacement for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm), not served by the registry: the ViewModel
// that BaseVmVbActivity creates for each screen.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
