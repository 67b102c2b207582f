// Stand-in for Minecraft 1.14.4 (not the real game): a list that refuses null.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
  private final List<E> delegate;
  private final E defaultElement;

  public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }

  @SuppressWarnings("unchecked")
  public static <E> NonNullList<E> func_191197_a(int size, E fill) {
    Object[] elements = new Object[size];
    Arrays.fill(elements, Objects.requireNonNull(fill));
    return new NonNullList<>(Arrays.asList((E[]) elements), fill);
  }

  protected NonNullList() { this(new ArrayList<>(), null); }

  protected NonNullList(List<E> delegate, E defaultElement) {
    this.delegate = delegate;
    this.defaultElement = defaultElement;
  }

  @Override
  public E get(int index) { return delegate.get(index); }

  @Override
  public E set(int index, E element) { return delegate.set(index, Objects.requireNonNull(element)); }

  @Override
  public void add(int index, E element) { delegate.add(index, Objects.requireNonNull(element)); }

  @Override
  public E remove(int index) { return delegate.remove(index); }

  @Override
  public int size() { return delegate.size(); }

  /** A fixed-size list is reset to its fill value instead. */
  @Override
  public void clear() {
    if (defaultElement == null) {
      delegate.clear();
    } else {
      for (int i = 0; i < size(); i++) {
        set(i, defaultElement);
      }
    }
  }
}
