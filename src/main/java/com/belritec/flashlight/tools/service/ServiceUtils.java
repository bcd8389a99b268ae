/*
 * Holds a static init method whose body is empty, so calling it does nothing.
 */
package com.belritec.flashlight.tools.service;

public abstract class ServiceUtils {

    public static void init() {
    }
}
