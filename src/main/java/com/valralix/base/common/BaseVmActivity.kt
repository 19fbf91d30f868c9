/*
 * A base activity that builds its view binding and ViewModel from the subclass's type arguments by
 * reflection. It sets the binding root as content and then calls the subclass hooks in a fixed
 * order. It can also pass every touch event to one listener before normal dispatch.
 */
package com.valralix.base.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Type argument [index] that the subclass of [base] gives it. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>, index: Int): Class<T> {
    // Walks up from the runtime class to the class that extends base directly. For X :
    // BaseVmActivity<AVm, ABinding>, index 0 gives AVm and index 1 gives ABinding. Those arguments
    // have to be concrete classes, or the cast to Class fails.
    var c: Class<*> = javaClass
    while (c.superclass != base) c = c.superclass
    return (c.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<T>
}

abstract class BaseVmActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    @Suppress("UNCHECKED_CAST")
    val vb: VB by lazy {
        // Calls the binding class's static inflate(LayoutInflater) by reflection. The receiver is
        // null because the method is static.
        typeArgument<VB>(BaseVmActivity::class.java, 1).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }
    /**
     * ViewModelProvider returns the same instance to this activity across configuration changes.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[typeArgument<VM>(BaseVmActivity::class.java, 0)] }
    private var touchListener: TouchListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // beforeInit runs before setContentView. It can still use vb, because vb is built on first
        // use.
        beforeInit()
        setContentView(vb.root)
        init(savedInstanceState)
        // observe runs after init, so it sees the views that init has set up.
        observe()
    }

    open fun beforeInit() {}

    abstract fun init(savedInstanceState: Bundle?)

    open fun observe() {}

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener only watches: it sees every event, and it can't stop or change dispatch.
        touchListener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    interface TouchListener {
        fun onTouch(event: MotionEvent?)
    }
}
