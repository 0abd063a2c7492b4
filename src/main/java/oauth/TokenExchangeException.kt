package oauth

import api.client.BaseApiException

/**
 * The server refused to exchange a master account's token for an app account token.
 */
class TokenExchangeException(errorCode: String?, message: String?) : BaseApiException(errorCode, message)
