package org.activity05;

/**
 * Holds the roads and transports of the traffic system.
 */
public class TrafficManagementSystem {
  /**
   * Both arrays start filled with null, and a new call drops what was there before.
   */
  static Road[] roads;
  static Transport[] transports;

  /** Sets up the storage for the given number of roads and transports. */
  public static void initSystem(int roadCount, int transportCount) {
    roads = new Road[roadCount];
    transports = new Transport[transportCount];
  }
}
