package di

/** The self-sign success screen injects through this; its view model comes from the component's creator map. */
interface SelfSignSuccessFragmentComponent {
    fun inject()
}
