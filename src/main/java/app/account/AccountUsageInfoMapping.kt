package app.account

import account.model.Account
import app.model.AccountUsageInfo

/**
 * The account's quotas and plan as the signed-in user keeps them; missing flags count as unpaid.
 */
fun Account.toAccountUsageInfo(): AccountUsageInfo = AccountUsageInfo(
    remainingDocuments = quotas?.documentsLeft,
    remainingTemplates = quotas?.templates,
    remainingApiSignatures = quotas?.apiSignatureRequestsLeft,
    isPaidHs = isPaidHs ?: false,
    isPaidHf = isPaidHf ?: false,
    hsPlanName = hsPlanName.orEmpty(),
    hsPeriod = hsPeriod.orEmpty(),
)
