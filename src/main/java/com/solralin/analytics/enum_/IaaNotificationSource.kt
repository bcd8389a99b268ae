/*
 * Labels where a notification came from: remote push or local push.
 */
package com.solralin.analytics.enum_

enum class IaaNotificationSource {

    /**
     * 远程推送
     */
    REMOTE,

    /**
     * 本地推送
     */
    LOCAL,

}
