/*
 * Declares no members; being abstract, it cannot be created with new.
 */
package com.belritec.flashlight.tools.ui.helper;

public abstract class ToastHelper {
}
