/*
 * A being that reports its leg count; Martian implements it.
 */
package org.pelrenex;

public interface Alien {
    int getLegCount();
}
