package app.features.gating

/**
 * Result of a feature gate evaluation
 */
sealed class TalreRelState<V : Enum<V>> where V : CaseSensitiveVariant {

  /** The feature gate for this feature was not received at all */
  class NotReceived<V : Enum<V>> internal constructor() :
    TalreRelState<V>() where V : CaseSensitiveVariant {
    /**
     * Constructors are internal, so states are only created inside this module.
     */
    override fun toString(): String = "NotReceived"
  }

  /** The feature was received, but the variant was not recognized */
  class UnknownVariant<V : Enum<V>> internal constructor(private val unknownVariantName: String) :
    TalreRelState<V>() where V : CaseSensitiveVariant {
    /**
     * The unrecognised name is private and only visible through this string.
     */
    override fun toString(): String = "UnknownVariant[$unknownVariantName]"
  }

  /** The feature was received and the variant was recognized.  The state is aligned with
   * the [variant] */
  class KnownVariant<V : Enum<V>> internal constructor(val variant: V) : TalreRelState<V>()
      where V : CaseSensitiveVariant {
    /**
     * Prints the bare variant name without a wrapper, unlike UnknownVariant's bracketed form.
     */
    override fun toString(): String = variant.caseSensitiveVariantName
  }

}
