// Stand-in for Minecraft's CycleButton: a button that steps through a list of values when pressed.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends Button {
    private final Component name;
    private final ValueListSupplier<T> values;
    private final Function<T, Component> valueStringifier;
    private int index;

    public CycleButton(int x, int y, int width, int height, Component name, ValueListSupplier<T> values, Function<T, Component> valueStringifier) {
        super(x, y, width, height, name, null, null);
        this.name = name;
        this.values = values;
        this.valueStringifier = valueStringifier;
        updateMessage();
    }

    @Override
    public void onPress() {
        cycleValue(1);
    }

    private void cycleValue(int delta) {
        // Wraps around, so index 4 of 5 steps to 0; unlike the game's CycleButton, no value-change
        // callback runs.
        index = Math.floorMod(index + delta, values.getSelectedList().size());
        updateMessage();
    }

    private void updateMessage() {
        message = Component.literal(name.getString() + ": " + valueStringifier.apply(values.getSelectedList().get(index)).getString());
    }

    public interface ValueListSupplier<T> {
        List<T> getSelectedList();
    }
}
