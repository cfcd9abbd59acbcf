/*
 * Callback pair that takes a value of type T on start and on finish.
 */
package cn.daltenex.pos.common.inter;

public interface LifecycleListener<T> {
	void onStart(T t);
	void onFinish(T t);
}
