/*
 * Provides an ad configuration with a default for every field, so it can be built with no
 * arguments and parcelled.
 */
package com.solralin.ad.core.config

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; memCache and isPreload add two fields beyond IaaAdConfig,
 * both defaulting to true.
 */
@Parcelize
data class IaaDefaultAdConfig(
    override val adUnitIds: List<String> = arrayListOf(),
    override val highestAdUnitIds: List<String> = arrayListOf(),
    override val ignoreIntervalIndexes: List<Int> = arrayListOf(),
    override val ignoreInterval: Boolean = false,
    override val location: String = "",
    override val extras: Map<String, Serializable>? = null,
    override val show: Boolean = true,
    val memCache: Boolean = true,
    val isPreload: Boolean = true,
): IaaAdConfig, Parcelable
