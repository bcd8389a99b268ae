package com.belritec.flashlight.tools;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is only used to trigger Data Binding annotation processor to generate the Binding
 * classes.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
