/*
 * Abstract class with no members; it can be subclassed but never instantiated.
 */
package com.belritec.flashlight.tools.ui.activity;

public abstract class BaseActivity2 {
}
