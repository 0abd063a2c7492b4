package app.requests

import app.model.SignerModel
import app.model.SignerStatus

fun List<SignerModel>.sortRequests(): List<SignerModel> {
    return sortedWith(StatusComparator)
}

// Equal statuses are ordered by name; otherwise declined requests come first and awaiting ones precede signed ones.
private object StatusComparator : Comparator<SignerModel> {
    override fun compare(l: SignerModel, r: SignerModel): Int {
        if (l.signerStatus == r.signerStatus) {
            return compareValues(l.signerName, r.signerName)
        }

        // Statuses differ here, so only the sign matters; any pair not matched below puts l after
        // r.
        return when {
            l.signerStatus == SignerStatus.Declined -> -1
            l.signerStatus == SignerStatus.AwaitingSignature && r.signerStatus == SignerStatus.Signed -> -1
            else -> 1
        }
    }
}
