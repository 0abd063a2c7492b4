/*
 * Binds one editable signer row: name and email fields, a role label and a remove button. A single
 * text watcher, shared by both fields, rebuilds the bound signer from the trimmed field text and
 * reports it through signerUpdateCallback with reallyDelete false, while the remove button reports
 * the signer with true. Leaving a field checks it locally and shows a required or invalid-email
 * error; the name-and-email uniqueness error only appears when bind receives a model that already
 * carries it. bind must run before any text change, because the watcher reads the lateinit signer.
 */
package app.signing.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.galvevo.EditableSignerModel
import app.galvevo.SignerFieldError
import app.logging.Logger2
import app.ui.clicks.AccessibilityUtils
import app.ui.clicks.setClickListener
import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView
import com.google.android.material.textfield.TextInputEditText
import ui.binding2.SignerEditListItemBinding

class SignerViewHolder(
  private val binding: SignerEditListItemBinding,
  private val resources: Resources,
  private val canRemove: Boolean,
  private val signerUpdateCallback: (EditableSignerModel, reallyDelete: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Set on each bind and read by the text watcher, so a recycled row reports edits for the signer
   * it currently shows.
   */
  private lateinit var editableSigner: EditableSignerModel

  private val TAG = SignerViewHolder::class.java.simpleName

  private val textWatcher = SignerTextWatcher {
    // since the view is recycled the currently bound signer is read
    // when the text changes
    val signerModel = editableSigner.signerModel

    val signerName = binding.nameEditText.text.toString().trim()
    val signerEmail = binding.emailEditText.text.toString().trim()
    val updatedModel = editableSigner.copy(
      signerModel = signerModel.copy(
        signerName = signerName,
        signerEmail = signerEmail
      )
    )

    // false marks this as an edit, not a removal.
    signerUpdateCallback(updatedModel, false)
  }

  fun bind(
    editableSigner: EditableSignerModel
  ) {
    Logger2.logDebug(
      TAG,
      "Binding item to string $editableSigner",
      null
    )
    this.editableSigner = editableSigner

    val signerModel = editableSigner.signerModel

    // An empty role falls back to the generic signer label string.
    binding.roleLabel.text = if (signerModel.signerRole.isEmpty()) {
      val label = resources.getString(R.string.signer_label)
      label
    } else signerModel.signerRole

    ViewCompat.setAccessibilityHeading(binding.roleLabel, true)

    // replace the text-change listener
    binding.emailEditText.removeTextChangedListener(textWatcher)
    // setText runs while the watcher is detached from this field, so loading a recycled row does
    // not report an edit.
    binding.emailEditText.setText(signerModel.signerEmail)
    binding.emailEditText.addTextChangedListener(textWatcher)
    // add a focus listener to show validation errors after leaving the field
    binding.emailEditText.setOnFocusChangeListener(
      EmailFocusListener(
        binding.emailEditText,
        this
      )
    )
    // show the current email validation error
    binding.emailInputLayout.error = errorLabel(editableSigner.emailEntryError)

    // replace the text-change listener
    binding.nameEditText.removeTextChangedListener(textWatcher)
    binding.nameEditText.setText(signerModel.signerName)
    binding.nameEditText.addTextChangedListener(textWatcher)
    // add a focus listener to show validation errors after leaving the field
    binding.nameEditText.setOnFocusChangeListener(
      TextInputFocusListener(
        binding.nameEditText,
        this
      )
    )
    // show the current name validation error
    binding.nameInputLayout.error = errorLabel(editableSigner.nameEntryError)

    // The button shows only when the model is removable and the adapter had more than one signer
    // when the row was created.
    if (editableSigner.isRemovable) {
      // add a click-listener to remove the item from the list
      binding.removeSignerButton.visibility = if (!canRemove) View.GONE else View.VISIBLE
      // The listener captures the signer passed to this bind, so a removal reports that model even
      // if the fields were edited since.
      setClickListener(
        binding.removeSignerButton,
        ActionClickListener(
          signerViewHolder = this,
          editableSignerModel = editableSigner
        )
      )
    } else {
      binding.removeSignerButton.visibility = View.GONE
    }
  }

  // maps a field error to its message, null when there is no error
  private fun errorLabel(error: SignerFieldError?): String? {
    // The when covers null and every SignerFieldError value, so a new enum value needs a branch
    // here.
    return when (error) {
      null -> null
      SignerFieldError.INVALID_EMAIL -> itemView.resources.getString(R.string.invalid_email_error_label)
      SignerFieldError.EMAIL_NAME_NOT_UNIQUE -> itemView.resources.getString(R.string.name_and_email_must_be_unique_error_label)
      SignerFieldError.REQUIRED -> itemView.resources.getString(R.string.required_field_error_label)
    }
  }

  /**
   * The focus and click listeners only forward to holder methods, passing the holder explicitly.
   */
  private class EmailFocusListener(
    private val emailEditText: EmailTextView,
    private val signerViewHolder: SignerViewHolder
  ) : View.OnFocusChangeListener {
    override fun onFocusChange(
      v: View?,
      hasFocus: Boolean
    ) {
      signerViewHolder.onEmailFocusChanged(emailEditText, signerViewHolder, hasFocus)
    }
  }

  private class TextInputFocusListener(
    private val textInputEditText: TextInputEditText,
    private val signerViewHolder: SignerViewHolder
  ) : View.OnFocusChangeListener {
    override fun onFocusChange(
      v: View?,
      hasFocus: Boolean
    ) {
      signerViewHolder.onNameFocusChanged(textInputEditText, signerViewHolder, hasFocus)
    }
  }

  private class ActionClickListener(
    private val signerViewHolder: SignerViewHolder,
    private val editableSignerModel: EditableSignerModel
  ) : View.OnClickListener {
    override fun onClick(view: View) {
      signerViewHolder.onRemoveClicked(signerViewHolder, editableSignerModel)
    }
  }

  fun onRemoveClicked(
    signerViewHolder: SignerViewHolder,
    editableSignerModel: EditableSignerModel
  ) {
    // true asks the owner to delete this signer rather than update it.
    signerViewHolder.signerUpdateCallback(editableSignerModel, true)
  }

  fun onEmailFocusChanged(
    emailEditText: EmailTextView,
    signerViewHolder: SignerViewHolder,
    hasFocus: Boolean
  ) {
    if (hasFocus) {
      val imm =
        emailEditText.rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(emailEditText, InputMethodManager.SHOW_IMPLICIT)
    } else {
      AccessibilityUtils.hideKeyboard(emailEditText.rootView.context, emailEditText)
    }

    // Only losing focus validates; gaining focus yields null, which clears any error shown,
    // including one set by bind.
    val emailError = if (!hasFocus) {
      val emailAddressValue = signerViewHolder.binding.emailEditText.text.toString().trim()

      if (emailAddressValue.isEmpty()) {
        // not valid
        SignerFieldError.REQUIRED
      } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailAddressValue).matches()) {
        // not valid
        SignerFieldError.INVALID_EMAIL
      } else {
        // we will display an error later when we check a combination of name-email pair
        null
      }
    } else {
      null
    }

    signerViewHolder.binding.emailInputLayout.error = signerViewHolder.errorLabel(emailError)
  }

  fun onNameFocusChanged(
    nameEditText: TextInputEditText,
    signerViewHolder: SignerViewHolder,
    hasFocus: Boolean
  ) {
    if (hasFocus) {
      val imm =
        nameEditText.rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT)
    } else {
      AccessibilityUtils.hideKeyboard(nameEditText.rootView.context, nameEditText)
    }

    // As with email, gaining focus clears the name error.
    val nameError = if (!hasFocus) {
      val nameValue = signerViewHolder.binding.nameEditText.text

      // Unlike the email check, the text is not trimmed here, so '  ' counts as non-empty.
      if (nameValue.isNullOrEmpty()) {
        // not valid
        SignerFieldError.REQUIRED
      } else {
        // name is valid otherwise, we will display an error
        // later when we check a combination of name-email pair
        null
      }
    } else {
      null
    }

    signerViewHolder.binding.nameInputLayout.error = signerViewHolder.errorLabel(nameError)
  }
}
