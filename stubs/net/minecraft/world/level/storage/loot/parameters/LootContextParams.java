// Stand-in for the game.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.level.block.state.BlockState;

public class LootContextParams {
    public static final Param<BlockState> BLOCK_STATE = new Param<>();

    public static final class Param<T> {
    }
}
