// Stand-in for FML.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
    public final List<Runnable> work = new ArrayList<>();

    /**
     * Returns no future, unlike FML's.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }
}
