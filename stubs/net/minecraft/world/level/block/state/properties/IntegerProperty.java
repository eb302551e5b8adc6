// Stand-in for the game.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
    /**
     * Unchecked here; the game rejects a negative min or a max not above min.
     */
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
