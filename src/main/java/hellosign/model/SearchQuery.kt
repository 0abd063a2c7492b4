/*
 * Holds an ordered run of search conditions joined by logical operators, checks its layout once
 * when built, and renders it as a query string. The constructor copies the varargs into a list.
 * The init block rejects bad layouts with IllegalStateException. toQueryString, equals and
 * hashCode all read that same list in order, and the companion builds four fixed queries once and
 * hands out the same instances.
 */
package hellosign.model

import hellosign.model.Condition.AwaitingMySignature as AwaitingMySignatureCondition
import hellosign.model.Condition.Complete as CompleteCondition
import hellosign.model.Condition.Declined as DeclinedCondition
import hellosign.model.LogicalOperator.AND

class SearchQuery(
    vararg expressions: Expressible
) {

    private val expressions = expressions.toList()

    init {
        if(this.expressions.isEmpty()) {
            throw IllegalStateException("Malformed SearchQuery: empty SearchQuery")
        }

        // Fields are expected at even positions, operators at odd positions
        val splintered = this.expressions
            .withIndex()
            .partition { it.index % 2 == 0 }
            .let { (even, odd) -> even.map { it.value } to odd.map { it.value } }
        val fields = splintered.first
        val operators = splintered.second

        // For example, passing (AND, CompleteCondition(true)) puts AND at index 0, an even slot,
        // so construction fails here.
        if(fields.any { it is LogicalOperator }) {
            throw IllegalStateException("Malformed SearchQuery: Misplaced Operator")
        }

        // Conditions are compared by key alone, so two conditions sharing a key fail here even
        // when their flag values differ.
        if((fields as List<Condition>).distinctBy { it.key }.size != fields.size) {
            throw IllegalStateException("Malformed SearchQuery: Duplicate Field")
        }

        if(operators.any { it is Condition }) {
            throw IllegalStateException("Malformed SearchQuery: Misplaced Field")
        }
    }
    
    /**
     * Each element gives its expression text in stored order, joined by single spaces, so
     * operators appear exactly where they were passed.
     */
    fun toQueryString(): String = expressions
        .joinToString(" ", transform = Expressible::expression)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchQuery) return false

        // Equality follows list order, so the same conditions given in another order make unequal
        // queries.
        if (expressions != other.expressions) return false

        return true
    }

    override fun hashCode(): Int {
        return expressions.hashCode()
    }

    override fun toString(): String {
        return "SearchQuery(expressions=$expressions)"
    }

    /**
     * Each query below is built and validated once, when the companion is initialized, and every
     * accessor call returns that same instance.
     */
    companion object {

        private val defaultQuery = SearchQuery(
            AwaitingMySignatureCondition(false),
            AND,
            CompleteCondition(false),
            AND,
            DeclinedCondition(true)
        )
        private val anyQuery = SearchQuery(
            AwaitingMySignatureCondition(false),
            AND,
            CompleteCondition(true),
            AND,
            DeclinedCondition(false)
        )
        private val noneQuery = SearchQuery(
            AwaitingMySignatureCondition(true),
            AND,
            CompleteCondition(false),
            AND,
            DeclinedCondition(false)
        )
        private val emptyQuery = SearchQuery(
            AwaitingMySignatureCondition(false),
            AND,
            CompleteCondition(false),
            AND,
            DeclinedCondition(false)
        )

        fun none(): SearchQuery = noneQuery

        fun any(): SearchQuery = anyQuery

        fun defaults(): SearchQuery = defaultQuery

        fun empty(): SearchQuery = emptyQuery

    }

}
