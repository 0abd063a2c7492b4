package billing2

/** A step of a purchase that ends it. */
interface PurchaseOutcome
