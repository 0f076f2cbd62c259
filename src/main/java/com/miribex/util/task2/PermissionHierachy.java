/*
 * Interface giving a minimum and maximum level and a name for each level.
 */
package com.miribex.util.task2;

public interface PermissionHierachy {
	public int getMaxLevel();

	public int getMinLevel();

	public String getPermissionName(int level);

}
