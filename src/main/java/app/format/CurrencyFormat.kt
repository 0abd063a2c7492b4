package app.format

/**
 * Puts the currency symbol before a formatted amount.
 */
fun withCurrencySymbol(symbol: String, amount: String): String = symbol + amount
