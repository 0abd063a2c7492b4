/*
 * Shown after a signature request is sent, it hands the request result back to the launching
 * activity. Navigation args are read lazily through NavArgsLazy and ArgumentsProvider. Two view
 * models are obtained through custom delegate providers: a SignatureSentViewModel keyed by its own
 * class name, and a TemplateCreationViewModel created in an activity-level context. On view
 * creation it wires the done button and back press, logs the success modal and refreshes usage.
 * finishWithResult ends the activity with the result.
 */
package com.dropbox.hellosign.templates.impl.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.clicks.setClickListener
import com.dropbox.common.android.ui.util.ViewBindingHolder
import ui.binding2.SignatureSentFragmentBinding
import com.airbnb.mvrx.MavericksView as ViewModelHost
import androidx.navigation.NavArgsLazy
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import templates.DoneClickListener
import templates.SignatureSentArgs
import templates.SignatureSentComponent
import app.viewmodels.SignatureSentViewModel
import app.viewmodels.TemplateCreationViewModel
import kotlin.reflect.KClass

class SignatureSentFragment : Fragment(), ViewModelHost, ViewBindingHolder<SignatureSentFragmentBinding> {
    override var binding: SignatureSentFragmentBinding? = null
    private val args by NavArgsLazy(SignatureSentArgs::class, ArgumentsProvider(this))
    /**
     * The same KClass serves as the class to create, the state factory's class and the key class,
     * so the lookup key is that class's name.
     */
    private val viewModel: SignatureSentViewModel by SignatureSentViewModel::class.let<KClass<SignatureSentViewModel>, ActivityViewModelDelegateProvider> { viewModelClass ->
        ActivityViewModelDelegateProvider(
            viewModelClass,
            ActivityViewModelStateFactory(viewModelClass, this, viewModelClass),
            viewModelClass
        )
    }
    /**
     * One keyFactory instance is shared by the delegate provider and the state factory, so both
     * use the same key string.
     */
    private val activityViewModel: TemplateCreationViewModel by TemplateCreationViewModel::class.let<KClass<TemplateCreationViewModel>, TemplateCreationDelegateProvider> { viewModelClass ->
        val keyFactory = ViewModelNameProvider(viewModelClass)
        TemplateCreationDelegateProvider(
            viewModelClass,
            TemplateCreationStateFactory(viewModelClass, this, keyFactory),
            keyFactory
        )
    }

    /**
     * Reads and writes the same backing binding field as the ViewBindingHolder property.
     */
    var viewBinding: SignatureSentFragmentBinding?
        get() = binding
        set(v) {
            binding = v
        }

    override fun postInvalidate() {
        super<ViewModelHost>.postInvalidate()
    }

    /**
     * Nothing is redrawn from view-model state; the view is set up once in onViewCreated.
     */
    override fun invalidate() {}

    /**
     * Reads args lazily, so it needs the fragment arguments that ArgumentsProvider requires to be
     * non-null.
     */
    internal fun finishWithResult() {
        val resultIntent = Intent().apply {
            putExtra(
                "templateSignatureRequestResultExtra",
                args.templateSignatureRequestResult
            )
        }
        // The result must be set before finish so that it reaches the caller.
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection is skipped when no component exists for this fragment.
        if (hasComponentForFragment()) {
            findComponentFromFragment(
                SignatureSentComponent::class.java,
                getUserIdFromFragment(),
                false
            ).inject()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = SignatureSentFragmentBinding.inflate(inflater, container)
        bindLifecycle(b)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        withBinding {
            ViewCompat.setAccessibilityHeading(sentTitle, true)
            doneButton.setClickListener(
                DoneClickListener(
                    this@SignatureSentFragment
                )
            )
        }
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed. Back press ends the whole activity with RESULT_OK instead of
        // popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            finishWithResult()
        }
        // Both calls run on every view creation, so a recreated view logs and refreshes again. The
        // first reads here also create the lazily delegated view models.
        viewModel.logPsSuccessModal()
        activityViewModel.refreshUsage()
    }
}
