package templates

/** What the template flow's sent screen injects through; its view models come from the creator map. */
interface SignatureSentComponent {
    fun inject()
}
