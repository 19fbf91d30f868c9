/*
 * Carries the BindingBuildInfo annotation; the class has no members.
 */
package com.bririro.onechat;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {

}
