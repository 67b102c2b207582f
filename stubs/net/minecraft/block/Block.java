// Stand-in for Minecraft 1.14.4 (not the real game): a block kind with its states.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
  private BlockState defaultState;

  public Block(Block.Properties properties) {
    StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
    this.func_206840_a(builder);
    this.defaultState = new BlockState(this, builder.defaults());
  }

  protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
  }

  protected final void func_180632_j(BlockState state) { this.defaultState = state; }

  public final BlockState func_176223_P() { return defaultState; }

  public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }

  public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
    return false;
  }

  public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
  }

  /** Drops what getDrops gives, after the block is already gone. */
  public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
    func_220076_a(state, new LootContext.Builder(world)).forEach(drop -> func_180635_a(world, pos, drop));
  }

  /** The stand-in has no loot tables, so a block that does not say otherwise drops nothing. */
  public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
    return Collections.emptyList();
  }

  /**
   * Unlike Minecraft, which drops at a random spot within the block and also checks the
   * doTileDrops rule, this stub drops at the block's centre.
   */
  public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
    if (!world.field_72995_K && !stack.func_190926_b()) {
      world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }
  }

  public boolean hasTileEntity(BlockState state) { return false; }

  public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

  public String func_149739_a() {
    ResourceLocation name = getRegistryName();
    return "block." + name.func_110624_b() + "." + name.func_110623_a();
  }

  public static class Properties {
    private Properties() {
    }

    /**
     * The real builders record the material, hardness, resistance and sound, but these ignore
     * them.
     */
    public static Block.Properties func_200945_a(Material material) { return new Block.Properties(); }

    public Block.Properties func_200948_a(float hardness, float resistance) { return this; }

    public Block.Properties func_200947_a(SoundType sound) { return this; }
  }
}
