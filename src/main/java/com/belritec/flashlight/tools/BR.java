/*
 * Declares an empty public class named BR with no members.
 */
package com.belritec.flashlight.tools;

public class BR {
}
