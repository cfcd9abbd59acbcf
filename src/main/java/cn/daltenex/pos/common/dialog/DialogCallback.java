package cn.daltenex.pos.common.dialog;

/**
 * Answer of a confirm dialog: onConfirm for the confirm button, onCancel (optional) for cancel.
 */
public interface DialogCallback {

    void onConfirm();

    default void onCancel() {
    }
}
