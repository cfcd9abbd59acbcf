/*
 * Single query that answers as a boolean whether something is ready.
 */
package cn.daltenex.pos.common.inter;

public interface ReadyChecker {
	boolean isReady();
}
