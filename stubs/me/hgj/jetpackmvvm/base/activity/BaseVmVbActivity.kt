// Replacement for JetpackMvvm's BaseVmVbActivity (me.hgj.jetpackmvvm), not served by the registry: an
// AppCompatActivity that inflates its view binding VB through the binding class's static inflate(LayoutInflater)
// and creates its VM with ViewModelProvider (both classes read from the subclass's type arguments), then calls
// initView and createObserver.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mViewBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        appContext = application
        super.onCreate(savedInstanceState)
        mViewBind = typeArgument(ViewBinding::class.java)
            .getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(mViewBind.root)
        mViewModel = ViewModelProvider(this)[typeArgument(BaseViewModel::class.java) as Class<VM>]
        initView(savedInstanceState)
        createObserver()
    }

    /** The first type argument, up the superclass chain, that is a subclass of [base]. */
    private fun typeArgument(base: Class<*>): Class<*> {
        var type: Class<*>? = javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && base.isAssignableFrom(it)) return it
            }
            type = type.superclass
        }
        error("${javaClass.name} names no ${base.simpleName} type argument")
    }
}
