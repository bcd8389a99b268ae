/*
 * Declares an abstract class holding no fields, methods or constructors.
 */
package com.belritec.flashlight.tools.alive.wakeup;

public abstract class WakeupBaseHelper {
}
