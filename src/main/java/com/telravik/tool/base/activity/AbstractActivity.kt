/*
 * Subclasses supply the binding inflation and the view setup. The base keeps the binding for them
 * and fixes the order of the setup steps.
 */
package com.telravik.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity shown through its view binding: on create it inflates the binding, shows its root,
 * runs initView(), then runPermissionChecks() once.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Usable from the start of initView; touching it before onCreate inflates it throws.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    /**
     * Empty by default; it runs after initView, so overrides can count on the views being set up.
     */
    open fun runPermissionChecks() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        runPermissionChecks()
    }
}
