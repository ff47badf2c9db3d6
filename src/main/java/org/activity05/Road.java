package org.activity05;

/**
 * A road between two places, with a length.
 */
public class Road {
  /**
   * Protected so that ComparableRoad can compare them.
   */
  protected String from;
  protected String to;
  protected int length;

  public Road(String from, String to, int length) {
    this.from = from;
    this.to = to;
    this.length = length;
  }
}
