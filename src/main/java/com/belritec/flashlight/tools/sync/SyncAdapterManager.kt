/*
 * Holds one process-wide Account in a companion object and registers it for syncing.
 * setupAccountSync builds the account from string resources and adds it to AccountManager when no
 * account of its type exists yet, turning on automatic sync at the same time. It then replaces the
 * periodic sync with a fresh one and asks for an immediate expedited sync. The stored account is
 * set before any AccountManager call, so getAccount returns it even if registration later throws.
 */
package com.belritec.flashlight.tools.sync

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.belritec.flashlight.tools.R

class SyncAdapterManager {

    companion object {
        /**
         * Shared by all callers; null until setupAccountSync or setAccount runs.
         */
        private var account: Account? = null

        fun setAccount(value: Account?) {
            account = value
        }

        fun getAccount(): Account? {
            return account
        }

        /**
         * Creates or Gets the existing account.
         * Associate Sync Adapter with the Account if we got one
         *
         */
        fun setupAccountSync(context: Context) {
            val authority = context.getString(R.string.contentAuthority)
            val accountType = context.getString(R.string.accountType)
            val accountName = context.getString(R.string.app_name)
            setAccount(Account(accountName, accountType))

            try {
                val accountManager = AccountManager.get(context)
                // Only a first run with no account of this type adds it and turns on sync; later
                // runs skip straight to scheduling.
                if (accountManager != null && accountManager.getAccountsByType(accountType).size <= 0) {
                    // Add the account and account type, no password or user data
                    accountManager.addAccountExplicitly(getAccount(), null, Bundle.EMPTY)
                    ContentResolver.setIsSyncable(getAccount(), authority, 1)
                    ContentResolver.setSyncAutomatically(getAccount(), authority, true)
                    ContentResolver.setMasterSyncAutomatically(true)
                }
                ContentResolver.removePeriodicSync(getAccount(), authority, Bundle.EMPTY)
                val SYNC_INTERVAL_SECS = 60 * 15 // 15 minutes
                // On Android N and later the period is 900 seconds; below N it is 900 × 4 = 3600
                // seconds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentResolver.addPeriodicSync(
                        getAccount(), authority, Bundle.EMPTY, SYNC_INTERVAL_SECS.toLong()
                    )
                } else {
                    ContentResolver.addPeriodicSync(
                        getAccount(), authority, Bundle.EMPTY, (SYNC_INTERVAL_SECS * 4).toLong()
                    )
                }
                val extras = Bundle()
                extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
                extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
                ContentResolver.requestSync(getAccount(), authority, extras)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
