package org.pelrenex;

/**
 * A being with two arms and a weight.
 */
public abstract class Humanoid {
    /**
     * Changed through setWeight, for example when a Martian eats.
     */
    private int weight;

    protected Humanoid(int weight) {
        this.weight = weight;
    }

    /**
     * Always 2 in the code shown here.
     */
    public int getArmCount() {
        return 2;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
