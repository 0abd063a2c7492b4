package app.data

/** The module that the data-layer providers are declared in; they take it as their receiver. */
class DataModule
