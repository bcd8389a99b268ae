/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.belritec.flashlight.tools.alive.wakeup;

public abstract class WakeupAlarmBase {
}
