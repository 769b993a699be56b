// Stand-in for Minecraft's WorldCreationContext: the registries that a new world is made from.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.core.RegistryAccess;

public record WorldCreationContext(RegistryAccess.Frozen worldgenLoadContext) {
}
