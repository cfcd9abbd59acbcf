package cn.daltenex.pos.common.dialog;

/**
 * A DialogCallback under the name one screen uses.
 */
public interface DialogConfirmCallback extends DialogCallback {
}
