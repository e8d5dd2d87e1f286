package com.dormevan.base.extensions.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Create a property delegate to initialize and access [ViewBinding] in a [Fragment] class.
 */
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)

/**
 * Like [viewBinding], for a binder that takes the fragment's view, such as a generated `bind`.
 */
fun <T : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (View) -> T
): ViewBindingProperty<Fragment, T> = FragmentViewBindingProperty { fragment: Fragment -> viewBinder(fragment.requireView()) }
