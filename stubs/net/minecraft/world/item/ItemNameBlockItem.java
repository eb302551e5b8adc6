// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends Item {
    private final Block block;

    public ItemNameBlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    /**
     * Places the block and spends one item with no checks, unlike the game.
     */
    public InteractionResult useOn(Level level, BlockPos pos, ItemStack stack) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
