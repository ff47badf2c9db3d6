package org.alrevio;

import java.util.Comparator;

/**
 * An order of a quantity of an item by a customer. Orders compare by quantity, then item, then
 * customer, the order in which toString prints them.
 */
public class Order implements Comparable<Order> {
  /**
   * Item and customer must be non-null when orders are compared. Example: (2, b, b) sorts before
   * (10, a, a), which sorts before (10, a, b).
   */
  private static final Comparator<Order> ORDERING = Comparator.comparingInt((Order order) -> order.quantity)
      .thenComparing(order -> order.item).thenComparing(order -> order.customer);
  private final String customer;
  private final String item;
  private final int quantity;

  public Order(String customer, String item, int quantity) {
    this.customer = customer;
    this.item = item;
    this.quantity = quantity;
  }

  /**
   * Order has no equals of its own, so sorted sets treat orders as duplicates when this returns 0.
   */
  @Override
  public int compareTo(Order other) {
    return ORDERING.compare(this, other);
  }

  @Override
  public String toString() {
    return quantity + " " + item + " " + customer;
  }
}
