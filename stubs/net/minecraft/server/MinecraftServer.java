// Stand-in for Minecraft 1.14.4 (not the real game): the server side. Its thread, in the SERVER
// thread group, runs the task queue; a tick sends the player's client what changed since the last
// one: menu slots, inventory slots, the cursor, block states and changed tile entities (update tag).
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import net.minecraft.block.Blocks;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;

import org.apache.logging.log4j.LogManager;

public class MinecraftServer {
  private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
  private final RecipeManager recipeManager = new RecipeManager();
  private final World world;
  private final Consumer<RuntimeException> errors;
  private ServerPlayerEntity player;
  private final Map<Integer, ItemStack> sentSlots = new HashMap<>();
  private ItemStack sentCursor = ItemStack.field_190927_a;
  private final Map<BlockPos, BlockState> sentStates = new HashMap<>();
  private final Map<BlockPos, CompoundNBT> sentTiles = new HashMap<>();

  /** A task that fails is logged and handed to errors, as a disconnect would tell the client. */
  public MinecraftServer(World world, Consumer<RuntimeException> errors) {
    this.world = world;
    this.errors = errors;
  }

  public World getWorld() { return world; }

  public void setPlayer(ServerPlayerEntity player) { this.player = player; }

  public RecipeManager func_199529_aN() { return recipeManager; }

  public void func_213165_a(Runnable task) { tasks.add(task); }

  public void start() {
    Thread thread = new Thread(SidedThreadGroups.SERVER, () -> {
      while (true) {
        try {
          tasks.take().run();
        } catch (InterruptedException e) {
          return;
        } catch (RuntimeException e) {
          LogManager.getLogger().error("Server task failed", e);
          errors.accept(e);
        }
      }
    }, "Server thread");
    thread.setDaemon(true);
    thread.start();
  }

  /** Client copies go through NBT, as packets do, so a count above a byte does not survive. */
  private static ItemStack sent(ItemStack stack) { return ItemStack.func_199557_a(stack.serializeNBT()); }

  public void tick() {
    NetworkManager client = player.field_71135_a.func_147298_b();
    if (player.field_71070_bA != null) {
      player.field_71070_bA.func_75142_b();
    }
    PlayerInventory inv = player.field_71071_by;
    for (int i = 0; i < inv.func_70302_i_(); i++) {
      ItemStack stack = inv.func_70301_a(i);
      if (!ItemStack.func_77989_b(sentSlots.getOrDefault(i, ItemStack.field_190927_a), stack)) {
        sentSlots.put(i, stack.func_77946_l());
        int slot = i;
        ItemStack copy = sent(stack);
        client.send(() -> Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70299_a(slot, copy));
      }
    }
    if (!ItemStack.func_77989_b(sentCursor, inv.func_70445_o())) {
      sentCursor = inv.func_70445_o().func_77946_l();
      ItemStack copy = sent(sentCursor);
      client.send(() -> Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70437_b(copy));
    }
    Set<BlockPos> positions = new HashSet<>(sentStates.keySet());
    positions.addAll(world.getBlockStates().keySet());
    for (BlockPos pos : positions) {
      BlockState state = world.func_180495_p(pos);
      if (!state.equals(sentStates.getOrDefault(pos, Blocks.AIR.func_176223_P()))) {
        sentStates.put(pos, state);
        client.send(() -> Minecraft.func_71410_x().field_71441_e.func_175656_a(pos, state));
      }
    }
    sentTiles.keySet().retainAll(world.getTileEntities().keySet());
    for (Map.Entry<BlockPos, TileEntity> e : world.getTileEntities().entrySet()) {
      CompoundNBT tag = e.getValue().func_189517_E_();
      if (!sentTiles.containsKey(e.getKey())) {
        // A new tile entity: the client made its own from the block state, as in the game.
        sentTiles.put(e.getKey(), tag);
      } else if (!Objects.equals(tag, sentTiles.get(e.getKey()))) {
        sentTiles.put(e.getKey(), (CompoundNBT) tag.func_74737_b());
        CompoundNBT copy = (CompoundNBT) tag.func_74737_b();
        // As the client does with a chunk's block entities, the tag's own x, y, z find the block.
        client.send(() -> {
          TileEntity te = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(copy.func_74762_e("x"), copy.func_74762_e("y"), copy.func_74762_e("z")));
          if (te != null) {
            te.handleUpdateTag(copy);
          }
        });
      }
    }
  }
}
