// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public CropBlock(Properties properties) { super(properties); defaultState = defaultState.setValue(AGE, 0); }

    public int getMaxAge() { return 7; }
    /**
     * Null here; the game's crop gives wheat seeds.
     */
    protected Item getBaseSeedId() { return null; }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The stand-in's growth roll: one random tick in two grows a crop by a stage.
        if (state.getValue(AGE) < getMaxAge() && random.nextInt(2) == 0) grow(level, pos, state);
    }

    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return state.getValue(AGE) < getMaxAge(); }
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    /**
     * Adds one stage here; the game adds a random two to five, capped at the top age.
     */
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { grow(level, pos, state); }

    private void grow(ServerLevel level, BlockPos pos, BlockState state) { level.setBlock(pos, state.setValue(AGE, state.getValue(AGE) + 1), 2); }
}
