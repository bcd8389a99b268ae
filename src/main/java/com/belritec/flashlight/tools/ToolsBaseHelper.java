/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.belritec.flashlight.tools;

public abstract class ToolsBaseHelper {
}
