package app.auth6

/** The app-wide record of the master account that the auth clients are built for. */
interface MasterAccountRecord
