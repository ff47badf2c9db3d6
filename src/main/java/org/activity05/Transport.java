package org.activity05;

/**
 * A transport with a name, a speed and a capacity.
 */
public class Transport {
  /**
   * Protected so that ComparableTransport can compare them.
   */
  protected String name;
  protected float speed;
  protected int capacity;

  public Transport(String name, float speed, int capacity) {
    this.name = name;
    this.speed = speed;
    this.capacity = capacity;
  }
}
