/*
 * Server proxy that adds nothing to CommonProxy and is subscribed to events on the server side
 * only.
 */
package com.zalratix.container.containermod.proxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.SERVER)
public class ServerProxy extends CommonProxy
{
}
