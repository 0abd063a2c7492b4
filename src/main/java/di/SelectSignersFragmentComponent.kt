package di

/**
 * What the signer selection screen injects through; its view model comes from the creator map,
 * so nothing else is handed over.
 */
interface SelectSignersFragmentComponent {
    fun inject()
}
