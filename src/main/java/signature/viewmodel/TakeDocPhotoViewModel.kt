/*
 * Handles a document photo in two stages: onPhotoTaken writes the camera frame to a file and
 * publishes it as ShowImage, and saveCapturedPhoto persists the chosen metadata on the IO
 * dispatcher and publishes ImageSaved. resetState returns to Empty, for example before a retake.
 * Each transition replaces the whole state with a new TakeDocPhotoViewState rather than copying
 * it. Draft and file-source methods are delegated to the injected interactors, and the companion
 * builds instances through a factory that starts at Empty.
 */
package signature.viewmodel

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import android.media.Image
import androidx.camera.core.ImageProxy
import app.coroutines.DispatcherSet
import app.imageedit.ImageProcessor
import app.signature.LocalFileSource
import app.signature.SignatureDraftEditor
import app.signing.model.CapturedPhotoMetadata
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class TakeDocPhotoViewModel(
    initialState: TakeDocPhotoViewState,
    internal val dispatchers: DispatcherSet,
    internal val imagePreparer: ImageProcessor,
    private val signatureCreationParamsInteractor: SignatureDraftEditor,
    private val tempDirectoryInteractor: LocalFileSource,
) : MavericksViewModel<TakeDocPhotoViewState>(initialState),
    SignatureDraftEditor by signatureCreationParamsInteractor,
    LocalFileSource by tempDirectoryInteractor {

    /**
     * Starts saving the image to storage.
     * Updates the UI when the image is done saving.
     */
    fun onPhotoTaken(
        imageProxy: ImageProxy,
        image: Image?,
        photoFile: File,
    ) {
        // requireNotNull throws if the camera supplied no image, and the frame's rotation in
        // degrees is passed to saveImage with it.
        viewModelScope.launch {
            val photo = imagePreparer.saveImage(
                requireNotNull(image),
                photoFile,
                imageProxy.imageInfo.rotationDegrees
            )
            // The proxy is closed only after saveImage returns, so the frame is released once the
            // save is done.
            imageProxy.close()
            setState { TakeDocPhotoViewState(TakeDocPhotoViewData.ShowImage(photo)) }
        }
    }

    fun resetState() {
        setState { TakeDocPhotoViewState(TakeDocPhotoViewData.Empty) }
    }

    fun saveCapturedPhoto(capturedPhotoMetadata: CapturedPhotoMetadata?) {
        viewModelScope.launch {
            // Null metadata is ignored and leaves the current state untouched.
            if (capturedPhotoMetadata == null) return@launch
            // savePhoto runs on the IO dispatcher, and ImageSaved is published only after it
            // returns, so the state never reports a save that has not finished.
            withContext(dispatchers.io) {
                savePhoto(capturedPhotoMetadata)
            }
            setState { TakeDocPhotoViewState(TakeDocPhotoViewData.ImageSaved(capturedPhotoMetadata)) }
        }
    }

    companion object : MavericksViewModelFactory<TakeDocPhotoViewModel, TakeDocPhotoViewState> {
        private val factory = TakeDocPhotoViewModelFactory(
            initialState = TakeDocPhotoViewState(TakeDocPhotoViewData.Empty),
            viewModelClass = TakeDocPhotoViewModel::class.java,
        )

        override fun create(
            viewModelContext: ViewModelContext,
            state: TakeDocPhotoViewState
        ): TakeDocPhotoViewModel = factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext): TakeDocPhotoViewState {
            return factory.initialState(viewModelContext)
        }
    }

}
