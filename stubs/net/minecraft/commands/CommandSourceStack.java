// Stand-in: Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission) {
    public boolean m_6761_(int level) { return permission >= level; }
    /**
     * broadcastToOps is ignored, unlike Minecraft, which also tells operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { if (player != null) player.m_213846_(message.get()); else server.log("[Server] " + message.get().getString()); }
}
