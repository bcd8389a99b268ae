/*
 * Final class with no members; it cannot be extended by other classes.
 */
package com.belritec.flashlight.tools.utils;

public final class GlideApp {
}
