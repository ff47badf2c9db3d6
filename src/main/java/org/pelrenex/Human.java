/*
 * A Humanoid that weighs 42 by default and stays "Alive" until killHimself() makes isAlive()
 * report "Dead".
 */
package org.pelrenex;

public class Human extends Humanoid {
    private boolean alive = true;

    public Human() {
        this(42);
    }

    public Human(int weight) {
        super(weight);
    }

    public String isAlive() {
        return alive ? "Alive" : "Dead";
    }

    public String killHimself() {
        alive = false;
        return isAlive();
    }
}
