// Stand-in for Minecraft 1.14.4 (not the real game): a block with a value for each of its properties.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.state.IProperty;

public class BlockState {
  private final Block block;
  private final Map<IProperty<?>, Comparable<?>> values;

  BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
    this.block = block;
    this.values = values;
  }

  public Block func_177230_c() { return block; }

  public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " as it does not exist in " + block.getRegistryName());
    }
    return property.func_177699_b().cast(values.get(property));
  }

  public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " as it does not exist in " + block.getRegistryName());
    }
    // Minecraft returns the one shared state for each set of values and rejects a value the
    // property does not allow; this stub builds a new state for any value, so states compare only
    // by equals.
    Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(property, value);
    return new BlockState(block, changed);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
  }

  @Override
  public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
    values.forEach((property, value) -> sb.append(sb.indexOf("[") < 0 ? "[" : ",").append(property.func_177701_a()).append('=')
        .append(((IProperty) property).func_177702_a(value)));
    return values.isEmpty() ? sb.toString() : sb.append(']').toString();
  }
}
