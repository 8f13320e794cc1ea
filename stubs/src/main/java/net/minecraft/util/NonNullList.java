// Stand-in for Minecraft's NonNullList: only the members FendaLin uses.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList(List<E> delegate, E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<E>(new ArrayList<E>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Validate.notNull(fill);
        Object[] values = new Object[size];
        Arrays.fill(values, fill);
        return new NonNullList<E>(Arrays.asList((E[]) values), fill);
    }

    public E get(int index) {
        return delegate.get(index);
    }

    public E set(int index, E element) {
        Validate.notNull(element);
        return delegate.set(index, element);
    }

    public void add(int index, E element) {
        Validate.notNull(element);
        delegate.add(index, element);
    }

    public E remove(int index) {
        return delegate.remove(index);
    }

    public int size() {
        return delegate.size();
    }

    public void clear() {
        if (defaultElement == null) super.clear();
        else for (int i = 0; i < size(); i++) set(i, defaultElement);
    }
}
