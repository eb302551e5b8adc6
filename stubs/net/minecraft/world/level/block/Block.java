// Stand-in for the game.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootParams;

public class Block extends BlockBehaviour {
    protected BlockState defaultState = new BlockState(this, Map.of());

    /**
     * Ignores the properties, which the game keeps for the block's behaviour.
     */
    public Block(Properties properties) {}

    public BlockState defaultBlockState() { return defaultState; }

    public String getDescriptionId() {
        var id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.namespace() + "." + id.path();
    }

    /**
     * Always empty here, while the game rolls the block's loot table.
     */
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) { return List.of(); }

    public boolean isRandomlyTicking(BlockState state) { return false; }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}
}
