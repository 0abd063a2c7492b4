package app.auth7

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in API's unions in object form: fields they don't read are skipped within their own object. */
class AuthUnionParsersTest {
    @Test
    fun objectFormSkipsUnreadFieldsAndLeavesTheEnclosingFieldsToItsParent() {
        val emailError = """{".tag":"email_invalid","email_invalid":"invalid","user_message":"Bad email"}"""
        assertEquals(CreateAccountError.Tag.EMAIL_INVALID, CreateAccountError.Serializer.INSTANCE.deserialize(emailError).tag)
        // An unknown tag with its payload reads as OTHER.
        assertEquals(CreateAccountResult.Tag.OTHER, CreateAccountResult.Serializer.INSTANCE.deserialize("""{".tag":"requires_phone","phone":"1"}""").tag)
        assertEquals(ThirdPartyCredential.Tag.OTHER, ThirdPartyCredential.Serializer.INSTANCE.deserialize("""{".tag":"facebook","facebook":"t"}""").tag)
        // The reason's object ends before the phone suffix that follows it.
        val smsReason = """{"reason":{".tag":"number_invalid"},"phone_suffix":"12"}"""
        assertEquals(PhoneSuffixReason("12", PhoneNumberError.NUMBER_INVALID), PhoneSuffixReason.Serializer.INSTANCE.deserialize(smsReason))
    }
}
