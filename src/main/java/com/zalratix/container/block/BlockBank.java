/*
 * Bank block that keeps its item stack in a TileEntityBank, which createTileEntity supplies for
 * every state. Placing the block copies the placed item into the tile entity. Using it stores its
 * position on the player and opens the bank screen on the server, and breaking it drops the stored
 * stack.
 */
package com.zalratix.container.block;

import com.zalratix.container.tileentity.TileEntityBank;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class BlockBank extends Block {

  @SuppressWarnings("deprecation")
  public BlockBank(final String name) {
    // Hardness 1.5 and resistance 1.0.
    super(Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5f, 1.0f).func_200947_a(SoundType.field_185852_e));
    this.setRegistryName(new ResourceLocation("container", name));
  }

  @Override
  public void func_180657_a(final World worldIn, final PlayerEntity player, final BlockPos pos, final BlockState state, final TileEntity te,
      final ItemStack stack) {
    // The stored bank stack is dropped at the block position before the default harvest runs, so
    // the item placed earlier comes back.
    if (te instanceof TileEntityBank) {
      final ItemStack bank = ((TileEntityBank) te).getBank();
      func_180635_a(worldIn, pos, bank);
    }

    super.func_180657_a(worldIn, player, pos, state, te, stack);
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean func_220051_a(final BlockState state, final World world, final BlockPos pos, final PlayerEntity player, final Hand hand,
      final BlockRayTraceResult hit) {
    // Written on both sides, before the side check, under a fixed key, so later bank code can find
    // the block this player last used.
    player.getPersistentData().func_218657_a("com.zalratix.container.bank.pos", NBTUtil.func_186859_a(pos));
    // Only the logical server opens the screen; NetworkHooks sends the open request with the tile
    // entity as the container provider.
    if (!world.field_72995_K) {
      final TileEntity tile = world.func_175625_s(pos);
      if (tile instanceof TileEntityBank) {
        if (player instanceof ServerPlayerEntity) {
          NetworkHooks.openGui((ServerPlayerEntity) player, (TileEntityBank) tile);
        }
      }
    }

    // Returns true on both sides, so the click counts as handled.
    return true;
  }

  @Override
  public void func_180633_a(final World world, final BlockPos pos, final BlockState state, final LivingEntity placer, final ItemStack stack) {
    super.func_180633_a(world, pos, state, placer, stack);
    final TileEntity te = world.func_175625_s(pos);
    if (te instanceof TileEntityBank) {
      ((TileEntityBank) te).setBank(stack);
      te.func_70296_d();
    }
  }

  @Override
  public boolean hasTileEntity(final BlockState state) {
    return true;
  }

  @Override
  public TileEntity createTileEntity(final BlockState state, final IBlockReader world) {
    return new TileEntityBank();
  }
}
