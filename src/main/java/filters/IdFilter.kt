package filters

import hellosign.model.SignatureStatus
import io.ktor.http.Parameters
import io.ktor.http.parametersOf

/**
 * The "status" filter of a signature request list; no status lists every request.
 */
fun buildIdFilter(status: SignatureStatus?): Parameters =
    if (status == null) Parameters.Empty else parametersOf("status", status.id)
