package app.signing.ui

import app.galvevo.GalveVoModel
import app.galvevo.SignerFieldError
import app.model.SignerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultSignerValidatorTest {

    private val validator = DefaultSignerValidator()

    private fun signer(name: String, email: String) =
        GalveVoModel(SignerModel(signerId = "", requestId = "", signerRole = "", signerName = name, signerEmail = email))

    @Test
    fun isValidNeedsNameAndWellFormedEmail() {
        assertTrue(validator.isValid(listOf(signer("Ann", "ann@mail.test"), signer("Bob", "bob@mail.test"))))
        assertFalse(validator.isValid(listOf(signer("", "ann@mail.test"))))
        assertFalse(validator.isValid(listOf(signer("Ann", ""))))
        assertFalse(validator.isValid(listOf(signer("Ann", "not-an-email"))))
    }

    @Test
    fun validateMarksInvalidEmail() {
        val result = validator.validate(listOf(signer("Ann", "ann@mail.test"), signer("Bob", "bob@")))

        assertTrue(result is ValidationResult.Errors)
        val signers = (result as ValidationResult.Errors).signers
        assertEquals(null, signers[0].emailEntryError)
        assertEquals(SignerFieldError.INVALID_EMAIL, signers[1].emailEntryError)
    }

    @Test
    fun validateMarksDuplicatesAndKeepsOrder() {
        val result = validator.validate(
            listOf(signer("Ann", "ann@mail.test"), signer("Bob", "bob@mail.test"), signer("Ann", "ann@mail.test"))
        )

        assertTrue(result is ValidationResult.Errors)
        val signers = (result as ValidationResult.Errors).signers
        assertEquals(listOf("Ann", "Bob", "Ann"), signers.map { it.signerModel.signerName })
        assertEquals(SignerFieldError.EMAIL_NAME_NOT_UNIQUE, signers[0].nameEntryError)
        assertEquals(null, signers[1].emailEntryError)
        assertEquals(SignerFieldError.EMAIL_NAME_NOT_UNIQUE, signers[2].emailEntryError)

        val unique = validator.validate(listOf(signer("Ann", "ann@mail.test"), signer("Ann", "ann2@mail.test")))
        assertTrue(unique is ValidationResult.Correct)
    }
}
