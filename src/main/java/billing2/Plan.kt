/*
 * Value class for a subscription plan: it keeps its constructor arguments in private fields,
 * exposing only products, and defines equality, hashing and text over all six. Two plans are equal
 * exactly when every field matches, with products compared as ordered lists element by element
 * through Product.equals.
 */
package billing2

class Plan(
    dropboxProductFamilyInt: Int,
    planName: String,
    subtitle: String,
    description: String,
    products: ArrayList<Product>,
    benefits: List<String>,
) {
    private val planName: String = planName
    private val dropboxProductFamilyInt: Int = dropboxProductFamilyInt
    /**
     * Holds the ArrayList passed in, not a copy, so later changes to that list also change
     * equality and hashCode.
     */
    val products: List<Product> = products
    private val subtitle: String = subtitle
    private val description: String = description
    private val benefits: List<String> = benefits

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Plan) return false
        if (planName != other.planName) return false
        if (dropboxProductFamilyInt != other.dropboxProductFamilyInt) return false
        if (products != other.products) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (benefits != other.benefits) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with Int
     * overflow wrapping, so order matters: swapping the subtitle and description values generally
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = planName.hashCode()
        result = 31 * result + dropboxProductFamilyInt.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + benefits.hashCode()
        return result
    }

    override fun toString(): String {
        return "Plan(planName=$planName, dropboxProductFamilyInt=$dropboxProductFamilyInt, products=$products, subtitle=$subtitle, description=$description, benefits=$benefits)"
    }
}
