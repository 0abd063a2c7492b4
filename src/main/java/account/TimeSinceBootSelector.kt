package account

/**
 * A selector function that extracts the time elapsed since the device's boot from an [AccountData] instance.
 */
internal object TimeSinceBootSelector : kotlin.jvm.functions.Function1<AccountData, Long> {
    /**
     * Breaks ties in AccountData ordering when the update counts are equal.
     */
    override fun invoke(accountData: AccountData): Long =
        accountData.data.timeSinceBoot
}
