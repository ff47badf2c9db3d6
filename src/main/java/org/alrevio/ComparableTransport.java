/*
 * Transport subclass with value equality over name, speed and capacity, and a hash built from the
 * same three fields.
 */
package org.alrevio;

import java.util.Objects;

import org.activity05.Transport;

/**
 * A transport that equals another ComparableTransport with the same name, speed and capacity.
 */
public class ComparableTransport extends Transport {

  public ComparableTransport(String name, float speed, int capacity) {
    super(name, speed, capacity);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null || obj.getClass() != getClass()) {
      return false;
    }
    ComparableTransport other = (ComparableTransport) obj;
    // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching how Objects.hash
    // hashes the boxed speed.
    return Objects.equals(name, other.name) && Float.compare(speed, other.speed) == 0 && capacity == other.capacity;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, speed, capacity);
  }
}
