/*
 * Groups six BackDialogBean values, one for each named feature, into one Parcelable object.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to a new BackDialogBean, so BackDialogShowBean() has no null fields.
 */
@Parcelize
data class BackDialogShowBean(
    val findPhone: BackDialogBean = BackDialogBean(),
    val belriTec: BackDialogBean = BackDialogBean(),
    val flashlight: BackDialogBean = BackDialogBean(),
    val shake: BackDialogBean = BackDialogBean(),
    val screenLight: BackDialogBean = BackDialogBean(),
    val led: BackDialogBean = BackDialogBean()
):Parcelable
