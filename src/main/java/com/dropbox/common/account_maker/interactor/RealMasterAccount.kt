package com.dropbox.common.account_maker.interactor

import account.maker.MasterAccount
import app.auth6.AuthHeaderBuilder
import com.squareup.moshi.JsonClass

/**
 * Read and written by RealMasterAccountJsonAdapter; all five fields are required and non-null when
 * read.
 */
@JsonClass(generateAdapter = true)
data class RealMasterAccount(
    private val userId: String,
    private val accessToken: AuthHeaderBuilder,
    private val email: String,
    private val displayName: String,
    private val unknownFields: Map<String, String>
) : MasterAccount {
    override fun getUserId() = userId
    override fun getDisplayName() = displayName
    override fun getAccessToken() = accessToken
    override fun getEmail() = email
    /**
     * Not part of MasterAccount; reachable only through this concrete type.
     */
    fun getUnknownFields() = unknownFields
}
