/*
 * Maps four GUI ids to the objects the network wrapper opens on each side. On the server it
 * returns the player's field_71070_bA unchanged. On the client it wraps that same object in the
 * matching screen class. Both sides therefore depend on that container already being set on the
 * player when an id arrives.
 */
package com.zalratix.container.network;

import com.zalratix.container.client.gui.GuiBankContainer;
import com.zalratix.container.client.gui.GuiContainerContainer;
import com.zalratix.container.client.gui.GuiDockContainer;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.inventory.ContainerContainer;
import com.zalratix.container.inventory.DockContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {
    public static final int OPEN_GUI_BANK_ID = 0;
    public static final int OPEN_GUI_DOCK_ID = 1;
    public static final int OPEN_GUI_QUEUE_ID = 2;
    public static final int OPEN_GUI_STACK_ID = 3;

    /**
     * Every known id gives the same object, and any other id gives null, so nothing opens.
     */
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        switch (id) {
            case OPEN_GUI_BANK_ID:
                return player.field_71070_bA;
            case OPEN_GUI_DOCK_ID:
                return player.field_71070_bA;
            case OPEN_GUI_QUEUE_ID:
                return player.field_71070_bA;
            case OPEN_GUI_STACK_ID:
                return player.field_71070_bA;
            default:
                return null;
        }
    }

    /**
     * Each cast assumes field_71070_bA holds the container type that matches the id, and the queue
     * and stack ids share one screen class.
     */
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        switch (id) {
            case OPEN_GUI_BANK_ID:
                return new GuiBankContainer((BankContainer)player.field_71070_bA);
            case OPEN_GUI_DOCK_ID:
                return new GuiDockContainer((DockContainer)player.field_71070_bA);
            case OPEN_GUI_QUEUE_ID:
                return new GuiContainerContainer((ContainerContainer)player.field_71070_bA);
            case OPEN_GUI_STACK_ID:
                return new GuiContainerContainer((ContainerContainer)player.field_71070_bA);
            default:
                return null;
        }
    }
}
