package cn.daltenex.pos.common.customplayer;

import cn.jzvd.JZMediaSystem;

/**
 * The playback engine App installs into JZMediaManager: Android's MediaPlayer, as JZMediaSystem
 * drives it.
 */
public class CustomMediaPlayer extends JZMediaSystem {
}
