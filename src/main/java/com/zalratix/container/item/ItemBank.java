/*
 * Item form of the bank block, limited to one per stack and placed in the mod's group. Its
 * registry name is copied from the block. Using it in hand opens the bank screen.
 */
package com.zalratix.container.item;

import com.zalratix.container.block.BlockBank;
import com.zalratix.container.client.gui.BankContainerProvider;
import com.zalratix.container.item.group.ContainerGroup;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ItemBank extends BlockItem {
	public static final String BANK = "bank";

	public static final String ITEMS = "items";
	public static final String REALCOUNT = "RealCount";

	public ItemBank() {
		super(new BlockBank(BANK), new Properties().func_200917_a(1).func_200916_a(ContainerGroup.INSTANCE));
		setRegistryName(func_179223_d().getRegistryName());
	}

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack bank = player.func_184586_b(hand);

		// The screen request is sent only when this world check passes and the player is a server
		// player. In every case the held stack is returned unchanged with a success result.
		if (!world.field_72995_K && player instanceof ServerPlayerEntity) {
			NetworkHooks.openGui((ServerPlayerEntity) player, new BankContainerProvider(hand));
		}
		return ActionResult.newResult(ActionResultType.SUCCESS, bank);
	}
}
