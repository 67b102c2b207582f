/*
 * Dock block whose state shows which kind of container it holds. The CONTAINER property defaults
 * to EMPTY, and on placement it is read from a container stack saved in the dock item's NBT. Using
 * the block stores its position on the player and opens the dock screen through its TileEntityDock
 * on the server. Breaking it yields a plain dock item as loot and, separately, drops whatever
 * container the tile entity holds.
 */
package com.zalratix.container.block;

import com.zalratix.container.init.Items;
import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.tileentity.TileEntityDock;
import com.zalratix.container.util.EnumContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.fml.network.NetworkHooks;

public class BlockDock extends Block {

  /**
   * State property named "container" whose values come from EnumContainer.
   */
  public static final EnumProperty<EnumContainer> CONTAINER = EnumProperty.func_177709_a("container", EnumContainer.class);

  @SuppressWarnings("deprecation")
  public BlockDock(final String name) {
    super(Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5f, 1.0f).func_200947_a(SoundType.field_185852_e));
    this.setRegistryName(new ResourceLocation("container", name));

    // EMPTY is made the default, so a dock created without placement context shows no container.
    this.func_180632_j(this.func_176223_P().func_206870_a(CONTAINER, EnumContainer.EMPTY));
  }

  @Override
  protected void func_206840_a(final StateContainer.Builder<Block, BlockState> builder) {
    super.func_206840_a(builder);
    // CONTAINER is added to the state container; without this, the with calls in the constructor
    // and getStateForPlacement would throw because the property is unknown to this block.
    builder.func_206894_a(new IProperty[] { CONTAINER });
  }

  @Override
  public BlockState func_196258_a(final BlockItemUseContext context) {
    final BlockState state = super.func_196258_a(context);
    final ItemStack dock = context.func_195996_i();
    // The "container" compound is read from the dock item's tag and rebuilt into an ItemStack; if
    // that item is an ItemContainer, its EnumContainer becomes the state. For example, a dock item
    // tagged with a saved ItemContainer stack shows that container's kind. A missing tag, a
    // missing key or any other item falls through to EMPTY.
    if (dock.func_77942_o()) {
      final CompoundNBT compound = dock.func_77978_p();
      if (compound.func_74764_b("container")) {
        final CompoundNBT containerTag = compound.func_74775_l("container");
        final ItemStack stack = ItemStack.func_199557_a(containerTag);
        final Item item = stack.func_77973_b();
        if (item instanceof ItemContainer) {
          return state.func_206870_a(CONTAINER, ((ItemContainer) item).getEnumContainer());
        }
      }

    }
    return state.func_206870_a(CONTAINER, EnumContainer.EMPTY);
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean func_220051_a(final BlockState state, final World world, final BlockPos pos, final PlayerEntity player, final Hand hand,
      final BlockRayTraceResult hit) {
    // Written on both sides, before the side check, so later dock code can find the block this
    // player last used.
    player.getPersistentData().func_218657_a("com.zalratix.container.dock.pos", NBTUtil.func_186859_a(pos));
    if (!world.field_72995_K) {
      final TileEntity tile = world.func_175625_s(pos);
      if (tile instanceof TileEntityDock) {
        if (player instanceof ServerPlayerEntity) {
          NetworkHooks.openGui((ServerPlayerEntity) player, (TileEntityDock) tile);
        }
      }
    }

    return true;
  }

  @Override
  public List<ItemStack> func_220076_a(final BlockState state, final LootContext.Builder builder) {
    final List<ItemStack> list = new ArrayList<>();
    // Always a single new dock item with no NBT, so the held container does not travel with the
    // dock item; harvest drops it separately.
    list.add(new ItemStack(Items.CONTAINER_DOCK));
    return list;
  }

  @Override
  public void func_180657_a(final World worldIn, final PlayerEntity player, final BlockPos pos, final BlockState state, final TileEntity te,
      final ItemStack stack) {
    if (te instanceof TileEntityDock) {
      final ItemStack container = ((TileEntityDock) te).getContainer();
      // Empty stacks are skipped, so breaking an empty dock yields only the dock item.
      if (!container.func_190926_b()) {
        func_180635_a(worldIn, pos, container);
      }
    }

    super.func_180657_a(worldIn, player, pos, state, te, stack);
  }

  @Override
  public boolean hasTileEntity(final BlockState state) {
    return true;
  }

  @Override
  public TileEntity createTileEntity(final BlockState state, final IBlockReader world) {
    return new TileEntityDock();
  }
}
