package cn.daltenex.pos.common.dialog;

/**
 * A DialogCallback under the name most screens use.
 */
public interface ConfirmCallback extends DialogCallback {
}
