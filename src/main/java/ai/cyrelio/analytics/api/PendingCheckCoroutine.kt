/*
 * Awaits the first-launch task's deferred result; null when DataManager or that task is absent.
 */
package ai.cyrelio.analytics.api

import ai.cyrelio.analytics.data.DataManager

internal suspend fun pendingCheckCoroutine(): Boolean? {
    val dataManager = DataManager.getInstance() ?: return null
    val task = dataManager.firstLaunchHandle() ?: return null
    return task.deferred.await()
}
