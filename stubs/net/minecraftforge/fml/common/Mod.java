// Stand-in: FML's Mod.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
        Bus bus() default Bus.FORGE;
        /**
         * Only FORGE here; FML also offers a MOD bus.
         */
        enum Bus { FORGE }
    }
}
