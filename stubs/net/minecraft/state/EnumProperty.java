// Stand-in for Minecraft 1.14.4 (not the real game): a property whose values are an enum's constants.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.IStringSerializable;

/**
 * Equality is identity here; the game treats two properties with one name and value set as equal.
 */
public class EnumProperty<T extends Enum<T> & IStringSerializable> implements IProperty<T> {
  private final String name;
  private final Class<T> valueClass;

  private EnumProperty(String name, Class<T> valueClass) {
    this.name = name;
    this.valueClass = valueClass;
  }

  public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> valueClass) {
    return new EnumProperty<>(name, valueClass);
  }

  @Override
  public String func_177701_a() { return name; }

  @Override
  public Collection<T> func_177700_c() { return Arrays.asList(valueClass.getEnumConstants()); }

  @Override
  public Class<T> func_177699_b() { return valueClass; }

  @Override
  public String func_177702_a(T value) { return value.func_176610_l(); }
}
