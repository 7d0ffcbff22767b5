/*
 * Server-side Forge event handlers that turn flagged doors into linked teleporters, with
 * TeleporterSavedData holding each level's registered doors and their links. Flagged door stacks
 * come from the command or from a crafting check; placing one registers its lower-half position,
 * and breaking one unregisters it and drops a fresh flagged stack. Right-clicking a registered
 * door does one of three things: links it from coordinates written in a held stack's pages,
 * teleports the player along an existing link, or, for some held items, builds a paired door near
 * a found structure or biome and links the two both ways. A level tick shows particles at linked
 * doors every 20 ticks.
 */
package com.dallenix.teleportermod.event;

import com.dallenix.teleportermod.world.TeleporterSavedData;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.StructureTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "teleportermod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TeleporterServerEvents {

    /**
     * Builds a new single Items.f_42349_ stack on each call, so every recipient gets its own copy
     * with the IsTeleporter flag set to true and a styled name.
     */
    public static ItemStack createSpecialDoor() {
        ItemStack door = new ItemStack(Items.f_42349_);
        door.m_41714_(Component.m_237113_("The Anywhere Door").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
        door.m_41784_().m_128379_("IsTeleporter", true);
        return door;
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        ItemStack crafted = event.getCrafting();

        // The counts are per grid slot, not per item, so stack sizes in the grid do not matter;
        // items other than these three are not counted.
        if (crafted.m_150930_(Items.f_42349_)) {
            int pearls = 0, stars = 0, oakDoors = 0;
            for (int i = 0; i < event.getInventory().m_6643_(); i++) {
                ItemStack stack = event.getInventory().m_8020_(i);
                if (stack.m_150930_(Items.f_42584_)) pearls++;
                if (stack.m_150930_(Items.f_42686_)) stars++;
                if (stack.m_150930_(Items.f_42349_)) oakDoors++;
            }

            // Only an exact 4, 4, 1 layout of these items tags the result, which fills all nine
            // slots of a 3x3 grid; with only three f_42584_ slots the crafted door stays a plain
            // door.
            if (pearls == 4 && stars == 4 && oakDoors == 1) {
                crafted.m_41784_().m_128379_("IsTeleporter", true);
                crafted.m_41714_(Component.m_237113_("Anywhere Door").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
                event.getEntity().m_213846_(Component.m_237113_("You have forged an Anywhere Door!").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers /anywheredoor <targets>, and the requires predicate m_6761_(2) on the command
        // source decides who may run it.
        event.getDispatcher().register(Commands.m_82127_("anywheredoor")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                        .executes(context -> {
                            Collection<ServerPlayer> targets = EntityArgument.m_91477_(context, "targets");

                            for (ServerPlayer player : targets) {
                                // Creates a new stack for each target, because a stack added to
                                // one inventory cannot be reused for the next player.
                                ItemStack door = createSpecialDoor();
                                // When m_36054_ returns false, the same stack goes to m_36176_
                                // instead.
                                if (!player.m_150109_().m_36054_(door)) {
                                    player.m_36176_(door, false);
                                }
                            }

                            // The count includes players served by the m_36176_ fallback, and the
                            // command's result equals that count, e.g. 3 for three resolved
                            // targets.
                            context.getSource().m_288197_(() -> Component.m_237113_("Successfully gave the Anywhere Door to " + targets.size() + " player(s)!").m_130940_(ChatFormatting.GREEN), true);
                            return targets.size();
                        })
                )
        );
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && !event.getLevel().m_5776_()) {
            ItemStack heldStack = player.m_21205_();
            // m_41782_ is checked before m_41783_ so a stack without a tag never reaches the flag
            // lookup; an unflagged door of this block is placed as an ordinary door.
            if (event.getPlacedBlock().m_60713_(Blocks.f_50672_) && heldStack.m_41782_() && heldStack.m_41783_().m_128471_("IsTeleporter")) {
                ServerLevel level = (ServerLevel) event.getLevel();
                TeleporterSavedData data = TeleporterSavedData.get(level);
                // Normalizes to the lower half: an UPPER state maps to the block below, so every
                // stored door key names the bottom block, and the break and click handlers do the
                // same before their lookups.
                BlockPos placedPos = event.getPlacedBlock().m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER ? event.getPos().m_7495_() : event.getPos();
                data.registerDoor(level, placedPos);
                player.m_213846_(Component.m_237113_("Teleporter Door Anchored.").m_130940_(ChatFormatting.LIGHT_PURPLE));
                // Thirty particles centred on the block column, starting one block above the base
                // and spread more vertically (0.8) than horizontally (0.4).
                level.m_8767_(ParticleTypes.f_123771_, placedPos.m_123341_() + 0.5, placedPos.m_123342_() + 1.0, placedPos.m_123343_() + 0.5, 30, 0.4, 0.8, 0.4, 0.01);
                level.m_5594_(null, placedPos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak (BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        // Doors of this block that are not registered fall through untouched and break normally.
        if (event.getState().m_60713_(Blocks.f_50672_)) {
            ServerLevel level = (ServerLevel) event.getLevel();
            TeleporterSavedData data = TeleporterSavedData.get(level);
            // Looks the door up by its lower position no matter which half was mined.
            BlockPos minedPos = event.getState().m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER ? event.getPos().m_7495_() : event.getPos();
            if (data.isTeleporterDoor(level, minedPos)) {
                // Unregisters before clearing the blocks, so later clicks on this position no
                // longer count as a teleporter.
                data.removeDoor(level, minedPos);
                event.setExpToDrop(0);
                // Clears the mined block and then its partner half, chosen from the mined state's
                // half, so neither half is left standing.
                level.m_46961_(event.getPos(), false);
                if (event.getState().m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER) {
                    level.m_46961_(event.getPos().m_7494_(), false);
                } else {
                    level.m_46961_(event.getPos().m_7495_(), false);
                }
                // Drops one fresh flagged door at the lower position, so a broken teleporter comes
                // back as a teleporter item.
                Block.m_49840_(level, minedPos, createSpecialDoor());
            }

        }
    }

    @SubscribeEvent
    public static void onInteract (PlayerInteractEvent.RightClickBlock event) {
        Level eventLevel = event.getLevel();
        if (eventLevel.m_5776_()) return;
        // Reads the state from the level at the clicked position rather than taking it from the
        // event.
        BlockState door = eventLevel.m_8055_(event.getPos());
        if (!door.m_60713_(Blocks.f_50672_)) {
            return;
        }

        ServerLevel level = (ServerLevel) eventLevel;
        TeleporterSavedData data = TeleporterSavedData.get(level);

        BlockPos clickedPos = door.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER ? event.getPos().m_7495_() : event.getPos();

        // Unregistered doors return without cancelling, so the normal door behaviour still runs.
        if (!data.isTeleporterDoor(level, clickedPos)) return;

        ServerPlayer player = (ServerPlayer) event.getEntity();
        ItemStack heldStack = event.getItemStack();
        Item item = heldStack.m_41720_();

        // Holding either of these two items always ends in a cancelled click and a return, so it
        // never teleports and never builds a door.
        if (item == Items.f_42614_ || item == Items.f_42615_) {
            CompoundTag tag = heldStack.m_41783_();
            if (tag != null && tag.m_128425_("pages", 9)) {
                ListTag pages = tag.m_128437_("pages", 8);
                // Accepts <x,y,z> with optional minus signs and spaces only around the commas,
                // e.g. "<-5, 70 ,12>" gives x=-5, y=70, z=12, while "< -5,70,12>" does not match.
                java.util.regex.Pattern coordPattern = java.util.regex.Pattern.compile("<(-?\\d+)\\s*,\\s*(-?\\d+)\\s*,\\s*(-?\\d+)>");

                // The first page with a match decides; later pages are never read.
                for (int i = 0; i < pages.size(); i++) {
                    String rawText = pages.m_128778_(i);
                    java.util.regex.Matcher matcher = coordPattern.matcher(rawText);

                    if (matcher.find()) {
                        int x = Integer.parseInt(matcher.group(1));
                        int y = Integer.parseInt(matcher.group(2));
                        int z = Integer.parseInt(matcher.group(3));
                        // The link always targets the current level, e.g. a door in a level keyed
                        // "ns:path" with <10,64,-3> stores "ns:path;10,64,-3".
                        String linkKey = level.m_46472_().m_135782_().toString() + ";" + x + "," + y + "," + z;

                        // An existing link is never overwritten here; the player only gets the
                        // already-connected message, and no door is registered at the target.
                        if (data.getLink(level, clickedPos) == null) {
                            data.setLink(level, clickedPos, linkKey);
                            player.m_213846_(Component.m_237113_("Coordinates locked: " + x + ", " + y + ", " + z).m_130940_(ChatFormatting.YELLOW));
                            level.m_5594_(null, clickedPos, SoundEvents.f_12490_.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                            level.m_5594_(null, clickedPos, SoundEvents.f_12287_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            level.m_5594_(null, clickedPos, SoundEvents.f_11859_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        } else {
                            player.m_213846_(Component.m_237113_("Door is already connected!").m_130940_(ChatFormatting.RED));
                        }
                        event.setCanceled(true);
                        return;
                    }
                }
            }
            // Reached when there is no tag, no pages list, or no page contains a match.
            player.m_213846_(Component.m_237113_("No valid <x,y,z> found!").m_130940_(ChatFormatting.RED));
            event.setCanceled(true);
            return;
        }

        // A linked door teleports before any tool check, so once a door is linked, held tools no
        // longer build a new pair.
        String targetLink = data.getLink(level, clickedPos);
        if (targetLink != null) {
            // Parses the "dimension;x,y,z" form that the linking paths store, splitting first on
            // the semicolon and then on the commas.
            String[] split = targetLink.split(";");
            String[] coords = split[1].split(",");
            ResourceKey<Level> targetDim = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.m_135820_(split[0]));
            ServerLevel targetLevel = level.m_7654_().m_129880_(targetDim);

            // When the server has no level for the stored key nothing happens, but the click is
            // still cancelled.
            if (targetLevel != null) {
                // Adds 0.5 on each axis, e.g. "ns:path;10,64,-3" puts the player at 10.5, 64.5,
                // -3.5 in that level.
                player.m_8999_(targetLevel, Integer.parseInt(coords[0]) + 0.5, Integer.parseInt(coords[1]) + 0.5, Integer.parseInt(coords[2]) + 0.5, player.m_146908_(), player.m_146909_());
                // The sound plays at the source door in the source level.
                level.m_5594_(null, clickedPos, SoundEvents.f_12287_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            event.setCanceled(true);
            return;
        }

        // Only unlinked doors reach this point; held items outside these groups fall through
        // without cancelling, so the normal door behaviour runs.
        if (item instanceof SwordItem || item instanceof AxeItem ||
                item instanceof BowItem || item instanceof DiggerItem ||
                item instanceof ShearsItem || item.m_41472_()) {

            BlockPos destination = null;
            String structureName = "Unknown Location";
            ResourceKey<Level> currentDim = level.m_46472_();

            // AxeItem is tested in this first group, so axes take the structure search before the
            // DiggerItem test below is reached.
            if (item instanceof SwordItem || item instanceof AxeItem || item instanceof BowItem) {

                // The two lists are parallel, so the id and display name at one index must stay
                // together and both lists must keep the same length (4, 1 or 8).
                java.util.List<String> structIds = new java.util.ArrayList<>();
                java.util.List<String> structNames = new java.util.ArrayList<>();
                if (currentDim == Level.f_46429_) {
                    structIds.addAll(java.util.List.of("fortress", "bastion_remnant", "nether_fossil", "ruined_portal"));
                    structNames.addAll(java.util.List.of("Nether Fortress", "Bastion Remnant", "Nether Fossil", "Ruined Portal"));
                } else if (currentDim == Level.f_46430_) {
                    structIds.addAll(java.util.List.of("end_city"));
                    structNames.addAll(java.util.List.of("End City"));
                } else {
                    structIds.addAll(java.util.List.of("desert_pyramid", "jungle_temple", "ocean_monument", "mansion", "pillager_outpost", "mineshaft", "ruined_portal", "stronghold"));
                    structNames.addAll(java.util.List.of("Desert Pyramid", "Jungle Temple", "Ocean Monument", "Woodland Mansion", "Pillager", "Mineshaft", "Ruined Portal", "Stronghold"));
                }

                // One random index in [0, size) picks both the id and the name, e.g. with the
                // eight-entry lists, 5 gives "mineshaft" and "Mineshaft".
                int rand = level.f_46441_.m_188503_(structIds.size());
                // The name is set before the search, so the failure message names the structure
                // that was tried.
                structureName = structNames.get(rand);

                // Every structure id is resolved as a tag in the minecraft namespace.
                TagKey<Structure> structTag = TagKey.m_203882_(Registries.f_256944_, ResourceLocation.fromNamespaceAndPath("minecraft", structIds.get(rand)));

                destination = level.m_215011_(structTag, clickedPos, 100, true);

            } else if (item instanceof DiggerItem || item instanceof ShearsItem) {

                // Here the name is set only on success, so a failed search reports "Unknown
                // Location".
                destination = level.m_215011_(StructureTags.f_215889_, clickedPos, 100, true);
                if (destination != null) {
                    structureName = "Village";
                }

            } else if (item.m_41472_()) {

                // Holds the biome at the door so that the search skips it and always leads
                // somewhere different.
                Holder<Biome> currentBiome = level.m_204166_(clickedPos);

                TagKey<Biome> targetBiomeTag;
                if (currentDim == Level.f_46429_) {
                    targetBiomeTag = BiomeTags.f_207612_;
                } else if (currentDim == Level.f_46430_) {
                    targetBiomeTag = BiomeTags.f_215818_;
                } else {
                    targetBiomeTag = BiomeTags.f_207611_;
                }

                var biomeResult = level.m_215069_(
                        b -> b.m_203656_(targetBiomeTag) && !b.equals(currentBiome),
                        clickedPos, 6400, 32, 32
                );

                if (biomeResult != null) {
                    // Only the position half of the result is used; a null result leaves
                    // destination null.
                    destination = biomeResult.getFirst();
                    structureName = "New Biome";
                }
            }

            // A failed search still cancels the click below.
            if (destination == null) {
                player.m_213846_(Component.m_237113_("No nearby " + structureName + " found.").m_130940_(ChatFormatting.RED));
            } else {
                // Shifting x and z right by 4 gives the chunk coordinates, e.g. x=-37 gives -3,
                // and that chunk is touched before its heightmap is read.
                level.m_6325_(destination.m_123341_() >> 4, destination.m_123343_() >> 4);
                int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, destination.m_123341_(), destination.m_123343_());
                // In the Nether that is the roof, so the door goes on the first floor below it.
                if (currentDim == Level.f_46429_) do y--; while (y > level.m_141937_() && (!level.m_46859_(new BlockPos(destination.m_123341_(), y, destination.m_123343_())) || level.m_46859_(new BlockPos(destination.m_123341_(), y - 1, destination.m_123343_()))));
                // A height within two blocks of m_141937_ falls back to y=64 in every dimension.
                if (y <= level.m_141937_() + 2) y = 64;
                destination = new BlockPos(destination.m_123341_(), y, destination.m_123343_());

                // Sets the f_50069_ block under the new door before the two halves, replacing
                // whatever blocks were there.
                level.m_46597_(destination.m_7495_(), Blocks.f_50069_.m_49966_());
                level.m_46597_(destination, Blocks.f_50672_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER));
                level.m_46597_(destination.m_7494_(), Blocks.f_50672_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
                // Registers the new door and links both doors to each other, so each one teleports
                // to the other and later tool clicks on either are ignored.
                data.registerDoor(level, destination);
                data.setLink(level, clickedPos, TeleporterSavedData.makeKey(level, destination));
                data.setLink(level, destination, TeleporterSavedData.makeKey(level, clickedPos));

                player.m_213846_(Component.m_237113_("Connection established to: " + structureName + "!").m_130940_(ChatFormatting.GREEN));
                level.m_5594_(null, clickedPos, SoundEvents.f_11859_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Runs once per tick, in the END phase only.
        if (event.phase == TickEvent.Phase.START) return;
        Level eventLevel = event.level;
        if (eventLevel.m_5776_()) return;

        ServerLevel level = (ServerLevel) eventLevel;
        // Runs only when the game time is a multiple of 20.
        if (level.m_46467_() % 20 == 0) {
            TeleporterSavedData data = TeleporterSavedData.get(level);

            // Serializes the whole saved data into a fresh tag on every pass to read the DoorLinks
            // compound, whose keys are the source doors, so unlinked registered doors get no
            // particles.
            CompoundTag tag = data.m_7176_(new CompoundTag());
            CompoundTag links = tag.m_128469_("DoorLinks");

            for (String key : links.m_128431_()) {
                String[] split = key.split(";");
                // Keys from other dimensions are skipped, so each level only draws particles for
                // its own doors.
                if (split[0].equals(level.m_46472_().m_135782_().toString())) {
                    String[] coords = split[1].split(",");
                    BlockPos pos = new BlockPos(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2]));
                    // A lighter burst than the placement effect (5 particles instead of 30), in
                    // the same spot one block above the base.
                    level.m_8767_(ParticleTypes.f_123771_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 5, 0.2, 0.5, 0.2, 0.01);
                }
            }
        }
    }
}
