package feedback

import api.client.BaseApiException

/** Error that the API's feedback route answers with; [errorCode] is its error tag. */
class FeedbackErrorException(errorCode: String, message: String?) : BaseApiException(errorCode, message)
