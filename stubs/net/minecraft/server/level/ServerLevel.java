// Stand-in for the game.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay)); }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (drop) {
            state.getBlock().getDrops(state, new LootParams.Builder(this))
                .forEach(stack -> addFreshEntity(new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack)));
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void tick() {
        gameTime++;
        for (ScheduledTick due : List.copyOf(scheduledTicks)) {
            // Calls the block even after replacement; the game runs it only while that block is
            // still there.
            if (due.time() <= gameTime && scheduledTicks.remove(due)) due.block().tick(getBlockState(due.pos()), this, due.pos(), random);
        }
        for (Entity entity : List.copyOf(entities)) {
            // Players only tick their inventory; the game ticks the whole player.
            if (entity instanceof Player player) player.getInventory().tick();
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long time) {}
}
