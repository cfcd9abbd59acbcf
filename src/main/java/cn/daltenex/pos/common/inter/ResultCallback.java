/*
 * Single-method callback taking one T; the page loaders pass null to request data.
 */
package cn.daltenex.pos.common.inter;

public interface ResultCallback<T> {
	 void onResult(T t);
}
