// Stand-in for Minecraft 1.14.4 (not the real game): one side's world: block states, the tile
// entities of blocks that have one, item entities (on the server) and sounds.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockReader {
  public final boolean field_72995_K;
  public final Random field_73012_v = new Random();
  private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
  private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  private final Consumer<String> sounds;

  public World(boolean isRemote, Consumer<String> sounds) {
    this.field_72995_K = isRemote;
    this.sounds = sounds;
  }

  @Override
  public BlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.func_176223_P()); }

  /** A new block kind replaces the tile entity; a block that has one gets it here if missing. */
  public boolean func_175656_a(BlockPos pos, BlockState state) {
    BlockState old = func_180495_p(pos);
    if (old.equals(state)) {
      return false;
    }
    if (state.func_177230_c() == Blocks.AIR) {
      states.remove(pos);
    } else {
      states.put(pos, state);
    }
    if (old.func_177230_c() != state.func_177230_c()) {
      tileEntities.remove(pos);
    }
    if (state.func_177230_c().hasTileEntity(state) && !tileEntities.containsKey(pos)) {
      func_175690_a(pos, state.func_177230_c().createTileEntity(state, this));
    }
    return true;
  }

  public boolean func_217377_a(BlockPos pos, boolean isMoving) { return func_175656_a(pos, Blocks.AIR.func_176223_P()); }

  @Override
  public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

  public void func_175690_a(BlockPos pos, TileEntity te) {
    te.func_145834_a(this);
    te.func_174878_a(pos);
    tileEntities.put(pos, te);
  }

  public Map<BlockPos, BlockState> getBlockStates() { return states; }

  public Map<BlockPos, TileEntity> getTileEntities() { return tileEntities; }

  /** A client world only shows entities the server sends, so it takes none here. */
  public boolean func_217376_c(Entity entity) {
    return !field_72995_K && entities.add(entity);
  }

  public List<Entity> getEntities() { return entities; }

  public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    sounds.accept(sound.toString());
  }
}
