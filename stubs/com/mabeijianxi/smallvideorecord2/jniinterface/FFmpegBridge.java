// Stand-in for small-video-record2's FFmpegBridge: the FFmpeg native library can't load here, so
// every command fails (-1); the commands are kept in COMMANDS.
package com.mabeijianxi.smallvideorecord2.jniinterface;

import java.util.ArrayList;
import java.util.List;

public class FFmpegBridge {
    public static final List<String> COMMANDS = new ArrayList<>();

    public static int jxFFmpegCMDRun(String cmd) {
        COMMANDS.add(cmd);
        return -1;
    }
}
