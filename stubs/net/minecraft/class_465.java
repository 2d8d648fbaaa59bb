// Stand-in for the game's container screen, a Screen with item slots.
package net.minecraft;

public class class_465<T> extends class_437 {
}
