/*
 * Road subclasses with value equality: two roads are equal when the lengths match and the
 * endpoints match in the same or the swapped order.
 */
package org.alrevio;

import java.util.Objects;

import org.activity05.Road;

/**
 * A road that equals another ComparableRoad with the same length and endpoints, in either
 * direction.
 */
public class ComparableRoad extends Road {

  /**
   * Both endpoints null and length 0; equals and hashCode accept null endpoints through Objects.
   */
  public ComparableRoad() {
    super(null, null, 0);
  }

  public ComparableRoad(String from, String to, int length) {
    super(from, to, length);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null || obj.getClass() != getClass()) {
      return false;
    }
    ComparableRoad other = (ComparableRoad) obj;
    return length == other.length
        && (Objects.equals(from, other.from) && Objects.equals(to, other.to)
            || Objects.equals(from, other.to) && Objects.equals(to, other.from));
  }

  @Override
  public int hashCode() {
    // Adding the endpoint hashes ignores their order, so A to B and B to A hash alike, as equals
    // requires.
    return Objects.hashCode(from) + Objects.hashCode(to) + 31 * length;
  }
}
