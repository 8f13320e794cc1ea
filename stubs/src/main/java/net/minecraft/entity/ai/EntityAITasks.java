// Stand-in for Minecraft's EntityAITasks: only the members FendaLin uses.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks {
    public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<>();
    private final Set<EntityAITasks.EntityAITaskEntry> field_75780_b = new LinkedHashSet<>();
    private int field_75778_d;
    private int field_75779_e = 3;

    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    public void func_85156_a(EntityAIBase task) {
        Iterator<EntityAITaskEntry> it = field_75782_a.iterator();
        while (it.hasNext()) {
            EntityAITaskEntry e = it.next();
            if (e.field_75733_a == task) {
                it.remove();
                if (e.field_188524_c) {
                    e.field_188524_c = false;
                    field_75780_b.remove(e);
                    task.func_75251_c();
                }
                return;
            }
        }
    }

    public void func_75774_a() {
        if (field_75778_d++ % field_75779_e == 0) {
            // Each pass walks a copy and skips entries removed meanwhile, so a task that adds or
            // removes tasks from its callbacks does not throw here; Minecraft walks the live sets
            // and would throw ConcurrentModificationException.
            for (EntityAITaskEntry e : new ArrayList<>(field_75782_a)) {
                if (!field_75782_a.contains(e)) {
                    continue;
                }
                if (e.field_188524_c) {
                    if (!func_75775_b(e) || !e.field_75733_a.func_75253_b()) {
                        e.field_188524_c = false;
                        field_75780_b.remove(e);
                        e.field_75733_a.func_75251_c();
                    }
                } else if (func_75775_b(e) && e.field_75733_a.func_75250_a()) {
                    e.field_188524_c = true;
                    field_75780_b.add(e);
                    e.field_75733_a.func_75249_e();
                }
            }
        } else {
            for (EntityAITaskEntry e : new ArrayList<>(field_75780_b)) {
                if (!e.field_75733_a.func_75253_b()) {
                    e.field_188524_c = false;
                    field_75780_b.remove(e);
                    e.field_75733_a.func_75251_c();
                }
            }
        }
        for (EntityAITaskEntry e : new ArrayList<>(field_75780_b)) {
            if (e.field_188524_c) {
                e.field_75733_a.func_75246_d();
            }
        }
    }

    private boolean func_75775_b(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : field_75780_b) {
            if (other == entry) {
                continue;
            }
            if (entry.field_75731_b >= other.field_75731_b) {
                if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0) {
                    return false;
                }
            } else if (!other.field_75733_a.func_75252_g()) {
                return false;
            }
        }
        return true;
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean field_188524_c;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o != null && o.getClass() == getClass() && field_75733_a.equals(((EntityAITaskEntry) o).field_75733_a));
        }

        @Override
        public int hashCode() {
            return field_75733_a.hashCode();
        }
    }
}
