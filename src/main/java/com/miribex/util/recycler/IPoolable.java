package com.miribex.util.recycler;

/**
 * 定义一个可变换的池子中的引用的声明周期的约定
 */
public interface IPoolable {
	/**
	 * 判断是否已被回收。
	 */
	public boolean isFree();
	
	/**
	 * 确认对象未被回收，若已回收则抛出异常。
	 */
	public void checkNotFreed();
	
	/**
	 * 当被回收时由资源池回调
	 */
	public void onFreed();
	
	/**
	 * 当被池化时由资源池回调
	 */
	public void onPooled();

}
