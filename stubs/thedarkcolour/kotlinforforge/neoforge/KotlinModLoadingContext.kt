// Stand-in for Kotlin for Forge.
package thedarkcolour.kotlinforforge.neoforge

import net.neoforged.bus.api.IEventBus

class KotlinModLoadingContext(val kEventBus: IEventBus) {
    companion object {
        @JvmStatic
        lateinit var current: KotlinModLoadingContext

        fun get(): KotlinModLoadingContext = current
    }
}
