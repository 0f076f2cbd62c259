/*
 * A new object starts unfreed; checkNotFreed throws while onFreed's flag is set, until onPooled
 * clears it.
 */
package com.miribex.util.recycler;

/**
 * 池化对象的基类，提供基本的可池化功能
 */
public class Poolable implements IPoolable {
	private boolean freed;
	
	public void checkNotFreed() {
		if (freed) throw new FreedException("This object is in the pool!");
	}
	
	public boolean isFree() {
		return freed;
	}
	
	public void onFreed() {
		freed = true;
	}
	
	public void onPooled() {
		freed = false;
	}

}
