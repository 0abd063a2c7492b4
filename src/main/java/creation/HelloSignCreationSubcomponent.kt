package creation

import app.signature.ui.ActionListener
import app.signature.ui.AddDocsListener
import app.signature.ui.EmbeddedSignListener
import app.signature.ui.RefreshListener
import app.signature.ui.ResetListener
import app.signature.ui.SignatureSentListener
import client.ViewModelCreatorMap
import di.SelectSignersFragmentComponent
import signature.viewmodel.ReviewAndSendSignatureHost
import signature.viewmodel.SelectSignersViewModelScope
import signature.viewmodel.TakeDocPhotoViewModel2
import signature.viewmodel.TakeDocPhotoViewModelHost
import signature.viewmodel.ViewModelFactoriesComponent
import signature.viewmodel.ViewModelHost

/**
 * The creation activity's component: its fragments inject through it, and their view models are
 * made by the creators of its map.
 */
interface HelloSignCreationSubcomponent :
    AddDocsListener,
    EmbeddedSignListener,
    ViewModelCreatorMap,
    ViewModelHost,
    TakeDocPhotoViewModelHost,
    TakeDocPhotoViewModel2,
    ViewModelFactoriesComponent,
    SelectSignersViewModelScope,
    ReviewAndSendSignatureHost,
    HelloSignCreationActivityComponent,
    SelectSignersFragmentComponent,
    di.SelfSignSuccessFragmentComponent,
    ActionListener,
    RefreshListener,
    ResetListener,
    SignatureSentListener {

    /** The user's component builds one subcomponent per creation activity. */
    interface ParentComponent {
        fun subcomponent(): HelloSignCreationSubcomponent
    }
}
