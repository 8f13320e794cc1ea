// Stand-in for Minecraft's WeightedRandom: only the members FendaLin uses.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static <T extends WeightedRandom.Item> T func_76271_a(Random random, List<T> collection) {
        int total = 0;
        for (T item : collection) total += item.field_76292_a;
        if (total <= 0) throw new IllegalArgumentException();
        int weight = random.nextInt(total);
        for (T item : collection) {
            weight -= item.field_76292_a;
            if (weight < 0) return item;
        }
        return null;
    }

    public static class Item {
        protected int field_76292_a;

        public Item(int itemWeightIn) {
            this.field_76292_a = itemWeightIn;
        }
    }
}
