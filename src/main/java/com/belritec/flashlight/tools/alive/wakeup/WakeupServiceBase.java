/*
 * Declares an abstract class that has no fields or methods.
 */
package com.belritec.flashlight.tools.alive.wakeup;

public abstract class WakeupServiceBase {
}
