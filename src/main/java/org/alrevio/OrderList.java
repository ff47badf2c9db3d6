/*
 * Keeps orders in insertion order and acts as its own single cursor over them. next() and remove()
 * share nextIndex and lastReturned, so remove() is allowed once after each next(). sort() orders
 * by Order.compareTo, and getItemsSet() copies into a TreeSet that keeps one order per
 * compareTo-equal group.
 */
package org.alrevio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

/**
 * A list of orders that iterates over itself.
 */
public class OrderList implements Iterator<Order> {
  List<Order> orders = new ArrayList<>();
  private int nextIndex = 0;
  private int lastReturned = -1;

  public void add(Order order) {
    orders.add(order);
  }

  @Override
  public boolean hasNext() {
    return nextIndex < orders.size();
  }

  @Override
  public Order next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Remembers the index handed out, so remove() knows which order to delete.
    lastReturned = nextIndex++;
    return orders.get(lastReturned);
  }

  /** Removes the order that next() returned last. */
  @Override
  public void remove() {
    if (lastReturned < 0) {
      throw new IllegalStateException("next() has returned no order since the last remove()");
    }
    orders.remove(lastReturned);
    // Steps the cursor back: after next() returned index 2, nextIndex is 3; removing index 2
    // shifts the following order into 2, so nextIndex becomes 2.
    nextIndex = lastReturned;
    lastReturned = -1;
  }

  public void sort() {
    Collections.sort(orders);
  }

  public List<Order> getItemsList() {
    return orders;
  }

  /** Returns the orders with equal orders standing once. */
  public Set<Order> getItemsSet() {
    // TreeSet decides duplicates with compareTo, so orders with equal quantity, item and customer
    // stand once.
    return new TreeSet<>(orders);
  }

  @Override
  public String toString() {
    return getItemsList().toString();
  }
}
