// Stand-in: Minecraft's SoundEvents.
package net.minecraft.sounds;

import java.util.Set;
import net.minecraft.core.Holder;

public class SoundEvents {
    /**
     * Bare strings, whereas Minecraft's SoundEvents fields hold sound events.
     */
    public static final String f_144243_ = "f_144243_", f_12287_ = "f_12287_", f_11859_ = "f_11859_";
    public static final Holder<String> f_12490_ = new Holder<>("f_12490_", Set.of());
}
