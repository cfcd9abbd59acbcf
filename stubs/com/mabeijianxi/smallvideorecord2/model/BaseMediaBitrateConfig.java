// Stand-in for small-video-record2's BaseMediaBitrateConfig: the encoder's rate settings.
package com.mabeijianxi.smallvideorecord2.model;

public abstract class BaseMediaBitrateConfig {
    protected int crfSize;
    protected String velocity = "ultrafast";

    public BaseMediaBitrateConfig setVelocity(String velocity) {
        this.velocity = velocity;
        return this;
    }
}
