/*
 * Declares streaming master-account lists and converting one chosen master account into a
 * ConvertResult.
 */
package accountselection

import account.maker.MasterAccount
import kotlinx.coroutines.flow.Flow

interface AccountSelectionInteractor {
    suspend fun getMasterAccounts(): Flow<List<MasterAccount>>
    suspend fun convertMasterAccount(masterAccount: MasterAccount): ConvertResult
}
