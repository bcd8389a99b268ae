/*
 * Account authenticator for an account type that carries no credentials. addAccount and
 * confirmCredentials answer with a null bundle. Editing properties, issuing tokens or token
 * labels, updating credentials and checking features all throw UnsupportedOperationException.
 */
package com.belritec.flashlight.tools.sync

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

/** The authenticator of the sync adapter's account type: the account holds no credentials, so it supports nothing. */
class Authenticator(context: Context) : AbstractAccountAuthenticator(context) {
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        throw UnsupportedOperationException()

    override fun addAccount(
        response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
        requiredFeatures: Array<out String>?, options: Bundle?
    ): Bundle? = null

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    /**
     * No token is ever issued: a request for one fails with an exception rather than returning a
     * result bundle.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
    ): Bundle = throw UnsupportedOperationException()

    override fun getAuthTokenLabel(authTokenType: String?): String = throw UnsupportedOperationException()

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
    ): Bundle = throw UnsupportedOperationException()

    /**
     * Feature queries throw as well, so these accounts cannot be filtered by feature through this
     * authenticator.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        throw UnsupportedOperationException()
}
