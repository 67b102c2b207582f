/*
 * Creates one shared instance each of the dock item, the queue item and the stack item when the
 * class first loads.
 */
package com.zalratix.container.containermod;

import com.zalratix.container.containermod.item.ItemDock;
import com.zalratix.container.containermod.item.Queue;
import com.zalratix.container.containermod.item.Stack;

public class ModItems {
    public static final ItemDock CONTAINER_DOCK =  new ItemDock();
    public static final Queue CONTAINER_QUEUE =  new Queue();
    public static final Stack CONTAINER_STACK =  new Stack();
}
