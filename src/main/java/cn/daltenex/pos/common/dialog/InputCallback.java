package cn.daltenex.pos.common.dialog;

/**
 * Answer of an input dialog: onConfirm with the entered value, onCancel (optional) for cancel.
 */
public interface InputCallback<T> {

    void onConfirm(T value);

    default void onCancel() {
    }
}
