/*
 * Lets listeners implement only onStart, because onFinish defaults to doing nothing.
 */
package cn.daltenex.pos.common.inter;

public abstract class AbstractLifecycleListener<T> implements LifecycleListener<T> {
	
	@Override
	public void onFinish(T t) {}
}
