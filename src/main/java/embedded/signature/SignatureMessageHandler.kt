/*
 * Parses JSON strings arriving on the native end of the web message channel. It routes each string
 * to one SignatureCallback method, chosen by which top-level key is present.
 */
package embedded.signature

import android.webkit.WebMessage
import android.webkit.WebMessagePort
import app.crash.CrashReporter
import app.logging.Logger2
import org.json.JSONException
import org.json.JSONObject

class SignatureMessageHandler(private val signatureCallback: SignatureCallback) :
  WebMessagePort.WebMessageCallback() {

  private val tag = SignatureMessageHandler::class.java.simpleName

  override fun onMessage(port: WebMessagePort, message: WebMessage) {
    super.onMessage(port, message)
    // Any exception, including one thrown by the callback itself, is reported and swallowed, so a
    // bad message produces no callback.
    try {
      handleMessage(message)
    } catch (e: Exception) {
      CrashReporter.reportException("Failed to parse message", e, false)
    }
  }

  private fun handleMessage(message: WebMessage) {
    val jsonMessage =  JSONObject(message.data)
    // isNull is true for a missing key or JSON null. Keys are tried in order, so a message with
    // both continue_to_next_step and sr_sent only triggers onContinueToNextStep.
    if (!jsonMessage.isNull("continue_to_next_step")) {
      val isValid = jsonMessage.getBoolean("continue_to_next_step")
      signatureCallback.onContinueToNextStep(isValid)
    } else if (!jsonMessage.isNull("sr_sent")) {
      val sr_sentObj = jsonMessage.getJSONObject("sr_sent")
      // Stays an Error with no message when success is false, e.g. {"payload":{"success":false}}
      // yields Error(null).
      var signatureRequestResult: SignatureRequestResult = SignatureRequestResult.Error()
      try {
        val payloadObject = sr_sentObj.getJSONObject("payload")
        val success = payloadObject.getBoolean("success")
        if (success) {
          val id = payloadObject.getString("signatureRequestId")
          signatureRequestResult = SignatureRequestResult.Success(id)
        }
      } catch (e: JSONException) {
        CrashReporter.reportException(
          "Failed to parse signature request creation callback JSON",
          e,
          false)
        val message = e.message
        Logger2.e(tag, "Failed to parse signatureRequestCreationCallback $e", null)
        signatureRequestResult = SignatureRequestResult.Error(message)
      }
      signatureCallback.onSignatureRequestCreated(signatureRequestResult)
    } else if (!jsonMessage.isNull("heap_event")) {
      val heapEventObj = jsonMessage.getJSONObject("heap_event")
      val eventName = heapEventObj.getString("eventName")
      val properties = heapEventObj.getJSONObject("properties")
      signatureCallback.onHeapEvent(eventName, properties)
    } else {
      Logger2.e(tag, "Received unsupported message: $jsonMessage", null)
    }
  }
}
