package account

/**
 * A selector function that extracts the update count from an [AccountData] instance.
 */
internal object UpdateCountSelector : kotlin.jvm.functions.Function1<AccountData, Long> {
    /**
     * This is the primary key for ordering AccountData, so a higher update count sorts later.
     */
    override fun invoke(accountData: AccountData): Long =
        accountData.data.updateCount
}
