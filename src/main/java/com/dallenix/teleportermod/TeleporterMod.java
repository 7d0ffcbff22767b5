/*
 * Marks the mod's entry class; its constructor fetches the mod event bus but registers nothing on
 * it.
 */
package com.dallenix.teleportermod;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("teleportermod")
public class TeleporterMod {
    public TeleporterMod() {
        FMLJavaModLoadingContext.get().getModEventBus();
    }
}
