/*
 * Lists the lifecycle states an ad instance can be in.
 */
package com.solralin.ad.core.enum_

enum class IaaAdState {
    INITIAL,
    LOADING,
    SUCCESS,
    FAILURE,
    SHOWING,
    DESTROYED
}
