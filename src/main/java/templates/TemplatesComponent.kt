/*
 * Merges the templates screens' injector, view-model component and listener interfaces into one
 * type, so a single object built by the nested Factory satisfies every one of them.
 */
package templates

import app.signature.ui2.CcActionListener
import app.signature.ui2.EmptyTemplateFragmentListener
import app.signature.ui2.TemplateClickListener
import app.signature.ui2.TemplateEventListener
import app.viewmodels.AddSignersComponent
import app.viewmodels.CcViewModel
import app.viewmodels.MergeFieldsComponent
import app.viewmodels.ReviewAndSendSignatureComponent
import app.viewmodels.SignatureSentViewModelComponent
import app.viewmodels.TemplateCreationComponent
import app.viewmodels.TemplateViewModelContract

interface TemplatesComponent : CreationFromTemplatesInjector, MergeFieldsComponent, AddSignersComponent,
    TemplateViewModelContract, ReviewAndSendSignatureComponent, TemplateCreationComponent,
    CcViewModel,SignatureSentViewModelComponent,
    TemplateEventListener, EmptyTemplateFragmentListener, TemplateClickListener, CcActionListener, SignatureSentComponent {

    /**
     * create takes no arguments and returns the combined component.
     */
    interface Factory {
        fun create() : TemplatesComponent
    }
}
