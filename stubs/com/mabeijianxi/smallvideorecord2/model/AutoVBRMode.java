// Stand-in for small-video-record2's AutoVBRMode: variable bit rate at a given CRF.
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode extends BaseMediaBitrateConfig {
    public AutoVBRMode(int crfSize) {
        this.crfSize = crfSize;
    }
}
