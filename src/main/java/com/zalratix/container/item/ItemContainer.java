/*
 * Shared base for container items that keep their contents as an ordered list of item tags under
 * "items", and their upgrades under "upgrades", in the stack's tag. Subclasses set the ordering by
 * choosing which end of the list is read, replaced, popped and listed first. This class builds the
 * tooltip, searches the upgrades and merges incoming stacks into the list. Using the item in hand
 * opens the container screen.
 */
package com.zalratix.container.item;

import com.zalratix.container.client.gui.ContainerContainerProvider;
import com.zalratix.container.inventory.ContainerInventory;
import com.zalratix.container.item.group.ContainerGroup;
import com.zalratix.container.item.upgrade.ItemUpgrade;
import com.zalratix.container.util.EnumContainer;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Abstract container item base class.
 */
public abstract class ItemContainer extends Item {
	/**
	 * Same key that UpgradeInventory writes its slots under, which is how enumerateUpgrades sees
	 * the installed upgrades.
	 */
	private static final String KEY_UPGRADES = "upgrades";

	protected ItemContainer(String name) {
		super(new Properties().func_200917_a(1).func_200916_a(ContainerGroup.INSTANCE));
		setRegistryName(new ResourceLocation("container", name));
	}

	/**
	 * アップグレードに応じて適したインベントリを作成する
	 */
	public abstract ContainerInventory createInventory(ItemStack container);

	/**
	 * コンテナのポップ
	 */
	public abstract ItemStack extractItemStack(ListNBT itemsTag);

	/**
	 * 使用する列挙体の取得
	 */
	public abstract EnumContainer getEnumContainer();

	/**
	 * コンテナのトップ取得
	 */
	public abstract ItemStack getItemStack(ListNBT itemsTag);

	/**
	 * コンテナトップの置き換え
	 */
	public abstract void setItemStack(ListNBT itemsTag, ItemStack item);

	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack container, World world, List<ITextComponent> tooltip, ITooltipFlag advanced) {
		if (!container.func_77942_o()) {
			return;
		}

		CompoundNBT tag = container.func_77978_p();
		if (tag.func_74764_b("items")) {
			ListNBT itemsTag = tag.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
			int tagCount = itemsTag.size();

			// アイテムの中身を表示するのは5個まで
			for (int i = 0; i<Math.min(tagCount, 5); ++i) {
				CompoundNBT itemTag = getTagCompoundAtIndex(itemsTag, tagCount, i);
				ItemStack item = ItemStack.func_199557_a(itemTag);
				tooltip.add(new StringTextComponent(I18n.func_135052_a("tooltip.container.itemstack.item",
						item.func_200301_q().getString(),
						item.func_190916_E())));
			}
			if (5 < tagCount) {
				// 5個より多い場合、残りの個数を表示
				tooltip.add(new StringTextComponent(I18n.func_135052_a("tooltip.container.itemstack.remaining",
						tagCount - 5)));
			}
		}
	}

	/**
	 * Nullでなければ1つでも見つかる
	 */
	public <R> R enumerateUpgrades(ItemStack itemstack, Function<ItemUpgrade, R> func) {
		// Returns null when the stack has no tag or no upgrades list, which is the same result as
		// finding no match.
		if (!itemstack.func_77942_o()) {
			return null;
		}

		CompoundNBT tag = itemstack.func_77978_p();
		if (!tag.func_74764_b(KEY_UPGRADES)) {
			return null;
		}

		ListNBT list = tag.func_150295_c(KEY_UPGRADES, Constants.NBT.TAG_COMPOUND);
		for (int i = 0; i<list.size(); ++i) {
			CompoundNBT nbt = list.func_150305_b(i);
			ItemStack upgrade = ItemStack.func_199557_a(nbt);
			Item itemClass = upgrade.func_77973_b();
			// Entries whose item is not an ItemUpgrade are skipped. The first non-null result from
			// func ends the walk.
			if (itemClass instanceof ItemUpgrade) {
				ItemUpgrade upgradeClass = (ItemUpgrade)itemClass;
				R result = func.apply(upgradeClass);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
	}

	public boolean findUpgrade(ItemStack itemstack, Predicate<ItemUpgrade> predicate) {
		// 一致しないアップグレードはnullを返して列挙を続ける
		Boolean found = enumerateUpgrades(itemstack, upgrade -> predicate.test(upgrade) ? Boolean.TRUE : null);
		// found is null when nothing matched, so the null check must come before unboxing.
		return found != null && found;
	}

	/**
	 * 可能な限りitemをitemsTag内の空きスロットにマージする
	 * （itemが持っている情報量も考慮する）
	 */
	public void mergeItemStack(ListNBT itemsTag, ItemStack item) {
		boolean isStackable = item.func_77985_e();
		// Non-stackable items skip the search and are always appended as a new entry.
		if (isStackable) {
			boolean hasTagCompound = item.func_77942_o();
			CompoundNBT tag = hasTagCompound ? item.func_77978_p() : null;
			Item itemClass = item.func_77973_b();

			int tagCount = itemsTag.size();

			for (int i = 0; i<tagCount; ++i) {
				// Scans backwards from the end of the list. Only the first entry with the same
				// item, damage and tag is touched, since a match either returns or breaks out of
				// the loop.
				CompoundNBT itemTag = itemsTag.func_150305_b(tagCount - (i+1));
				ItemStack stack = ItemStack.func_199557_a(itemTag);

				// 既に同じアイテムのコンテナがあれば、入れる
				Item stackClass = stack.func_77973_b();

				// べつのアイテムなのでスキップ
				if (!stackClass.equals(itemClass) || stack.func_77952_i() != item.func_77952_i())
					continue;

				// NBTに差異があるのでスキップ。
				// あるいは、どっちもNBTなしだけが適正。
				if (stack.func_77942_o() != hasTagCompound || (hasTagCompound && !stack.func_77978_p().equals(tag)))
					continue;

				// アイテムに空きがあればマージし、スロットに書き戻して終わる
				if (stack.func_77985_e() && stack.func_190916_E() + item.func_190916_E() < stack.func_77976_d()) {
					// 満タンにならない場合
					stack.func_190917_f(item.func_190916_E());
					itemsTag.set(tagCount - (i+1), stack.serializeNBT());
					return;
				}
				int remain = stack.func_77976_d() - stack.func_190916_E();
				stack.func_190917_f(remain);
				itemsTag.set(tagCount - (i+1), stack.serializeNBT());

				item.func_190918_g(remain);
				if (item.func_190926_b())
					return;
				// After a partial fill, the leftover is appended and not merged into any earlier
				// matching entry.
				break;
			}
		}

		// 溢れたらあらたにスタックに差し込む
		itemsTag.add(item.serializeNBT());
	}

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack container = player.func_184586_b(hand);

		if (!world.field_72995_K && player instanceof ServerPlayerEntity) {
			// GUIオープンのリクエストを送信する
			NetworkHooks.openGui((ServerPlayerEntity) player, new ContainerContainerProvider(hand));
		}
		return ActionResult.newResult(ActionResultType.SUCCESS, container);
	}

	/**
	 *
	 * @param tagCount 現在のlistの長さ
	 * @param index アイテムを取得したいインデックス
	 */
	protected abstract CompoundNBT getTagCompoundAtIndex(ListNBT itemsTag, int tagCount, int index);
}
