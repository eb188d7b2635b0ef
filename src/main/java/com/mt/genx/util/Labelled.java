/*
 * Gives an object a text label that can be read and replaced.
 */
package com.mt.genx.util;

public interface Labelled
{
  public String getLabel();
  public void setLabel(String label) ;
}
