/*
 * Base for dialog fragments with view binding. onCreateView inflates the binding it finds by
 * reflection; onViewCreated runs the subclass hooks in a fixed order and wires the view model's
 * state to the host; onStart applies the window getters. Loading, error and hide requests go to an
 * activity that is a ModalHost, else to a LoadingHost, and are dropped when the fragment is
 * detached or the activity is neither.
 */
package com.zendador.max.common.ui.v2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import unnamed.CodedException
import unnamed.DataState
import unnamed.LoadingHost
import unnamed.ModalHost
import unnamed.PageHost
import unnamed.PayloadHolder

/**
 * The v2 dialog page: its binding comes from the class's binding type argument, its window from
 * the getters below; after initView it follows its view model's page state (loading, errors) and
 * calls ready(). Loading and errors show through the host activity.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), PageHost, ModalHost,
    View.OnClickListener {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    /** The name the dialog is shown under. */
    val className: String get() = javaClass.name

    open fun getWindowAnimations(): Int = 0

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = Gravity.CENTER

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Walks up the superclasses until one is parameterised with a concrete class as its first
        // type argument. For example, with class A : B() and B : BaseDialogFragment<FooBinding>,
        // A's supertype B is a plain class, so the loop moves on and stops at
        // BaseDialogFragment<FooBinding>.
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.actualTypeArguments[0] !is Class<*>) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        // Calls the binding class's static inflate(LayoutInflater), which view binding generates;
        // the root is inflated without the container.
        binding = (type.actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners exist before the observer can show loading or errors, and initData
        // runs after observation starts, so state it sets is seen.
        initView()
        initListeners()
        getObservableVm()?.dataState?.observe(viewLifecycleOwner) {
            // A loading state without showDialog does nothing, any PayloadHolder state is treated
            // as an error, and every other state hides the modal.
            when (it) {
                is DataState.Loading -> if (it.showDialog) showLoading(it.message, true)
                is PayloadHolder -> commonError(it.payload)
                else -> hideModal()
            }
        }
        initData()
        ready()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(getDialogGravity())
        // Zero keeps the window's default animation.
        if (getWindowAnimations() != 0) window.setWindowAnimations(getWindowAnimations())
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
    }

    fun setClickListeners(vararg views: View?) {
        views.forEach { it?.setOnClickListener(this) }
    }

    override fun onClick(v: View) {}

    override fun showLoading(message: String?, showDialog: Boolean) {
        val activity = activity ?: return
        if (activity is ModalHost) activity.showLoading(message, showDialog)
        else if (activity is LoadingHost) activity.showLoading(message)
    }

    override fun hideModal() {
        val activity = activity ?: return
        if (activity is ModalHost) activity.hideModal()
        else if (activity is LoadingHost) activity.hideLoading()
    }

    override fun commonError(error: CodedException) {
        val activity = activity ?: return
        if (activity is ModalHost) activity.commonError(error)
        else if (activity is LoadingHost) activity.commonError(error)
    }
}
