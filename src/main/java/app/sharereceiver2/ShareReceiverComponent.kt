package app.sharereceiver2

/**
 * Component that can inject the share receiver activity, created through its builder.
 */
interface ShareReceiverComponent : ShareReceiverListener {
    interface Builder {
        fun build(): ShareReceiverComponent
    }
}
