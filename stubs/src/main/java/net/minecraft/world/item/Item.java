// Stand-in for Minecraft's Item: an item type, compared by identity and named by ForgeRegistries.ITEMS.
package net.minecraft.world.item;

public class Item {
}
