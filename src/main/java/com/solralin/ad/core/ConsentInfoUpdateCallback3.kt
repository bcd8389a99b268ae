/*
 * Does nothing when invoked: a singleton no-op function of type () -> Unit.
 */
package com.solralin.ad.core

internal object ConsentInfoUpdateCallback3 : () -> Unit {
    override fun invoke() {
    }
}
