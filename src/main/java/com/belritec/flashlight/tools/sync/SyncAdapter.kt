/*
 * Sync adapter built on AbstractThreadedSyncAdapter: the framework calls onPerformSync on a worker
 * thread with the account, authority and provider client, and this implementation leaves
 * syncResult unchanged.
 */
package com.belritec.flashlight.tools.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle

class SyncAdapter(context: Context, autoInitialize: Boolean) :
    AbstractThreadedSyncAdapter(context, autoInitialize) {

    override fun onPerformSync(
        account: Account,
        extras: Bundle,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {
    }
}
