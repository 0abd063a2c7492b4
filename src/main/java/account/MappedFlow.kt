package account

import app.accounts.Account2
import app.accounts.AccountResult
import kotlinx.coroutines.flow.Flow

/**
 * A [Flow] that emits, for each value of the upstream flow,
 * the [AccountResult] of a specific account.
 */
class MappedFlow<T>(
    private val upstream: Flow<T>,
    private val accountId: String,
    private val repository: RealAccountRepository<Account2>
) : Flow<AccountResult<Account2>> {

    /**
     * Maps each value of the upstream flow to an [AccountResult] for the specified account.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<AccountResult<Account2>>) {
        // Each collect starts a new upstream collection. Nothing is shared or cached between
        // collectors.
        upstream.collect(
            MappedFlowCollector(
                collector,
                accountId,
                repository
            )
        )
    }

    /**
     * A  collector that maps upstream values to account results.
     */
    class MappedFlowCollector<T>(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<AccountResult<Account2>>,
        private val accountId: String,
        private val repository: RealAccountRepository<Account2>
    ) : kotlinx.coroutines.flow.FlowCollector<T> {

        /**
         * Fetches account data and emits it downstream.
         */
        override suspend fun emit(value: T) {
            // The upstream value is discarded and serves only as a trigger, so N upstream
            // emissions cause N fetches of the same account. An exception from the fetch
            // propagates through upstream.collect and ends the flow.
            downstream.emit(repository.fetchAccountById(accountId))
        }
    }
}
