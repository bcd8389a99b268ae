package com.belritec.flashlight.tools;

public final class BuildConfig {
}
