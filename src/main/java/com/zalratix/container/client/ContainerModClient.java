/*
 * Registers client screen factories for the bank, container and dock menus under their menu
 * identifiers. bind joins two constructors into one factory: the first builds the menu from the
 * sync id, identifier, player and buffer, and the second wraps that menu in a screen with the
 * player's inventory and a title. Each registration picks the block-entity factory or the hand
 * factory and a fixed title string.
 */
package com.zalratix.container.client;

import com.zalratix.container.client.gui.GuiBankContainer;
import com.zalratix.container.client.gui.GuiContainerContainer;
import com.zalratix.container.client.gui.GuiDockContainer;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.inventory.ContainerContainer;
import com.zalratix.container.inventory.DockContainer;
import com.zalratix.container.lang.function.IQuadFactory;
import com.zalratix.container.lang.function.ITripleFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.ScreenProviderRegistry;
import net.fabricmc.fabric.api.container.ContainerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public final class ContainerModClient implements ClientModInitializer {
    /**
     * The generic bounds tie each screen type to the menu type it wraps, so a screen constructor
     * cannot be paired with the wrong menu factory.
     */
    private static <C1 extends class_1703, C2 extends class_465<C1>> ContainerFactory<C2> bind(
            IQuadFactory<Integer, class_2960, class_1657, class_2540, C1> factory1,
            ITripleFactory<C1, class_1661, class_2561, C2> factory2,
            String title) {
        return (syncId, id, player, buf) -> {
            C1 container = factory1.create(syncId, id, player, buf);
            // The menu is built first because the screen constructor needs it. The title string is
            // wrapped as given.
            return factory2.create(container, player.field_7514, new class_2585(title));
        };
    }

    @Override
    public void onInitializeClient() {
        // The block-entity form uses createFromBE. The main-hand and off-hand forms below share
        // create and differ only by identifier and title.
        ScreenProviderRegistry.INSTANCE.registerFactory(BankContainer.BLOCKENTITY_NAME, bind(BankContainer::createFromBE, GuiBankContainer::new, "bank_b"));
        ScreenProviderRegistry.INSTANCE.registerFactory(BankContainer.MAINHAND_NAME, bind(BankContainer::create, GuiBankContainer::new, "bank_m"));
        ScreenProviderRegistry.INSTANCE.registerFactory(BankContainer.OFFHAND_NAME, bind(BankContainer::create, GuiBankContainer::new, "bank_o"));
        ScreenProviderRegistry.INSTANCE.registerFactory(ContainerContainer.MAINHAND_NAME, bind(ContainerContainer::create, GuiContainerContainer::new, "container_m"));
        ScreenProviderRegistry.INSTANCE.registerFactory(ContainerContainer.OFFHAND_NAME, bind(ContainerContainer::create, GuiContainerContainer::new, "container_o"));
        // The dock has only a block-entity form, built by the same createFromBE that
        // BlockEntityDock.method_5465 uses.
        ScreenProviderRegistry.INSTANCE.registerFactory(DockContainer.BLOCKENTITY_NAME, bind(DockContainer::createFromBE, GuiDockContainer::new, "dock_b"));
    }
}
