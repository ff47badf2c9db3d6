package org.pelrenex;

public class Martian extends Humanoid implements Alien {
    private static final String IMMORTAL = "I AM IMMORTAL!";

    public Martian(int weight) {
        super(weight);
    }

    @Override
    public int getLegCount() {
        return 7;
    }

    /** Eats a living human, who dies, and gains its weight; a dead human is left alone. */
    public void eatHuman(Human human) {
        // Only a living human is eaten, so the same one is never eaten twice. Example: weight 100
        // eating 42 gives 142. The human keeps its weight.
        if (human.isAlive().equals("Alive")) {
            setWeight(getWeight() + human.getWeight());
            human.killHimself();
        }
    }

    /**
     * Always returns IMMORTAL, so a Martian never dies.
     */
    public String killHimself() {
        return IMMORTAL;
    }

    public String isAlive() {
        return IMMORTAL;
    }
}
