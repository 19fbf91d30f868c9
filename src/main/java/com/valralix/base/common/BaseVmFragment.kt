/*
 * A base fragment that inflates its view binding by reflection in onCreateView and gets a
 * ViewModel scoped to itself from its type arguments. It calls initView and then initData each
 * time a view is made.
 */
package com.valralix.base.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseVmFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    /**
     * Set again in every onCreateView. Reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: VB
    /**
     * Scoped to the fragment through ViewModelProvider(this). It uses typeArgument from
     * BaseVmActivity.kt, so the class that extends BaseVmFragment directly has to give concrete
     * types.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[typeArgument<VM>(BaseVmFragment::class.java, 0)] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe() // once per fragment: its observers are bound to the fragment, which outlives its views
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false, because the fragment manager adds the returned root itself.
        vb = typeArgument<VB>(BaseVmFragment::class.java, 1)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so the data code can rely on the views being set up.
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    open fun observe() {}
}
