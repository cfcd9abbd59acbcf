/*
 * Reports a value of type T together with an int completion percentage.
 */
package cn.daltenex.pos.common.inter;

public interface ProgressListener<T> {
	void onProgress(T t, int percentDone);
}
