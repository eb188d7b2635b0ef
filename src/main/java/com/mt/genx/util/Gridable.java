/*
 * Lets an item report the grid row and column it occupies.
 */
package com.mt.genx.util;

public interface Gridable
{
  public int getRow();
  public int getCol();
}
