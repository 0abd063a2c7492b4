package app.auth6

/** The store of the master account's record; one is made for each request of the provider. */
class MasterAccountStore
