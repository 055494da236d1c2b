/*
 * Empty base class with only a no-argument constructor.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

public abstract class BaseModel {
    public BaseModel() {
    }
}
