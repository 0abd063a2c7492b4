/*
 * Tests DefaultSignerValidator on its own and through AddSignersViewModel. isValid needs a name
 * and a well-formed email on every signer. validate returns Errors, with a field error on each bad
 * signer and the list order kept, or Correct when nothing is wrong. The last test builds the view
 * model from EMPTY with a no-op tracker and a proxy editor. It then adds and removes signers and
 * reads whether Next is enabled.
 */
package app.signing.ui

import app.galvevo.EditableSignerModel
import app.galvevo.SignerFieldError
import analytics.events.EventBase
import analytics.events.EventTracker
import app.analytics.screen.ShownScreenEvent
import app.galvevo.EditableSignerFactory
import app.model.SignerModel
import app.signature.SignatureDraftEditor
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signature.viewmodel.AddSignersViewModel
import signature.viewmodel.AddSignersViewState
import signature.viewmodel.SignersViewEvent

@RunWith(RobolectricTestRunner::class)
class DefaultSignerValidatorTest {

    private val validator = DefaultSignerValidator()

    /**
     * Id, request and role are left empty, so each case here differs only by name and email.
     */
    private fun signer(name: String, email: String) =
        EditableSignerModel(SignerModel(signerId = "", requestId = "", signerRole = "", signerName = name, signerEmail = email))

    @Test
    fun isValidNeedsNameAndWellFormedEmail() {
        assertTrue(validator.isValid(listOf(signer("Ann", "ann@mail.test"), signer("Bob", "bob@mail.test"))))
        assertFalse(validator.isValid(listOf(signer("", "ann@mail.test"))))
        assertFalse(validator.isValid(listOf(signer("Ann", ""))))
        assertFalse(validator.isValid(listOf(signer("Ann", "not-an-email"))))
    }

    @Test
    fun validateMarksInvalidEmail() {
        // "bob@" has no domain, so only Bob's entry gets an error.
        val result = validator.validate(listOf(signer("Ann", "ann@mail.test"), signer("Bob", "bob@")))

        assertTrue(result is ValidationResult.Errors)
        val signers = (result as ValidationResult.Errors).signers
        assertEquals(null, signers[0].emailEntryError)
        assertEquals(SignerFieldError.INVALID_EMAIL, signers[1].emailEntryError)
    }

    @Test
    fun validateMarksDuplicatesAndKeepsOrder() {
        // The first and third signers share both name and email.
        val result = validator.validate(
            listOf(signer("Ann", "ann@mail.test"), signer("Bob", "bob@mail.test"), signer("Ann", "ann@mail.test"))
        )

        assertTrue(result is ValidationResult.Errors)
        val signers = (result as ValidationResult.Errors).signers
        assertEquals(listOf("Ann", "Bob", "Ann"), signers.map { it.signerModel.signerName })
        // The first copy of a duplicate is marked on its name field and the later copy on its
        // email field, while Bob gets no error.
        assertEquals(SignerFieldError.EMAIL_NAME_NOT_UNIQUE, signers[0].nameEntryError)
        assertEquals(null, signers[1].emailEntryError)
        assertEquals(SignerFieldError.EMAIL_NAME_NOT_UNIQUE, signers[2].emailEntryError)

        // The same name with a different email is not a duplicate, so the name and email are
        // judged as a pair.
        val unique = validator.validate(listOf(signer("Ann", "ann@mail.test"), signer("Ann", "ann2@mail.test")))
        assertTrue(unique is ValidationResult.Correct)
    }

    @Test
    fun addSignersEnablesNextOnlyForOneToTwentyValidSigners() {
        val tracker = object : EventTracker {
            override fun logEvent(event: EventBase) = Unit
            override fun logError(error: ShownScreenEvent) = Unit
            override fun logScreen(source: String?) = Unit
        }
        // The screen only hands the draft editor on; none of its members are called here.
        val editor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SignatureDraftEditor::class.java)) { _, _, _ -> null }
            as SignatureDraftEditor
        // EMPTY starts with a single blank signer, which the single() call below relies on.
        val viewModel = AddSignersViewModel(AddSignersViewState.EMPTY, validator, tracker, editor)
        // first() takes the state current at the time of the call.
        fun nextEnabled() = runBlocking {
            (viewModel.stateFlow.first().viewData as SignersViewEvent.ShowSignersAndEnableButtons).enableNextButton
        }
        // Each index gives a distinct name and email, so these signers never trip the duplicate
        // check.
        fun filled(index: Int, email: String = "s$index@mail.test") = EditableSignerFactory.newSigner().let {
            it.copy(signerModel = it.signerModel.copy(signerName = "Signer $index", signerEmail = email))
        }

        val first = runBlocking { viewModel.stateFlow.first() }.editableSigners.values.single()
        viewModel.selectSigner(first.copy(signerModel = first.signerModel.copy(signerName = "Ann", signerEmail = "ann@mail.test")), false, false)
        assertTrue(nextEnabled())

        val bad = filled(1, email = "bad@")
        viewModel.selectSigner(bad, false, false)
        assertFalse(nextEnabled())
        // Passing true takes the signer out again, and the checks below rely on this.
        viewModel.selectSigner(bad, true, false)

        (2..20).forEach { viewModel.selectSigner(filled(it), false, false) }
        // Ann plus signers 2 to 20 makes 1 + 19 = 20 valid signers, which is still within the
        // limit.
        assertTrue(nextEnabled())
        val twentyFirst = filled(21)
        // A 21st valid signer is past the limit, so Next turns off even though every entry is
        // valid.
        viewModel.selectSigner(twentyFirst, false, false)
        assertFalse(nextEnabled())
        viewModel.selectSigner(twentyFirst, true, false)
        assertTrue(nextEnabled())
    }
}
