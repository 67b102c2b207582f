/*
 * Holds four upgrade slots for a container item and stores them in that item's tag under the
 * upgrades list. The constructor first fills every slot with the empty stack and then loads any
 * saved upgrades, converting an older single upgrade entry along the way. Slot reads and writes
 * change only the in-memory array. Writing back to the tag and notifying the parent inventory both
 * happen in func_70296_d.
 */
package com.zalratix.container.inventory;

import com.zalratix.container.init.Items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraftforge.common.util.Constants;

/**
 * アップグレードアイテムからスロットへの接続隔壁
 */
public class UpgradeInventory extends InventoryBase {
	/** 旧バージョンのアップグレード格納用 */
	private static final String KEY_UPGRADE = "upgrade";
	/** アップグレード格納用 */
	private static final String KEY_UPGRADES = "upgrades";

	/** container item stack */
	private final ItemStack container;
	/** parent inventory */
	private final ContainerInventory containerInventory;
	/** 新アップグレード用 */
	private final ItemStack[] upgrades = new ItemStack[4];

	/**
	 * fillEmpty must run before readUpgrades so that slots with no saved entry hold the empty
	 * stack rather than null.
	 */
	public UpgradeInventory(ItemStack container, ContainerInventory containerInventory) {
		this.container = container;
		this.containerInventory = containerInventory;
		this.fillEmpty();
		this.readUpgrades();
	}

	private void fillEmpty() {
		for (int i = 0; i<upgrades.length; ++i) {
			upgrades[i] = ItemStack.field_190927_a;
		}
	}

	private void readUpgrades() {
		if (!container.func_77942_o()) {
			return;
		}

		CompoundNBT compound = container.func_77978_p();

		// An older single string entry is migrated. Only the pickup upgrade is recognised; it goes
		// into slot 0 and is saved as a one-element list. The old key is removed in every case, so
		// a later read of the same tag takes one of the other branches.
		if (compound.func_74764_b(KEY_UPGRADE)) {
			// 旧バージョンからのアップグレード
			// pickup_upgradeだけ
			String upgrade = compound.func_74779_i(KEY_UPGRADE);
			if (upgrade.equals("container:pickup_upgrade")) {
				upgrades[0] = new ItemStack(Items.CONTAINER_PICKUP_UPGRADE);
				// 新方式でアップグレードを保存する
				ListNBT upgradesTag = new ListNBT();
				upgradesTag.add(upgrades[0].serializeNBT());
				compound.func_218657_a(KEY_UPGRADES, upgradesTag);
			}
			compound.func_82580_o(KEY_UPGRADE);
		} else if (!compound.func_74764_b(KEY_UPGRADES)) {
			// upgrade未登録状態
			// 何もしない
			return;
		} else {
			// Saved entries fill slots in list order, starting at slot 0.
			ListNBT upgradesTag = compound.func_150295_c(KEY_UPGRADES, Constants.NBT.TAG_COMPOUND);
			for (int i = 0; i<upgradesTag.size(); ++i) {
				CompoundNBT nbt = upgradesTag.func_150305_b(i);
				upgrades[i] = ItemStack.func_199557_a(nbt);
			}
		}
	}

	public ItemStack func_70298_a(int index, int count) {
		// The copy keeps the slot's item and tag, and its count is then set to count. The slot
		// itself is shrunk by the same amount.
		ItemStack stack = upgrades[index].func_77946_l();
		upgrades[index].func_190918_g(count);
		stack.func_190920_e(count);
		return stack;
	}

	public int func_70297_j_() {
		return 1;
	}

	@Override
	public int func_70302_i_() {
		return upgrades.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return upgrades[index];
	}

	public boolean func_191420_l() {
		for (ItemStack upg : upgrades) {
			if (!upg.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void func_70296_d() {
		// Every slot is serialized, empty ones included, so slot positions survive a reload. A tag
		// is created on the container first when it has none, and the change is then passed on to
		// the parent inventory.
		ListNBT upgradesTag = new ListNBT();
		for (ItemStack upgrade : upgrades) {
			upgradesTag.add(upgrade.serializeNBT());
		}
		if (!container.func_77942_o()) {
			container.func_77982_d(new CompoundNBT());
		}
		CompoundNBT compound = container.func_77978_p();
		compound.func_218657_a(KEY_UPGRADES, upgradesTag);
		containerInventory.func_70296_d();
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = upgrades[index];
		upgrades[index] = ItemStack.field_190927_a;
		return stack;
	}

	public void func_70299_a(int index, ItemStack stack) {
		upgrades[index] = stack;
	}

}
