// Stand-in for the game.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    /** What displayClientMessage showed. */
    public final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final String name;

    protected Player(Level level, String name) { super(level, 0.6f, 1.8f); this.name = name; }

    public Inventory getInventory() { return inventory; }
    public String getScoreboardName() { return name; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand.get(0); }
    /**
     * actionBar is ignored; the game's puts those over the hotbar.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }

    /** A right click on entity: the game bus sees it first; cancelled, it ends with the event's result. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
        // Uncancelled gives PASS; the game goes on to the entity and held item.
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }
}
